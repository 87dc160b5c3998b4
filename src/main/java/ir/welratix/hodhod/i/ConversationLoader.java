package ir.welratix.hodhod.i;

import java.util.regex.Pattern;

/**
 * Checks of the values the registration screens send: a mobile number, the four-digit activation
 * code, a name of 3 to 40 characters and a username.
 */
public final class ConversationLoader {
    /** 09xxxxxxxxx, also written with +98, 0098 or 98 in place of the leading 0. */
    private static final Pattern PHONE = Pattern.compile("(\\+98|0098|98|0)9\\d{9}");
    private static final Pattern CODE = Pattern.compile("\\d{4}");
    /** A latin letter, then 2 to 29 latin letters, digits or underscores. */
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{2,29}");

    private ConversationLoader() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.replaceAll("[\\s-]", "")).matches();
    }

    public static boolean isValidCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    public static boolean isValidName(String name) {
        int length = name == null ? 0 : name.trim().length();
        return length >= 3 && length <= 40;
    }

    public static boolean isValidUsername(String username) {
        return username != null && USERNAME.matcher(username).matches();
    }
}
