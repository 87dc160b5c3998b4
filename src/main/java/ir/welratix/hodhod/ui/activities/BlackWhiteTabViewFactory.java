/*
 * Builds each tab header for the black/white list pager. It inflates a tab layout and labels it by
 * position, then tints its text and the pager's selection indicator according to
 * ThemeRegistry.g().d.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.ThemeRegistry;

public final class BlackWhiteTabViewFactory implements SmartTabLayout.TabProvider
{
    public final BlackWhiteListActivity activity;
    public final LayoutInflater inflater;

    public BlackWhiteTabViewFactory(BlackWhiteListActivity activity, LayoutInflater inflater)
    {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public final View createTabView(ViewGroup viewGroup, int index, PagerAdapter adapter)
    {
        View indicator = this.inflater.inflate(R.layout.tab_indicator, viewGroup, false);
        // The cast requires tab_text in tab_indicator to be a com.danh32.fontify.TextView; any
        // other view type throws ClassCastException.
        TextView textView = (com.danh32.fontify.TextView) indicator.findViewById(R.id.tab_text);

        // Only positions 0 and 1 get a label; any other index keeps whatever text the layout
        // defines.
        if (index == 0)
        {
            textView.setText(R.string.blackwhite_black_list);
        }
        else if (index == 1)
        {
            textView.setText(R.string.blackwhite_white_list);
        }

        // Value 2 gives black text and a black indicator, 1 gives white; any other value leaves
        // the layout's colors and the current indicator color as they are. Every created tab sets
        // the indicator color again, to the same value.
        switch (ThemeRegistry.g().d)
        {
            case 2:
                textView.setTextColor(ContextCompat.getColor(this.activity, R.color.md_black));
                this.activity.viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(this.activity, R.color.md_black));
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(this.activity, R.color.md_white));
                this.activity.viewPagerTab.setSelectedIndicatorColors(ContextCompat.getColor(this.activity, R.color.md_white));
                break;
        }
        // The text view found inside the inflated layout is returned as the tab view, not the
        // layout's root.
        return textView;
    }
}
