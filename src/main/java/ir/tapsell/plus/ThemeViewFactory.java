package ir.tapsell.plus;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/** Makes the two label views of the theme chooser's text switcher (and of the icon chooser's). */
public class ThemeViewFactory implements ViewSwitcher.ViewFactory {
    public final Dialog dialog;

    public ThemeViewFactory(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public View makeView() {
        TextView label = new TextView(dialog.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(16f);
        return label;
    }
}
