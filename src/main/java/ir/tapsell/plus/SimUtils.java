package ir.tapsell.plus;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import ir.welratix.hodhod.R;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Dual-SIM lookups: subscription ids, the SIM column of the SMS store, operator icons. */
public final class SimUtils {

    /** Operator logo for a carrier name, 0 when there is none. */
    public static int a(String operatorName) {
        String name = operatorName == null ? "" : operatorName.toLowerCase(Locale.ROOT);
        if (name.contains("irancell") || name.contains("mtn")) {
            return R.drawable.o_irancell;
        }
        if (name.contains("rightel")) {
            return R.drawable.o_rightel;
        }
        if (name.contains("mci") || name.contains("hamrah")) {
            return R.drawable.o_hamrahaval;
        }
        return 0;
    }

    /** System services whose name mentions isms, the SMS service of each SIM. */
    public static String b() {
        return services("isms");
    }

    /** System services whose name mentions phone. */
    public static String c() {
        return services("phone");
    }

    /** The subscription id of a SIM slot (0 or 1), as stored with each message. */
    public static int d(Context context, int slot) {
        return new DualSimHelper(context).getSubscriptionId2(slot);
    }

    /** The values found in the SIM column of the stored messages, comma separated. */
    public static String e(Context context) {
        Set<String> values = new LinkedHashSet<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"), new String[]{f(context)}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            return "";
        }
        return String.join(",", values);
    }

    /** Name of the SIM column in the SMS store. */
    public static String f(Context context) {
        return Telephony.Sms.SUBSCRIPTION_ID;
    }

    private static String services(String part) {
        StringBuilder found = new StringBuilder();
        try {
            Method listServices = Class.forName("android.os.ServiceManager").getDeclaredMethod("listServices");
            for (String service : (String[]) listServices.invoke(null)) {
                if (service.contains(part)) {
                    found.append(service).append('\n');
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
        return found.toString().trim();
    }
}
