/*
 * Handles a finished SMS insert for the conversation's draft. With a returned row URI, it passes
 * ChangeType.DRAFT, the thread id and the inserted row id to re4.p, then shows a "draft saved"
 * toast.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.ContentUris;
import android.net.Uri;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.SmsInsertListener;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.ChangeType;

public final class DraftSaveCallback implements SmsInsertListener
{

    public final ConversationsActivity activity;

    public DraftSaveCallback(ConversationsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(int status, Object data, Uri uri)
    {
        // With a null URI, nothing is passed on and no toast appears.
        if (uri == null)
        {
            return;
        }

        long threadId = activity.threadId;
        // parseId reads the trailing numeric path segment; for example, a URI ending in /42 gives
        // 42.
        long location = ContentUris.parseId(uri);
        re4.p(ChangeType.DRAFT, threadId, location);
        Toast.makeText(activity.getBaseContext(), R.string.DraftSaved_Title, Toast.LENGTH_SHORT).show();
    }
}
