package ir.welratix.hodhod.activities;

import android.content.ClipData;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.ConversationAdapter;
import ir.welratix.hodhod.classes.ChangeLogFormatter;
import ir.welratix.hodhod.classes.ConversationItem;
import ir.welratix.hodhod.classes.ConversationQuery;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.SpamMessage;
import ir.welratix.hodhod.dialogs.DeletingProgressDialog;
import ir.welratix.hodhod.dialogs.FolderPickerDialog;
import ir.welratix.hodhod.fragments.ContactInfoFragment;
import ir.welratix.hodhod.helpers.SimUtils;
import java.util.ArrayList;
import lib.dialog.core.CustomDialog;

public class Act_Conversations extends AppCompatActivity implements TextWatcher {
    ImageView IV_T_Call;
    ImageView IV_T_Close;
    ImageView IV_T_MarkAll;
    ImageView IV_T_Normal_Back;
    LinearLayout LL_MultiSelect;
    LinearLayout LL_MultiSelect_Toolbar;
    LinearLayout LL_NonMultiSelect;
    Toolbar MultiSelect_Toolbar;
    LinearLayout PB_Load_More_Conversation;
    RelativeLayout RL_SwitchChat;
    RelativeLayout RL_T_Call;
    RelativeLayout RL_T_Normal_Back;
    int Selected_ItemIndex;
    com.danh32.fontify.TextView TV_T_ContactName;
    com.danh32.fontify.TextView TV_T_ContactNumber;
    ConversationAdapter mAA_Conversation;
    /**
     * This is the page size passed to the loader when more conversation items are fetched.
     */
    int MAX_LIMIT_ITEM_CONVERSATION = 100;
    int MappingIndex = 0;
    int Items_Color = 0;
    int MultiSelectStateMode = 1;
    boolean IsDeleting = false;
    boolean IsAllItemSelected = false;
    String Contact_Number = "";
    String Contact_Name = "";
    ArrayList<ConversationItem> mConversations = new ArrayList<>();
    int SimNumber_1 = 0;
    int SimNumber_2 = 1;

    /**
     * This adapter has a single page. The ContactInfoFragment is created once and the same
     * instance is returned on every later call.
     */
    public class ConversationPagerAdapter2 extends CacheFragmentStatePagerAdapter {
        ContactInfoFragment fragment;
        private String[] titles = new String[1];

        public ConversationPagerAdapter2(FragmentManager fm) {
            super(fm);
            titles[0] = "1";
        }

        @Override
        protected Fragment createItem(int position) {
            if (fragment == null) {
                fragment = ContactInfoFragment.newInstance(Act_Conversations.this.ISetSchedule, Act_Conversations.this.IGetContact);
            }
            // Writing to titles[position] works only because getCount() is 1, so position is
            // always 0.
            this.titles[position] = "1";
            return fragment;
        }

