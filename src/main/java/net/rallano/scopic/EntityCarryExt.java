/*
 * Declares a settable and readable boolean carrying flag.
 */
package net.rallano.scopic;

public interface EntityCarryExt {
    void setCarrying(boolean carrying);
    boolean isCarrying();
}
