// Stand-in for Minecraft 1.18.2 net.minecraft.block.AbstractBlock (intermediary class_4970), with its
// Settings and AbstractBlockState: the block properties the mod reads.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 host$settings;

    public class_4970(class_2251 settings) {
        this.host$settings = settings;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
        return class_1269.field_5811;
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { } // onEntityCollision

    public void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) { } // onBlockBreakStart

    public float method_36555() { return host$settings.hardness; } // getHardness

    public static class class_2251 {
        float hardness;
        ToIntFunction<class_2680> luminance = s -> 0;
        boolean toolRequired;
        boolean air;
        boolean collidable = true;
        boolean fullCube = true;
        float fluidHeight;
        class_238 outline = new class_238(0, 0, 0, 1, 1, 1);

        public static class_2251 method_9630(class_4970 block) { // copy
            class_2251 s = new class_2251();
            class_2251 o = block.host$settings;
            s.hardness = o.hardness;
            s.luminance = o.luminance;
            s.toolRequired = o.toolRequired;
            s.air = o.air;
            s.collidable = o.collidable;
            s.fullCube = o.fullCube;
            s.fluidHeight = o.fluidHeight;
            s.outline = o.outline;
            return s;
        }

        public class_2251 method_9632(float hardness) { this.hardness = hardness; return this; } // strength
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; } // luminance
        public class_2251 method_29292() { this.toolRequired = true; return this; } // requiresTool
        public class_2251 method_9634() { this.collidable = false; this.fullCube = false; return this; } // noCollision
        public class_2251 host$air() { this.air = true; return method_9634(); }
        public class_2251 host$fluid(float height) { this.fluidHeight = height; return method_9634(); }
        public class_2251 host$outline(class_238 box) { this.outline = box; this.fullCube = false; return this; }
    }

    public abstract static class class_4971 {
        public abstract class_2248 method_26204(); // getBlock

        private class_2251 settings() { return method_26204().host$settings; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.host$members.contains(method_26204()); } // isIn
        public int method_26213() { return settings().luminance.applyAsInt((class_2680) this); } // getLuminance
        public float method_26214(class_1922 world, class_2338 pos) { return settings().hardness; } // getHardness
        public boolean method_26215() { return settings().air; } // isAir
        /**
         * This is always the settings' fixed box, ignoring world and position, where the game asks
         * the block for its shape.
         */
        public class_265 method_26218(class_1922 world, class_2338 pos) { return new class_265(settings().outline); } // getOutlineShape
        public class_3610 method_26227() { return new class_3610(settings().fluidHeight); } // getFluidState
        /**
         * This reads a flag cleared only by method_9634 (so by the air and fluid settings too) or
         * by host$outline, where the game tests whether the collision shape at that position is a
         * full cube.
         */
        public boolean method_26234(class_1922 world, class_2338 pos) { return settings().fullCube; } // isFullCube
        public boolean method_27852(class_2248 block) { return method_26204() == block; } // isOf
        public boolean method_29291() { return settings().toolRequired; } // isToolRequired
        public boolean host$collides() { return settings().collidable; }
    }
}
