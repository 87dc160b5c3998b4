/*
 * Records up to two active SIM subscriptions and answers how many SIMs the device has. The
 * constructor caches the platform SubscriptionManager in a static field, sorts the active
 * subscriptions by slot, and copies the slot, ICC id, subscription id and carrier name of the
 * first two into instance fields. The static checks first read the SharedPreferences held in
 * gd6.j. With dual_sim_detect_type 2, a stored manual SIM count can decide the answer; otherwise
 * they ask the cached SubscriptionManager. A DualSimHelper must therefore have been constructed
 * before those checks fall through to it.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DualSimHelper {

    /**
     * Shared by every instance and by the static checks; the constructor assigns it only while it
     * is still null.
     */
    public static SubscriptionManager subscriptionManager;
    public int slotIndex1;

    public int subId2;

    public int subId1;
    public String carrierName1;

    public String iccId2;
    public boolean dualSim;
    public List subscriptions ;

    public String iccId1;
    public String carrierName2;

    public int slotIndex2;

    /**
     * The defaults stay in place when the manager or its list is null, or when fewer subscriptions
     * are found: subscription ids 1 and 2, slots 0 and 1, empty strings, and not dual. Reading
     * active subscriptions needs the READ_PHONE_STATE permission.
     */
    public DualSimHelper(Context context) {
        this.subscriptions = new ArrayList();
        this.dualSim = false;
        this.subId1 = 1;
        this.subId2 = 2;
        this.slotIndex1 = 0;
        this.slotIndex2 = 1;
        this.carrierName1 = "";
        this.carrierName2 = "";
        this.iccId1 = "";
        this.iccId2 = "";
        if (subscriptionManager == null)
            subscriptionManager = SubscriptionManager.from(context);
        if (subscriptionManager != null) {
            this.subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
            if (this.subscriptions != null) {
                // Sorting by SIM slot makes entry 0 the lowest slot. For example, subscriptions in
                // slots 1 and 0 become [slot 0, slot 1], so fields ending in 1 describe the lower
                // slot.
                Collections.sort(this.subscriptions, (first, second) -> Integer.compare(((SubscriptionInfo) first).getSimSlotIndex(), ((SubscriptionInfo) second).getSimSlotIndex()));
                if (!this.subscriptions.isEmpty()) {
                    this.slotIndex1 = ((SubscriptionInfo) this.subscriptions.get(0)).getSimSlotIndex();
                    this.iccId1 = ((SubscriptionInfo) this.subscriptions.get(0)).getIccId();
                    this.subId1 = ((SubscriptionInfo) this.subscriptions.get(0)).getSubscriptionId();
                    if (((SubscriptionInfo) this.subscriptions.get(0)).getCarrierName() != null)
                        this.carrierName1 = ((SubscriptionInfo) this.subscriptions.get(0)).getCarrierName().toString();
                    r71.r("network_operator_1", this.carrierName1);
                } else {
                    this.iccId2 = "";
                }
                // The second SIM is read only when the manager reports more than one active
                // subscription, and that count alone sets dualSim to true.
                if (subscriptionManager.getActiveSubscriptionInfoCount() > 1) {
                    if (!this.subscriptions.isEmpty()) {
                        this.slotIndex2 = ((SubscriptionInfo) this.subscriptions.get(1)).getSimSlotIndex();
                        this.iccId2 = ((SubscriptionInfo) this.subscriptions.get(1)).getIccId();
                        this.subId2 = ((SubscriptionInfo) this.subscriptions.get(1)).getSubscriptionId();
                        if (((SubscriptionInfo) this.subscriptions.get(1)).getCarrierName() != null)
                            this.carrierName2 = ((SubscriptionInfo) this.subscriptions.get(1)).getCarrierName().toString();
                        r71.r("network_operator_2", this.carrierName2);
                    } else {
                        this.iccId2 = "";
                    }
                    this.dualSim = true;
                }
            }
        }
    }

    /**
     * Manual mode (detect type 2) with a stored count of 2 answers true. Counts other than 1 and 2
     * fall through to the live check, which needs more than zero active subscriptions.
     */
    public static boolean hasActiveSim() {
        SharedPreferences sharedPreferences = gd6.j;
        int detectType = sharedPreferences != null ? sharedPreferences.getInt("dual_sim_detect_type", 1) : 1;
        if (detectType == 2) {
            SharedPreferences sharedPreferences2 = gd6.j;
            int manualSimCount = sharedPreferences2 != null ? sharedPreferences2.getInt("dual_sim_manual_sim_count", 1) : 1;
            if (manualSimCount != 1) {
                SharedPreferences sharedPreferences3 = gd6.j;
                int manualSimCount2 = sharedPreferences3 != null ? sharedPreferences3.getInt("dual_sim_manual_sim_count", 1) : 1;
                if (manualSimCount2 == 2)
                {
                    return true;
                }
            } else {
                return false;
            }
        }
        return subscriptionManager.getActiveSubscriptionInfoCount()>0;
    }

    /**
     * In manual mode, a stored count of 1 answers true and 2 answers false. Otherwise, or with any
     * other stored count such as 3, exactly one active subscription must be reported.
     */
    public static boolean isSingleSim() {
        SharedPreferences sharedPreferences = gd6.j;
        int detectType = sharedPreferences != null ? sharedPreferences.getInt("dual_sim_detect_type", 1) : 1;
        if (detectType == 2) {
            SharedPreferences sharedPreferences2 = gd6.j;
            int manualSimCount = sharedPreferences2 != null ? sharedPreferences2.getInt("dual_sim_manual_sim_count", 1) : 1;
            if (manualSimCount == 1) {
                return true;
            } else {
                SharedPreferences sharedPreferences3 = gd6.j;
                int manualSimCount2 = sharedPreferences3 != null ? sharedPreferences3.getInt("dual_sim_manual_sim_count", 1) : 1;
                if (manualSimCount2 == 2) {
                   return false;
                }
            }
        }
       return subscriptionManager.getActiveSubscriptionInfoCount()==1;
    }

    /**
     * Same decision as hasActiveSim: manual count 2 gives true, counts other than 1 and 2 fall
     * through, and the live test is a nonzero active-subscription count.
     */
    public static boolean hasSim() {
        SharedPreferences sharedPreferences = gd6.j;
        int detectType = sharedPreferences != null ? sharedPreferences.getInt("dual_sim_detect_type", 1) : 1;
        if (detectType == 2) {
            SharedPreferences sharedPreferences2 = gd6.j;
            int manualSimCount = sharedPreferences2 != null ? sharedPreferences2.getInt("dual_sim_manual_sim_count", 1) : 1;
            if (manualSimCount != 1) {
                SharedPreferences sharedPreferences3 = gd6.j;
                int manualSimCount2 = sharedPreferences3 != null ? sharedPreferences3.getInt("dual_sim_manual_sim_count", 1) : 1;
                if (manualSimCount2 == 2)
                {
                    return true;
                }
            } else {
                return false;
            }
        }
        return subscriptionManager.getActiveSubscriptionInfoCount()!=0;
    }

    /**
     * Manual count 1 gives false and 2 gives true. In automatic mode, or with another stored
     * count, true needs at least two active subscriptions.
     */
    public static boolean isDualSim() {
        SharedPreferences sharedPreferences = gd6.j;
        int detectType = sharedPreferences != null ? sharedPreferences.getInt("dual_sim_detect_type", 1) : 1;
        if (detectType == 2) {
            SharedPreferences sharedPreferences2 = gd6.j;
            int manualSimCount = sharedPreferences2 != null ? sharedPreferences2.getInt("dual_sim_manual_sim_count", 1) : 1;
            if (manualSimCount != 1) {
                SharedPreferences sharedPreferences3 = gd6.j;
                int manualSimCount2 = sharedPreferences3 != null ? sharedPreferences3.getInt("dual_sim_manual_sim_count", 1) : 1;
                if (manualSimCount2 == 2) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return subscriptionManager.getActiveSubscriptionInfoCount() > 1;
    }

    /**
     * Index 1 returns the second SIM's carrier name; 0 and every other index, for example 2 or -1,
     * return the first.
     */
    public final String getCarrierName2(int i) {
        if (i != 0) {
            return i != 1 ? this.carrierName1 : this.carrierName2;
        }
        return this.carrierName1;
    }

    /**
     * Maps index 0 and 1 to the stored subscription ids; any other index is returned unchanged, so
     * 5 yields 5.
     */
    public final int getSubscriptionId2(int i) {
        if (i == 0) {
            return this.subId1;
        }
        return i == 1 ? this.subId2 : i;
    }

    /**
     * Unlike isDualSim, the automatic answer is the dualSim flag captured at construction rather
     * than a fresh count. In manual mode, count 1 gives false, 2 gives true, and other counts fall
     * back to the flag.
     */
    public final boolean isDualSimEnabled() {
        SharedPreferences sharedPreferences = gd6.j;
        if ((sharedPreferences != null ? sharedPreferences.getInt("dual_sim_detect_type", 1) : 1) != 2) {
            return this.dualSim;
        }
        SharedPreferences sharedPreferences2 = gd6.j;
        if ((sharedPreferences2 != null ? sharedPreferences2.getInt("dual_sim_manual_sim_count", 1) : 1) != 1) {
            SharedPreferences sharedPreferences3 = gd6.j;
            if ((sharedPreferences3 != null ? sharedPreferences3.getInt("dual_sim_manual_sim_count", 1) : 1) == 2) {
                return true;
            }
            return this.dualSim;
        }
        return false;
    }
}
