package ir.welratix.hodhod.classes.market;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the app-store in-app billing behind the market (the store's billing service and
 * its helper are not served here). It reaches no store, so every purchase ends unpaid: nothing is
 * bought, no purchase result comes back and no coin is credited.
 */
public final class PurchaseHelper {
    /** The billing connection of the open market screen; null when none is open. */
    public static PurchaseHelper billingHelper;

    private PurchaseHelper() {
    }

    public static void init(Activity activity) {
        billingHelper = new PurchaseHelper();
    }

    /** Asks the store to sell sku; the store is not there, so the answer is always "not paid". */
    public static boolean purchase(String sku) {
        Log.i("PurchaseHelper", "no billing service: " + sku + " not paid");
        return false;
    }

    /** No purchase flow was started, so no activity result is the billing's own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void dispose() {
        billingHelper = null;
    }
}
