/*
 * List row for a thread search result. The constructor finds the child views and records their
 * layout text colours before any theme change. It then scales text sizes, applies colours from a
 * background JSON setting and the divider preference, sets one typeface, and finally applies
 * night-mode overrides. Because the later steps overwrite colours set earlier, the order of these
 * steps decides the final look. A click on the row posts a ThreadItemClickedEvent on the default
 * EventBus.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.vanniktech.emoji.EmojiTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadViewHolder2 extends FlexibleViewHolder {
    public final TextView threadName;
    public final EmojiTextView threadText;
    public final TextView threadCount;
    public final TextView dateTime;
    public final TextView nameView;
    public final ImageView threadIcon;
    public final ImageView messageType;
    public final RelativeLayout itemContainer;
    public final LinearLayout divider;
    /**
     * These four colours are captured from the layout before any setTextColor call, so a
     * json_font_color of 2 can restore them.
     */
    public final int nameColor;
    public final int countColor;
    public final int textColor;
    public final int dateTimeColor;

    public ThreadViewHolder2(View view, FlexibleAdapter flexibleAdapter) {
        super(view, flexibleAdapter);
        // Later holds the show_divider preference as 1 or 0.
        int i;
        this.threadName = (TextView) view.findViewById(ir.welratix.hodhod.R.id.tv_thread_name);
        this.threadText = (EmojiTextView) view.findViewById(ir.welratix.hodhod.R.id.tv_thread_text);
        this.threadCount = (TextView) view.findViewById(ir.welratix.hodhod.R.id.tv_thread_count);
        this.dateTime = (TextView) view.findViewById(ir.welratix.hodhod.R.id.tv_conversation_datetime_text);
        this.nameView = (TextView) view.findViewById(ir.welratix.hodhod.R.id.rlv_name_view);
        this.threadIcon = (ImageView) view.findViewById(ir.welratix.hodhod.R.id.riv_thread_icon);
        this.messageType = (ImageView) view.findViewById(ir.welratix.hodhod.R.id.iv_type_message);
        this.itemContainer = (RelativeLayout) view.findViewById(ir.welratix.hodhod.R.id.rl_item_container);
        this.divider = (LinearLayout) view.findViewById(ir.welratix.hodhod.R.id.ll_divider);
        this.nameColor = this.threadName.getTextColors().getDefaultColor();
        this.countColor = this.threadCount.getTextColors().getDefaultColor();
        this.textColor = this.threadText.getTextColors().getDefaultColor();
        this.dateTimeColor = this.dateTime.getTextColors().getDefaultColor();
        // TextView runs a marquee ellipsis only while selected, so the name is marked selected up
        // front.
        this.threadName.setSelected(true);
        // Every click on the whole row is routed to onItemClicked with this holder.
        RxView.clicks(this.itemView).subscribe(click -> onItemClicked(this));
        String fontSize = gd6.h("font_size", "");
        float f;
        // Four stored label values map to scale factors 1.2, 0.9, 1.6 and 1.4; any other value,
        // including an empty one, gives 1.0.
        switch (fontSize) {
            case "\u0628\u0632\u0631\u06af":
                f = 1.2f;
                break;
            case "\u06a9\u0648\u0686\u06a9":
                f = 0.9f;
                break;
            case "\u062e\u06cc\u0644\u06cc \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af":
                f = 1.6f;
                break;
            case "\u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af":
                f = 1.4f;
                break;
            default:
                f = 1.0f;
                break;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. With factor 1.2, the date and count become 13.2sp,
        // the name 16.8sp and the text 15.6sp.
        this.dateTime.setTextSize(2, 11.0f * f);
        this.threadCount.setTextSize(2, 11.0f * f);
        this.threadName.setTextSize(2, 14.0f * f);
        this.threadText.setTextSize(2, f * 13.0f);
        try {
            // ThemeUtils.defaultBackgroundJson(2) supplies the fallback JSON. A missing key throws
            // JSONException, which skips both the colour and divider steps below.
            JSONObject jSONObject = new JSONObject(gd6.h("address_thread_background", ThemeUtils.defaultBackgroundJson(2)));
            String string = jSONObject.getString("json_image_address");
            int i2 = jSONObject.getInt("json_font_color");
            Objects.requireNonNull(string);
            // Font colour 1 gives white and light-grey text with a light divider. Font colour 2
            // restores the layout colours with a dark-grey divider. Any other value leaves the
            // colours as they are.
            if (i2 == 1) {
                this.threadName.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_white));
                this.threadText.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_grey_50));
                this.threadCount.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_grey_50));
                this.dateTime.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_white));
                this.divider.setBackgroundResource(ir.welratix.hodhod.R.color.md_grey_50);
            } else if (i2 == 2) {
                this.threadName.setTextColor(this.nameColor);
                this.threadText.setTextColor(this.textColor);
                this.threadCount.setTextColor(this.countColor);
                this.dateTime.setTextColor(this.dateTimeColor);
                this.divider.setBackgroundResource(ir.welratix.hodhod.R.color.md_grey_700);
            }
            SharedPreferences sharedPreferences = gd6.j;
            // Without preferences, or without the key, the divider is shown.
            if (sharedPreferences != null) {
                i = sharedPreferences.getBoolean("show_divider", true) ? 1 : 0;
            } else {
                i = 1;
            }
            if (i != 0) {
                this.divider.setVisibility(0);
            } else {
                // 4 is View.INVISIBLE, so a hidden divider still keeps its space in the row; 0 is
                // View.VISIBLE.
                this.divider.setVisibility(4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView textView = this.nameView;
        ThemePalette themeColors = ThemeUtils.getThemeColors();
        // All four text views get the same typeface.
        this.threadName.setTypeface(bv2.j);
        this.threadText.setTypeface(bv2.j);
        this.threadCount.setTypeface(bv2.j);
        this.dateTime.setTypeface(bv2.j);
        int i3 = themeColors.d;
        // nameView turns black for 2 and white for 1, and is left unchanged for any other value.
        if (i3 == 2) {
            textView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), ir.welratix.hodhod.R.color.md_black));
        } else if (i3 == 1) {
            textView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), ir.welratix.hodhod.R.color.md_white));
        }
        RelativeLayout relativeLayout = this.itemContainer;
        SharedPreferences sharedPreferences2 = gd6.j;
        // ui_mode2 defaults to 0 when preferences are missing.
        int i5 = sharedPreferences2 != null ? sharedPreferences2.getInt("ui_mode2", 0) : 0;
        if (i5 != 1) {
            SharedPreferences sharedPreferences3 = gd6.j;
            // Dark colours apply when ui_mode2 is 1, or when it is 2 and ThemeUtils.isNightTime()
            // is true. Otherwise only the row background is set, and the constructor returns here.
            if ((sharedPreferences3 != null ? sharedPreferences3.getInt("ui_mode2", 0) : 0) != 2 || !ThemeUtils.isNightTime()) {
                relativeLayout.setBackgroundResource(ir.welratix.hodhod.R.drawable.background_transparent_button);
                return;
            }
        }
        // Coming last, these blue-grey colours override whatever the JSON step set.
        this.threadName.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_blue_grey_100));
        this.threadText.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_blue_grey_200));
        this.threadCount.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_blue_grey_200));
        this.dateTime.setTextColor(this.itemView.getContext().getResources().getColor(ir.welratix.hodhod.R.color.md_blue_grey_200));
        this.divider.setBackgroundResource(ir.welratix.hodhod.R.color.md_blue_grey_800);
        relativeLayout.setBackgroundResource(ir.welratix.hodhod.R.drawable.background_transparent_button);
    }

    public static void onItemClicked(ThreadViewHolder2 holder) {
        // Reads the item at the holder's current adapter position, which must be a
        // SearchThreadItem. A null item posts nothing, while a null result throws
        // NullPointerException before any event is posted.
        SearchThreadItem item = (SearchThreadItem) holder.mAdapter.getItem(holder.getAdapterPosition());
        if (item != null) {
            ThreadItemClickedEvent event = new ThreadItemClickedEvent();
            SearchResultItem searchResultItem = item.result;
            Objects.requireNonNull(searchResultItem);
            event.item = searchResultItem;
            EventBus.getDefault().post(event);
        }
    }
}
