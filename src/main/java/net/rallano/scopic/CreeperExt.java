package net.rallano.scopic;

public interface CreeperExt {
    void setThrowd(boolean bl);
    boolean getThrowd();
}
