package net.rallano.scopic;

public interface LivingEntityExt {
    void highJump(boolean bool);
    boolean getLilyboat();
}
