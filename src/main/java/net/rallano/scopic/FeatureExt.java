/*
 * Declares float percent and power values plus boolean toggles; punch, shake and run have getters,
 * while grow, jump, sneak and walk are only settable.
 */
package net.rallano.scopic;

public interface FeatureExt {
    void percent(float percent);
    void power(float power);
    void punchCan(boolean enabled);
    float getPercent();
    float getPower();
    boolean getPunchCan();
    boolean getShake();
    boolean getRun();
    void growCan(boolean enabled);
    void jumpCan(boolean enabled);
    void setShake(boolean shake);
    void setRun(boolean enabled);
    void setSneak(boolean enabled);
    void setWalk(boolean enabled);
}
