/*
 * Handles a click on one color tile. It closes the picker dialog and builds a JSON object from the
 * four fields of the palette at the holder's current position. It passes that object as a string
 * to gd6.o under app_theme_color, then shows a success toast.
 */
package ir.welratix.hodhod.ui.adapters.theme;

import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ColorViewHolder;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;

import org.json.JSONException;
import org.json.JSONObject;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorPickerAdapter adapter;
    public final ColorViewHolder holder;

    public ColorClickListener(ColorPickerAdapter colorPickerAdapter, ColorViewHolder colorViewHolder) {

        this.adapter = colorPickerAdapter;
        this.holder = colorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColorViewHolder holder = this.holder;
        ColorPickerAdapter adapter = this.adapter;
        // The dialog is dismissed before the JSON work, so it closes even if building the object
        // fails.
        adapter.ColorPickerDlg.dismiss();
        final JSONObject jsonObject = new JSONObject();

        try {
            // The fields go into the object in the order a, b, d, c, under the app, secondary,
            // font and accent color keys. The position is read again for each field.
            jsonObject
                    .put("json_app_color", adapter.data.get(holder.getAdapterPosition()).a)
                    .put("json_secondary_app_color", adapter.data.get(holder.getAdapterPosition()).b)
                    .put("json_font_color", adapter.data.get(holder.getAdapterPosition()).d)
                    .put("json_app_accent_color", adapter.data.get(holder.getAdapterPosition()).c);
            gd6.o("app_theme_color", jsonObject.toString());
            Toast.makeText(adapter.mContext, R.string.customization_app_color_changed_successfully, Toast.LENGTH_LONG).show();
        } catch (JSONException ex) {
            // On failure, ThemeRegistry.c() is passed to gd6.o instead and no toast is shown.
            gd6.o("app_theme_color", ThemeRegistry.c());
            ex.printStackTrace();
        }
    }
}
