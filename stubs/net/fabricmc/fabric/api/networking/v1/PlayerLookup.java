// Stand-in for Fabric API's PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PlayerLookup {
	public static Collection<class_3222> all(MinecraftServer server) {
		return server.host$players();
	}
}
