package ir.tapsell.plus;

import android.view.View;
import android.widget.AdapterView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

/**
 * Item clicks of the chooser dialogs' cover flows (kind 0 IconChooserDialog, 3
 * ThemeChooserDialog): the tapped item is brought to the front, which makes it the chosen one.
 */
public final class IconItemClickListener implements AdapterView.OnItemClickListener {
    public final Object dialog;
    public final int kind;

    public IconItemClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FeatureCoverFlow) parent).scrollToPosition(position);
    }
}
