package ir.tapsell.plus;

/** Send-cost stat: b = price of the sent messages in rials, c = date of the oldest message counted. */
public final class SendCostStat extends BaseContainer {
    public int b;
    public long c;
}
