// Stands in for the game's server.
package net.minecraft.server;

import net.minecraft.class_7225;

public record MinecraftServer(class_7225.class_7874 method_30611) {
}
