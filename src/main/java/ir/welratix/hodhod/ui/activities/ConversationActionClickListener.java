/*
 * Dispatches clicks from the conversation screen's buttons by a fixed mode number, each mode
 * reading and changing shared fields of ConversationsActivity. The modes remove attachment
 * previews, close or toggle the plus panel and add a typed number as a contact tag. They also act
 * on multi-selected messages, dial, send through either SIM and show contact details. Several
 * branches end with switchSelectStateToNormal, so the screen leaves multi-select afterwards.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.conversations.ConversationAdapter;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.ContactTag;
import ir.tapsell.plus.ContactName;
import ir.tapsell.plus.ShowTextDialog;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConversationActionClickListener implements View.OnClickListener
{
    /**
     * Fixed per instance; values 0 to 12 each pick an action, and any larger value falls through
     * to the default branch.
     */
    public final int mode;
    public final ConversationsActivity activity;

    public ConversationActionClickListener(ConversationsActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        var type = mode;
        MessageRow item;
        Iterator iterator;
        String dialogText;
        Intent intent;
        var data = "";
        switch (type)
        {
            case 0:
                // Attach_counter counts the previews open in the attachment panel. When this
                // preview is the last one (counter 1), the whole panel is hidden with it;
                // otherwise only this preview goes. For example, a counter of 2 hides the preview
                // and leaves 1.
                if (this.activity.Attach_counter == 1)
                {
                    this.activity.rlSelfDestructPreview.setVisibility(View.GONE);
                    this.activity.llAttach_PreviewPanel.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.rlSelfDestructPreview.setVisibility(View.GONE);
                }

                this.activity.Attach_counter--;
                break;

            case 1:
                // Uses the same counting as mode 0; removing the schedule preview also clears
                // IsSchedualedForSending.
                if (this.activity.Attach_counter == 1)
                {
                    this.activity.rlSchedulePreview.setVisibility(View.GONE);
                    this.activity.llAttach_PreviewPanel.setVisibility(View.GONE);
                }
                else
                {
                    this.activity.rlSchedulePreview.setVisibility(View.GONE);
                }

                this.activity.Attach_counter--;
                this.activity.IsSchedualedForSending = false;
                break;

            case 2:
                // Closes the plus panel and sets both the sticker and plus flags to gone, so they
                // match what is on screen.
                this.activity.UnLockSwipeFinish();
                this.activity.IsStickerViewGone = true;
                this.activity.vpPlus.setVisibility(View.GONE);
                this.activity.IsPlusViewGone = true;
                break;
            case 3:
                // The typed text serves as both name and number, with -1 as the id and the
                // activity's theme color.
                ContactTag tag = new ContactTag(-1, this.activity.ACtvContactsInput.getText().toString(), this.activity.ACtvContactsInput.getText().toString(), this.activity.ThemeColor);
                // The input is cleared only when addTag accepts the tag; if it is refused, the
                // text stays. The tag row is refreshed either way.
                if (this.activity.TAGV_Contacts.addTag(tag))
                {
                    this.activity.ACtvContactsInput.setText("");
                }
                ConversationsActivity.refreshTagScroll(this.activity);
                break;
            case 4:
                ArrayList numbers = new ArrayList();
                ArrayList ids = new ArrayList();
                iterator = this.activity.mConversations.iterator();

                while (iterator.hasNext())
                {
                    item = (MessageRow) iterator.next();
                    // Only rows whose a flag is set and whose h differs from fk2.h(1) are
                    // collected. Their d and n values are added in the same order, so the two
                    // lists stay index-aligned.
                    if (item.a && item.h != fk2.h(1))
                    {
                        numbers.add(item.d);
                        ids.add(item.n);
                    }
                }

                (new Thread(new SimUpdateRunnable(this, numbers, ids))).start();
                // The collected lists are handled on a new thread, so leaving selection mode here
                // does not wait for that work.
                this.activity.switchSelectStateToNormal();
                break;

            case 5:
                data = "";

                iterator = this.activity.mConversations.iterator();

                while (iterator.hasNext())
                {
                    item = (MessageRow) iterator.next();
                    // Each selected row's d value is added to the text with a "\n" separator; trim
                    // then strips whitespace at both ends before sharing.
                    if (item.a)
                    {
                        data = j3.r(data, "\n").append(item.d).toString();
                    }
                }

                final String text = data.trim();
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                // If no app handles ACTION_SEND with text/plain, startActivity throws
                // ActivityNotFoundException.
                this.activity.startActivity(intent);
                this.activity.switchSelectStateToNormal();
                break;

            case 6:
                // Leaving multi-select clears every row's a flag and swaps the selection toolbars
                // for the normal bar. It also resets the adapter's selection_tab and count_select,
                // so its counters match the cleared rows before the title is restored.
                this.activity.MultiSelectStateMode = 1;
                iterator = this.activity.mConversations.iterator();

                while (iterator.hasNext())
                {
                    item = (MessageRow) iterator.next();
                    item.a = false;
                }

                this.activity.llMultiSelect_Toolbar.setVisibility(View.GONE);
                this.activity.llMultiSelect.setVisibility(View.GONE);
                this.activity.RlNonMultiSelect.setVisibility(View.VISIBLE);
                this.activity.m_ConversationAdapter.notifyDataSetChanged();
                this.activity.setEmptyPreviewLayout();
                ConversationsActivity.scrollToEnd(this.activity);
                ConversationAdapter adapter = this.activity.m_ConversationAdapter;
                adapter.selection_tab = false;
                adapter.count_select = 0;
                ConversationsActivity.applyToolbarTitle(this.activity, this.activity.Contact_Name, this.activity.Contact_Number);
                this.activity.switchSelectStateToNormal();
                break;

            case 7:

                // Toggles select-all: IsAllItemSelected decides whether every row's a flag is set
                // or cleared. The adapter is then told to redraw and to update its own selection
                // with selectAll or deSelectAll. The flag flips even when mConversations is null
                // and nothing changed.
                if (!this.activity.IsAllItemSelected)
                {
                    if (this.activity.mConversations != null)
                    {
                        iterator = this.activity.mConversations.iterator();

                        while (iterator.hasNext())
                        {
                            item = (MessageRow) iterator.next();
                            item.a = true;
                        }

                        if (this.activity.m_ConversationAdapter != null)
                        {
                            this.activity.m_ConversationAdapter.notifyDataSetChanged();
                            this.activity.m_ConversationAdapter.selectAll();
                        }
                    }

                    this.activity.IsAllItemSelected = true;
                }
                else
                {
                    if (this.activity.mConversations != null)
                    {
                        iterator = this.activity.mConversations.iterator();

                        while (iterator.hasNext())
                        {
                            item = (MessageRow) iterator.next();
                            item.a = false;
                        }

                        if (this.activity.m_ConversationAdapter != null)
                        {
                            this.activity.m_ConversationAdapter.notifyDataSetChanged();
                            this.activity.m_ConversationAdapter.deSelectAll();
                        }
                    }

                    this.activity.IsAllItemSelected = false;
                }
                break;

            case 8:
                // ACTION_DIAL opens the dialer with Contact_Number filled in, without placing the
                // call.
                intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + this.activity.Contact_Number));
                this.activity.startActivity(intent);
                this.activity.switchSelectStateToNormal();
                break;

            // Hides the keyboard, then toggles the plus panel: IsPlusViewGone decides whether
            // vpPlus is shown or hidden and is flipped to match. The sticker view is always marked
            // gone.
            case 9:
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.etInputText.getWindowToken(), 0);
                this.activity.UnLockSwipeFinish();
                this.activity.IsStickerViewGone = true;
                if (this.activity.IsPlusViewGone)
                {
                    this.activity.vpPlus.setVisibility(View.VISIBLE);
                    this.activity.IsPlusViewGone = false;
                }
                else
                {
                    this.activity.vpPlus.setVisibility(View.GONE);
                    this.activity.IsPlusViewGone = true;
                }
                break;
            case 10:
                // Both send modes mark the conversation seen first. Mode 10 sends with SimNumber_1
                // and index 0; mode 11 calls prepareSecondSimSend and then sends with SimNumber_2
                // and index 1. Both numbers are filled from DualSimHelper in
                // ConversationTaskRunnable.
                ConversationsActivity.markSeen(activity);
                ConversationsActivity.sendFromButton(activity, activity.SimNumber_1, 0);
                break;
            case 11:
                ConversationsActivity.markSeen(activity);
                ConversationsActivity.prepareSecondSimSend(activity);
                ConversationsActivity.sendFromButton(activity, activity.SimNumber_2, 1);
                break;
            case 12: {
                if (activity.Contact_Number.contains(";"))
                {
                    // Several recipients: list each one in a dialog instead of opening a single contact.
                    String aConversation = (activity.Contact_Number);
                    // Each ';'-separated number is looked up with ContactUtils.parseContactList
                    // against ThreadBodyFromIntent. Its name is added, and its number only when it
                    // differs from the name, each with "\n" through the j3 helpers. For example,
                    // "111;222" gives two entries.
                    String[] numbers1 = aConversation.split(";");
                    int count = numbers1.length;
                    for (int i = 0; i < count; ++i) {
                        String number = numbers1[i];
                        ContactName entry = ContactUtils.parseContactList(activity.ThreadBodyFromIntent, number);
                        dialogText = j3.o(j3.q(data), entry.name, "\n");
                        if (!(entry.name).equals(entry.number)) {
                            dialogText = j3.o(j3.q(dialogText), entry.number, "\n");
                        }

                        data = dialogText.concat("\n");
                    }

                    // data starts as "" at the top of onClick, so the text holds only these
                    // entries; trim removes the trailing newlines.
                    String conversation = data.trim();
                    // The dialog's a, c and d fields are set before show, and return then skips
                    // the single-contact path below.
                    ShowTextDialog dialog = new ShowTextDialog(activity, R.style.HodHod_Theme_Dialog_NoActionBar);
                    dialog.a = activity;
                    dialog.c = conversation;
                    dialog.d = true;
                    dialog.show();
                    return;
                }

                ContactUtils.openContactForNumber(activity, (activity.Contact_Number));

                return;
            }

            default:
                // For any mode above 12, the call-log permission is requested only when hintMode
                // is 1; otherwise the click does nothing.
                if (activity.hintMode == 1) {
                    ConversationsActivity.askCallLogPermission(activity);
                    return;
                }
        }
    }
}
