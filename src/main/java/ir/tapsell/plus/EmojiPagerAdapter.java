/*
 * Supplies ViewPager pages, one per entry in pages. Each page is built on demand in
 * instantiateItem and removed again in destroyItem. A page is a three-column view whose column
 * width and spacing come from dimension resources, and whose adapter gets the select and
 * long-press listeners held in the fields. Because instantiateItem returns the page view itself as
 * the key object, isViewFromObject can compare the view with that object directly.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The sticker pager of the emoji panel (EmojiKeyboardPopup): one page per sticker set; only a
 * missing (null) set has a page, a grid of the fork's sticker adapter.
 */
public final class EmojiPagerAdapter extends PagerAdapter {
    public Context context;
    public StickerSelectListener emojiData;
    public StickerLongPressListener listener;
    /**
     * Raw list: here only its size and whether an entry is null are read.
     */
    public List pages;

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.pages.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        com.vanniktech.emoji.i emojiGridView = new com.vanniktech.emoji.i(this.context);
        Resources resources = emojiGridView.getResources();
        int columnWidth = resources.getDimensionPixelSize(com.vanniktech.emoji.R.dimen.emoji_sticker_grid_view_column_width);
        int spacing = resources.getDimensionPixelSize(com.vanniktech.emoji.R.dimen.emoji_sticker_grid_view_spacing);
        emojiGridView.setColumnWidth(columnWidth);
        emojiGridView.setHorizontalSpacing(spacing);
        emojiGridView.setVerticalSpacing(spacing);
        // Padding equal to the spacing makes the outer gaps match the gaps between items.
        emojiGridView.setPadding(spacing, spacing, spacing, spacing);
        emojiGridView.setNumColumns(3);
        // With clipping off, items stay drawn while they scroll through the padding area.
        emojiGridView.setClipToPadding(false);
        emojiGridView.setVerticalScrollBarEnabled(false);
        StickerSelectListener emojiData = this.emojiData;
        StickerLongPressListener listener = this.listener;
        // Only a null entry yields a page, and the entry's value is not otherwise used.
        if (this.pages.get(position) == null) {
            emojiGridView.setAdapter(new com.vanniktech.emoji.h(emojiGridView.getContext(), emojiData, listener));
            container.addView(emojiGridView);
            return emojiGridView;
        }
        FailureUtils.raise();
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
