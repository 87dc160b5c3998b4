package ir.tapsell.plus;

import android.content.ContentUris;
import android.net.Uri;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.popup.classes.PopupEntity;
import ir.welratix.hodhod.ui.views.popup.PopupActivity;

/**
 * Completion of saving the popup's typed text as a draft: the draft is recorded against the
 * thread of the message on screen and confirmed with a toast.
 */
public final class PopupDraftSaveCallback implements SmsInsertListener {
    public final PopupActivity a;

    public PopupDraftSaveCallback(PopupActivity activity) {
        this.a = activity;
    }

    @Override
    public void a(int token, Object cookie, Uri uri) {
        // A null uri means nothing was stored.
        if (uri == null) {
            return;
        }
        PopupEntity item = a.getCurrentItem();
        long threadId = item != null ? item.startTime : -1L;
        re4.p(ChangeType.DRAFT, threadId, ContentUris.parseId(uri));
        Toast.makeText(a.getApplicationContext(), R.string.DraftSaved_Title, Toast.LENGTH_SHORT).show();
    }
}
