/*
 * A final class with no methods or instance state, holding seven public static int constants.
 */
package com.google.android.play.core.common.mCmB.onikexntingzfgdokegzizg;

/**
 * Each field is a compile-time constant, so its value is inlined wherever it is read.
 */
public final class qprmwbwymvsslqqvqlqyjlalyyjrw {
    public static final int EHZOXHKNGU = 538534830;
    public static final int IDTJHQDUEZ = -1289172194;
    public static final int IMPPQPBIUS = -315262164;
    public static final int NZYLJOHWVL = -88691117;
    public static final int STAXYJHPBR = -2113280582;
    public static final int XPEKSAWALC = -520873701;
    public static final int ZNBPKSGVQC = 1335146739;
}
