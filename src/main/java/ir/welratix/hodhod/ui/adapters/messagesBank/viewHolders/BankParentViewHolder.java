/*
 * Common base type for both message bank row holders, so one adapter can hold either kind.
 */
package ir.welratix.hodhod.ui.adapters.messagesBank.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BankParentViewHolder extends RecyclerView.ViewHolder {

    public BankParentViewHolder(View itemView) {
        super(itemView);
    }
}
