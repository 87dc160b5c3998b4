/*
 * Menu callback that ignores menu mode changes and returns false for every item selection, so it
 * never reports an item as handled.
 */
package ir.tapsell.plus;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class NoOpMenuCallback implements MenuBuilder.Callback {
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }
}
