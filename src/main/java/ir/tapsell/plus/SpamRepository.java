package ir.tapsell.plus;

import android.content.ContentProviderOperation;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Spam repository of the spam scanner: reads the SMS conversations and moves messages to the spam folder. */
public final class SpamRepository {
    public final Context a;

    public SpamRepository(Context context) {
        this.a = context;
    }

    /** Every SMS conversation, keyed by its number. */
    public Map<String, ? extends List<MessageRow>> a() {
        return SmsProviderHelper.s(a);
    }

    /**
     * Copies the messages of one number into the spam folder and then removes them from the SMS
     * provider. Nothing is removed when the copy fails.
     */
    public boolean b(String number, List<MessageRow> messages) {
        if (!e00.a(a, number, messages)) {
            return false;
        }
        ArrayList<ContentProviderOperation> deleteOperations = new ArrayList<>();
        for (MessageRow message : messages) {
            SmsProviderHelper.d(deleteOperations, message.k);
        }
        return deleteOperations.isEmpty() || SmsProviderHelper.i(a, deleteOperations);
    }
}
