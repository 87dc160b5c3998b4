package ir.tapsell.plus;

/** Ad-request analytics event, sent by r64.k: a = ad network, b = zone id, c = banner name. */
public final class AdRequestAnalyticEvent {
    public final String a;
    public final String b;
    public final String c;

    public AdRequestAnalyticEvent(String network, String zoneId, String banner) {
        this.a = network;
        this.b = zoneId;
        this.c = banner;
    }
}
