package ir.tapsell.plus;

import java.util.TreeMap;

/**
 * Busiest-hours stat: b and c = messages sent and received per hour of day (0 to 23), d and e =
 * the hour with the most sent and the most received.
 */
public final class BusiestHoursStat extends BaseContainer {
    public TreeMap<Integer, Integer> b;
    public TreeMap<Integer, Integer> c;
    public int d;
    public int e;
}
