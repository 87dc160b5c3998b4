/*
 * Shows one bank's messages as a paged RecyclerView list and lets the user like, share, copy, send
 * or file each one. Get_Data_Bank fetches pages of 20 on a worker thread, using the current list
 * size as the offset. It appends each page on the UI thread to Bank_Data, the list the adapter
 * also holds, and the scroll listener asks for the next page when the last row shows. A local
 * broadcast receiver, registered in onCreateView and removed in onDestroy, applies like and unlike
 * events to rows by id. In mode 1 the row actions are hidden and tapping a row returns its text to
 * the caller.
 */
package ir.welratix.hodhod.ui.fragments;

import model.BankItem;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Telephony;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danh32.fontify.Button;

import ir.tapsell.plus.FolderPickerDialog;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;

import java.util.ArrayList;
import java.util.List;

import api.BankApi;


import database.LikeDatabase;
import ir.tapsell.plus.SmsDatabaseHelper;

import ir.tapsell.plus.FolderMessage;

import theme.ThemeManager;

import colors.ThemeColors;

public class BankDataFragment extends Fragment {
    /**
     * Loaded items in fetch order; the same list object is handed to the adapter, so appending
     * here changes what the adapter shows once notifyDataSetChanged runs.
     */
    private List<BankItem> Bank_Data;
    private int Bank_ID;

    ProgressBar ProgressBar;
    Button Btn_Reload;
    View Repeat_Load;
    RecyclerView recyclerView;
    LinearLayoutManager mLinearLayoutManager;
    BankDataAdapter rcAdapter;

    /**
     * True while a page request started by scrolling is in flight; set by the scroll listener and
     * cleared only when a fetch succeeds.
     */
    boolean Access_Load = false;

    /**
     * Turns false once the server returns an empty page, after which scrolling requests no more
     * pages.
     */
    boolean allow = true;

    /**
     * 1 is a pick mode: row actions are hidden and tapping a row sends its text back; other values
     * show the actions.
     */
    int mode = 0;

    /**
     * Category label from the arguments, used when a message is filed into a folder.
     */
    String catName = "";

    SortType sortType;

    /**
     * Category id, read from the arguments in onCreateView rather than in onCreate.
     */
    int cat;
    BankDataEventListener bankDataEventListener = new BankDataEventListener();