        @Override
        public int getCount() {
            return this.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * PendingMessage holds the values given to its constructor. Its status field comes from the
     * parameter named r.
     */
    public class PendingMessage {
        String address;
        String address2;
        long timestamp;
        int type;
        int status;
        boolean read;
        ConversationQuery attachment;

        public PendingMessage(String a, String b, long t, int ty, int r, boolean seen, ConversationQuery a_m) {
            this.address = a;
            this.address2 = b;
            this.timestamp = t;
            this.type = ty;
            this.status = r;
            this.read = seen;
            this.attachment = a_m;
        }
    }

    private void Init_MultiSelect_Items() {
        this.MultiSelect_Toolbar = (Toolbar) this.findViewById(R.id.conv_toolbar_multi);
        this.LL_MultiSelect = (LinearLayout) this.findViewById(R.id.ll_multiselect_items);
        this.LL_NonMultiSelect = (LinearLayout) this.findViewById(R.id.ll_normal_items);
        this.LL_MultiSelect_Toolbar = (LinearLayout) this.findViewById(R.id.ll_multi_items);
        this.RL_T_Normal_Back = (RelativeLayout) this.findViewById(R.id.rl_back);
        RelativeLayout RL_T_Close = (RelativeLayout) this.findViewById(R.id.rl_t_multiselect_close);
        RelativeLayout RL_T_MarkAll = (RelativeLayout) this.findViewById(R.id.rl_t_multiselect_mark_all);
        RelativeLayout RL_Delete = (RelativeLayout) this.findViewById(R.id.rl_delete);
        RelativeLayout RL_Copy = (RelativeLayout) this.findViewById(R.id.rl_copy);
        RelativeLayout RL_Share = (RelativeLayout) this.findViewById(R.id.rl_share);
        RelativeLayout RL_Forward = (RelativeLayout) this.findViewById(R.id.rl_forward);
        RelativeLayout RL_Resend = (RelativeLayout) this.findViewById(R.id.rl_renend);
        RelativeLayout RL_MoveToFolder = (RelativeLayout) this.findViewById(R.id.rl_move_to_folder);
        // This local is captured by the listeners below, so it must stay effectively final.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        RL_MoveToFolder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                final SharedPreferences.Editor editor = preferences.edit();
                // This flag is cleared before the picker opens, so the dialog can tell this was a
                // move rather than a copy.
                editor.putBoolean("CopyToFolderClicked", false);
                editor.commit();
                FolderPickerDialog dialog2 = new FolderPickerDialog(Act_Conversations.this, Act_Conversations.this);
                dialog2.show();
                if (dialog2 != null) {
                    dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface arg0) {
                            SharedPreferences.Editor folderEditor = preferences.edit();
                            // the folder dialog stores the picked folder under this key
                            int selectedFolder = preferences.getInt("selectedFolderClicked", -1);
                            if (selectedFolder != -1) {
                                // The store is created before the try so the finally block always
                                // has an instance to close.
                                MessageStore sms = new MessageStore(Act_Conversations.this.getBaseContext());
                                try {
                                    for (ConversationItem item : Act_Conversations.this.mConversations) {
                                        if (!item.selected) continue;
                                        SpamMessage spamMessage = new SpamMessage();
                                        spamMessage.setAddress(Act_Conversations.this.Contact_Number);
                                        spamMessage.setTimestamp(item.getTimestamp());
                                        spamMessage.setFolder(selectedFolder);
                                        // The moved copy gets the default SIM, not the SIM that
                                        // the message itself used.
                                        spamMessage.setSimId(SimUtils.defaultSim);
                                        spamMessage.setType(item.getType());
                                        // The item's getAddress() value is stored as the body. The
                                        // conversation's number is stored as the address.
                                        spamMessage.setBody(item.getAddress());
                                        sms = new MessageStore(Act_Conversations.this.getBaseContext());
                                        sms.save(spamMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    sms.close();
                                }
                                // Both branches reset the key to -1 so an old pick is not applied
                                // the next time the dialog closes.
                                folderEditor.putInt("selectedFolderClicked", -1);
                                folderEditor.commit();
                                // Both branches leave multi-select mode, whether or not a folder
                                // was picked.
                                Act_Conversations.this.SwitchSelectStateToNormal();
                            } else {
                                folderEditor.putInt("selectedFolderClicked", -1);
                                folderEditor.commit();
                                Act_Conversations.this.SwitchSelectStateToNormal();
                            }

                        }
                    });
                }
            }
        });
        this.RL_T_Call = (RelativeLayout) this.findViewById(R.id.rl_call);
        this.IV_T_Call = (ImageView) this.findViewById(R.id.iv_call);
        this.IV_T_Normal_Back = (ImageView) this.findViewById(R.id.iv_back);
        this.IV_T_Close = (ImageView) this.findViewById(R.id.iv_t_multiselect_close);
        this.IV_T_MarkAll = (ImageView) this.findViewById(R.id.iv_t_multiselect_mark_all);
        this.RL_SwitchChat = (RelativeLayout) this.findViewById(R.id.rl_switch_chat);
        this.TV_T_ContactName = (com.danh32.fontify.TextView) this.findViewById(R.id.tv_toolbar_title);
        this.TV_T_ContactNumber = (com.danh32.fontify.TextView) this.findViewById(R.id.tv_toolbar_number);
        // The switch-chat button starts disabled. When clicked, it only shows a toast.
        this.RL_SwitchChat.setEnabled(false);
        ImageView IV_Delete = (ImageView) this.findViewById(R.id.iv_delete);
        ImageView IV_Copy = (ImageView) this.findViewById(R.id.iv_copy);
        ImageView IV_Share = (ImageView) this.findViewById(R.id.iv_share);
        ImageView IV_Forward = (ImageView) this.findViewById(R.id.iv_forward);
        ImageView IV_Resend = (ImageView) this.findViewById(R.id.iv_resend);
        ImageView IV_MoveToFolder = (ImageView) this.findViewById(R.id.iv_move_to_folder);
        Drawable drawable_ic_delete = this.getResources().getDrawable(R.drawable.ic_delete);
        Drawable drawable_ic_copy = this.getResources().getDrawable(R.drawable.ic_menu_copytext);
        Drawable drawable_ic_share = this.getResources().getDrawable(R.drawable.ic_menu_share);
        Drawable drawable_ic_forward = this.getResources().getDrawable(R.drawable.ic_menu_forward);
        Drawable drawable_ic_resend = this.getResources().getDrawable(R.drawable.ic_replay);
        Drawable drawable_ic_move_to_folder = this.getResources().getDrawable(R.drawable.ic_menu_move_to_folder);
        // SRC_IN keeps each icon's shape and replaces its colour with Items_Color. The field
        // starts at 0, so it must hold the wanted colour before this method runs.
        drawable_ic_delete.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_copy.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_share.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_forward.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_resend.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        drawable_ic_move_to_folder.setColorFilter(this.Items_Color, PorterDuff.Mode.SRC_IN);
        IV_Delete.setImageDrawable(drawable_ic_delete);
        IV_Copy.setImageDrawable(drawable_ic_copy);
        IV_Share.setImageDrawable(drawable_ic_share);
        IV_Forward.setImageDrawable(drawable_ic_forward);
        IV_Resend.setImageDrawable(drawable_ic_resend);
        IV_MoveToFolder.setImageDrawable(drawable_ic_move_to_folder);
        this.RL_T_Normal_Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Act_Conversations.this.finish();
                // The slide animation is set right after finish() so that it applies to this exit.
                Act_Conversations.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
        // Resend goes through only the selected items and skips those of type 1. It sends each
        // item's getAddress() value again on the SIM matched by its subscription id.
        RL_Resend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                final ArrayList addresses = new ArrayList();
                final ArrayList simSlots = new ArrayList();
                // addresses and simSlots are filled here on the UI thread. The worker reads only
                // these lists and never mConversations, so clearing the selection at the end of
                // this click does not change what gets sent.
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected || item.getType() == 1) continue;
                    addresses.add(item.getAddress());
                    simSlots.add(item.getSubscriptionId());
                }
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        int i = 0;
                        int c = 0;
                        int simNum = 0;
                        while (simNum < addresses.size()) {
                            // pick the SIM the message was originally sent with
                            if ((Integer) simSlots.get(simNum) == SimUtils.getSimSubscriptionId(Act_Conversations.this.getApplicationContext(), 0)) {
                                i = Act_Conversations.this.SimNumber_1;
                                c = 0;
                            } else if ((Integer) simSlots.get(simNum) == SimUtils.getSimSubscriptionId(Act_Conversations.this.getApplicationContext(), 1)) {
                                i = Act_Conversations.this.SimNumber_2;
                                c = 1;
                            } else {
                                i = 0;
                                c = 0;
                            }
                            // These are final copies made for each pass. simNum keeps changing
                            // after the runnable is posted, so the runnable must not read it.
                            final int fm_Number_Int = i;
                            final int _Id = c;
                            final int xAdditional = simNum;
                            // Sending is posted to the UI thread. The worker thread only paces the
                            // sends.
                            Act_Conversations.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Act_Conversations.this.BeginSendingProcess((String) addresses.get(xAdditional), fm_Number_Int, _Id);
                                }
                            });
                            try {
                                // Sends are spaced 500 ms apart. With 4 messages, the last one is
                                // posted about 1.5 s after the first.
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ++simNum;
                        }
                    }
                });
                t.start();
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        RL_Forward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The text is joined with a leading newline and then trimmed. For example, "a" and
                // "b" give "\na\nb", which becomes "a\nb". The trim also strips whitespace at the
                // outer ends of the first and last message.
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ChangeLogFormatter.ConversationStyle style = new ChangeLogFormatter.ConversationStyle();
                    _AddressPlainText = _AddressPlainText + "\n" + ChangeLogFormatter.styleOf(item.getAddress()).text;
                }
                _AddressPlainText = _AddressPlainText.trim();
                // This intent is never started. It replaces this activity's own intent, and the
                // screen is rebuilt from it in place.
                Intent ForwardIntent = new Intent(Act_Conversations.this.getApplicationContext(), Act_Conversations.class);
                ForwardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ForwardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Enter type 1 together with editText_defaultText opens the rebuilt screen with
                // the selected text already filled in.
                ForwardIntent.putExtra("conversation_enter_type", 1);
                ForwardIntent.putExtra("editText_defaultText", _AddressPlainText);
                Act_Conversations.this.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                Act_Conversations.this.SwitchSelectStateToNormal();
                // The intent must be set before readIntents() runs, because readIntents() takes
                // the enter type and the default text from it.
                Act_Conversations.this.setIntent(ForwardIntent);
                Act_Conversations.this.InitiateVariables();
                Act_Conversations.this.readIntents();
                Act_Conversations.this.generateActivity();
            }
        });
        RL_Share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    // Share joins the raw getAddress() values, while copy and forward pass each
                    // one through ChangeLogFormatter.styleOf() first.
                    _AddressPlainText = _AddressPlainText + "\n" + item.getAddress();
                }
                _AddressPlainText = _AddressPlainText.trim();
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", _AddressPlainText);
                sendIntent.setType("text/plain");
                Act_Conversations.this.startActivity(sendIntent);
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        RL_T_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Mode 1 is the normal, non-selecting state. The adapter's multi-select flag and
                // count are reset to match.
                Act_Conversations.this.MultiSelectStateMode = 1;
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    item.selected = false;
                }
                Act_Conversations.this.MultiSelect_Toolbar.setVisibility(View.GONE);
                Act_Conversations.this.LL_MultiSelect_Toolbar.setVisibility(View.GONE);
                Act_Conversations.this.LL_NonMultiSelect.setVisibility(View.VISIBLE);
                Act_Conversations.this.mAA_Conversation.refresh();
                Act_Conversations.this.setEmptyPreviewLayout();
                Act_Conversations.this.scrollListToEndIfNeeded();
                Act_Conversations.this.mAA_Conversation.isMultiSelect = false;
                Act_Conversations.this.mAA_Conversation.selectedCount = 0;
                Act_Conversations.this.setToolbarTitle(Act_Conversations.this.Contact_Name, Act_Conversations.this.Contact_Number);

                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        // Each press toggles between selecting all items and clearing all of them, based on
        // IsAllItemSelected.
        RL_T_MarkAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!Act_Conversations.this.IsAllItemSelected) {
                    if (Act_Conversations.this.mConversations != null) {
                        for (ConversationItem item : Act_Conversations.this.mConversations) {
                            item.selected = true;
                        }
                        if (Act_Conversations.this.mAA_Conversation != null) {
                            // The adapter is refreshed after the flags change so the rows redraw
                            // with the new selection.
                            Act_Conversations.this.mAA_Conversation.refresh();
                            Act_Conversations.this.mAA_Conversation.selectAll();
                        }
                    }
                    Act_Conversations.this.IsAllItemSelected = true;
                } else {
                    if (Act_Conversations.this.mConversations != null) {
                        for (ConversationItem item : Act_Conversations.this.mConversations) {
                            item.selected = false;
                        }
                        if (Act_Conversations.this.mAA_Conversation != null) {
                            Act_Conversations.this.mAA_Conversation.refresh();
                            Act_Conversations.this.mAA_Conversation.deselectAll();
                        }
                    }
                    Act_Conversations.this.IsAllItemSelected = false;
                }
            }
        });
        RL_Delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomDialog dialog = new CustomDialog(Act_Conversations.this);
                dialog.setCancelable(false);
                View view22 = LayoutInflater.from(Act_Conversations.this).inflate(R.layout.dlg_question, null);
                dialog.setView(view22);
                com.danh32.fontify.TextView tv_desc = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_desc);
                com.danh32.fontify.TextView tv_ok = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_ok);
                com.danh32.fontify.TextView tv_cancel = (com.danh32.fontify.TextView) view22.findViewById(R.id.tv_cancel);
                dialog.show();
                int count = 0;
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ++count;
                }
                // The plural warning text is used only when more than one item is selected.
                if (count > 1) {
                    tv_desc.setText(Act_Conversations.this.getString(R.string.DeleteWarning_Title_Multiple));
                } else {
                    tv_desc.setText(Act_Conversations.this.getString(R.string.DeleteWarning_Title));
                }
                dialog.show();
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Act_Conversations.this.SwitchSelectStateToNormal();
                        dialog.dismiss();
                    }
                });
                // The count is fixed when the dialog opens and is used as the progress total.
                // Together with countPrevious it gives the remaining count, for example 30 - 4 =
                // 26.
                final int selectedCount = count;
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // This is reset for every delete run because the progress and batching
                            // counts start from it.
                            Act_Conversations.this.Selected_ItemIndex = 0;
                            final DeletingProgressDialog progressDialog = new DeletingProgressDialog(Act_Conversations.this);
                            progressDialog.show();
                            progressDialog.setCancelable(false);
                            progressDialog.updateProgress(0, selectedCount);
                            new Thread(new Runnable() {
                                public void run() {
                                    ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
                                    // This is taken before any removal, so countPrevious -
                                    // selectedCount is the number of messages that stay on screen.
                                    int countPrevious = Act_Conversations.this.mConversations.size();
                                    // IsDeleting stays true for the whole background run. It is
                                    // cleared only on the UI thread after the dialogs close.
                                    Act_Conversations.this.IsDeleting = true;
                                    // The list size is read on every pass because the loop shrinks
                                    // the list as it goes.
                                    for (int i = 0; i < Act_Conversations.this.mConversations.size(); ++i) {
                                        if (Act_Conversations.this.mConversations.get(i).selected) {
                                            // Selected_ItemIndex counts the items removed so far.
                                            // It drives both the progress dialog and the batching
                                            // below.
                                            ++Act_Conversations.this.Selected_ItemIndex;
                                            operationList.add(ContentProviderOperation.newDelete(Uri.parse("content://sms/" + String.valueOf(Act_Conversations.this.mConversations.get(i).getMessageId()))).withYieldAllowed(true).build());
                                            // Removing at i moves the next item into slot i, so i
                                            // is stepped back to check that slot again. Without
                                            // this, every item that directly follows a removed one
                                            // would be skipped.
                                            Act_Conversations.this.mConversations.remove(i);
                                            --i;
                                            Act_Conversations.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    progressDialog.updateProgress(Act_Conversations.this.Selected_ItemIndex, selectedCount);
                                                }
                                            });
                                        }
                                        // apply the collected deletions every 10 items and at the end of the list
                                        if (Act_Conversations.this.Selected_ItemIndex % 10 == 0 || i + 1 == Act_Conversations.this.mConversations.size()) {
                                            try {
                                                Act_Conversations.this.getContentResolver().applyBatch("sms", operationList);
                                            } catch (RemoteException | OperationApplicationException e) {
                                                continue;
                                            }
                                        }
                                    }
                                    // This runs after the loop, so it reports the count left once
                                    // all removals are done.
                                    Act_Conversations.this.setMessgeCount(countPrevious - selectedCount);
                                    Act_Conversations.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            progressDialog.dismiss();
                                            if (Act_Conversations.this.mAA_Conversation != null) {
                                                Act_Conversations.this.mAA_Conversation.refresh();
                                            }
                                            Act_Conversations.this.SwitchSelectStateToNormal();
                                            Act_Conversations.this.setEmptyPreviewLayout();
                                            // Duration 1 is Toast.LENGTH_LONG.
                                            Toast.makeText(Act_Conversations.this, "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f", 1).show();
                                            Act_Conversations.this.IsDeleting = false;
                                            // few messages left: load the next page
                                            if (countPrevious - selectedCount < 5) {
                                                // The value 0 is View.VISIBLE.
                                                Act_Conversations.this.PB_Load_More_Conversation.setVisibility(0);
                                                // The next page of up to MAX_LIMIT_ITEM_CONVERSATION
                                                // items is loaded from MappingIndex. This only
                                                // happens when fewer than 5 remain, for example when
                                                // 6 of 10 were deleted.
                                                Act_Conversations.ConversationLoader aLoader = new Act_Conversations.ConversationLoader(Act_Conversations.class, Act_Conversations.this, "loadMoreResultU", Act_Conversations.this.MappingIndex, Act_Conversations.this.MAX_LIMIT_ITEM_CONVERSATION);
                                                new Thread(aLoader).start();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        RL_Copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String _AddressPlainText = "";
                for (ConversationItem item : Act_Conversations.this.mConversations) {
                    if (!item.selected) continue;
                    ChangeLogFormatter.ConversationStyle style = new ChangeLogFormatter.ConversationStyle();
                    _AddressPlainText = _AddressPlainText + "\n" + ChangeLogFormatter.styleOf(item.getAddress()).text;
                }
                _AddressPlainText = _AddressPlainText.trim();
                // Below API 11 only android.text.ClipboardManager exists. The success toast is
                // shown only on the newer path.
                if (Build.VERSION.SDK_INT < 11) {
                    ClipboardManager clipboard = (ClipboardManager) Act_Conversations.this.getSystemService("clipboard");
                    clipboard.setText(_AddressPlainText);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) Act_Conversations.this.getSystemService("clipboard");
                    ClipData clip = ClipData.newPlainText("Message Text", _AddressPlainText);
                    clipboard.setPrimaryClip(clip);
                    Context context = Act_Conversations.this.getApplicationContext();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(context, R.string.CopyTextSuccess_Tilte, 0);
                    toast.show();
                }
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        this.RL_T_Call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent callIntent = new Intent("android.intent.action.CALL");
                callIntent.setData(Uri.parse("tel:" + Act_Conversations.this.Contact_Number));
                Act_Conversations.this.startActivity(callIntent);
                Act_Conversations.this.SwitchSelectStateToNormal();
            }
        });
        this.RL_SwitchChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(Act_Conversations.this.getApplicationContext(), "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u0628\u0627 \u0647\u062f\u0647\u062f\u060c \u0628\u0647 \u0632\u0648\u062f\u06cc... ;)", 1).show();
            }
        });
    }

}
