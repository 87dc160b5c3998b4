package ir.tapsell.plus;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ir.welratix.hodhod.ui.activities.ShareViaSmsManualActivity;

/**
 * Watches the recipient box of the manual share screen: the add-number button shows only while the
 * text looks like a phone number (at least 3 characters, a '+' or a digit first and digits after
 * it); otherwise the phone-book button shows.
 */
public final class ShareRecipientWatcher implements TextWatcher {
    public final ShareViaSmsManualActivity a;

    public ShareRecipientWatcher(ShareViaSmsManualActivity activity) {
        this.a = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        boolean isNumber = text.length() >= 3 && (text.charAt(0) == '+' || Character.isDigit(text.charAt(0)));
        for (int i = 1; isNumber && i < text.length(); i++) {
            isNumber = Character.isDigit(text.charAt(i));
        }
        a.setPlusVisible(isNumber);
        if (isNumber) {
            a.getIvAddCustomTag().setVisibility(View.VISIBLE);
        } else {
            a.getIvAddCustomTag().setVisibility(View.INVISIBLE);
            a.getIvAddContacts().setVisibility(View.VISIBLE);
        }
    }
}
