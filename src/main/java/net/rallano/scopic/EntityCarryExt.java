package net.rallano.scopic;

public interface EntityCarryExt {
    void iAmCarryingThisBitch(boolean shouldWork);
    boolean plsFuckingWork();
}
