package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import host.provider.HostProviders;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpamRulesTest {
    private static final String AD = "جایزه ویژه برای شما";

    @Test
    public void theListsComeFirstAndTheBlockerSwitchTurnsOffOnlyTheBuiltInRules() throws Exception {
        HostProviders.install(null);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Blocked Number", SpamFilter.checkSms(context, 10, "8585", AD).reason);
        SpamCheckResult english = SpamFilter.checkSms(context, 10, "+989351112233", "See you at 5");
        assertFalse(english.flagged);
        assertEquals("English Sms", english.reason);

        // A number is on one list at a time; the later list wins.
        SpamFilter.addToWhiteList(context, "8585");
        assertEquals("White Listed", SpamFilter.checkSms(context, 10, "8585", AD).reason);
        SpamFilter.addToBlackList(context, "8585");
        assertEquals(List.of("8585"), SpamFilter.getBlackList(context));
        assertTrue(SpamFilter.getWhiteList(context).isEmpty());
        // A black-listed local number is matched in its international form too, even in English.
        SpamFilter.addToBlackList(context, "09351112233");
        assertTrue(SpamFilter.checkSms(context, 10, "+989351112233", "See you at 5").flagged);

        gd6.l("blocker_state", false);
        assertTrue(SpamFilter.checkSms(context, 10, "8585", AD).flagged);
        SpamFilter.removeContact(context, "8585");
        assertFalse(SpamFilter.checkSms(context, 10, "8585", AD).flagged);
    }

    @Test
    public void aMobileNumberHoldingTheDigits705IsNotTakenForTheOperator() throws Exception {
        HostProviders.install(null);
        Context context = RuntimeEnvironment.getApplication();
        // judged as any other mobile number, not as the operator's credit notice
        assertEquals(SpamFilter.checkSms(context, 10, "+989121234567", AD).reason,
                SpamFilter.checkSms(context, 10, "+989127051234", AD).reason);
    }
}
