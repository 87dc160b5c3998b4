/*
 * Runs one of three UI updates for another runnable that carries the needed data, chosen by mode.
 * Mode 0 applies the SIM fields filled by ConversationTaskRunnable, mode 1 adds picked contacts as
 * tags, and the default reports progress for a DeleteMessagesRunnable. The task must have the type
 * its mode expects; otherwise the cast throws ClassCastException.
 */
package ir.welratix.hodhod.ui.activities;

import ir.welratix.hodhod.ui.adapters.conversations.ConversationAdapter;
import ir.tapsell.plus.DualSimHelper;
import ir.tapsell.plus.ContactTag;
import ir.tapsell.plus.wn5;
import ir.tapsell.plus.Contact;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwitchableTaskRunnable implements Runnable
{
    public final int mode;
    public final Runnable task;

    public SwitchableTaskRunnable(int mode, Runnable task)
    {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                ConversationTaskRunnable conversationRunnable = (ConversationTaskRunnable) task;
                ConversationsActivity activity = conversationRunnable.activity;

                // Layout 3 is used unless there is a SIM, IsDualSimSupported is true, the device
                // reports dual SIM and a SIM is active. In that case layout 2 is used while the
                // input is empty and layout 1 once it holds text.
                if (!DualSimHelper.hasSim())
                {
                    activity.setSendButtonLayout(3);
                }
                else if (!activity.IsDualSimSupported)
                {
                    activity.setSendButtonLayout(3);
                }
                else if (DualSimHelper.isDualSim())
                {
                    if (!DualSimHelper.hasActiveSim())
                    {
                        activity.setSendButtonLayout(3);
                    }
                    else if (activity.etInputText.getText().toString().isEmpty())
                    {
                        activity.setSendButtonLayout(2);
                    }
                    else
                    {
                        activity.setSendButtonLayout(1);
                    }
                }
                else
                {
                    activity.setSendButtonLayout(3);
                }

                ConversationAdapter adapter = activity.m_ConversationAdapter;
                if (adapter != null)
                {
                    // The adapter can still be null; when it exists, it receives the same
                    // IsDualSimSupported value used above.
                    adapter.setDualSimParam(activity.IsDualSimSupported);
                    break;
                }
                break;

            case 1:
                // The task is read as a wn5 whose c field is the activity and whose b field is a
                // list of Contact.
                wn5 contactInfo = (wn5) task;
                ConversationsActivity activity2 = (ConversationsActivity) contactInfo.c;
                ArrayList<Contact> contacts = (ArrayList) contactInfo.b;
                Iterator iterator = contacts.iterator();
                while (iterator.hasNext())
                {
                    Contact contact = (Contact) iterator.next();
                    // Each contact becomes a tag with id -1. The input is cleared only when both
                    // views exist and addTag accepts the tag, and Contact_Number and Contact_Name
                    // are set to null after every contact.
                    ContactTag tag = new ContactTag(-1, contact.name, contact.number, activity2.ThemeColor);
                    if (activity2.ACtvContactsInput != null && activity2.TAGV_Contacts != null && activity2.TAGV_Contacts.addTag(tag))
                    {
                        activity2.ACtvContactsInput.setText("");
                    }
                    ConversationsActivity.refreshTagScroll(activity2);
                    activity2.Contact_Number = null;
                    activity2.Contact_Name = null;
                }
                break;
            default:
                DeleteMessagesRunnable dmrTask = (DeleteMessagesRunnable) task;
                // Passes the activity's Selected_ItemIndex and the delete task's total to the
                // progress dialog's b method.
                dmrTask.progressDialog.b(dmrTask.task.parent.activity.Selected_ItemIndex, dmrTask.task.total);
                break;
        }
    }
}
