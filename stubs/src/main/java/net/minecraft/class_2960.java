// Stands in for the game's Identifier.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record class_2960(String namespace, String path) {

    private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    public static class_2960 method_12829(String id) {
        Matcher matcher = ID.matcher(id);
        // An empty namespace or path gives null here, unlike the game.
        if (!matcher.matches()) return null;
        return new class_2960(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
