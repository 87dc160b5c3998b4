/*
 * RecyclerView adapter that shows the PlusPanelTool items of a list it shares with its caller, one
 * row_act_plus_image row per item. Its holders are PlusViewFragment.SolventViewHolders, so it
 * needs the fragment instance to create them. Binding sets the title first, then the image, and
 * then swaps the progress view for the image.
 */
package ir.welratix.hodhod.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.PlusPanelTool;

import java.util.ArrayList;

public final class ImageRowAdapter extends RecyclerView.Adapter {
    public final PlusViewFragment fragment;
    public final ArrayList activeAppsArray;

    public ImageRowAdapter(PlusViewFragment fragment, ArrayList activeAppsArray) {
        this.fragment = fragment;
        this.activeAppsArray = activeAppsArray;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_act_plus_image, (ViewGroup) null);
        // SolventViewHolders is an inner class of PlusViewFragment, so it must be created through
        // a fragment instance with the fragment.new form.
        return this.fragment.new SolventViewHolders(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlusViewFragment.SolventViewHolders solventViewHolders = (PlusViewFragment.SolventViewHolders) holder;
        // Each element is cast to PlusPanelTool, so any other type in the list throws here during
        // binding.
        PlusPanelTool appItem = (PlusPanelTool) this.activeAppsArray.get(position);
        solventViewHolders.title.setText(appItem.a);
        try {
            solventViewHolders.image.setImageDrawable(appItem.b);
            // 8 is View.GONE and 0 is View.VISIBLE; both calls come after setImageDrawable, so
            // they run only if that call returns normally.
            solventViewHolders.progress.setVisibility(8);
            solventViewHolders.image.setVisibility(0);
        } catch (Exception e) {
        }
    }

    @Override
    public final int getItemCount() {
        // Returns the live size of the shared list, so a caller that changes that list must also
        // notify the adapter, for example through AdapterRefreshRunnable.
        return this.activeAppsArray.size();
    }
}
