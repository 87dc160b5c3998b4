/*
 * Click handler that steps a stored ui_mode2 value through the cycle 0, 1, 2 and back to 0,
 * setting the drawer's toggle icon to match. The value is read from the SharedPreferences in
 * gd6.j, and a null store reads as 0. After the step, it asks the host ThreadsActivity and
 * NavigationDrawerFragment to apply the change.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.SharedPreferences;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;
import ir.tapsell.plus.gd6;

public final class NightModeToggleListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    public NightModeToggleListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = gd6.j;
        int themeType = sharedPreferences != null ? sharedPreferences.getInt("ui_mode2", 0) : 0;
        // Example: a stored 0 sets ic_night and passes 1 to gd6.m, a stored 1 sets ic_auto and
        // passes 2, and a stored 2 sets ic_day and passes 0. Any other value matches no branch, so
        // the icon stays and gd6.m is not called.
        if (themeType == 0) {
            this.fragment.IV_ToggleNightMode.setImageResource(R.drawable.ic_night);
            gd6.m(1, "ui_mode2");
        } else {
            SharedPreferences sharedPreferences2 = gd6.j;
            if ((sharedPreferences2 != null ? sharedPreferences2.getInt("ui_mode2", 0) : 0) == 1) {
                this.fragment.IV_ToggleNightMode.setImageResource(R.drawable.ic_auto);
                gd6.m(2, "ui_mode2");
            } else {
                SharedPreferences sharedPreferences3 = gd6.j;
                if ((sharedPreferences3 != null ? sharedPreferences3.getInt("ui_mode2", 0) : 0) == 2) {
                    this.fragment.IV_ToggleNightMode.setImageResource(R.drawable.ic_day);
                    gd6.m(0, "ui_mode2");
                }
            }
        }
        ((ThreadsActivity) this.fragment.getActivity()).toggleNightMode();
        // This call and the activity call above run on every click, even when no branch matched;
        // the cast above throws unless the host activity is a ThreadsActivity.
        NavigationDrawerFragment.toggleNightMode(this.fragment);
    }
}
