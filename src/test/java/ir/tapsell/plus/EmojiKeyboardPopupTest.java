package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.ios.category.SmileysAndPeopleCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiKeyboardPopupTest {
    private Activity activity;
    private EmojiEditText editText;
    private EmojiKeyboardPopup popup;

    @Before
    public void setUp() {
        // As HodHodApplication installs the iOS set and ConversationsActivity.initStickerView
        // builds the panel.
        ua0.a(new mc0(10));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        editText = new EmojiEditText(activity);
        activity.setContentView(editText);
        ShadowLooper.idleMainLooper();
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        popup = new EmojiKeyboardPopup(rootView, editText, new ArrayList<>(), new NoOpStickerSelectListener(19), new EmptyStickerLongPressListener(), new yc6(20),
                Color.BLACK, Color.BLUE, Color.WHITE);
    }

    /** Robolectric has no soft keyboard: the display shrinks to the part above one height px tall. */
    private void showKeyboard(int height) {
        ShadowDisplay display = Shadow.extract(ShadowDisplay.getDefaultDisplay());
        display.setHeight(activity.getWindow().getDecorView().getHeight() - height);
    }

    private com.vanniktech.emoji.f openPanel() {
        showKeyboard(300);
        popup.toggle();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.popupWindow.isShowing());
        assertEquals(300, popup.popupWindow.getHeight());
        return (com.vanniktech.emoji.f) popup.popupWindow.getContentView();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void anEmojiIsTypedDeletedAndKeptAsRecent() {
        com.vanniktech.emoji.f panel = openPanel();
        // No recent emojis yet, so the panel opens on the first category.
        assertEquals(1, panel.j.getCurrentItem());
        Emoji first = new SmileysAndPeopleCategory().getEmojis()[0];
        GridView grid = null;
        for (int i = 0; i < panel.j.getChildCount(); i++) {
            View page = panel.j.getChildAt(i);
            if (page instanceof GridView && ((GridView) page).getCount() > 0 && first.equals(((GridView) page).getItemAtPosition(0))) {
                grid = (GridView) page;
            }
        }
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(first.getUnicode(), editText.getText().toString());

        View backspace = (View) panel.c.get(panel.c.size() - 1);
        touch(backspace, MotionEvent.ACTION_DOWN);
        touch(backspace, MotionEvent.ACTION_UP);
        assertEquals("", editText.getText().toString());

        popup.toggle();
        assertFalse(popup.popupWindow.isShowing());
        String recent = activity.getSharedPreferences("emoji-recent-manager", 0).getString("recent-emojis", "");
        assertTrue(recent, recent.startsWith(first.getUnicode() + ";"));
    }

    @Test
    public void theStickerTabSwapsInTheStickerPagerAndBackReturns() {
        com.vanniktech.emoji.f panel = openPanel();
        int stickerTab = panel.c.size() - 2;
        ((View) panel.c.get(stickerTab)).performClick();
        assertEquals(View.VISIBLE, panel.m.getVisibility());
        assertEquals(View.GONE, panel.j.getVisibility());

        panel.p.performClick();
        assertEquals(View.GONE, panel.m.getVisibility());
        assertEquals(View.VISIBLE, panel.j.getVisibility());
        assertEquals(stickerTab - 1, panel.j.getCurrentItem());

        // The keyboard going away takes the panel with it.
        showKeyboard(0);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(popup.popupWindow.isShowing());
    }
}
