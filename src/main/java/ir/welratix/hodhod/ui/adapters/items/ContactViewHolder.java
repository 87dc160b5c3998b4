/*
 * One row of the contact picker, used both for a single ContactPickerItem and for a
 * ContactPickerGroup, with one bindViewHolder overload for each. Tapping a group row expands or
 * collapses its members in the list, and tapping a contact row toggles its checkbox. Each checkbox
 * change goes to the adapter's add or remove selection calls, and the row's accessibility label is
 * updated to match. Binding reads the selection back through isContactSelected.
 */
package ir.welratix.hodhod.ui.adapters.items;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.ContactPickerAdapter;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.ContactPickerItem;
import ir.tapsell.plus.ContactPickerGroup;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    private ContactPickerAdapter adapter;
    public IndeterminateCheckBox cbSelect;
    public TextView tvName;
    public TextView tvNumber;
    public RoundedImageView rivPicture;
    public View vDownShadow;
    public View vUpShadow;
    public View vSeparator;
    public View selectedCDView;

    public ContactViewHolder(View itemView, ContactPickerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        cbSelect = (IndeterminateCheckBox) itemView.findViewById(R.id.pa_icb_select);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        rivPicture = (RoundedImageView) itemView.findViewById(R.id.riv_contact_icon);
        vDownShadow = itemView.findViewById(R.id.down_shadow);
        vUpShadow = itemView.findViewById(R.id.up_shadow);
        vSeparator = itemView.findViewById(R.id.separator);
        selectedCDView = itemView.findViewById(R.id.selectedCDView);

        initListeners();
    }

    private void initListeners() {
        RxView.clicks(itemView).subscribe(this::onItemViewClicked);
        cbSelect.setOnStateChangedListener(this::onSelectStateChanged);
    }

    /**
     * Contact checkboxes are made unclickable when bound, so a tap on a contact row reaches this
     * method and toggles the box from here.
     */
    private void onItemViewClicked(Object view) {
        if (adapter.getItem(getAdapterPosition()) instanceof ContactPickerGroup) {
            toggleExpansion();
        } else {
            cbSelect.toggle();
        }
    }

    /**
     * A null state is the partial look of a group and changes nothing. True adds the row's item to
     * the selection and sets the cd_selected label. False removes the item and clears the label.
     */
    private void onSelectStateChanged(IndeterminateCheckBox indeterminateCheckBox, Boolean state) {
        Object item = adapter.getItem(getAdapterPosition());
        if (item instanceof ContactPickerGroup) {
            if (state != null) {
                if (state) {
                    adapter.addToSelectedContacts(item);
                    selectedCDView.setContentDescription(itemView.getContext().getString(R.string.cd_selected));
                } else if (!state) {
                    adapter.removeFromSelectedContacts(item);
                    selectedCDView.setContentDescription("");
                }
            }
        } else {
            if (state != null) {
                if (state) {
                    adapter.addToSelectedContacts(item);
                    selectedCDView.setContentDescription(itemView.getContext().getString(R.string.cd_selected));
                } else if (!state) {
                    adapter.removeFromSelectedContacts(item);
                    selectedCDView.setContentDescription("");
                }
            }

        }
    }

    /**
     * A position of -1 is treated as not present in the list.
     */
    private boolean isShownInList(ContactPickerItem it) {
        return adapter.getGlobalPositionOf(it) != -1;
    }

    // removes the group's contacts from the list if they are already shown, otherwise inserts them
    private void toggleExpansion() {
        ContactPickerGroup group = (ContactPickerGroup) adapter.getItem(getAdapterPosition());
        ArrayList<ContactPickerItem> data = group.d;

        Observable ff = Observable.fromIterable(data);
        Observable contactRxObservable = ff.map(contact -> contact);
        Observable booleanContactOperation = contactRxObservable.filter(it -> isShownInList((ContactPickerItem) it));
        // isEmpty is true only when no member is shown. For example, in a group of 3 with 1 member
        // visible, the filter keeps 1 member, so remove receives all 3; with none visible, all 3
        // are inserted.
        Single contactResult = booleanContactOperation.isEmpty();
        if (!(Boolean) contactResult.blockingGet()) {
            adapter.remove(data);
        } else {
            adapter.insert(data);
        }
    }

    public void bindViewHolder(ContactViewHolder holder, int position, ContactPickerItem contactItem) {
        holder.tvName.setText(contactItem.b);
        String number = contactItem.c;
        // The stored number is passed through bv2.e, and a leading 0 is added when bv2.n holds for
        // the result.
        number = bv2.e(number);
        if (bv2.n(number)) {
            number = "0" + number;
        }

        holder.tvNumber.setText(number);
        holder.cbSelect.setChecked(adapter.isContactSelected(contactItem));

        // When f is set, the contact is drawn as a member of group f: its index in f.d chooses the
        // shadows and separator, and the row is gray. When f is null, the row is white with only a
        // separator.
        if (contactItem.f != null) {
            ArrayList<ContactPickerItem> contacts = contactItem.f.d;
            int index = contacts.indexOf(contactItem);
            // The last-index test runs first, so a one-member group gets the up shadow and no
            // separator. In a group of 4, index 3 gets the down shadow, index 0 gets the up shadow
            // and a separator, and indices 1 and 2 get only the separator.
            if (index == contacts.size() - 1) {
                if (contacts.size() == 1) {
                    holder.vDownShadow.setVisibility(View.GONE);
                    holder.vUpShadow.setVisibility(View.VISIBLE);
                    holder.vSeparator.setVisibility(View.GONE);
                } else {
                    holder.vDownShadow.setVisibility(View.VISIBLE);
                    holder.vUpShadow.setVisibility(View.GONE);
                    holder.vSeparator.setVisibility(View.GONE);
                }
            } else if (index == 0) {
                holder.vDownShadow.setVisibility(View.GONE);
                holder.vUpShadow.setVisibility(View.VISIBLE);
                holder.vSeparator.setVisibility(View.VISIBLE);
            } else {
                holder.vDownShadow.setVisibility(View.GONE);
                holder.vUpShadow.setVisibility(View.GONE);
                holder.vSeparator.setVisibility(View.VISIBLE);
            }
            holder.itemView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.background_gray_clickable));
        } else {
            holder.vDownShadow.setVisibility(View.GONE);
            holder.vUpShadow.setVisibility(View.GONE);
            holder.vSeparator.setVisibility(View.VISIBLE);
            holder.itemView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.background_white_clickable));
        }

        // TextUtils.isEmpty also covers null, so a missing d falls back to the default picture.
        if (!TextUtils.isEmpty(contactItem.d)) {
            holder.rivPicture.setImageURI(Uri.parse(contactItem.d));
        } else {
            holder.rivPicture.setImageResource(R.drawable.ic_default_pic);
        }
        cbSelect.setFocusable(false);
        cbSelect.setClickable(false);
    }

    public void bindViewHolder(ContactViewHolder holder, int position, ContactPickerGroup contactGroup) {
        holder.tvName.setText(contactGroup.a);
        holder.tvNumber.setText(holder.itemView.getContext().getString(R.string.msg_x_contacts, contactGroup.d.size()));

        // Counting the selected members sets the group checkbox. All selected gives checked, none
        // gives unchecked, and any mix gives the null partial state; for example, 2 of 5 shows
        // partial. An empty group counts as all selected and shows checked.
        int selected = 0;

        ArrayList<ContactPickerItem> contacts = contactGroup.d;
        for (ContactPickerItem contactItem : contacts) {

            if (adapter.isContactSelected(contactItem)) selected++;

        }

        if (contacts.size() == selected) {
            holder.cbSelect.setIndeterminate(false);
            holder.cbSelect.setState(true);
        } else if (selected == 0) {
            holder.cbSelect.setState(false);
        } else {
            holder.cbSelect.setState(null);
        }


        holder.vDownShadow.setVisibility(View.GONE);
        holder.vUpShadow.setVisibility(View.GONE);
        holder.vSeparator.setVisibility(View.VISIBLE);
        holder.itemView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.background_white_clickable));

        String imageURI = null;
        if (!TextUtils.isEmpty(imageURI)) {
            holder.rivPicture.setImageURI(Uri.parse(imageURI));
        } else {
            holder.rivPicture.setImageResource(R.drawable.ic_profile_photo_group);
        }
        // A group's checkbox stays clickable, so the whole group can be selected directly, while a
        // tap elsewhere on the row expands or collapses it.
        cbSelect.setFocusable(true);
        cbSelect.setClickable(true);
    }
}
