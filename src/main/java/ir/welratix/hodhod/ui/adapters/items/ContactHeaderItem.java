/*
 * Holds the text view of one section header in the contact picker; bindViewHolder puts the given
 * header text on the holder passed in as its argument.
 */
package ir.welratix.hodhod.ui.adapters.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.ContactPickerAdapter;

public class ContactHeaderItem extends RecyclerView.ViewHolder {
    private ContactPickerAdapter adapter;
    private TextView tvHeader;
    public ContactHeaderItem(View itemView, ContactPickerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
    }

    public void bindViewHolder(ContactHeaderItem holder, int position, String headerText) {
        holder.tvHeader.setText(headerText);
    }
}
