package ir.tapsell.plus;

/** Ad zone, sent with the ad-request analytics event. */
public enum AdZone {
    ZONE_ID_THREADS("threads"),
    ZONE_ID_CONVERSATIONS("conversations");

    private final String value;

    AdZone(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
