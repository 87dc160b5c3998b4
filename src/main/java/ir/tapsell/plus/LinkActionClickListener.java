package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;

/**
 * A row of the link action dialog (LinkActionHelper.showLinkActionDialog): 0 send a message, 1
 * call, 2 add to contacts and 3 view the contact (both open the contact where one has the number,
 * else a new one), 4 copy the link text, 5 share it. The number is
 * contactInfo where given (the number behind a contact's name), else the link text. Each row
 * closes the dialog.
 */
public final class LinkActionClickListener implements View.OnClickListener {
    public final int tag;
    public final Activity activity;
    public final String linkText;
    public final String contactInfo;
    public final Dialog dialog;
    public final int action;

    public LinkActionClickListener(int tag, Activity activity, String linkText, String contactInfo, Dialog dialog, int action) {
        this.tag = tag;
        this.activity = activity;
        this.linkText = linkText;
        this.contactInfo = contactInfo;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        String number = contactInfo != null ? contactInfo : linkText;
        switch (action) {
            case 0:
                ConversationOpener.c(activity, y20.i(number), number, null);
                break;
            case 1:
                LinkAndDialOpener.a(activity, number);
                break;
            case 2:
            case 3:
                ContactUtils.openContactForNumber(activity, number);
                break;
            case 4:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Message Text", linkText));
                Toast.makeText(activity, R.string.msg_copied, Toast.LENGTH_SHORT).show();
                break;
            default:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, linkText);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.msg_share)));
                break;
        }
        dialog.dismiss();
    }
}
