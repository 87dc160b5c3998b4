package ir.welratix.hodhod.constants;

/** Names of the analytics events of the market. */
public final class AnalyticsEvents {
    /** A tap on an offer of the market; its price goes with it. */
    public static final String MARKET = "market_item_click";

    private AnalyticsEvents() {
    }
}
