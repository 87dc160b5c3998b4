package com.vanniktech.emoji;

import android.content.Context;
import android.widget.GridView;

/**
 * Stand-in for the sticker grid of the customised sticker fork of the emoji library (published
 * nowhere): a plain GridView that ir.tapsell.plus.EmojiPagerAdapter sizes and fills.
 */
public final class i extends GridView {
    public i(Context context) {
        super(context);
    }
}
