// Stands in for the game's Items.
package net.minecraft;

public class class_1802 {

    public static final class_2960 field_8077 = class_2960.method_12829("barrier");
}
