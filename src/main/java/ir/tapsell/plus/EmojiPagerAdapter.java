package ir.tapsell.plus;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class EmojiPagerAdapter extends PagerAdapter {
    public Context context;
    public EmojiDataSource emojiData;
    public EmojiClickListener listener;
    public List pages;

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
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
        emojiGridView.setPadding(spacing, spacing, spacing, spacing);
        emojiGridView.setNumColumns(3);
        emojiGridView.setClipToPadding(false);
        emojiGridView.setVerticalScrollBarEnabled(false);
        EmojiDataSource emojiData = this.emojiData;
        EmojiClickListener listener = this.listener;
        if (this.pages.get(position) == null) {
            emojiGridView.setAdapter(new com.vanniktech.emoji.h(emojiGridView.getContext(), emojiData, listener));
            container.addView(emojiGridView);
            return emojiGridView;
        }
        PageErrors.unsupportedPage();
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
