/*
 * Copies the text of every entry in mConversations whose a field is set to the clipboard, shows a
 * toast and leaves selection mode. The running string is rebuilt once per matching entry, in list
 * order, from j3.r(content, "\n") plus the h field decoded from the entry's d. With no entry set,
 * an empty string is copied and the toast still appears.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.MessageBodyCodec;

/** Copy click — joins the selected messages' texts and puts them on the clipboard. */
public final class CopyMessagesClickListener implements View.OnClickListener {

    public final ConversationsActivity activity;

    public CopyMessagesClickListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConversationsActivity activity = this.activity;
        String content = "";
        for (MessageRow cnv : activity.mConversations) {
            if (cnv.a) {
                // content is replaced by a new string on each match, so each pass builds on the
                // previous result rather than on a shared builder.
                content = j3.r(content, "\n").append(MessageBodyCodec.m(cnv.d).h).toString();
            }
        }
        // trim removes whitespace at both ends of the joined text before it is copied.
        String content_final = content.trim();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Message Text" is only the clip's label; the clip carries plain text alone.
        ClipData clipData = ClipData.newPlainText("Message Text", content_final);
        clip.setPrimaryClip(clipData);
        Toast.makeText(activity.getApplicationContext(), R.string.msg_message_copied, Toast.LENGTH_SHORT).show();
        activity.switchSelectStateToNormal();
    }
}
