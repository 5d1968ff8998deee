// Stands in for the game's ItemStringReader.
package net.minecraft;

import com.mojang.brigadier.StringReader;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_2291 {

    private static final Pattern ITEM = Pattern.compile("([^\\[]+)(?:\\[(.*)])?");
    private final class_7225.class_7874 registries;

    public class_2291(class_7225.class_7874 registries) {
        this.registries = registries;
    }

    public class_7215 method_9789(StringReader reader) {
        Matcher matcher = ITEM.matcher(reader.getString());
        class_2960 item = matcher.matches() ? class_2960.method_12829(matcher.group(1)) : null;
        if (item == null || !registries.items().contains(item)) {
            // Throws IllegalArgumentException, where the game's reader throws
            // CommandSyntaxException.
            throw new IllegalArgumentException(reader.getString());
        }
        Map<String, String> components = new LinkedHashMap<>();
        if (matcher.group(2) != null && !matcher.group(2).isEmpty()) {
            // Values stay raw text split on every comma, while the game parses typed values.
            for (String component : matcher.group(2).split(",", -1)) {
                String[] pair = component.split("=", 2);
                if (pair.length < 2 || pair[0].isBlank()) {
                    throw new IllegalArgumentException(component);
                }
                components.put(pair[0].trim(), pair[1].trim());
            }
        }
        return new class_7215(item, components);
    }

    public record class_7215(class_2960 comp_628, Map<String, String> comp_2439) {
    }
}
