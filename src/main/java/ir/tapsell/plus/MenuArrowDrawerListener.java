package ir.tapsell.plus;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Turns the toolbar's drawer arrow a with the navigation drawer: the menu icon becomes an arrow
 * as the drawer opens and a menu icon again as it closes.
 */
public final class MenuArrowDrawerListener implements DrawerLayout.DrawerListener {
    public final MenuArrowDrawable a;

    public MenuArrowDrawerListener(MenuArrowDrawable arrow) {
        this.a = arrow;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        a.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a.setProgress(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a.setProgress(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
