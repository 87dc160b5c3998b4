package ir.tapsell.plus;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Merged statics: kotlinx's launch, and the app's copy of messages to spam. */
public final class e00 {
    /** launch with Kotlin's default arguments: bit 1 of defaults = no context, bit 2 = default start. */
    public static Job o(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Copies the messages of one thread into the spam folder of the app database, as read
     * entries of the given number. Stops with false when the database is missing or a row fails.
     */
    public static boolean a(Context context, String number, List<MessageRow> messages) {
        SmsDatabaseHelper database = SmsDatabaseHelper.W(context);
        if (database == null) {
            return false;
        }
        for (MessageRow message : messages) {
            FolderMessage copy = new FolderMessage();
            copy.c = number;
            copy.d = message.f;
            copy.b = fk2.o;
            copy.e = 0;
            copy.f = message.h;
            copy.g = message.d;
            copy.i = message.n;
            if (!database.b(copy)) {
                return false;
            }
        }
        return true;
    }
}
