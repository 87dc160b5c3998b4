/*
 * Fills the delivery-details list for a message, one row per recipient entry. onBindViewHolder
 * compares f with fk2.h(2) to pick one of two row forms. Both forms call checkHasContact to set
 * the name and number. The status text comes from comparing c with fk2.i(0), fk2.i(1) and
 * fk2.i(2), and the timestamps d and e are formatted by TimeFormatUtils.formatPersianDateTime.
 * setData and setContext only replace the stored references and make no notify call, so a redraw
 * depends on the caller.
 */
package ir.welratix.hodhod.ui.adapters.messageDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.messageDetails.viewHolders.MessageDetailViewHolder;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.MessageDeliveryDetail;
import ir.tapsell.plus.ContactName;

import java.util.List;

/**
 * Binds one row per MessageDeliveryDetail. Rows whose f equals fk2.h(2) show send time, delivery status and a
 * divider. Every other row shows only its send and receive times.
 */
public final class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailViewHolder> {

    private Context context;
    private List<MessageDeliveryDetail> data;

    public MessageDetailsAdapter(Context context, List<MessageDeliveryDetail> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MessageDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_detail, parent, false));
    }

    /**
     * Looks up the recipient h with ContactUtils.parseContactList. A name equal to the number
     * shows only the number row. Any other non-null result shows both rows. When the lookup
     * returns null, neither view is touched, so the row keeps whatever an earlier bind set.
     */
    private final void checkHasContact(MessageDetailViewHolder holder, MessageDeliveryDetail messageDetail) {
        ContactName contact = ContactUtils.parseContactList(null, messageDetail.h);
        // A name equal to the number means there is no saved contact, so only the number is shown
        if (contact != null && contact.name.equals(contact.number)) {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_number.setText(context.getString(R.string.msg_number_x, messageDetail.h));
        } else if (contact != null) {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(context.getString(R.string.msg_contact_x, contact.name));
            holder.tv_number.setText(context.getString(R.string.msg_number_x, messageDetail.h));
        }
    }

    @Override
    public void onBindViewHolder(MessageDetailViewHolder holder, int position) {
        MessageDeliveryDetail messageDetail = data.get(position);
        if (messageDetail.f == fk2.h(2)) {
            checkHasContact(holder, messageDetail);

            holder.tv_sendDate.setText(context.getString(R.string.msg_sent_time_x,
                    TimeFormatUtils.formatPersianDateTime(messageDetail.d)));
            // All three views are made visible first. The status branch below then hides the
            // delivery date for every case except delivered.
            holder.tv_sendDate.setVisibility(View.VISIBLE);
            holder.tv_deliveryStatus.setVisibility(View.VISIBLE);
            holder.tv_deliveryDate.setVisibility(View.VISIBLE);
            // The divider is hidden only under the last row. For example, with three entries,
            // position 2 hides it and positions 0 and 1 show it.
            if (position == data.size() - 1)
                holder.indicator.setVisibility(View.GONE);
            else
                holder.indicator.setVisibility(View.VISIBLE);
            // Delivered rows also show the delivery time from e. Sent, failed and unrecognised
            // values of c show only a status label.
            if (messageDetail.c == fk2.i(0)) {
                holder.tv_deliveryDate.setVisibility(View.VISIBLE);
                holder.tv_deliveryStatus.setText(context.getString(R.string.msg_message_delivery_status_x, context.getString(R.string.msg_successfull_delivery)));
                holder.tv_deliveryDate.setText(context.getString(R.string.msg_message_delivery_time_x,
                        TimeFormatUtils.formatPersianDateTime(messageDetail.e)));
            } else if (messageDetail.c == fk2.i(1)) {
                holder.tv_deliveryDate.setVisibility(View.GONE);
                holder.tv_deliveryStatus.setText(context.getString(R.string.msg_message_delivery_status_x, context.getString(R.string.msg_successfull_sent)));
            } else if (messageDetail.c == fk2.i(2)) {
                holder.tv_deliveryDate.setVisibility(View.GONE);
                holder.tv_deliveryStatus.setText(context.getString(R.string.msg_message_delivery_status_x, context.getString(R.string.msg_unsuccessfull_sent)));
            } else {
                holder.tv_deliveryDate.setVisibility(View.GONE);
                holder.tv_deliveryStatus.setText(context.getString(R.string.msg_message_delivery_status_x, context.getString(R.string.msg_unknown)));
            }
        } else {
            // This branch sets the visibility of every view itself, because a recycled row may
            // arrive with views shown by the first branch.
            checkHasContact(holder, messageDetail);
            // A send time of 0 is treated as missing, so the send-date view is hidden rather than
            // showing a formatted zero timestamp.
            if (messageDetail.d != 0) {
                holder.tv_sendDate.setText(context.getString(R.string.msg_message_sent_time_x,
                        TimeFormatUtils.formatPersianDateTime(messageDetail.d)));
                holder.tv_sendDate.setVisibility(View.VISIBLE);
            } else
                holder.tv_sendDate.setVisibility(View.GONE);

            // The receive time follows the same rule: 0 in e hides the view.
            if (messageDetail.e != 0) {
                holder.tv_deliveryDate.setVisibility(View.VISIBLE);
                holder.tv_deliveryDate.setText(context.getString(R.string.msg_received_time_x,
                        TimeFormatUtils.formatPersianDateTime(messageDetail.e)));
            } else
                holder.tv_deliveryDate.setVisibility(View.GONE);

            holder.tv_deliveryStatus.setVisibility(View.GONE);
            holder.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * The getters and setters give direct access to the held context and list, with no copying and
     * no refresh.
     */
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final List<MessageDeliveryDetail> getData() {
        return this.data;
    }

    public final void setData(List<MessageDeliveryDetail> data) {
        this.data = data;
    }
}
