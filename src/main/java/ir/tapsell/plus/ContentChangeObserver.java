package ir.tapsell.plus;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ContentWatcher target;

    public ContentChangeObserver(ContentWatcher bindFile, Handler handler) {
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

        target.callback.onContentChanged(uri, changeType);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        target.callback.onContentChanged(uri, ChangeType.UNKNOWN);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Forwards with a null uri, which reports ChangeType.UNKNOWN.
        onChange(selfChange, null);
    }
}
