package com.vanniktech.emoji;

import android.content.Context;
import android.widget.ArrayAdapter;

import ir.tapsell.plus.StickerLongPressListener;
import ir.tapsell.plus.StickerSelectListener;

/**
 * Stand-in for the sticker grid adapter of the customised sticker fork of the emoji library
 * (published nowhere). The sticker pager (ir.tapsell.plus.EmojiPagerAdapter) builds it for a
 * page without a sticker set; no stickers come with such a page, so the grid is empty.
 */
public final class h extends ArrayAdapter<Object> {
    public h(Context context, StickerSelectListener selectListener, StickerLongPressListener longPressListener) {
        super(context, 0);
    }
}
