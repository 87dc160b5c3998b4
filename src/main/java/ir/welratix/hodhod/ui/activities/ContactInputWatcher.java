/*
 * After every edit of the contacts input, recomputes whether the typed text looks like a phone
 * number and stores the answer in ConversationsActivity.IsPlusVisible. It then shows or hides the
 * add-tag button from that flag, and ActivityEditorActionListener reads the same flag to decide
 * whether Next adds a tag.
 */
package ir.welratix.hodhod.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ContactInputWatcher implements TextWatcher {

    public final ConversationsActivity activity;

    public ContactInputWatcher(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The checks run in order: the text is non-empty, its first character is '+' or a digit,
        // it has at least three characters, and every character after the first is a digit. For
        // example, "+98" and "123" pass; "12" fails on length, "a12" on the first character and
        // "1a3" in the loop.
        if (this.activity.ACtvContactsInput.getText().toString().length() != 0) {
            this.activity.IsPlusVisible = true;
            if (this.activity.ACtvContactsInput.getText().charAt(0) == '+') {
                this.activity.IsPlusVisible = true;
            } else if (!Character.isDigit(this.activity.ACtvContactsInput.getText().charAt(0))) {
                this.activity.IsPlusVisible = false;
            }

            if (this.activity.ACtvContactsInput.getText().length() < 3) {
                this.activity.IsPlusVisible = false;
            }

            for (int i = 1; i < this.activity.ACtvContactsInput.getText().length(); ++i) {
                if (!Character.isDigit(this.activity.ACtvContactsInput.getText().charAt(i))) {
                    this.activity.IsPlusVisible = false;
                    break;
                }
            }
        } else {
            this.activity.IsPlusVisible = false;
        }

        if (this.activity.IsPlusVisible) {
            this.activity.ivAddCustomTag.setVisibility(View.VISIBLE);
        } else {
            // Only this branch changes the phone-book button; when the add-tag button is shown,
            // the phone-book button keeps its current visibility.
            this.activity.ivAddCustomTag.setVisibility(View.INVISIBLE);
            this.activity.ivAddContactsFromPhoneBook.setVisibility(View.VISIBLE);
        }

    }
}
