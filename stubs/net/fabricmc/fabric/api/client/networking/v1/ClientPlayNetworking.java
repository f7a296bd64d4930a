// Stand-in for Fabric API's ClientPlayNetworking: packets travel in-process between the host's
// client and server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ClientPlayNetworking {
	public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	/** Sends to the server, which runs its receiver with the server's copy of the client's player. */
	public static void send(class_2960 channel, class_2540 buf) {
		class_310 client = class_310.method_1551();
		ServerPlayNetworking.receive(client.host$serverPlayer(), channel, buf.copy());
	}

	/** Called by the server side: runs the client receiver when the player is the client's own. */
	public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
		class_310 client = class_310.method_1551();
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null && client.host$serverPlayer() == player) {
			handler.receive(client, null, buf, null);
		}
	}

	public interface PlayChannelHandler {
		void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
	}
}
