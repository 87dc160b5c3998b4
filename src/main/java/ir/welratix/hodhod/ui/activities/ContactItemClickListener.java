package ir.welratix.hodhod.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import ir.tapsell.plus.ContactTag;
import ir.tapsell.plus.ContactPickerItem;

/** Adds the tapped contact to the token field and refreshes the chip strip. */
public final class ContactItemClickListener implements AdapterView.OnItemClickListener {

    public final ConversationsActivity activity;

    public ContactItemClickListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ConversationsActivity activity = this.activity;
        // position indexes the adapter's list c, so that list must match the rows the dropdown
        // shows.
        ContactPickerItem contact = (ContactPickerItem) activity.A_Contact.c.get(position);
        activity.ACtvContactsInput.setText("");
        ContactTag tag = new ContactTag(contact.a, contact.b, contact.c, activity.ThemeColor);
        // If addTag(tag) returns false, the input is cleared a second time. The chip strip is refreshed
        // either way.
        if (!activity.TAGV_Contacts.addTag(tag)) {
            activity.ACtvContactsInput.setText("");
        }
        ConversationsActivity.refreshTagScroll(activity);
    }
}
