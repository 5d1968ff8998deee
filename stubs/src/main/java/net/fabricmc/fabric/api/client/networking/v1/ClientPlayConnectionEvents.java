// Stands in for Fabric API's client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientPlayConnectionEvents {

    public static final Event<Join> JOIN = new Event<>();

    public interface Join {

        void onPlayReady(class_310.class_634 handler, Object sender, class_310 client);
    }
}
