/*
 * Shows a paged list of text items fetched from BankApi for one bank id, category and list type,
 * twenty items per request, and lets the user like, share, copy, forward to a conversation or save
 * each item to a folder. onCreateView finds the views and starts the first loadBanks call. The
 * scroll listener and the retry button call loadBanks again, and each call appends its page to the
 * items list, which the adapter reads. A local receiver for "bank_data_event" flips the like state
 * and count of a matching item. When mode is 1 the row action buttons are hidden, and tapping a
 * row builds a "text" intent with that row's body, passes it to the local broadcast manager and
 * finishes the host activity.
 */
package ir.welratix.hodhod.fragments;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.Button;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_Conversations;
import ir.welratix.hodhod.classes.BankData;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.database.FavoriteStore;
import ir.welratix.hodhod.database.MessageStore;
import ir.welratix.hodhod.database.SpamMessage;
import ir.welratix.hodhod.dialogs.FolderPickerDialog;
import ir.welratix.hodhod.helpers.SimUtils;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.network.api.BankApi;

import java.util.ArrayList;
import java.util.List;

public class Frag_Bank_Data extends Fragment {
    RecyclerView recyclerView;
    SmoothProgressBar loadingProgress;
    BankDataAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Picks which list BankApi returns for this fragment; it is rebuilt from the ordinal stored in
     * the arguments.
     */
    BankDataType listType;
    View errorLayout;
    /**
     * Set to true by the scroll listener before a page is requested, and cleared only in the
     * success path on the UI thread. After a failure it stays true, so scrolling starts no new
     * load and only the retry button calls loadBanks again.
     */
    boolean loading = false;
    /**
     * Cleared once a page comes back empty and never set back to true here, so later scrolls stop
     * requesting pages.
     */
    boolean hasMore = true;
    Button retryButton;
    /**
     * A value of 1 hides the row action buttons and makes a row tap hand its text back; any other
     * value shows the buttons.
     */
    int mode = 0;
    /**
     * The same list instance is given to the adapter, so pages appended in loadBanks appear after
     * notifyDataSetChanged. Its size is also the offset of the next request.
     */
    private List<BankData> items;
    private int bankId;
    int category;
    /**
     * Appended to the address of each message saved to a folder from a row.
     */
    String catName = "";
    /**
     * A single instance, so registerReceiver and unregisterReceiver always refer to the same
     * receiver.
     */
    BankDataEventListener eventListener = new BankDataEventListener();


