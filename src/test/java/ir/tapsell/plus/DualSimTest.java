package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DualSimTest {

    private static SubscriptionInfo sim(int id, int slot, String carrier) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setCarrierName(carrier).buildSubscriptionInfo();
    }

    @Test
    public void twoActiveSubscriptionsAreOrderedBySlotAndManualCountOverridesThem() {
        Context context = RuntimeEnvironment.getApplication();
        gd6.j = context.getSharedPreferences("HODHOD_APP_SETTING", Context.MODE_PRIVATE);
        gd6.k = gd6.j.edit();
        r71.i = context.getSharedPreferences("HODHOD_APP_DUAL_SIM", Context.MODE_PRIVATE);
        r71.j = r71.i.edit();
        shadowOf(context.getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(sim(8, 1, "MTN Irancell"), sim(5, 0, "IR-MCI"));

        DualSimHelper helper = new DualSimHelper(context);

        assertTrue(helper.isDualSimEnabled() && DualSimHelper.isDualSim() && !DualSimHelper.isSingleSim());
        assertEquals(5, s90.d(context, 0));
        assertEquals(8, s90.d(context, 1));
        assertEquals("MTN Irancell", r71.k("network_operator_2", ""));

        gd6.m(2, "dual_sim_detect_type");
        gd6.m(1, "dual_sim_manual_sim_count");
        assertFalse(DualSimHelper.isDualSim());
        assertTrue(DualSimHelper.isSingleSim());
    }
}
