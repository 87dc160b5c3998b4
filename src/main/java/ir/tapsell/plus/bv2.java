package ir.tapsell.plus;

import android.graphics.Typeface;

import ir.welratix.hodhod.payment.credit.utils.PhoneNumberUtils;

/**
 * The app's typefaces, set by FontInitializer (h and i the main font and its bold, j and k the
 * message font and its bold), and the phone-number helpers.
 */
public final class bv2 {
    public static Typeface h;
    public static Typeface i;
    public static Typeface j;
    public static Typeface k;

    /**
     * The extras under which phone makers pass the SIM of a received message, tried in order by
     * MessageReceiver.
     */
    public static final String[] a = {"subscription", "android.telephony.extra.SUBSCRIPTION_INDEX",
            "subscription_id", "subscriptionId", "sub_id", "subId", "android.telephony.extra.SLOT_INDEX",
            "slot", "slot_id", "slotId", "slotIdx", "slot_index", "simSlot", "sim_slot", "simslot",
            "SimSlot", "simSlotIndex", "simId", "sim_id", "simid", "simnum", "sim", "phone", "phone_id",
            "phoneId", "phone_type", "com.android.phone.extra.slot", "extra_asus_dial_use_dualsim",
            "com.android.phone.DialingMode", "Subscription", "sub_index", "SIM_SLOT"};

    private bv2() {
    }

    /** The form numbers are kept and compared in: "+98 912-123 4567" gives "9121234567". */
    public static String e(String number) {
        return PhoneNumberUtils.cleanPhoneNumber(number);
    }

    /** True for a number of digits only that lacks its leading 0, such as "9121234567". */
    public static boolean n(String number) {
        return PhoneNumberUtils.isNumeric(number) && !number.startsWith("0");
    }

    /** An address with its spaces, dashes and brackets taken out; a leading + stays. */
    public static String i(String address) {
        return address == null ? null : android.telephony.PhoneNumberUtils.stripSeparators(address);
    }

    /** The kind of a message's recipient, for the analytics. */
    public static String m(String number) {
        if (SenderUtils.isKnownNumber(number)) {
            return "mobile";
        }
        return SenderUtils.isShortCode(number) ? "short_code" : "other";
    }

    /** The phone-number rule of the input fields: 3 or more characters, digits after a digit or +. */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.trim().matches("[+\\d]\\d{2,}");
    }

    /** The app's own "@HodHod" sender, whose messages stay out of the search. */
    public static boolean isExcludedAddress(String address) {
        return address != null && address.toLowerCase().contains("@hodhod");
    }
}
