package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IInterface;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class SmsMessageShortenerTest {

    /** The phone's SMS service, which SmsManager.getDefault() asks for its subscription. */
    @Before
    public void aPhoneSendsSms() throws Exception {
        Class<? extends IInterface> iSms = Class.forName("com.android.internal.telephony.ISms").asSubclass(IInterface.class);
        Binder binder = new Binder();
        IInterface sms = (IInterface) Proxy.newProxyInstance(iSms.getClassLoader(), new Class<?>[]{iSms},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder : method.getReturnType() == int.class ? (Object) 1
                        : method.getReturnType() == boolean.class ? (Object) false : null);
        binder.attachInterface(sms, iSms.getName());
        ShadowServiceManager.addBinderService("isms", iSms, sms);
    }

    private static String words(int count, String gap) {
        StringBuilder text = new StringBuilder("word");
        for (int i = 1; i < count; i++) {
            text.append(gap).append("word");
        }
        return text.toString();
    }

    @Test
    public void aOnePartTextIsLeftAndExtraSpacesGoFirst() {
        assertEquals("#OneMessage", SmsMessageShortener.shortenToSegments(3, "short text"));
        assertEquals(words(30, " "), SmsMessageShortener.shortenToSegments(1, "  " + words(30, "  ") + " "));
    }

    @Test
    public void theLowLevelStopsBeforeDroppingSpacesAndTheMediumOneDropsHalf() {
        String text = words(34, " ");
        assertEquals("#CannotDigest", SmsMessageShortener.shortenToSegments(1, text));
        String shortened = SmsMessageShortener.shortenToSegments(2, text);
        assertEquals(text.length() - 16, shortened.length());
        assertEquals(1, SmsMessageShortener.smsManager.divideMessage(shortened).size());
    }

    @Test
    public void aPersianTextThatNoStageBringsToOnePartCannotBeDigested() {
        String text = String.join(" ", Collections.nCopies(30, "کار"));
        assertEquals("#CannotDigest", SmsMessageShortener.shortenToSegments(3, text));
    }
}
