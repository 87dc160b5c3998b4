package ir.tapsell.plus;

import android.widget.CompoundButton;

/**
 * Check-box listener picked by id. 2: the rating dialog's "don't show again" box; a checked box
 * withdraws the permission to show the dialog ("rate_have_permission_to_show").
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;

    public SwitchCheckedListener(int id) {
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (id == 2) {
            gd6.l("rate_have_permission_to_show", !checked);
        }
    }
}
