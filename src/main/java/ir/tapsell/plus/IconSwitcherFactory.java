package ir.tapsell.plus;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/** Makes the two label views of the icon chooser's text switcher. */
public final class IconSwitcherFactory implements ViewSwitcher.ViewFactory {
    public final IconChooserDialog dialog;

    public IconSwitcherFactory(IconChooserDialog dialog) {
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
