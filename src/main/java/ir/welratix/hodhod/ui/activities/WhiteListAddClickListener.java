/*
 * Submits the add-number bar for the white list. A non-empty number goes to SpamFilter's white
 * list, the add bar is hidden and the tabs shown, each page's fragment rebuilds its list, paging
 * is re-enabled, the input is cleared and the keyboard hidden. A confirmation toast and an
 * analytics bundle follow. Empty input only shows a long toast. ListTypeChangeListener sets it on
 * the submit button for any type other than BLACK.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.WhiteBlackListFragment;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.SpamFilter;

public final class WhiteListAddClickListener implements View.OnClickListener {
    public final ListTypeChangeListener owner;

    public WhiteListAddClickListener(ListTypeChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        BlackWhiteListActivity activity = owner.activity;
        // The check is against an exactly empty string, so input of just spaces is still added.
        if (!activity.ET_Input.getText().toString().equals("")) {
            SpamFilter.addToWhiteList(activity.getApplicationContext(), activity.ET_Input.getText().toString());
            // 8 is View.GONE and 0 is View.VISIBLE, restoring the tab strip that add mode had
            // hidden.
            activity.Toolbar_AddNumber.setVisibility(8);
            activity.viewPagerTab.setVisibility(0);

            // Loops over pages.length and casts each item to WhiteBlackListFragment, so every
            // page's list is rebuilt with the new entry.
            for(int x = 0; x < BlackWhiteListActivity.getPagerAdapter(activity).pages.length; ++x) {
                WhiteBlackListFragment fragment = (WhiteBlackListFragment) BlackWhiteListActivity.getPagerAdapter(activity).getItem(x);
                fragment.createList();
            }

            BlackWhiteListActivity.getPager(activity).setPagingEnabled(true);
            activity.ET_Input.setText("");
            // Hide the keyboard
            View input = activity.ET_Input;
            Context m = activity.getApplicationContext();
            input.clearFocus();
            InputMethodManager imm = (InputMethodManager) m.getSystemService("input_method");
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            Toast.makeText(activity, R.string.message_number_added_to_white_list_successfully, Toast.LENGTH_SHORT).show();

            Bundle bundle = new Bundle();
            bundle.putString("content_view_type", "white_list_number_added");
            bundle.putString("white_list_number_added_from", "whiteblack_list_activity");
            j3.y(HodHodApplication.Companion, "blocker_view", bundle, "AnalyticsEvent");
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.msg_no_number_chosen, Toast.LENGTH_LONG).show();
        }

    }
}
