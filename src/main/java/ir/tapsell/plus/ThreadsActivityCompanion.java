package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

/**
 * Companion of ThreadsActivity: intents that open the main screen.
 */
public final class ThreadsActivityCompanion {
    /** Intent that opens the thread list in a new task. */
    public static Intent a(Context context) {
        Intent intent = new Intent(context, ThreadsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** Opens the thread list, with extras when given. */
    public static void b(Context context, Bundle extras) {
        Intent intent = a(context);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
