/*
 * Registers the JSON-defined groups at mod initialization, before items can be resolved, then
 * fills their icons and items from the server's registries each time a server starts.
 */
package khai.dev;

import khai.dev.group.JsonLoader;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class ItemGroupCreatorCommon implements ModInitializer {

    public static final String MOD_ID = "itemgroupcreator";

    @Override
    public void onInitialize() {

        JsonLoader.registerGroups();

        ServerLifecycleEvents.SERVER_STARTING.register(server -> JsonLoader.fillItems(server.method_30611()));
    }
}
