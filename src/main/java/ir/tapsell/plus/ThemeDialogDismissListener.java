/*
 * When a dialog it listens to is dismissed, reloads the stored theme-colour JSON and updates the
 * activity's app-colour preview. It then sets the theme_changed flag and reapplies the toolbar and
 * theme.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import ir.welratix.hodhod.ui.activities.CustomizeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CustomizeActivity activity;

    public ThemeDialogDismissListener(CustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        try {

            // All four getInt calls must succeed, though only json_app_color is used. A missing or
            // non-integer key throws JSONException, which skips the preview, the flag and the
            // reapply steps.
            JSONObject jSONObject = new JSONObject(gd6.h("app_theme_color", ThemeUtils.defaultThemeJson()));
            int appColor = jSONObject.getInt("json_app_color");
            jSONObject.getInt("json_secondary_app_color");
            jSONObject.getInt("json_font_color");
            jSONObject.getInt("json_app_accent_color");
            CustomizeActivity customizeActivity = this.activity;
            // A value of -1 selects the ic_colorful drawable instead of a solid ColorDrawable.
            if (appColor == -1) {
                customizeActivity.getIvAppColor().setImageResource(ir.welratix.hodhod.R.drawable.ic_colorful);
            } else {
                customizeActivity.getIvAppColor().setImageDrawable(new ColorDrawable(appColor));
            }
            gd6.l("theme_changed", true);
            customizeActivity.initToolbar();
            customizeActivity.setTheme();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
