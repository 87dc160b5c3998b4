/*
 * Binds a list of Contact entries to rows with an optional name, the number and a delete control;
 * the fragment supplies the view holder type, and each row's delete click goes to
 * RemoveNumberClickListener with that row's contact and position.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.Contact;

import java.util.List;

public final class WhiteBlackListAdapter extends RecyclerView.Adapter {
/**
 * Shows the numbers of a black or white list
 */

    public final WhiteBlackListFragment fragment;
    public final List<Contact> items;
    public final Context context;

  public WhiteBlackListAdapter(WhiteBlackListFragment fragment, FragmentActivity context, List<Contact> items) {
      this.fragment = fragment;
      this.items = items;
      this.context = context;
  }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhiteBlackListFragment.SolventViewHolders vHolder = (WhiteBlackListFragment.SolventViewHolders) holder;
        Contact item = items.get(position);
        // The name row shows only when a name exists and differs from the number; item.number must be
        // non-null whenever item.name is set.
        if (item.name != null && !item.number.equals(item.name)) {
            vHolder.Name.setVisibility(View.VISIBLE);
            vHolder.Name.setText(item.name);
        } else {
            vHolder.Name.setVisibility(View.GONE);
        }

        vHolder.Number.setText(item.number);

        // The delete icon is loaded and tinted on every bind; SRC_IN keeps the icon's shape and
        // paints it md_grey_900.
        Drawable Iv_Delete_Icondrawable = context.getResources().getDrawable(R.drawable.ic_delete);
        Iv_Delete_Icondrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_900), PorterDuff.Mode.SRC_IN);
        vHolder.Iv_Delete_Icon.setImageDrawable(Iv_Delete_Icondrawable);
        // The position captured here is the one RemoveNumberClickListener removes from items.
        vHolder.Rl_Remove.setOnClickListener(new RemoveNumberClickListener(this, item, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout's root layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_white_black, null);
        // SolventViewHolders is an inner class of the fragment, so it is created through the
        // fragment instance.
        RecyclerView.ViewHolder rcv = fragment.new SolventViewHolders(view);
        return rcv;
    }
}
