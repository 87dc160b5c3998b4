package com.vanniktech.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

/**
 * Stand-in for the emoji pager adapter of the customised sticker fork of the emoji library
 * (published nowhere): the published EmojiPagerAdapter's pages (recent, then one per category),
 * then one empty page behind the sticker tab. c is the recent emoji store.
 */
public final class e extends PagerAdapter {
    public final RecentEmoji c;
    private final EmojiPagerAdapter emojiPages;

    public e(OnEmojiClickListener listener, OnEmojiLongClickListener longListener, RecentEmoji recentEmoji, VariantEmoji variantEmoji) {
        this.c = recentEmoji;
        this.emojiPages = new EmojiPagerAdapter(listener, longListener, recentEmoji, variantEmoji);
    }

    @Override
    public int getCount() {
        return emojiPages.getCount() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < emojiPages.getCount()) {
            return emojiPages.instantiateItem(container, position);
        }
        View stickerPage = new View(container.getContext());
        container.addView(stickerPage);
        return stickerPage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < emojiPages.getCount()) {
            emojiPages.destroyItem(container, position, object);
        } else {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Shows the emojis used since the recent page was built. */
    public void invalidateRecentEmojis() {
        emojiPages.invalidateRecentEmojis();
    }
}
