/*
 * On click, applies and saves the theme at the dialog's current index, shows a confirmation toast
 * with that theme's label, and closes the dialog.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;

/**
 * Click listener that applies the theme selected in the dialog.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeChooserDialog dialog;

    public ThemeClickListener(ThemeChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The same currentIndex indexes both pendingDrawables and dialog.themes, so both lists
        // must have an entry at that index.
        ThemePreset prefs = (ThemePreset) ThemeUtils.pendingDrawables.get(dialog.currentIndex);
        ThemeUtils.saveTheme(prefs);
        gd6.l("theme_changed", true);

        Toast.makeText(dialog.activity, dialog.activity.getString(R.string.customization_theme_changed_to_x_successfully, ((IconItem) dialog.themes.get(dialog.currentIndex)).label), Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
