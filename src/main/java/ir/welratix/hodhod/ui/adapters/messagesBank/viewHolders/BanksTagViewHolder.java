/*
 * Holds the title and icon views of a tag row. It forwards long presses to a listener of the same
 * type that category rows use, and plain taps do nothing.
 */
package ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.welratix.hodhod.R;

public class BanksTagViewHolder extends BankParentViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView Tv_BankTag = null;
    public ImageView BankIcon = null;
    /**
     * Optional; without a listener a long press is still consumed.
     */
    private BanksViewHolderHolder.BankCategoryClickListener clickListener;

    public BanksTagViewHolder(View view) {
        super(view);
        this.Tv_BankTag = (TextView) view.findViewById(R.id.TV_MessageBankTag);
        this.BankIcon = (ImageView) view.findViewById(R.id.IM_BankIcon);
        view.setOnClickListener(this);

        view.setOnLongClickListener(this);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Reports the press with isLongClick set to true; returning true consumes the long press
        // so that no click follows it.
        if (clickListener != null) {
            clickListener.onItemClick(v, getAdapterPosition(), true);
        }
        return true;
    }

    public void setClickListener(BanksViewHolderHolder.BankCategoryClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
