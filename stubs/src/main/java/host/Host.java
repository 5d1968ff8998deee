// Stands in for the game and Fabric Loader: starts the mod, then a server or client on a world of the given items.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Host {

    public static void main(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        // The mod's classes and group files come from its jar.
        ClassLoader mod = new URLClassLoader(new URL[] { Path.of(args[1]).toUri().toURL() }, Host.class.getClassLoader());
        JsonObject entrypoints = new Gson().fromJson(new InputStreamReader(mod.getResourceAsStream("fabric.mod.json")), JsonObject.class)
                .getAsJsonObject("entrypoints");
        for (String kind : client ? new String[] { "main", "client" } : new String[] { "main" }) {
            // Reads each entrypoint only as a class-name string, while Fabric Loader also accepts
            // objects with value and adapter fields and a mod with no client list.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = mod.loadClass(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        printGroups();

        class_7225.class_7874 world = new class_7225.class_7874(Arrays.stream(args, 2, args.length)
                .map(class_2960::method_12829).collect(Collectors.toSet()));
        if (client) {
            class_310 game = new class_310(world);
            // Passes null as the sender, where Fabric API passes a packet sender.
            ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(game.field_1724.field_3944, null, game));
            game.runTasks();
        }
        else {
            MinecraftServer server = new MinecraftServer(world);
            ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.accept(server));
        }
        printGroups();
    }

    private static void printGroups() {
        System.out.println("Item groups:");
        class_7923.field_44687.entries.forEach((id, group) -> System.out.println("  " + id + " " + group));
    }
}
