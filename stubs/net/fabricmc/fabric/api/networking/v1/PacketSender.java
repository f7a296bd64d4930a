// Stand-in for Fabric API's PacketSender: the receivers take one; none of them answers through it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
