/*
 * Fills a RecyclerView of color choices from ThemePalette entries and marks the current one. Each
 * row shows a circle tinted with the entry's field a, or a multicolor image when a is -1. Each
 * bind attaches a ColorClickListener that reads this adapter's list and dialog. A check mark
 * appears when a equals json_app_color in the JSON from gd6.h under app_theme_color.
 */
package ir.welratix.hodhod.ui.adapters.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ColorViewHolder;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.ThemePalette;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    public Context mContext;
    /**
     * Passed on to each ColorClickListener, which dismisses it once a color is picked.
     */
    Dialog ColorPickerDlg;
    List<ThemePalette> data;
    SharedPreferences preferences;

    public ColorPickerAdapter(Context context, List<ThemePalette> data, Dialog ColorPickerDlg) {
        try {
            this.mContext = context;
            this.data = data;
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.ColorPickerDlg = ColorPickerDlg;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * mutate gives this drawable its own state, so tinting one circle does not recolor other
     * drawables loaded from circle_white. Drawable types other than ShapeDrawable and
     * GradientDrawable are returned untinted.
     */
    private Drawable getCircleColor(int color) {
        Drawable shape = ContextCompat.getDrawable(mContext, R.drawable.circle_white);
        shape = shape.mutate();
        if (shape instanceof ShapeDrawable) {
            ((ShapeDrawable) shape).getPaint()
                    .setColor(color);
        } else if (shape instanceof GradientDrawable)
        {
            ((GradientDrawable) shape).setColor(color);
        }
        return shape;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_picker, parent, false);
            return new ColorViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        final ThemePalette item = data.get(position);
        // Both image views are toggled in each branch because recycled holders may have shown the
        // other kind of entry.
        if (item.a == -1)
        {
            holder.RIV_ImageColorFul.setImageResource(R.drawable.ic_colorful_rounded);
            holder.RIV_Image.setVisibility(View.GONE);
            holder.RIV_ImageColorFul.setVisibility(View.VISIBLE);
        } else {
            holder.RIV_Image.setImageDrawable(getCircleColor(item.a));
            holder.RIV_ImageColorFul.setVisibility(View.GONE);
            holder.RIV_Image.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on each bind. It reads the holder's adapter position at click
        // time rather than this position, so it still picks the right entry after items move.
        holder.IV_Click.setOnClickListener(new ColorClickListener(this, holder));

        try {
            // Any JSONException, such as one from a missing key, is caught below and leaves
            // IV_Selected as it was from the last bind.
            JSONObject jsonObject = new JSONObject(gd6.h("app_theme_color", ThemeRegistry.c()));
            int ThemeColor = jsonObject.getInt("json_app_color");
            jsonObject.getInt("json_secondary_app_color");
            jsonObject.getInt("json_font_color");
            jsonObject.getInt("json_app_accent_color");
            // This is an exact int comparison: an entry with a = 0xFF2196F3 is marked only if
            // json_app_color holds that same value.
            if (item.a == ThemeColor)
            {
                holder.IV_Selected.setVisibility(View.VISIBLE);
            } else holder.IV_Selected.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
