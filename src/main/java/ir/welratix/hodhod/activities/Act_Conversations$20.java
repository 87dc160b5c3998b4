package ir.welratix.hodhod.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.imaging.DisplayOptions;

/**
 * Builds the sticker viewer tab icons. Tabs 0 and 1 use built-in drawables, and every later tab
 * loads its icon from Stickers_list.
 */
class Act_Conversations$20 implements SmartTabLayout.TabProvider {
    final int color;
    final LayoutInflater inflater;
    final Act_Conversations conversations;


    Act_Conversations$20(Act_Conversations this$0, LayoutInflater inflater, int color) {
        this.conversations = this$0;
        this.inflater = inflater;
        this.color = color;

    }



    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View view = this.inflater.inflate(R.layout.tab_stickerviewer_indicator, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_img);
        if (position == 0) {
            imageView.setImageDrawable(conversations.getResources().getDrawable(R.drawable.popular_emoji));
            Drawable drawable = imageView.getDrawable();
            // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the tab
            // colour.
            drawable.setColorFilter(this.color, PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(drawable);
        } else if (position == 1) {
            imageView.setImageDrawable(conversations.getResources().getDrawable(R.drawable.emoticon));
            Drawable drawable = imageView.getDrawable();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(drawable);
        } else {

            // Sticker tabs start at position 2, so tab 5 uses Stickers_list index 3. The list
            // needs an entry for every tab from position 2 onward.
            d_2.a().a(conversations.Stickers_list.get(position - 2).getImageUrl(), imageView, DisplayOptions.getDefaultOptions(), new Act_Conversations$20$1(this, imageView, position));
        }
        return imageView;
    }


}
