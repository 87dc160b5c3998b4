/*
 * Moves keyboard focus into a navigation drawer while it is open and hands it back afterwards.
 * Sliding or opening the drawer first records the view that held focus in the activity, through a
 * weak reference. Opening then requests focus for the navigation view unless it is in touch mode.
 * Closing requests focus back on the recorded view if it still exists, is attached and is not in
 * touch mode. The record is cleared on close, so the next opening records afresh.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class NavigationFocusListener extends DrawerLayout.SimpleDrawerListener {

    public final NavigationView navigationView;
    /**
     * Null means nothing is recorded yet; a reference holding null means the navigation view
     * itself had focus or no activity was found.
     */
    public WeakReference<View> previousFocus = null;

    public NavigationFocusListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    /**
     * Records at most once until onDrawerClosed clears the field, so repeated slide events keep
     * the first focus seen.
     */
    public final void rememberFocus() {
        if (previousFocus == null) {
            View focusedView = null;
            // The activity's focus is only looked up when the navigation view does not hold it.
            if (!navigationView.hasFocus()) {
                Activity activity = ActivityFinder.findActivity(navigationView.getContext());
                if (activity != null) {
                    focusedView = activity.getCurrentFocus();
                }
            }
            previousFocus = new WeakReference<>(focusedView);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView != navigationView) {
            return;
        }
        if (!(navigationView.getParent() instanceof DrawerLayout)
                || !((DrawerLayout) navigationView.getParent()).isDrawerOpen(navigationView)) {
            rememberFocus();
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (drawerView != navigationView) {
            return;
        }
        rememberFocus();
        if (drawerView.isAttachedToWindow() && !drawerView.isInTouchMode()) {
            navigationView.requestFocus();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (drawerView == navigationView) {
            if (previousFocus != null) {
                View previousFocusView = previousFocus.get();
                if (previousFocusView != null
                        && previousFocusView.isAttachedToWindow()
                        && !previousFocusView.isInTouchMode()) {
                    previousFocusView.requestFocus();
                    previousFocus = null;
                    return;
                }
                previousFocus = null;
            }
        }
    }
}
