package ir.tapsell.plus;

/** Analytics value telling whether this app is the default SMS app. */
public enum DefaultSmsAppType {
    DEFAULT_SMS_APP_HODHOD("hodhod"),
    DEFAULT_SMS_APP_OTHER("other");

    private final String value;

    DefaultSmsAppType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
