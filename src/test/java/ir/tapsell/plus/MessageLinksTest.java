package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import ir.welratix.widgets.TextView;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageLinksTest {

    @Test
    public void aMessageLinksItsNumberTelegramIdAndCodeOnceEach() {
        SpannableStringBuilder text = LinkActionHelper.linkifyText("Call 0912 345 6789 or @hodhod_app, code: 48213");

        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(3, links.length);
        assertEquals(TextView.LINK_TYPE_NUMBER, links[0].type);
        assertEquals("0912 345 6789", links[0].text);
        assertTrue(links[0].isNumber);
        assertEquals(TextView.LINK_TYPE_TELEGRAM, links[1].type);
        assertEquals("@hodhod_app", links[1].label);
        assertEquals(TextView.LINK_TYPE_OTP, links[2].type);
        assertEquals("48213", links[2].text);
        assertEquals(3, LinkActionHelper.collectNonTelSpans(text).size());
    }
}
