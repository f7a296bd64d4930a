package net.rallano.scopic;

public interface Events {
    void setSiphon(boolean num);
    void setKillSiphon(boolean num);
    void setBlockBreak(boolean num);
    void setAllBlockBreak(boolean num);
    boolean getSiphon();
    boolean getKillSiphon();
    boolean getBlockBreak();
    boolean getAllBlockBreak();
}
