/*
 * Starts the mod's main and client entrypoints once against the stub game, then checks the
 * creative tabs left in the shared item-group registry. Firing the server-starting listeners, or
 * the join listeners followed by the client's queued tasks, makes the groups refill from that
 * world's items. Each check reads a group through its string form of id, name, icon and entries.
 * Registrations persist across tests, so every assertion depends on a pass replacing a group's
 * contents rather than adding to them.
 */
package khai.dev;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemGroupCreatorTest {

    // Neither changes in any pass: one has no icon, the other's is in no world.
    private static final String NO_ICON = "test:no_icon No icon minecraft:barrier []";
    private static final String UNKNOWN_ICON = "test:unknown_icon Unknown icon minecraft:barrier []";
    // The registries are static, so the mod starts once.
    private static List<String> registeredAtStart;

    @BeforeAll
    static void start() {
        // The main entrypoint runs before the client one, and the snapshot is taken before any
        // test fires an event.
        new ItemGroupCreatorCommon().onInitialize();
        new ItemGroupCreatorClient().onInitializeClient();
        registeredAtStart = groups();
    }

    @Test
    void startRegistersEachValidGroupEmpty() {
        // Right after start, every group has the barrier icon and an empty entry list.
        assertEquals(List.of("test:good Good minecraft:barrier []", NO_ICON, UNKNOWN_ICON), registeredAtStart);
    }

    @Test
    void serverStartFillsEachGroupAndReplacesOnTheNextPass() {
        MinecraftServer server = new MinecraftServer(world("diamond", "emerald"));
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.accept(server));
        // A second pass over the same world must give the same list, not a doubled one.
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.accept(server));

        // The good group's icon becomes diamond once diamond is a known item, and its entries are
        // emerald and a diamond named Gem.
        assertEquals(List.of("test:good Good minecraft:diamond [minecraft:emerald, minecraft:diamond{custom_name=Gem}]",
                NO_ICON, UNKNOWN_ICON), groups());
    }

    @Test
    void joinRefillsFromTheJoinedWorldOnTheClientThread() {
        class_310 client = new class_310(world("emerald"));
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(client.field_1724.field_3944, null, client));
        // Any work the join listeners queued with execute only runs here, so the assertion must
        // come after this call.
        client.runTasks();

        // With only emerald known, the good group drops the diamond entries and its icon falls
        // back to barrier.
        assertEquals("test:good Good minecraft:barrier [minecraft:emerald]", groups().get(0));
    }

    private static class_7225.class_7874 world(String... items) {
        // Bare names get the default namespace, so "diamond" becomes minecraft:diamond.
        return new class_7225.class_7874(Arrays.stream(items).map(class_2960::method_12829).collect(Collectors.toSet()));
    }

    // Sorted, as files are listed in no set order.
    private static List<String> groups() {
        // The group's string form runs its entries callback on every call, so each call shows the
        // current contents.
        return class_7923.field_44687.entries.entrySet().stream().map(entry -> entry.getKey() + " " + entry.getValue()).sorted().toList();
    }
}
