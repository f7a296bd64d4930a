/*
 * Sends Scopic.RESCALE_PACKET asking for scale 1.0, only from the side where world.method_8608()
 * is true and only when the current base scale is not already 1, then delegates to the user's
 * method_18866.
 */
package net.rallano.scopic.items;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.rallano.scopic.Scopic;

import virtuoel.pehkui.api.ScaleTypes;

public class NeutralChocolate extends class_1792 {
    public NeutralChocolate(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user){
        // Client side scaling

        if (world.method_8608()) {
            // This is an exact float test on the current scale, not the target: 1.0001 still sends
            // a packet, and a current scale of exactly 1 sends nothing even if the target differs.
            if (ScaleTypes.BASE.getScaleData(user).getScale() != 1){
            class_2540 buf = PacketByteBufs.create();
            buf.writeFloat(1F);
            ClientPlayNetworking.send(Scopic.RESCALE_PACKET,  buf);}

        }

        return user.method_18866(world, stack);
    }
}
