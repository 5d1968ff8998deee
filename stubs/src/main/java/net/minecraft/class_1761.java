// Stands in for the game's ItemGroup, a creative tab.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public record class_1761(Supplier<class_1799> icon, class_2561 name, BiConsumer<Object, class_7704> entries) {

    @Override
    public String toString() {
        List<class_1799> items = new ArrayList<>();
        entries.accept(null, items::add);
        return name + " " + icon.get() + " " + items;
    }

    public interface class_7704 {

        void method_45420(class_1799 stack);
    }

    public record class_7913(Supplier<class_1799> icon, class_2561 name, BiConsumer<Object, class_7704> entries) {

        /**
         * Each setter returns a new builder, whereas the game's ItemGroup.Builder sets its own
         * field and returns itself.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return new class_7913(icon, name, entries);
        }

        public class_7913 method_47321(class_2561 name) {
            return new class_7913(icon, name, entries);
        }

        public class_7913 method_47317(BiConsumer<Object, class_7704> entries) {
            return new class_7913(icon, name, entries);
        }

        public class_1761 method_47324() {
            return new class_1761(icon, name, entries);
        }
    }
}
