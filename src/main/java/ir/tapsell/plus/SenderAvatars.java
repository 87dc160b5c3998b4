package ir.tapsell.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ir.welratix.hodhod.R;

/** The avatar of a sender without a photo, by the sender type of SpamFilter.getSenderType. */
public final class SenderAvatars {
    private SenderAvatars() {
    }

    /** A new drawable each time, so callers may tint it: 3 a bank, 41 to 43 an operator. */
    public static Drawable a(Context context, int senderType) {
        int res;
        if (senderType == 3) {
            res = R.drawable.ic_profile_bank;
        } else if (senderType >= 41 && senderType <= 43) {
            res = R.drawable.ic_profile_operator;
        } else {
            res = R.drawable.ic_default_pic;
        }
        return ContextCompat.getDrawable(context, res).mutate();
    }
}
