package ir.tapsell.plus;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the emoji panel (view). Kind 0, the emoji pager: marks the page's tab, refreshes
 * the recent page when it opens, and the page of the sticker tab switches the panel to the sticker
 * pager. Kind 1, the sticker pager: marks the sticker set's tab.
 */
public final class EmojiPageListener implements ViewPager.OnPageChangeListener {
    public final com.vanniktech.emoji.f view;
    public final int kind;

    public EmojiPageListener(com.vanniktech.emoji.f view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 1) {
            new TaskRunnable(view, position, 0).run();
            return;
        }
        view.b(position);
        if (position == 0) {
            view.e.invalidateRecentEmojis();
        }
        // The tabs are recent, the categories, stickers and backspace: stickers is the one before
        // the last.
        if (position == view.c.size() - 2) {
            showStickers(view, true);
        }
    }

    /** Shows the sticker pager, its tabs and divider in place of the emoji ones, or the reverse. */
    public static void showStickers(com.vanniktech.emoji.f view, boolean stickers) {
        int sticker = stickers ? View.VISIBLE : View.GONE;
        int emoji = stickers ? View.GONE : View.VISIBLE;
        view.m.setVisibility(sticker);
        view.n.setVisibility(sticker);
        view.o.setVisibility(sticker);
        view.j.setVisibility(emoji);
        view.k.setVisibility(emoji);
        view.l.setVisibility(emoji);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
