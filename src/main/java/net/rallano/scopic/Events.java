/*
 * Declares four boolean switches, each with a setter and getter: siphon, kill siphon, block break,
 * all-block break.
 */
package net.rallano.scopic;

public interface Events {
    void setSiphon(boolean enabled);
    void setKillSiphon(boolean enabled);
    void setBlockBreak(boolean enabled);
    void setAllBlockBreak(boolean enabled);
    boolean getSiphon();
    boolean getKillSiphon();
    boolean getBlockBreak();
    boolean getAllBlockBreak();
}
