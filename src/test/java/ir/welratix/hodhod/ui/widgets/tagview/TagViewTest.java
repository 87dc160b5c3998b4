package ir.welratix.hodhod.ui.widgets.tagview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.eh2;
import ir.tapsell.plus.rf2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagViewTest {

    @Test
    public void refusesBlankAndRepeatedNumbersAndTheDeleteIconRemovesAChip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagView tags = new TagView(activity);
        List<String> deleted = new ArrayList<>();
        tags.setOnTagDeleteListener((tag, position) -> deleted.add(tag.c + "@" + position));

        assertTrue(tags.addTag(new rf2("Ali", "09120000001", eh2.g())));
        assertTrue(tags.addTag(new rf2("Sara", "09120000002", eh2.g())));
        assertFalse(tags.addTag(new rf2("Ali again", "09120000001", eh2.g())));
        assertFalse(tags.addTag(new rf2(" ", " ", eh2.g())));
        ((ViewGroup) tags.getChildAt(0)).findViewById(R.id.iv_tag_item_delete).performClick();

        assertEquals(1, tags.getTags().size());
        assertEquals("09120000002", tags.getTags().get(0).c);
        assertEquals(List.of("09120000001@0"), deleted);
    }
}
