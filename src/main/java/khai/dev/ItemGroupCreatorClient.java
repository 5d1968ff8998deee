/*
 * On joining a server, runs JsonLoader.fillItems with the registry lookup taken from the client's
 * connection, so groups registered at startup get their icon and items resolved client-side.
 */
package khai.dev;

import khai.dev.group.JsonLoader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_7225;

public class ItemGroupCreatorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> client.execute(() -> {
            class_7225.class_7874 registryLookup = client.field_1724.field_3944.method_29091();
            JsonLoader.fillItems(registryLookup);
        }));
    }
}
