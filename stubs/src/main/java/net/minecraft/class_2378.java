// Stands in for the game's Registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {

    public final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final class_5321<class_2378<T>> key;

    public class_2378(String id) {
        key = new class_5321<>(class_2960.method_12829(id));
    }

    public class_5321<class_2378<T>> method_30517() {
        return key;
    }

    /**
     * Overwrites duplicates, while the game's registry throws on them.
     */
    public static <T> void method_39197(class_2378<T> registry, class_5321<T> key, T value) {
        registry.entries.put(key.value(), value);
    }
}
