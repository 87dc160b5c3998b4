/*
 * One focus listener class shared by three owners, chosen by kind. Kind 0 makes a clear-text
 * delegate re-animate its icon. Kind 1 records focus on a dropdown delegate and refreshes its
 * icon. Any other kind passes the event to SearchView.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusChangeListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) this.owner;
                // Ignores hasFocus and asks the delegate itself whether the icon should show.
                clearDelegate.animateIcon(clearDelegate.shouldShowIcon());
                return;
            case 1:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.owner;
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                // On focus loss the dropdown icon is unchecked and popupDirty is cleared. Gaining
                // focus only refreshes the icon.
                if (!hasFocus) {
                    dropdownDelegate.setIconChecked(false);
                    dropdownDelegate.popupDirty = false;
                    return;
                }
                return;
            default:
                SearchView.f((SearchView) this.owner, view, hasFocus);
                return;
        }
    }
}
