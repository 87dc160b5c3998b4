/*
 * Builds a popup window that holds an emoji and sticker panel tied to an edit text, and shows it
 * across the bottom of the hosting activity's window. The constructor resolves the Activity,
 * creates the recent and variant emoji managers, and inflates and colors the panel. It then adds a
 * tab button for recents, one per emoji category, one for stickers and one for backspace, and
 * wires up both pagers. toggle opens or closes the panel. If the keyboard is not yet up, it
 * requests focus and the soft input and records a pending show in showPending. dismiss closes both
 * popups and saves the emoji managers' state.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiVariantPopup;
import com.vanniktech.emoji.OverScrollViewPager;
import com.vanniktech.emoji.RecentEmojiManager;
import com.vanniktech.emoji.VariantEmojiManager;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.RepeatListener;

import java.util.ArrayList;

public final class EmojiKeyboardPopup {
    public final Activity activity;
    public final VariantEmojiManager variantManager;
    public final View rootView;
    public final EmojiEditText editText;
    public final PopupWindow popupWindow;
    public final EmojiVariantPopup emojiView;
    /**
     * dismiss removes any pending post of this runnable from the root view before closing the
     * popup.
     */
    public final SwitchRunnable dismissRunnable = new SwitchRunnable(this, 10);
    /**
     * toggle registers this listener on the decor view's ViewTreeObserver. It removes it first, so
     * repeated toggles leave at most one registration.
     */
    public final PopupLayoutListener layoutListener = new PopupLayoutListener(this, 0);

    public final RecentEmojiManager recentManager;
    /**
     * Set when toggle wants to show the panel while keyboardShown is false; dismiss clears it.
     */
    public boolean showPending;

    public boolean keyboardShown;

    public EmojiKeyboardPopup(View rootView, EmojiEditText editText, ArrayList customEmojiList, StickerSelectListener emojiListener, StickerLongPressListener onStickerLongPress, StickerPopupListener stickerPopupViewListener, int iconColor, int categoryTabsBackgroundColor, int backgroundColor) {
        // findActivity throws when no Activity is found in the wrapper chain, so a plain
        // application context makes construction fail.
        this.activity = findActivity(rootView.getContext());
        // The topmost view of the hierarchy is stored and later used as the anchor for
        // showAtLocation.
        this.rootView = rootView.getRootView();
        this.editText = editText;

        this.recentManager = new RecentEmojiManager(this.activity);
        this.variantManager = new VariantEmojiManager(this.activity);

        this.popupWindow = new PopupWindow(this.activity);
        PinListenerFactory pinListener = new PinListenerFactory(this, 4);
        EmojiClickHandler onEmojiListener = new EmojiClickHandler(this, 14, editText, false);
        // The same click handler, bound to editText, goes both to the variant popup and to the
        // emoji pager adapter below.
        this.emojiView = new EmojiVariantPopup(this.rootView, onEmojiListener);

        com.vanniktech.emoji.f view = new com.vanniktech.emoji.f(this.activity);
        view.h = -1;
        view.i = 0;
        // view.i starts at 0 and later selects the sticker page that is shown first.
        view.r = 0;
        // The layout is inflated into view as its parent, so the findViewById lookups that follow
        // search inside the panel.
        View.inflate(this.activity, com.vanniktech.emoji.R.layout.emoji_view, view);
        view.j = (ViewPager) view.findViewById(com.vanniktech.emoji.R.id.emojis_pager);
        view.k = (LinearLayout) view.findViewById(com.vanniktech.emoji.R.id.emojis_tab);
        view.l = view.findViewById(com.vanniktech.emoji.R.id.emoji_divider);
        view.m = (OverScrollViewPager) view.findViewById(com.vanniktech.emoji.R.id.sticker_pager);
        view.n = (LinearLayout) view.findViewById(com.vanniktech.emoji.R.id.sticker_tab_container);
        LinearLayout stickerTab = (LinearLayout) view.findViewById(com.vanniktech.emoji.R.id.sticker_tab);
        HorizontalScrollView stickerTabScroller = (HorizontalScrollView) view.findViewById(com.vanniktech.emoji.R.id.sticker_tab_scroller);
        view.o = view.findViewById(com.vanniktech.emoji.R.id.sticker_divider);
        view.p = (ImageButton) view.findViewById(com.vanniktech.emoji.R.id.sticker_back);
        view.q = (ImageButton) view.findViewById(com.vanniktech.emoji.R.id.sticker_more);
        // Each tab button has weight 1, so the tabs share the row equally whatever their number.
        // A color argument of 0 means "use the default", so fully transparent black cannot be
        // passed as a real color.
        view.setBackgroundColor(backgroundColor == 0
                ? ContextCompat.getColor(this.activity, com.vanniktech.emoji.R.color.emoji_background) : backgroundColor);
        if (iconColor == 0) {
            view.b = ContextCompat.getColor(this.activity, com.vanniktech.emoji.R.color.emoji_icons);
        } else {
            view.b = iconColor;
        }
        if (categoryTabsBackgroundColor == 0) {
            // falls back to the theme's accent color
            TypedValue value = new TypedValue();
            this.activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
            view.a = value.data;
        } else {
            view.a = categoryTabsBackgroundColor;
        }
        // dividers use the icon color's RGB with a low alpha
        int dividerColor = view.b & 0xffffff | 0x1f000000;
        view.l.setBackgroundColor(dividerColor);
        view.o.setBackgroundColor(dividerColor);
        ImageView backButton = view.p;
        // SRC_IN keeps each icon's shape and paints it entirely in the icon color.
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        backButton.setColorFilter(view.b, mode);
        view.q.setColorFilter(view.b, mode);
        // The sticker tab row, sticker pager and sticker divider start hidden; only the emoji
        // pager is visible at first.
        view.n.setVisibility(View.GONE);
        view.m.setVisibility(View.GONE);
        view.o.setVisibility(View.GONE);

        ua0 registry = ua0.e;
        registry.c();
        ArrayList categories = registry.categories;
        // Buttons are added in this order: recents, one per category, stickers, backspace. With 8
        // categories there are 11 buttons, and backspace is at index 10.
        ArrayList tabButtons = view.c = new ArrayList<>();
        tabButtons.add(view.a(this.activity, view.k, com.vanniktech.emoji.R.drawable.emoji_recent));
        for (int i = 0; i < categories.size(); i++) {
            view.c.add(view.a(this.activity, view.k, ((EmojiCategory) categories.get(i)).getIcon()));
        }
        view.c.add(view.a(this.activity, view.k, com.vanniktech.emoji.R.drawable.emoji_sticker));
        view.c.add(view.a(this.activity, view.k, com.vanniktech.emoji.R.drawable.emoji_backspace));
        com.vanniktech.emoji.e pagerAdapter = view.e = new com.vanniktech.emoji.e(onEmojiListener, pinListener, this.recentManager, this.variantManager);
        view.j.setAdapter(pagerAdapter);
        view.d = new ArrayList<>();
        view.f = customEmojiList;
        if (customEmojiList.size() > 0) {
            view.f.get(0).getClass();
            FailureUtils.raise();
            throw null;
        }
        view.q.setOnClickListener(new SwitchClickListener(stickerPopupViewListener, 4));
        Context stickerContext = view.getContext();
        ArrayList stickerSets = view.f;
        EmojiPagerAdapter stickerAdapter = new EmojiPagerAdapter();
        stickerAdapter.context = stickerContext;
        stickerAdapter.emojiData = emojiListener;
        stickerAdapter.listener = onStickerLongPress;
        stickerAdapter.pages = stickerSets;
        view.m.setAdapter(stickerAdapter);
        view.j.addOnPageChangeListener(new EmojiPageListener(view, 0));
        // every tab button except the last one switches the emoji page
        int tabIndex = 0;
        // Every button except the last gets its own index as a page number. With 11 buttons,
        // indexes 0 to 9 switch pages, and the sticker button maps to page 9.
        while (tabIndex < view.c.size() - 1) {
            ImageButton tabButton = (ImageButton) view.c.get(tabIndex);
            tabButton.setOnClickListener(new IndexedClickListener(view.j, tabIndex, 1));
            tabIndex++;
        }
        // the last tab button is the backspace key
        ImageButton backspaceButton = (ImageButton) ListUtils.getFromEnd(view.c, 1);
        // The backspace button repeats while held: the first repeat comes after 500 ms and later
        // ones every 50 ms.
        backspaceButton.setOnTouchListener(new RepeatListener(500L, 50L, new SwitchCallback(view, 0)));
        // start on the first page only when there are recent emojis
        int startPage;
        // Page 0 is the recents page. With no recent emojis, page 1, the first category, is chosen
        // instead.
        if (view.e.c.getRecentEmojis().size() > 0) {
            startPage = 0;
        } else {
            startPage = 1;
        }
        view.j.setCurrentItem(startPage);
        // view.b gets the same index that the pager was set to.
        view.b(startPage);
        view.m.addOnPageChangeListener(new EmojiPageListener(view, 1));
        view.p.setOnClickListener(new SwitchCallback(view, 1));
        view.m.setOnSwipeOutListener(new SwitchHolder(view, 7));
        for (int i = 0; i < view.d.size(); i++) {
            ((ImageButton) view.d.get(i)).setOnClickListener(new IndexedClickListener(view, i, 0));
        }
        view.m.setCurrentItem(view.i);
        int stickerPage = view.i;
        // The initial sticker page index is handed to a task that runs 100 ms later.
        view.postDelayed(new TaskRunnable(view, stickerPage, 0), 100L);
        view.g = new PopupEditTarget(this, editText);

        this.popupWindow.setContentView(view);
        // The popup does not take part in input-method handling, so it can be placed over the area
        // where the keyboard appears.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        Resources resources = this.activity.getResources();

        // The window gets a background drawable with no bitmap, so nothing visible is drawn behind
        // the panel.
        this.popupWindow.setBackgroundDrawable(
                new BitmapDrawable(resources, (Bitmap) null));
        this.popupWindow.setOnDismissListener(new PopupDismissListener());
    }

    // Walks the wrapped contexts until the hosting Activity is found.
    private static Activity findActivity(Context context) {
        // Unwraps one ContextWrapper layer per pass. A ContextThemeWrapper around an Activity
        // resolves after one pass, and a context that is neither an Activity nor a wrapper ends in
        // ErrorUtils.fail.
        while (true) {
            if ((context instanceof Activity)) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                ErrorUtils.fail("The passed Context is not an Activity.");
                throw null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * Shows the panel when it is hidden and dismisses it when it is showing.
     */
    public final void toggle() {
        if (!this.popupWindow.isShowing()) {
            this.activity.getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this.layoutListener);
            this.activity.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(this.layoutListener);
            // With the keyboard already up, the panel is shown at once, above the keyboard area.
            if (this.keyboardShown) {
                showAtLocation();
            } else {
                this.editText.setFocusableInTouchMode(true);
                this.editText.requestFocus();
                // keyboardShown is checked again after the focus request; if it is still false,
                // the show is deferred through showPending.
                if (this.keyboardShown) {
                    showAtLocation();
                } else {
                    this.showPending = true;
                }
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    imm.showSoftInput(this.editText, 1);
                }
            }
        } else {
            dismiss();
        }
        // A global layout dispatch is forced so that layoutListener runs at once, after both
        // showing and dismissing.
        this.activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    public final void showAtLocation() {
        // The popup's top edge is placed so that its bottom meets the window bottom. For example,
        // a window bottom of 2000 and a popup height of 800 give the point (0, 1200).
        Point location = new Point(0, ScreenUtils.getWindowBottom(this.activity) - this.popupWindow.getHeight());
        this.popupWindow.showAtLocation(this.rootView, 0, location.x, location.y);
        // The popup and its location go to a task posted on the content view, which runs only
        // after the current main-thread work has finished.
        this.popupWindow.getContentView().post(new DeferredRunnable(11, this.popupWindow, location));
    }

    public final void dismiss() {
        this.rootView.removeCallbacks(this.dismissRunnable);
        this.showPending = false;
        this.popupWindow.dismiss();
        // The variant popup is closed along with the main window.
        this.emojiView.dismiss();
        // The emoji library stores the recent emojis ("unicode;timestamp" entries joined by "~")
        // and the chosen variants (joined by "~"; the key is removed when there are none).
        this.recentManager.persist();
        this.variantManager.persist();
    }
}