    /**
     * Fetches the next page on a new thread: the offset is the current list size and the count 20,
     * so with 40 items loaded it asks for items from 40 onward. Results are appended and views
     * changed on the UI thread, since views must not be touched from the worker thread.
     */
    private void Get_Data_Bank() {

        final Handler handler = new Handler();
        Thread mThreed = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<BankItem> items = BankApi.fetchBankData(Bank_ID, cat, sortType, Bank_Data.size(), 20, "");
                    // An empty page marks the end of the data and blocks further scroll-triggered
                    // loads.
                    if (items.size() == 0) {
                        allow = false;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankItem item : items) {
                                Bank_Data.add(item);
                            }

                            rcAdapter.notifyDataSetChanged();
                            ProgressBar.setVisibility(View.GONE);
                            Repeat_Load.setVisibility(View.GONE);
                            // Clearing the flag here lets the scroll listener request the next
                            // page.
                            Access_Load = false;
                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Repeat_Load.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                ProgressBar.setVisibility(View.GONE);
                                Btn_Reload.setVisibility(View.VISIBLE);

                            }
                        });
                    } catch (Exception ex) {

                    }

                }
            }
        });
        mThreed.start();
    }

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; the sort type is
     * stored by ordinal and turned back into an enum in onCreate, so the order of SortType's
     * constants matters.
     */
    public static BankDataFragment newInstance(SortType type, int Bank_ID, int cat, int mode, String categoryName) {
        BankDataFragment fragment = new BankDataFragment();

        Bundle args = new Bundle();
        args.putInt("type", type.ordinal());
        args.putInt("bank_id", Bank_ID);
        args.putInt("cat", cat);
        args.putInt("mode", mode);
        args.putString("catName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    public BankDataFragment() {

    }

    /**
     * Text style 2 gives the reload button the text colour, 1 gives white, and any other value
     * leaves its text colour unchanged; the spinner and the button background both take the
     * indicator colour.
     */
    private void setTheme() {
        ThemeColors config = ThemeManager.getCurrentColors();
        if (config.getTextStyle() == 2) {
            Btn_Reload.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
        } else if (config.getTextStyle() == 1) {
            Btn_Reload.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }

        Drawable mDrawable = ProgressBar.getIndeterminateDrawable();
        ThemeManager.tintIndeterminate(mDrawable, config.getIndicatorColor(getContext()));
        Btn_Reload.setBackgroundColor(config.getIndicatorColor(getContext()));
    }

    /**
     * Removing the receiver before adding it keeps it registered at most once, so a repeated call
     * does not deliver each event twice.
     */
    public void listenForBankDataEvents() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bankDataEventListener);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bankDataEventListener,
                    new IntentFilter("bank_data_event"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Missing values fall back to 0, which is SortType.NEW for the sort type.
            sortType = SortType.values()[getArguments().getInt("type", 0)];
            Bank_ID = getArguments().getInt("bank_id", 0);
            mode = getArguments().getInt("mode", 0);
            // Bank_Data is created only here, so the fragment must be built with arguments, as
            // newInstance does, before onCreateView uses the list.
            Bank_Data = new ArrayList<>();
            catName = getArguments().getString("catName");
        }
    }

    /**
     * The event extra indexes BankItem.EventType by ordinal, defaulting to 0, and the id extra
     * names the row to change.
     */
    public class BankDataEventListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            switch (BankItem.EventType.values()[intent.getIntExtra("event", 0)]) {
                case LIKE:
                    final int id = intent.getIntExtra("id", -1);
                    // Runs on the UI thread because the adapter's list and views change; the first
                    // row with a matching id is marked liked and its count raised by one, e.g. 5
                    // becomes 6.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankItem item : rcAdapter.items) {
                                if (item.id == id) {
                                    item.liked = true;
                                    item.likes += 1;
                                    break;
                                }
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case UNLIKE:
                    final int messageId = intent.getIntExtra("id", -1);
                    // Mirror of LIKE: the first matching row is unmarked and its count lowered by
                    // one.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankItem item : rcAdapter.items) {
                                if (item.id == messageId) {
                                    item.liked = false;
                                    item.likes -= 1;
                                    break;
                                }
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_data, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.Ch_Bank_data);
        ProgressBar = (ProgressBar) view.findViewById(R.id.Progess);
        Repeat_Load = view.findViewById(R.id.Error);
        Btn_Reload = view.findViewById(R.id.Btn_Reload);

        // getArguments() must be non-null here.
        cat = getArguments().getInt("cat");

        try {
            // The first page is requested before the adapter exists; its results are posted to the
            // UI thread and run only after onCreateView returns, by which time rcAdapter is set.
            Get_Data_Bank();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        recyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps a reference to Bank_Data itself, so later appends in Get_Data_Bank
        // need only notifyDataSetChanged.
        rcAdapter = new BankDataAdapter(getActivity(), Bank_Data);

        recyclerView.setAdapter(rcAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // From this get the number of records and last visible record
                final int totalItemCount = mLinearLayoutManager.getItemCount();
                final int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();

                // Loads the next page when the last row is visible and no scroll-triggered load is
                // pending; with 20 rows this fires once position 19 shows.
                if (!Access_Load && (lastVisible == totalItemCount - 1)) {

                    Access_Load = true;
                    try {
                        // With an empty list both sides are -1 (no visible position, zero items),
                        // so the condition holds before the first page arrives; this check keeps
                        // that from starting a second fetch alongside the initial one.
                        if (Bank_Data.size() > 0) {
                            if (allow) {
                                ProgressBar.setVisibility(View.VISIBLE);
                                Get_Data_Bank();
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        });

        // Restores the list and spinner, hides the button and fetches again at the same offset,
        // since a failed fetch adds nothing to Bank_Data.
        Btn_Reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    Btn_Reload.setVisibility(View.GONE);
                    Get_Data_Bank();
                } catch (Exception ex) {
                }
            }
        });

        listenForBankDataEvents();
        setTheme();
        return view;
    }

    @Override
    public void onDestroy() {
        // Matches the registration done in onCreateView.
        stopListeningToBankDataEvents();
        super.onDestroy();
    }

    public void stopListeningToBankDataEvents() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bankDataEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click listeners for share, like and copy are stored on each BankItem and created only on its
     * first bind, so rebinding a recycled row reuses them.
     */
    class BankDataAdapter
            extends RecyclerView.Adapter<SolventViewHolders> {
        List<BankItem> items;
        private Context context;

        public BankDataAdapter(Context context, List<BankItem> Solvents) {
            this.items = Solvents;
            this.context = context;
        }

        @Override
        public SolventViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_item, null);
            SolventViewHolders rcv = new SolventViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final SolventViewHolders holder, int position) {

            final BankItem item = items.get(position);

            // Records the share on a background thread, ignoring any error, and at once opens the
            // system chooser with the text plus the @sampleapp suffix.
            if (item.shareListener == null) {
                // create a new one
                item.shareListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Thread t = new Thread(new Runnable() {
                            public void run() {
                                try {
                                    BankApi.recordShare(item);
                                } catch (Exception e) {
                                }
                            }
                        });
                        t.start();

                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, item.text + "\n@sampleapp");
                        startActivity(Intent.createChooser(share, context.getString(R.string.select_app_to_share)));
                    }
                };
            }
            holder.share.setOnClickListener(item.shareListener);
            // Opens the conversation screen with the message text prefilled; SINGLE_TOP lets an
            // instance already on top receive the intent instead of a new one starting.
            holder.Send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = item.text;

                    Intent intent = new Intent(getActivity(), ConversationsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("conversation_enter_type", 1);
                    intent.putExtra("editText_defaultText", text);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
            // Toggles the liked state, swaps the heart icon, writes the state to LikeDatabase and
            // the item's saved likes, then reports the like or unlike to the server on a
            // background thread. The count in item.likes is passed to the database as it is; this
            // listener does not change it.
            if (item.likeListener == null) {
                // create new
                item.likeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.liked = !item.liked;
                        LikeDatabase mDatabase = new LikeDatabase(getActivity());
                        try {
                            if (item.liked) {
                                Drawable icon = context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp);
                                icon.setColorFilter(context.getResources().getColor(R.color.outgoing_color), PorterDuff.Mode.SRC_IN);

                                holder.like.setImageDrawable(icon);
                                mDatabase.updateLike(item.id, true, item.likes);
                                item.saveLike(getActivity());
                                Thread t = new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            BankApi.recordLike(item);
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                                t.start();

                            } else {
                                Drawable icon = context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp);
                                icon.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);

                                holder.like.setImageDrawable(icon);

                                mDatabase.updateLike(item.id, false, item.likes);
                                item.removeLike(getActivity());
                                Thread t = new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            BankApi.recordUnlike(item.id);
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                                t.start();
                            }
                            mDatabase.close();
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mDatabase.close();
                        }

                    }
                };
            }
            holder.like.setOnClickListener(item.likeListener);

            if (item.copyListener == null) {
                item.copyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Label and content are both the text with the @sampleapp suffix.
                        ClipData clip = ClipData.newPlainText(item.text + "\n@sampleapp", item.text + "\n@sampleapp");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity(), R.string.this_message_copied, Toast.LENGTH_SHORT).show();
                    }
                };
            }

            // The folder picker reports its choice through the "selectedFolderClicked" preference
            // rather than a return value; -1 means nothing was chosen.
            final SharedPreferences sharedPref = PreferenceManager
                    .getDefaultSharedPreferences(getActivity());

            holder.moveToFolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Dialog d = new FolderPickerDialog(getActivity(), getActivity());
                    d.show();

                    // The choice is read only after the dialog closes, whether or not a folder was
                    // picked.
                    d.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            SharedPreferences.Editor edit = sharedPref.edit();

                            int folder_id = sharedPref.getInt(
                                    "selectedFolderClicked", -1);
                            if (folder_id != -1) {
                                try {
                                    // Builds a FolderMessage from the item's text, the category
                                    // label, the chosen folder id and the current time, and hands
                                    // it to SmsDatabaseHelper; errors are only logged.
                                    FolderMessage message = new FolderMessage();

                                    message.c = getResources().getString(R.string.copied_from_bank) + " " + catName;
                                    message.d = -1L;
                                    message.b = folder_id;
                                    message.d = System.currentTimeMillis();
                                    message.f = Telephony.Sms.MESSAGE_TYPE_INBOX;
                                    message.e = 0;
                                    message.g = item.text;
                                    SmsDatabaseHelper.W(context).b(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Resetting to -1 keeps a stale choice from filing a message when a
                            // later dialog is dismissed without a pick.
                            edit.putInt(
                                    "selectedFolderClicked",
                                    -1);
                            edit.commit();

                        }
                    });

                }
            });

            holder.copy.setVisibility(View.VISIBLE);
            holder.copy.setOnClickListener(item.copyListener);
            holder.text.setText(item.text);
            holder.id.setText(item.id + "");
            holder.likes.setText(item.likes + "");

            // The icon is chosen from item.liked on every bind because views are recycled and may
            // still show another row's state.
            if (item.liked) {
                Drawable icon = context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp);
                icon.setColorFilter(context.getResources().getColor(R.color.outgoing_color), PorterDuff.Mode.SRC_IN);
                holder.like.setImageDrawable(icon);
            } else {
                Drawable icon = context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp);
                icon.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);
                holder.like.setImageDrawable(icon);
            }

            Drawable iconShare = context.getResources().getDrawable(R.drawable.ic_share_black_24dp);
            iconShare.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);
            holder.share.setImageDrawable(iconShare);

            Drawable iconCopy = context.getResources().getDrawable(R.drawable.ic_content_paste_black_24dp);
            iconCopy.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);
            holder.copy.setImageDrawable(iconCopy);

            Drawable Send = context.getResources().getDrawable(R.drawable.ic_send_24dp);
            Send.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);
            holder.Send.setImageDrawable(Send);

            Drawable Folder = context.getResources().getDrawable(R.drawable.ic_folder_white_24dp);
            Folder.setColorFilter(context.getResources().getColor(R.color.likeColor), PorterDuff.Mode.SRC_IN);
            holder.moveToFolder.setImageDrawable(Folder);

            // Both branches set visibility because a recycled view may carry the other mode's
            // state; in mode 1 only the text, id, count and like button remain.
            if (mode == 1) {
                holder.copy.setVisibility(View.GONE);
                holder.Send.setVisibility(View.GONE);
                holder.share.setVisibility(View.GONE);
                holder.moveToFolder.setVisibility(View.GONE);
            } else {
                holder.copy.setVisibility(View.VISIBLE);
                holder.Send.setVisibility(View.VISIBLE);
                holder.share.setVisibility(View.VISIBLE);
                holder.moveToFolder.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }


    }

    /**
     * Order matters: newInstance stores the ordinal.
     */
    public static enum SortType {
        NEW, LIKE
    }

    /**
     * The whole row is the click target, but a tap does something only in pick mode.
     */
    public class SolventViewHolders
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView text;
        ImageView like;
        ImageButton share;
        TextView id, likes;
        ImageButton copy;
        ImageView Send, moveToFolder;

        public SolventViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            text = (TextView) itemView.findViewById(R.id.Bank_Text);
            like = (ImageView) itemView.findViewById(R.id.likeButton);
            share = (ImageButton) itemView.findViewById(R.id.repo_url);
            id = (TextView) itemView.findViewById(R.id.Bank_id);
            likes = (TextView) itemView.findViewById(R.id.Bank_likes);
            copy = itemView.findViewById(R.id.copy);
            Send = itemView.findViewById(R.id.Send);
            moveToFolder = itemView.findViewById(R.id.Btn_Move_Folder);
        }

        @Override
        public void onClick(View arg0) {
            // In pick mode the tapped text is sent back to the caller and this screen closes
            if (mode == 1) {
                Intent intent = new Intent("text");
                // getLayoutPosition indexes Bank_Data, the same list the adapter shows;
                // sendBroadcastSync delivers to receivers before the activity is finished.
                intent.putExtra("body", Bank_Data.get(this.getLayoutPosition()).text);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcastSync(intent);

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }
    }

}
