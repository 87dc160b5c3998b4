package ir.tapsell.plus;

/** Ad network that the remote config names in advertisePlatform. */
public enum AdPlatform {
    TYPE_TAPSELL("tapsell"),
    TYPE_ADMOB("admob"),
    TYPE_ADIVERY("adivery"),
    TYPE_MANUAL("manual");

    private final String value;

    AdPlatform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
