/*
 * Holds the title, icon and divider views of a category row. It turns taps and long presses into
 * calls on one BankCategoryClickListener, an interface that tag rows also use.
 */
package ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.welratix.hodhod.R;

public class BanksViewHolderHolder extends BankParentViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView Tv_BankCat = null;
    public ImageView BankIcon = null;
    public View Divider = null;
    /**
     * Must be set before the row is touched, since both handlers call it directly; the adapter
     * sets it on every bind.
     */
    private BankCategoryClickListener clickListener;

    public BanksViewHolderHolder(View view) {
        super(view);
        this.Tv_BankCat = (TextView) view.findViewById(2131362974);
        this.BankIcon = (ImageView) view.findViewById(R.id.IM_BankIcon);
        this.Divider = view.findViewById(R.id.InputDivider);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position may be RecyclerView.NO_POSITION while the row is being removed.
        clickListener.onItemClick(v, getAdapterPosition(), false);
    }

    @Override
    public boolean onLongClick(View v) {
        clickListener.onItemClick(v, getAdapterPosition(), true);
        return true;
    }

    public void setClickListener(BankCategoryClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Receives the pressed view, its adapter position and whether the press was a long one.
     */
    public interface BankCategoryClickListener {
        void onItemClick(View v, int pos, boolean isLongClick);
    }
}
