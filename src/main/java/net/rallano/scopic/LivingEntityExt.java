/*
 * Declares a highJump setter and a getLilyboat boolean query.
 */
package net.rallano.scopic;

public interface LivingEntityExt {
    void highJump(boolean highJump);
    boolean getLilyboat();
}
