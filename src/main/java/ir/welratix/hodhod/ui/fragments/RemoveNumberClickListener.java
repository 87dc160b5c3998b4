/*
 * Deletes one number when its row's remove control is clicked: removes it from SpamFilter storage
 * by number, drops it from the adapter's list by bound position, redraws the list and empty
 * preview, and confirms with a toast.
 */
package ir.welratix.hodhod.ui.fragments;

import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.Contact;

public final class RemoveNumberClickListener implements View.OnClickListener {
/**
 * Remove Item From List
 */

    public final WhiteBlackListAdapter adapter;
    public final Contact item;
    public final int position;

    public RemoveNumberClickListener(WhiteBlackListAdapter adapter, Contact item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WhiteBlackListAdapter adapter = this.adapter;
        WhiteBlackListFragment fragment = adapter.fragment;


        SpamFilter.removeContact(fragment.getActivity(), item.number);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        fragment.setEmptyPreviewLayout();
        // Fragment.getString needs an attached context, so the toast is skipped once the fragment
        // is detached; the removal itself still happens.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_number_removed_from_list_successfully, item.number), Toast.LENGTH_SHORT).show();
        }

    }
}
