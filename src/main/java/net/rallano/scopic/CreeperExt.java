/*
 * Declares a settable and readable boolean thrown flag.
 */
package net.rallano.scopic;

public interface CreeperExt {
    void setThrown(boolean thrown);
    boolean isThrown();
}
