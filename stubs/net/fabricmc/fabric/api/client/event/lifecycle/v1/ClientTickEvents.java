// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientTickEvents {
	public static final Event<StartTick> START_CLIENT_TICK = new Event<>();

	public interface StartTick {
		void onStartTick(class_310 client);
	}
}
