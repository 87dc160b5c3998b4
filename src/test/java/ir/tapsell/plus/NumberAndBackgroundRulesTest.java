package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberAndBackgroundRulesTest {

    @Test
    public void aNumberInAnyFormMeetsItsStoredFormAndShowsAgainWithItsZero() {
        assertEquals("9121234567", bv2.e("+98 912-123 4567"));
        assertEquals("9121234567", bv2.e("00989121234567"));
        assertEquals("9121234567", bv2.e("09121234567"));
        assertTrue(SenderUtils.isKnownNumber("+98 912 123 4567"));

        String stored = bv2.e("+989121234567");
        assertTrue(bv2.n(stored));
        assertEquals("09121234567", fv1.s("0", stored));
        assertFalse(bv2.n("09121234567"));
        assertFalse(bv2.n("+989121234567"));
    }

    @Test
    public void builtInBackgroundsLieInTheThemeFolderAndNameTheirTextColour() {
        lg.c = "/cache/themes/backgrounds/";

        lg white = new lg("n-w-54.jpg");
        lg black = new lg("r-b-0.jpg");
        lg picked = new lg("/cache/compressor/n-w-1700000000000.jpg");

        assertEquals("/cache/themes/backgrounds/n-w-54.jpg", white.a);
        assertEquals(1, white.b);
        assertEquals("/cache/themes/backgrounds/r-b-0.jpg", black.a);
        assertEquals(2, black.b);
        assertEquals("/cache/compressor/n-w-1700000000000.jpg", picked.a);
        assertEquals(1, picked.b);
    }
}
