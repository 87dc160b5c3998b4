package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.ViewPager;

import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;

import java.util.ArrayList;

/**
 * Stand-in for the panel view of the customised sticker fork of the emoji library (published
 * nowhere; the published EmojiView has no sticker part). ir.tapsell.plus.EmojiKeyboardPopup
 * inflates the emoji_view layout into it and fills its fields: a the selected tab colour, b the
 * icon colour, c the emoji tab buttons, d the sticker tab buttons, e the emoji pager adapter, f the
 * sticker sets, g the backspace target, h the selected emoji tab (-1 for none), i the selected
 * sticker tab, j..q the views of the layout.
 */
public final class f extends LinearLayout {
    public int a;
    public int b;
    public ArrayList c;
    public ArrayList d;
    public e e;
    public ArrayList f;
    public OnEmojiBackspaceClickListener g;
    public int h;
    public int i;
    public int r;
    public ViewPager j;
    public LinearLayout k;
    public View l;
    public OverScrollViewPager m;
    public LinearLayout n;
    public View o;
    public ImageButton p;
    public ImageButton q;

    public f(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Adds a tab button showing icon, in the icon colour, to parent and returns it. */
    public ImageButton a(Context context, LinearLayout parent, int icon) {
        ImageButton button = (ImageButton) LayoutInflater.from(context).inflate(R.layout.emoji_view_category, parent, false);
        button.setImageDrawable(AppCompatResources.getDrawable(context, icon));
        button.setColorFilter(b, PorterDuff.Mode.SRC_IN);
        parent.addView(button);
        return button;
    }

    /** Marks emoji tab index as selected, in the selected tab colour, and unmarks the previous one. */
    public void b(int index) {
        if (h == index) {
            return;
        }
        if (h >= 0) {
            ImageButton previous = (ImageButton) c.get(h);
            previous.setSelected(false);
            previous.setColorFilter(b, PorterDuff.Mode.SRC_IN);
        }
        ImageButton tab = (ImageButton) c.get(index);
        tab.setSelected(true);
        tab.setColorFilter(a, PorterDuff.Mode.SRC_IN);
        h = index;
    }
}
