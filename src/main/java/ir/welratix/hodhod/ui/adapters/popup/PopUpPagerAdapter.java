/*
 * Pages through a list of PopupFragment instances in a pager, keeping the list it was given as its
 * data. getItem returns null instead of throwing for a bad index or a null entry. getItemPosition
 * reports POSITION_NONE for fragments no longer in the list, so the pager drops their pages when
 * it rechecks positions after removeItem. saveState returns null, so no page state is saved.
 */
package ir.welratix.hodhod.ui.adapters.popup;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.welratix.hodhod.ui.fragments.PopupFragment;

import java.util.List;

public class PopUpPagerAdapter extends FragmentStatePagerAdapter {

    List<PopupFragment> Frags_PopUpItems;

    public PopUpPagerAdapter(FragmentManager fm, List<PopupFragment> data) {
        // With this behavior, only the page on screen is moved to the resumed state. Pages beside
        // it stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Frags_PopUpItems = data;
    }


    @Override
    public int getCount() {
        return Frags_PopUpItems.size();
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public PopupFragment getItem(int position) {
        try {
            if (Frags_PopUpItems.get(position) != null)
                return Frags_PopUpItems.get(position);
        } catch (Exception e) {
        }
        return null;
    }


    @Override
    public int getItemPosition(Object item) {
        int position = Frags_PopUpItems.indexOf(item);
        // indexOf matches by equals. An item that removeItem took out gives -1 here, which is
        // turned into POSITION_NONE.
        if (position == -1)
            position = POSITION_NONE;
        return position;
    }

    public void removeItem(int position) {
        Frags_PopUpItems.remove(position);
    }
}
