package net.rallano.scopic;

public interface FeatureExt {
    void percent(float num);
    void power(float num);
    void can(boolean num);
    float getPercent();
    float getPower();
    boolean getcan();
    boolean getShake();
    boolean getRun();
    void growCan(boolean num);
    void jumpCan(boolean num);
    void setShake(boolean num);
    void setRun(boolean num);
    void setSneak(boolean num);
    void setWalk(boolean num);
}
