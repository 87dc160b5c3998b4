package ir.tapsell.plus;

import java.util.HashMap;

/** Total-balance stat: b = balance per bank name, c = the sum over all bank threads. */
public final class TotalBalanceStat extends BaseContainer {
    public HashMap<Object, Integer> b;
    public int c;
}
