package ir.tapsell.plus;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

/** Observer on the SMS provider that MessageChangeMonitor registers; each change goes to the monitor's ya1. */
public final class SmsProviderObserver extends ContentObserver {
    public final MessageChangeMonitor target;

    public SmsProviderObserver(MessageChangeMonitor bindFile, Handler handler) {
        super(handler);
        target = bindFile;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri, int flags) {
        ChangeType changeType;

        // change flags are only reported from API 30 on
        if (Build.VERSION.SDK_INT < 30) {
            changeType = ChangeType.UNKNOWN;
        } else if ((flags & 16) != 0) {
            changeType = ChangeType.DELETE;
        } else if ((flags & 4) != 0) {
            changeType = ChangeType.INSERT;
        } else {
            changeType = (flags & 8) != 0 ? ChangeType.UPDATE : ChangeType.UNKNOWN;
        }

        target.b.recordFromUri(uri, changeType);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        target.b.recordFromUri(uri, ChangeType.UNKNOWN);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Forwards with a null uri, which reports ChangeType.UNKNOWN.
        onChange(selfChange, null);
    }
}
