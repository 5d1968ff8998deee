// Stands in for the game's client.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {

    public final class_746 field_1724;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(class_7225.class_7874 world) {
        field_1724 = new class_746(new class_634(world));
    }

    /**
     * Tasks wait for runTasks, while the game's client drains its queue each frame.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public static class class_746 {

        public final class_634 field_3944;

        class_746(class_634 handler) {
            field_3944 = handler;
        }
    }

    public record class_634(class_7225.class_7874 method_29091) {
    }
}
