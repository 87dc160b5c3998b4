/*
 * Holds the name, number, send date, delivery date, status and divider views of an
 * item_message_detail row. Each is found by id once in the constructor, and MessageDetailsAdapter
 * then fills them and shows or hides them on each bind.
 */
package ir.welratix.hodhod.ui.adapters.messageDetails.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.MessageDetailClickListener;

public class MessageDetailViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    private MessageDetailClickListener clickListener;


    /**
     * These start as null and are assigned in the constructor. findViewById returns null for an id
     * that is not in the inflated layout.
     */
    public TextView tv_name = null;
    public TextView tv_number = null;
    public TextView tv_sendDate = null;
    public TextView tv_deliveryDate = null;
    public TextView tv_deliveryStatus = null;
    public View indicator = null;

    public MessageDetailViewHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_reciever);
        tv_number = (TextView) itemView.findViewById(R.id.tv_reciever_number);
        tv_sendDate = (TextView) itemView.findViewById(R.id.tv_send_date);
        tv_deliveryDate = (TextView) itemView.findViewById(R.id.tv_delivery_date);
        tv_deliveryStatus = (TextView) itemView.findViewById(R.id.tv_delivery_status);
        indicator = itemView.findViewById(R.id.view_ind);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    public void setClickListener(MessageDetailClickListener clickListener) {
    }
}