    /**
     * Packs the five values into a Bundle under the keys that a and onCreateView read back.
     */
    public static Frag_Bank_Data newInstance(BankDataType type, int bankID, int category, int mode,
                                             String catName) {
        Frag_Bank_Data fragment = new Frag_Bank_Data();
        Bundle args = new Bundle();
        // Stored by ordinal and turned back with values()[...], so the order of NEW and LIKE must
        // stay fixed.
        args.putInt("type", type.ordinal());
        args.putInt("bank_id", bankID);
        args.putInt("cat", category);
        args.putInt("mode", mode);
        args.putString("catName", catName);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // items is created only inside this check, so the fragment needs arguments before its list
        // is used.
        if (getArguments() != null) {
            // A missing "type" key gives 0, which maps to NEW.
            listType = BankDataType.values()[getArguments().getInt("type", 0)];
            bankId = getArguments().getInt("bank_id", 0);
            mode = getArguments().getInt("mode", 0);
            items = new ArrayList<>();
            catName = getArguments().getString("catName");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_banks, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.frag_banks_list);
        loadingProgress = (SmoothProgressBar) view.findViewById(R.id.frag_banks_loading_progress);
        errorLayout = view.findViewById(R.id.ll_banks_dc);
        retryButton = (Button) view.findViewById(R.id.btn_bank_dc_retry);
        // category is read here rather than in a, so it is set just before the first loadBanks
        // call below uses it.
        category = getArguments().getInt("cat");

        // The worker thread posts its results to the UI thread, which is running this method, so
        // they run only after this method returns and adapter has been assigned.
        try {
            loadBanks();
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BankDataAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);

        //################### Load items when the RecyclerView scrolled to the end
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The layout manager's E and n results feed the end-of-list check below.
                int visibleItemCount = layoutManager.E();
                int lastItem = layoutManager.n();
                // loading is set to true before the checks on items and hasMore, so with an empty
                // list or no more pages it stays true and this listener requests nothing again.
                // For example, if the two calls return 20 and 19, the next page is requested.
                if (!loading
                        && lastItem == visibleItemCount - 1) {
                    loading = true;
                    try {
                        if (items.size() > 0) {
                            if (hasMore) {
                                // The progress bar is shown before the request and hidden again
                                // only by the success callback or the error callback in loadBanks.
                                loadingProgress.setVisibility(View.VISIBLE);
                                loadBanks();
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }

        });
        // Undoes what the error path did, showing the list again and hiding the button, then
        // requests from offset items.size(), so pages already loaded are kept.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);
                    loadBanks();
                } catch (Exception ignored) {

                }
            }
        });
        // Registers the like and unlike receiver each time the view is created; s unregisters it.
        registerReceiver();
        applyTheme();
        return view;
    }

    /**
     * Colors the retry button and progress bar from the current theme.
     */
    private void applyTheme() {
        ThemeConfig theme = ThemeManager.getCurrentTheme();
        // Text color mode 2 gives black text and mode 1 gives white; any other mode keeps the
        // color set by the layout.
        if (theme.getTextColorMode() == 2) {
            retryButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_black));
        } else if (theme.getTextColorMode() == 1) {
            retryButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_white));

        }
        // A primary color of -1 means the app's own primaryColor resource is used. Otherwise the
        // progress bar uses the color that StatusBarHelper derives from the theme color, and the
        // button uses the theme color as it stands.
        if (theme.getPrimaryColor() == -1) {
            loadingProgress.setSmoothProgressDrawableColor(ContextCompat.getColor(getActivity(), R.color.primaryColor));
            retryButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primaryColor));
        } else {
            loadingProgress.setSmoothProgressDrawableColor(
                    StatusBarHelper.getStatusBarColor(getActivity(), theme.getPrimaryColor()));
            retryButton.setBackgroundColor(theme.getPrimaryColor());

        }
    }

    /**
     * Fetches one page on a new thread, starting at offset items.size() with a limit of 20. After
     * two full pages, for example, the next request starts at offset 40. UI changes from this
     * request are posted back with runOnUiThread.
     */
    private void loadBanks() {
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown by this call, or by getActivity() returning null below,
                    // skips the success path and goes to the error handler.
                    final List<BankData> results = BankApi.getBankData(bankId, category, listType, items.size(), 20,
                            "");
                    // An empty page ends paging, but the success runnable below still runs, which
                    // hides the progress bar and clears loading.
                    if (results.size() == 0 || results == null) {
                        hasMore = false;
                    }
                    // The list is changed and the adapter notified on the UI thread, because the
                    // adapter reads the same list while binding.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankData data : results) {
                                items.add(data);
                            }
                            // errorLayout is hidden here, but the list's visibility is not
                            // touched; the retry handler is what makes the list visible again.
                            adapter.notifyDataSetChanged();
                            loadingProgress.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            loading = false;
                        }
                    });
                } catch (Exception ex) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                errorLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                loadingProgress.setVisibility(View.GONE);
                                retryButton.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ignored) {
                    }

                }


            }
        }).start();

    }

    /**
     * Its ordinal is written into the arguments and sent to BankApi, so constants should only be
     * added at the end.
     */
    public enum BankDataType {
        NEW, LIKE
    }

    /**
     * Called from s; a failure to unregister is only printed.
     */
    public void unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerReceiver() {
        try {
            // Unregistering first means repeated calls leave a single registration of
            // eventListener.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eventListener);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eventListener,
                    new IntentFilter("bank_data_event"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is unregistered before the superclass call runs.
     */
    @Override
    public void s() {
        unregisterReceiver();
        super.s();
    }

    /**
     * Keeps rows in sync with like and unlike events sent through the local broadcast manager,
     * changing only the local items and not calling BankApi.
     */
    public class BankDataEventListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "event" holds a BankDataEvent ordinal; a missing extra gives 0, the first constant.
            // Events other than LIKE and UNLIKE fall through the switch and are ignored.
            BankData.BankDataEvent event = BankData.BankDataEvent.values()[intent.getIntExtra("event", 0)];
            switch (event) {
                case LIKE:
                    // A missing id gives -1, which changes nothing unless an item has that id;
                    // only the first item with a matching id is updated, because of the break.
                    final int id = intent.getIntExtra("id", -1);
                    // Posted to the UI thread because the adapter reads these items while binding.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankData bankData : adapter.items) {
                                if (bankData.id == id) {
                                    bankData.liked = true;
                                    bankData.likes++;
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });

                    break;
                case UNLIKE:
                    final int id2 = intent.getIntExtra("id", -1);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankData bankData : adapter.items) {
                                if (bankData.id == id2) {
                                    bankData.liked = false;
                                    // The count is lowered without a floor, so an UNLIKE for an
                                    // item with 0 likes leaves -1.
                                    bankData.likes--;
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Binds each BankData to a row and wires the row's action buttons.
     */
    class BankDataAdapter extends RecyclerView.Adapter<BankDataViewHolder> {
        /**
         * Holds the fragment's own items list, not a copy, so appends in loadBanks reach it.
         */
        List<BankData> items;
        private Context context;


        public BankDataAdapter(Context context, List<BankData> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public BankDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_act_bank_datas_list, null);
            BankDataViewHolder th = new BankDataViewHolder(layout);
            return th;
        }

        @Override
        public void onBindViewHolder(BankDataViewHolder holder, int position) {
            // The share, like and copy listeners are cached on the BankData object, so each is
            // created once per item. The send and move-to-folder listeners are rebuilt on every
            // bind.
            final BankData bank = items.get(position);

            if(bank.shareListener == null) {
                 bank.shareListener = new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // The share is reported to BankApi on a background thread, with failures
                         // ignored, while the chooser opens at once.
                         new Thread(new Runnable() {
                             @Override
                             public void run() {
                                 try{
                                     BankApi.sendShare(bank);
                                 }catch(Exception e){}
                             }
                         }).start();
                         Intent sendIntent = new Intent();
                         sendIntent.setAction(Intent.ACTION_SEND);
                         sendIntent.setType("text/plain");
                         // The shared text is the item text followed by a fixed tag on its own
                         // line.
                         sendIntent.putExtra(Intent.EXTRA_TEXT, bank.text + "\n@exampleapp");
                         startActivity(Intent.createChooser(sendIntent, "اشتراک متن توسط"));
                     }
                 };
            }
            holder.shareButton.setOnClickListener(bank.shareListener);

            // Opens Act_Conversations with the item text as the editor's default text and a
            // conversation_enter_type of 1.
            holder.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = bank.text;
                            Intent intent = new Intent(getActivity(), Act_Conversations.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("conversation_enter_type", 1);
                            intent.putExtra("editText_defaultText", text);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_out_left,
                                    R.anim.slide_in_right);
                        }
            });

            if(bank.likeListener == null) {
                bank.likeListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The flag is toggled first, so the branch below acts on the new state.
                        bank.liked = !bank.liked;
                        FavoriteStore store = new FavoriteStore(getActivity());
                        try {
                            if (bank.liked) {
                                Drawable heartDrawable = context.getResources().getDrawable(R.drawable.ic_favorite);
                                heartDrawable.setColorFilter(context.getResources().getColor(R.color.md_pink_600), PorterDuff.Mode.SRC_IN);
                                holder.likeButton.setImageDrawable(heartDrawable);
                                // Stores the id, the new state and the likes count as it stands at
                                // this point, then reports the like to BankApi on a background
                                // thread, ignoring failures.
                                store.setLiked(bank.id, true, bank.likes);
                                bank.markLiked(getActivity());
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.sendLike(bank);
                                        } catch (Exception e) {
                                        }
                                    }
                                }).start();
                            } else {
                                Drawable heartDrawable = context.getResources().getDrawable(R.drawable.ic_favorite_border);
                                heartDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
                                holder.likeButton.setImageDrawable(heartDrawable);

                                // The unlike branch mirrors the like branch, with a grey outline
                                // icon and sendUnlike with only the id.
                                store.setLiked(bank.id, false, bank.likes);
                                bank.markUnliked(getActivity());
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.sendUnlike(bank.id);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }).start();
                            }

                            store.close();
                            // Rebinds every row so that the icon and count reflect the toggled
                            // state.
                            BankDataAdapter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            store.close();
                        }
                    }
                };
            }
            holder.likeButton.setOnClickListener(bank.likeListener);


            // ClipboardManager and ClipData are used only on Honeycomb and later, so on older
            // systems this listener does nothing.
            if(bank.copyListener == null) {
                bank.copyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // The same suffixed text is used both as the clip label and as its
                            // content.
                            ClipData clip = ClipData.newPlainText(bank.text + "\n@exampleapp",
                                    bank.text + "\n@exampleapp");
                            clipboard.setPrimaryClip(clip);
                        /* Show Toast */
                            Toast toast = Toast.makeText(
                                    getActivity(),
                                    "متن با اجازه کپی شد!!", Toast.LENGTH_SHORT);

                            toast.show();
                        }
                    }
                };
            }
            // Default preferences carry data to and from FolderPickerDialog: "CopyToFolderClicked"
            // is reset to false before it opens, and "selectedFolderClicked" is read when it
            // closes.
            final SharedPreferences defaultSharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getActivity());
            holder.moveToFolderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                    editor.putBoolean("CopyToFolderClicked", false);
                    editor.commit();

                    Dialog dialog = new FolderPickerDialog(getActivity(), getActivity());
                    dialog.show();
                    // The dismiss listener is attached right after show; it runs when the dialog
                    // closes.
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                                int folderId = defaultSharedPreferences.getInt(
                                        "selectedFolderClicked", -1);
                                // -1 means no folder was chosen, so nothing is saved.
                                if (folderId != -1) {
                                    MessageStore messageStore = new MessageStore(getActivity());
                                    try {

                                        // The saved message takes its address from a string
                                        // resource plus catName, and it is stored with the current
                                        // time, the default SIM slot, status 0 and the item text
                                        // as body.
                                        SpamMessage spamMessage = new SpamMessage();
                                        spamMessage.setAddress(getResources().getString(R.string.content_bank_message) + " " + catName);
                                        spamMessage.setDate(-1L);
                                        spamMessage.setFolderId(folderId);
                                        spamMessage.setDate(System.currentTimeMillis());
                                        spamMessage.setSimSlot(SimUtils.defaultSim);
                                        spamMessage.setStatus(0);
                                        spamMessage.setBody(bank.text);
                                        messageStore.insertMessage(spamMessage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        messageStore.close();
                                    }
                                }
                                // Reset to -1 after every dismissal, so a later dismissal without
                                // a choice does not reuse the old folder.
                                editor.putInt("selectedFolderClicked", -1);
                                editor.commit();
                            }
                        });
                    }

                }
            });

            // The mode check further down runs after this and sets the copy button's visibility
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                holder.copyButton.setVisibility(View.VISIBLE);
                holder.copyButton.setOnClickListener(bank.copyListener);

            } else {
                holder.copyButton.setVisibility(View.GONE);
            }

            holder.dataText.setText(bank.text);
            // Numbers are joined with an empty string so setText receives text; an int argument
            // would be read as a resource id.
            holder.idText.setText(bank.id + "");
            holder.likesText.setText(bank.likes + "");
            // Chooses the filled pink heart or the grey outline from the liked flag, the same
            // icons the like listener sets.
            if (bank.liked) {
                Drawable heartDrawable = context.getResources().getDrawable(R.drawable.ic_favorite);
                heartDrawable.setColorFilter(context.getResources().getColor(R.color.md_pink_600), PorterDuff.Mode.SRC_IN);
                holder.likeButton.setImageDrawable(heartDrawable);

            } else {
                Drawable heartDrawable = context.getResources().getDrawable(R.drawable.ic_favorite_border);
                heartDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
                holder.likeButton.setImageDrawable(heartDrawable);

            }
            Drawable shareDrawable = context.getResources().getDrawable(R.drawable.ic_share);
            shareDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.shareButton.setImageDrawable(shareDrawable);
            Drawable copyDrawable = context.getResources().getDrawable(R.drawable.ic_content_copy);
            copyDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.copyButton.setImageDrawable(copyDrawable);
            Drawable sendDrawable = context.getResources().getDrawable(R.drawable.ic_notification);
            sendDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.sendButton.setImageDrawable(sendDrawable);
            Drawable moveToFolderDrawable = context.getResources().getDrawable(R.drawable.ic_menu_move_to_folders);
            moveToFolderDrawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.moveToFolderButton.setImageDrawable(moveToFolderDrawable);
            // Mode 1 hides all four action buttons while the text, id, likes count and like button
            // stay visible.
            if (mode == 1) {
                holder.copyButton.setVisibility(View.GONE);
                holder.sendButton.setVisibility(View.GONE);
                holder.shareButton.setVisibility(View.GONE);
                holder.moveToFolderButton.setVisibility(View.GONE);
            } else {
                holder.copyButton.setVisibility(View.VISIBLE);
                holder.sendButton.setVisibility(View.VISIBLE);
                holder.shareButton.setVisibility(View.VISIBLE);
                holder.moveToFolderButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    /**
     * Holds one row's views; the whole row is its own click listener, and a row tap does something
     * only in mode 1.
     */
    public class BankDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dataText;
        TextView idText;
        TextView likesText;
        ImageButton shareButton;
        ImageView likeButton;
        ImageButton copyButton;
        ImageView sendButton;
        ImageView moveToFolderButton;

        public BankDataViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            dataText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_data);
            likeButton = (ImageView) itemView.findViewById(R.id.row_act_bankdatas_like_btn);
            shareButton = (ImageButton) itemView.findViewById(R.id.row_act_bankdatas_share_btn);
            idText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_id);
            likesText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_likes);
            copyButton = (ImageButton) itemView.findViewById(R.id.row_act_bankdatas_copy_btn);
            sendButton = (ImageView) itemView.findViewById(R.id.row_act_bankdatas_send_btn);
            moveToFolderButton = (ImageView) itemView
                    .findViewById(R.id.row_act_bankdatas_move_to_folder_btn);
        }

        @Override
        public void onClick(View v) {
            // Takes the item at index d() from the fragment's items and puts its text in the
            // "body" extra of a "text" intent.
            if (mode == 1) {

                    Intent intent = new Intent("text");
                    intent.putExtra("body", items.get(d()).text);
                    LocalBroadcastManager.getInstance(getActivity()).b(intent);
                    // The host activity is finished right after the intent is handed to the local
                    // broadcast manager, and the slide animation is applied afterwards.
                    getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_out_left,
                        R.anim.slide_in_right);
            }
        }
    }
}
