// Stands in for the game's ItemStack; an item is its id.
package net.minecraft;

import java.util.Map;

public class class_1799 {

    private final class_2960 item;
    private Map<String, String> components = Map.of();

    public class_1799(class_2960 item) {
        this.item = item;
    }

    public void method_57366(Map<String, String> components) {
        this.components = components;
    }

    @Override
    public String toString() {
        return components.isEmpty() ? item.toString() : item + "" + components;
    }
}
