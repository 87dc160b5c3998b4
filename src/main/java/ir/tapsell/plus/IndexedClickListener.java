package ir.tapsell.plus;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab click of the emoji panel: kind 1 opens page index of the emoji pager (target), kind 0 opens
 * sticker set index in the sticker pager of the panel (target).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public IndexedClickListener(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((ViewPager) target).setCurrentItem(index);
        } else {
            ((com.vanniktech.emoji.f) target).m.setCurrentItem(index);
        }
    }
}
