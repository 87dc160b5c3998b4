/*
 * invoke passes its first argument and the continuation to create, which builds a fresh instance
 * with the same mode and captured values, then runs invokeSuspend on it at once with Unit. Mode 0
 * hands a new fu to the setup function, passes the file and a target under the cache's compressor
 * folder to wg0.Z, then runs the target through each constraint in fu's list. Mode 1 collects the
 * thread_id of each remaining cursor row, and mode 2 builds a MessageItem per row. Modes 1 and 2
 * call dh5.m with the coroutine context before each row.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda with three modes: compress a file into the cache, collect thread ids, or read messages from a cursor.
public final class MessageCoroutine extends zd2 implements no0 {
    /**
     * Any value other than 0 or 1 runs the mode 2 branch in invokeSuspend, create and invoke.
     */
    public final int mode;
    /**
     * Mode 0 keeps the setup Function1 here. In modes 1 and 2, create stores the Cursor argument
     * here, since the three-value constructor leaves it null.
     */
    public Object label;
    /**
     * Mode 0 holds the Context and source File here and in extra; mode 1 holds the CoroutineScope
     * and SmsThreadProvider; mode 2 holds the SmsThreadProvider and the extra column name.
     */
    public final Object value;
    public final Object extra;

    public MessageCoroutine(Object value, Object extra, xw continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.value = value;
        this.extra = extra;
    }

    public MessageCoroutine(Function1 compressionSetup, Context context, File file, xw continuation) {
        super(2, continuation);
        this.mode = 0;
        this.label = compressionSetup;
        this.value = context;
        this.extra = file;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended;
        switch (this.mode) {
            case 0:
                coroutine_suspended = cz.COROUTINE_SUSPENDED;
                y20.p(result);
                fu compression = new fu();
                ((Function1) this.label).invoke(compression);
                Context context = (Context) this.value;
                File file = (File) this.extra;
                String str = sm2.a;
                File cacheDir = context.getCacheDir();
                cacheDir.getClass();
                // The parts are joined with sm2.a between them: the cache path, "compressor", then
                // the source file's name.
                String targetPath = cacheDir.getPath() + sm2.a + "compressor" + sm2.a + file.getName();
                File compressTo = new File(targetPath);
                wg0.Z(file, compressTo, 4);
                ArrayList arrayList = compression.a;
                int size = arrayList.size();
                // Constraints run in list order. For each one, compressTo is replaced by a's
                // result until b accepts it, and the next constraint starts from that file.
                for (int i = 0; i < size; i++) {
                    Object next = arrayList.get(i);
                    nv constraint = (nv) next;
                    while (!constraint.b(compressTo)) {
                        compressTo = constraint.a(compressTo);
                    }
                }
                return compressTo;
            case 1:
                Cursor cursor = (Cursor) this.label;
                cz coroutineSingletons = cz.COROUTINE_SUSPENDED;
                y20.p(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                SmsThreadProvider smsThreadProvider = (SmsThreadProvider) this.extra;
                u22 threadIds = new u22();
                while (cursor.moveToNext()) {
                    dh5.m(coroutineScope.getCoroutineContext());
                    smsThreadProvider.getClass();
                    // getColumnIndexOrThrow throws IllegalArgumentException when thread_id is
                    // missing.
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("thread_id");
                    long threadId = cursor.getLong(columnIndexOrThrow);
                    threadIds.add(new Long(threadId));
                }
                l71 backing = threadIds.a;
                backing.b();
                // When backing.i is not positive, the shared u22.b is returned in place of
                // threadIds.
                return backing.i <= 0 ? u22.b : threadIds;
            default:
                Cursor cursor2 = (Cursor) this.label;
                cz coroutineSingletons2 = cz.COROUTINE_SUSPENDED;
                y20.p(result);
                SmsThreadProvider smsThreadProvider2 = (SmsThreadProvider) this.value;
                String columnName = (String) this.extra;
                n51 messages = re4.h();
                while (cursor2.moveToNext()) {
                    dh5.m(getContext());
                    smsThreadProvider2.getClass();
                    int columnIndex;
                    // The extra column reads 0 when its name is blank, or when the column is
                    // absent or null. Negative values are clamped to 0.
                    int columnValue = (StringsKt.isBlank(columnName) || (columnIndex = cursor2.getColumnIndex(columnName)) < 0 || cursor2.isNull(columnIndex)) ? 0 : cursor2.getInt(columnIndex);
                    if (columnValue < 0) {
                        columnValue = 0;
                    }
                    // _id, thread_id, date, type and read are required through
                    // getColumnIndexOrThrow, while address and body go through getStringOrEmpty.
                    long id = cursor2.getLong(cursor2.getColumnIndexOrThrow("_id"));
                    long threadId = cursor2.getLong(cursor2.getColumnIndexOrThrow("thread_id"));
                    String address = SmsThreadProvider.getStringOrEmpty(cursor2, "address");
                    String body = SmsThreadProvider.getStringOrEmpty(cursor2, "body");
                    long date = cursor2.getLong(cursor2.getColumnIndexOrThrow("date"));
                    int type = cursor2.getInt(cursor2.getColumnIndexOrThrow("type"));
                    int statusIndex = cursor2.getColumnIndex("status");
                    // A missing or null status column gives -1.
                    int status = (statusIndex < 0 || cursor2.isNull(statusIndex)) ? -1 : cursor2.getInt(statusIndex);
                    // read maps to true for any positive value, so 1 gives true and 0 gives false.
                    messages.add(new MessageItem(id, threadId, address, body, date, type, status, cursor2.getInt(cursor2.getColumnIndexOrThrow("read")) > 0, columnValue));
                }
                return re4.b(messages);
        }
    }

    @Override
    public final xw create(Object value, xw continuation) {
        switch (this.mode) {
            case 0:
                continuation.getClass();
                return new MessageCoroutine((Function1) this.label, (Context) this.value, (File) this.extra, continuation);
            case 1:
                MessageCoroutine scopedCoroutine = new MessageCoroutine((CoroutineScope) this.value, (SmsThreadProvider) this.extra, continuation, 1);
                scopedCoroutine.label = value;
                return scopedCoroutine;
            default:
                break;
        }
        MessageCoroutine messageCoroutine = new MessageCoroutine((SmsThreadProvider) this.value, (String) this.extra, continuation, 2);
        messageCoroutine.label = value;
        return messageCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                return ((MessageCoroutine) create(p1, (xw) p2)).invokeSuspend(unit);
            case 1:
                return ((MessageCoroutine) create((Cursor) p1, (xw) p2)).invokeSuspend(unit);
            default:
                return ((MessageCoroutine) create((Cursor) p1, (xw) p2)).invokeSuspend(unit);
        }
    }
}
