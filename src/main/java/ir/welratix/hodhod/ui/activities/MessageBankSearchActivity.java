/*
 * Shows a search screen that fetches bank items matching the typed query from BankApi on a
 * background thread, page by page, and lists them in a RecyclerView with like, share, copy and
 * send actions on each row. onCreate binds the views and listeners, registers a local broadcast
 * receiver, then builds the toolbar and applies the theme. search() clears the list and starts the
 * first fetch, and scrolling to the last row fetches the next page at an offset equal to the
 * current list size. The flags isSearching, Access_Load and allow decide when a fetch may start,
 * and Bank_Data is the same list object the adapter holds as items.
 */
package ir.welratix.hodhod.ui.activities;

import model.BankItem;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r0adkll.slidr.Slidr;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import com.danh32.fontify.Button;

import ir.tapsell.plus.ef2;

import ir.tapsell.plus.bv2;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.BankDataFragment;

import java.util.ArrayList;
import java.util.List;

import api.BankApi;

import database.LikeDatabase;

import theme.ThemeManager;

import colors.ThemeColors;

public class MessageBankSearchActivity extends AppCompatActivity {
    private static final String TAG = "MessageBankSearchActivity";
    /**
     * Static, so one query is shared by every instance of this screen. onCreate resets it,
     * search() sets it from the text field, and every page fetch, scroll page and reload sends it
     * as the query.
     */
    public static String searchContent="";
    LinearLayoutManager mLinearLayoutManager;
    RecyclerView recyclerView;
    BankMessageAdapter rcAdapter;
    SortType sortType;
    AppCompatEditText txtSearch;
    /**
     * Set to true when a search or scroll page starts and set back to false on the UI thread when
     * the fetch ends. While it is true, search() and the keyboard search action do nothing and
     * scroll paging is skipped.
     */
    public boolean isSearching = false;
    ImageView IV_SearchBCG;
    /**
     * Handed to the adapter constructor, so rcAdapter.items refers to this same list. Fetches
     * append to it, and its size is the offset for the next page.
     */
    private List<BankItem> Bank_Data;
    RelativeLayout RL_T_Search;
    RelativeLayout RL_T_Home;
    ImageView IV_T_Home;
    ImageView IV_T_Search;
    View Repeat_Load;
    Button Btn_Reload;
    /**
     * One instance is kept so that onDestroy unregisters the same receiver that onCreate
     * registered.
     */
    BankDataEventListener bankDataEventListener= new BankDataEventListener();
    android.widget.ProgressBar ProgressBar;
    /**
     * Set when the scroll listener fires at the last row. The success path of a fetch clears it,
     * which lets the next scroll start another page.
     */
    boolean Access_Load = false;
    /**
     * Cleared by a fetch that returns an empty page, which stops scroll paging. search() sets it
     * again.
     */
    boolean allow=true;
    Toolbar Toolbar;
    /**
     * Attaches a right-edge swipe-to-close gesture. Its primary and secondary colors come from the
     * current theme's toolbar and status bar colors, and the black scrim fades from 0.8 alpha to
     * transparent as the slide moves.
     */
    private void SetupSwipeBack() {
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(ThemeManager.getCurrentColors().getToolbarColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentColors().getToolbarColor(),ThemeManager.getCurrentColors().getStatusColorShade(),this))
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0)
                .velocityThreshold(2400)
                .distanceThreshold(0.25f)
                .build());

    }
    /**
     * Colors the toolbar, the search field, the two toolbar icons and the status bar from the
     * current ThemeColors. It reads Toolbar, txtSearch, IV_T_Home and IV_T_Search, so it must run
     * after initToolbar and after the search field is bound.
     */
    private void ThemeToolbar() {
        final ThemeColors settings = ThemeManager.getCurrentColors();
        // A toolbar color of -1 selects the app's colorPrimary resource. Any other value is used
        // as the color itself.
        if (settings.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            Toolbar.setBackgroundColor(settings.getToolbarColor());
        }

        // Text style 2 picks the night text color and style 1 the primary text color. For any
        // other value the field and icon colors keep their layout defaults.
        if (settings.getTextStyle() == 2) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.textColorNight));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, 2131099872));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.textColorNight));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.textColorNight));
        } else if (settings.getTextStyle() == 1) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.white_Static_80));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.TextColorPrimary));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.TextColorPrimary));

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 19) {
                ef2.c(this);
            }

            // The status bar color is worked out by ThemeManager from the toolbar color and the
            // theme's status shade, so it follows the toolbar.
            window.setStatusBarColor(ThemeManager.getStatusBarColor(settings.getToolbarColor(),
                    settings.getStatusColorShade(),
                    this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Light Status Bar
            if (ThemeManager.getCurrentColors().getTextStyle()==2) {
                // With text style 2 the status bar is flagged as light, so its icons are drawn
                // dark. The else branch passes 0, which clears every system UI visibility flag on
                // the decor view.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Needs setContentView to have run, because it looks up views in the inflated layout. It
     * installs the toolbar as the action bar and wires its two buttons.
     */
    private void initToolbar() {
        Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);

        RL_T_Search = (RelativeLayout) findViewById(R.id.RLT_Search);
        RL_T_Home = (RelativeLayout) findViewById(R.id.RLT_Hodhod_Shortcut);
        IV_T_Home = (ImageView) findViewById(R.id.IV_T_Search_Home);
        IV_T_Search = (ImageView) findViewById(R.id.IV_T_Search);


        RL_T_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen. Passing 0 and 0 right after finish() turns off the exit
                // animation.
                finish();
                overridePendingTransition(0, 0);
            }
        });
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so the results are not covered. search() itself
                // returns at once if a fetch is already running.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                search();
            }
        });
    }
    /**
     * Tints the reload button, the progress spinner and the toolbar. Btn_Reload, ProgressBar and
     * the toolbar views must already be bound, which is why onCreate calls this last.
     */
    private void setTheme() {
        final ThemeColors settings = ThemeManager.getCurrentColors();
        if (settings.getTextStyle() == 2) {
            Btn_Reload.setTextColor(ContextCompat.getColor(this, R.color.textColorNight));
        } else if (settings.getTextStyle() == 1) {
            Btn_Reload.setTextColor(ContextCompat.getColor(this, R.color.TextColorPrimary));
        }
        // Both the spinner and the reload button background use the theme's indicator color, so
        // they match.
        ThemeManager.tintIndeterminate(ProgressBar.getIndeterminateDrawable(),
                settings.getIndicatorColor(getApplicationContext()));
        Btn_Reload.setBackgroundColor(settings.getIndicatorColor(getApplicationContext()));
        ThemeToolbar();
    }
    /**
     * LocalBroadcastManager only delivers broadcasts sent inside this app's process. The receiver
     * hears only the "bank_data_event" action, and a failure to register is printed rather than
     * thrown.
     */
    public void listenForBankDataEvents() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver((bankDataEventListener), new IntentFilter("bank_data_event"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the default back handling closes the screen first, and 0,0 then
        // turns off its exit animation.
        overridePendingTransition(0, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created before the adapter below, because the adapter keeps this list
        // object.
        Bank_Data = new ArrayList<>();
        setContentView(R.layout.activity_message_bank_search);
        IV_SearchBCG = (ImageView) findViewById(R.id.IV_Search_Bank);
        ProgressBar = (android.widget.ProgressBar) findViewById(R.id.Progressbar);
        // The spinner stays hidden until a fetch starts.
        ProgressBar.setVisibility(View.GONE);

        // Clears any query left in the static field, so a reload or scroll page before the first
        // search sends an empty query.
        searchContent="";


        txtSearch = (AppCompatEditText) findViewById(R.id.TXT_BankSearch);
        txtSearch.setTypeface(bv2.h);
        // The 200 ms delay gives the layout time to attach before the synthetic touch is sent to
        // the field.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // simulate a tap so the search field gets focus
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                // The up event right after the down event completes the tap that the down event
                // began.
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 200);

        txtSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {


            }


        });
        // Only the IME search action is handled. Returning true consumes it. While a fetch is
        // running, or for any other action, false is returned so the editor's default handling
        // runs.
        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!isSearching) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                        search();

                        return true;
                    }
                }
                return false;
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.Recycler_Search_List);
        Repeat_Load = findViewById(R.id.Repeat_Search_Load);
        Btn_Reload = (Button) findViewById(R.id.Btn_Search_Reload);

        // The RecyclerView is told its size does not change with its content, and the adapter is
        // attached with an empty list that later fetches fill.
        recyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rcAdapter = new BankMessageAdapter(MessageBankSearchActivity.this, Bank_Data);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(rcAdapter);

        // Runs on every scroll step. For example, with 20 rows loaded, total is 20, and the check
        // passes once findLastVisibleItemPosition returns 19 while no page or search is in flight.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = mLinearLayoutManager.getItemCount();
                int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                if (
                !Access_Load
                && !isSearching
                && (lastVisibleItem == total - 1)
                ) {
                    // Set before the inner check, so one scroll reaching the bottom cannot start
                    // two fetches.
                    Access_Load = true;
                    try {
                        if (
                            Bank_Data.size() > 0 && allow
                        )
                        {
                            isSearching = true;
                            ProgressBar.setVisibility(View.VISIBLE);
                            Get_Data_Bank();

                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Retries after a failed fetch. It shows the list and spinner again and fetches at the
        // current list size with the stored query. It does not check or set isSearching.
        Btn_Reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    Btn_Reload.setVisibility(View.GONE);
                    Get_Data_Bank();
                } catch (Exception e) {

                }
            }
        });
        // The receiver is registered before the toolbar and theme are set up. setTheme runs last
        // because it needs views bound in initToolbar.
        listenForBankDataEvents();
        initToolbar();
        setTheme();
    }
    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no broadcast reaches this screen
        // once it is torn down.
        stopListeningToBankDataEvents();
        super.onDestroy();
    }
    /**
     * Fetches one page on a new thread and hands the result to the UI thread. The first two
     * arguments are 0 and the sort is BankDataFragment.SortType.NEW. The offset is
     * Bank_Data.size() and the page size is 20, so after two full pages the next call asks from
     * offset 40.
     */
    private void Get_Data_Bank() {
        final Handler handler = new Handler();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    final List<BankItem> data = BankApi.fetchBankData(0, 0, BankDataFragment.SortType.NEW, Bank_Data.size(), 20, searchContent);
                    // An empty page turns off scroll-triggered loading. A new search turns scroll
                    // paging on again; a reload does not.
                    if(data.size()==0){
                        allow=false;
                    }
                    // The list is appended and the adapter notified on the UI thread, because the
                    // adapter reads the same list while it binds rows.
                    runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            for (BankItem bankMessage : data
                            ) {
                                Bank_Data.add(bankMessage);
                            }
                            rcAdapter.notifyDataSetChanged();

                            ProgressBar.setVisibility(View.GONE);
                            Repeat_Load.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Cleared only here, on success, so the next scroll can load another
                            // page.
                            Access_Load = false;
                        }
                    });
                } catch (Exception e) {
                    // When the fetch throws, the list is replaced by the retry panel and its
                    // reload button, and the spinner is hidden.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Repeat_Load.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                ProgressBar.setVisibility(View.GONE);
                                Btn_Reload.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ee) {


                    }


                } finally {
                    // Posted to the UI thread after the result has been handled, whether the fetch
                    // succeeded or failed, so search() and the keyboard search action accept input
                    // again once the request ends.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isSearching = false;
                        }
                    });
                }

            }
        });

        thread.start();
    }
    /**
     * Starts a new query from the first page. It returns at once while a fetch is running, so
     * repeated taps or keyboard actions do not overlap.
     */
    public void search() {
        if (isSearching)
            return;

        searchContent=txtSearch.getText().toString();
        ProgressBar.setVisibility(View.VISIBLE);
        isSearching = true;
        // Turns scroll paging back on after an earlier empty page.
        allow = true;
        // items is the same list as Bank_Data, so this also sets the next offset back to 0.
        rcAdapter.items.clear();

        rcAdapter.notifyDataSetChanged();
        try {


            Get_Data_Bank();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Undoes listenForBankDataEvents. Any exception from unregistering is printed and not
     * rethrown.
     */
    public void stopListeningToBankDataEvents() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bankDataEventListener);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    /**
     * Keeps the liked flag and like count of listed items in step with like and unlike events
     * broadcast elsewhere in the app. Changes are made on the UI thread and every row is then
     * rebound.
     */
    public class BankDataEventListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "event" extra is an ordinal into BankItem.EventType. A missing extra selects
            // the first constant, and an ordinal outside the enum's range throws.
            BankItem.EventType event = BankItem.EventType.values()[intent.getIntExtra("event", 0)];
            switch (event) {
                case LIKE: {
                    // A missing id gives -1, which matches only an item whose id is -1.
                    final int id = intent.getIntExtra("id", -1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first item with a matching id is changed, then the loop
                            // stops.
                            for (BankItem bankMessage : rcAdapter.items) {
                                if (bankMessage.id == id) {
                                    bankMessage.liked = true;
                                    ++bankMessage.likes;
                                    break;
                                }
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
                case UNLIKE: {
                    final int id = intent.getIntExtra("id", -1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankItem bankMessage : rcAdapter.items) {
                                if (bankMessage.id == id) {
                                    bankMessage.liked = false;
                                    // The guard keeps the count from going below zero, for example
                                    // when an unlike arrives for an item that shows 0 likes.
                                    if (bankMessage.likes > 0)
                                        --bankMessage.likes;
                                    break;
                                }
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            }
        }
    }


    public enum SortType {
        NEW, WEEK_LIKE, WEEK_SHARE
    }
    /**
     * Binds BankItem entries to row views. items is the list passed in, so changes the activity
     * makes to Bank_Data show here after a notify call.
     */
    class BankMessageAdapter extends RecyclerView.Adapter<SolventViewHolders> {
        private Context context;
        List<BankItem> items;


        public BankMessageAdapter(Context con, List<BankItem> items) {
            this.items = items;
            context = con;
        }


        @Override
        public SolventViewHolders onCreateViewHolder(ViewGroup parent, final int ViewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bank_message, null);
            SolventViewHolders rcv = new SolventViewHolders(itemView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final SolventViewHolders holder, int position) {
            final BankItem message = items.get(position);
            // The share, like and copy listeners are stored on the item and built only when
            // missing, so rebinding the same item reuses them.
            if (message.shareListener == null)
                message.shareListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share is recorded on a background thread and any failure is ignored.
                        // The chooser opens whether or not that call succeeds.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BankApi.recordShare(message);
                                } catch (Exception ignored) {

                                }

                            }
                        }).start();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The shared text is the item's text followed by a new line and a fixed
                        // tag.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, message.text + "\n@examplechannel");
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
                    }
                };
            holder.share.setOnClickListener(message.shareListener);
            // Opens ConversationsActivity with enter type 1 and the item's text as the default
            // draft text. A new listener is set on every bind.
            holder.Send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String msg = message.text;
                    Intent i = new Intent(MessageBankSearchActivity.this, ConversationsActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.putExtra("conversation_enter_type", 1);
                    i.putExtra("editText_defaultText", msg);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_leave,
                            R.anim.animation_enter);
                }
            });

            if (message.likeListener == null)
                message.likeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped first, so the branch below acts on the new state.
                        message.liked = !message.liked;
                        LikeDatabase likeDatabase = new LikeDatabase(MessageBankSearchActivity.this);
                        try {
                            if (message.liked) {
                                Drawable d = context.getResources().getDrawable(R.drawable.ic_like_on);
                                d.setColorFilter(context.getResources().getColor(R.color.text_DayPrimary), PorterDuff.Mode.SRC_IN);
                                holder.like.setImageDrawable(d);
                                // The local like database gets the item's current count. saveLike
                                // or removeLike is then called on the item, and the server is told
                                // on a background thread with failures ignored.
                                likeDatabase.updateLike(message.id, true, message.likes);
                                message.saveLike(MessageBankSearchActivity.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.recordLike(message);
                                        } catch (Exception ignored) {

                                        }

                                    }
                                }).start();
                            } else {
                                Drawable d = context.getResources().getDrawable(R.drawable.ic_like_off);
                                d.setColorFilter(context.getResources().getColor(R.color.text_DaySecondary), PorterDuff.Mode.SRC_IN);
                                holder.like.setImageDrawable(d);
                                likeDatabase.updateLike(message.id, false, message.likes);
                                message.removeLike(MessageBankSearchActivity.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.recordUnlike(message.id);
                                        } catch (Exception ignored) {

                                        }

                                    }
                                }).start();

                            }
                            likeDatabase.close();
                            // Rebinds every row so icons and counts are drawn again from item
                            // state.
                            notifyDataSetChanged();


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            likeDatabase.close();
                        }
                    }
                };
            holder.like.setOnClickListener(message.likeListener);

            if (message.copyListener == null)
                message.copyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clip's label and its text are both the item text plus the tag. A
                        // toast confirms the copy.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText(message.text + "\n@examplechannel", message.text + "\n@examplechannel");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(MessageBankSearchActivity.this, R.string.copied, Toast.LENGTH_SHORT).show();

                    }
                };
            holder.copy.setVisibility(View.VISIBLE);
            holder.copy.setOnClickListener(message.copyListener);
            holder.text.setText(message.text);
            // The id and like count are turned into strings by appending an empty string.
            holder.id.setText(message.id + "");
            holder.likes.setText(message.likes + "");
            // The like icon and its tint follow the item's liked flag, using a primary tint when
            // liked and a secondary tint when not.
            if (message.liked) {
                Drawable d = context.getResources().getDrawable(R.drawable.ic_like_on);
                d.setColorFilter(context.getResources().getColor(R.color.text_DayPrimary), PorterDuff.Mode.SRC_IN);
                holder.like.setImageDrawable(d);
            } else {
                Drawable d = context.getResources().getDrawable(R.drawable.ic_like_off);
                d.setColorFilter(context.getResources().getColor(R.color.text_DaySecondary), PorterDuff.Mode.SRC_IN);
                holder.like.setImageDrawable(d);
            }


            // The share, copy and send icons are loaded and tinted with the secondary text color
            // on every bind.
            Drawable d = context.getResources().getDrawable(R.drawable.ic_share_off);
            d.setColorFilter(context.getResources().getColor(R.color.text_DaySecondary), PorterDuff.Mode.SRC_IN);
            holder.share.setImageDrawable(d);
            Drawable  dd = context.getResources().getDrawable(R.drawable.ic_copy);
            dd.setColorFilter(context.getResources().getColor(R.color.text_DaySecondary), PorterDuff.Mode.SRC_IN);
            holder.copy.setImageDrawable(dd);
            Drawable ddd = context.getResources().getDrawable(R.drawable.ic_send_off);
            ddd.setColorFilter(context.getResources().getColor(R.color.text_DaySecondary), PorterDuff.Mode.SRC_IN);
            holder.Send.setImageDrawable(ddd);
                holder.copy.setVisibility(View.VISIBLE);
                holder.Send.setVisibility(View.VISIBLE);
                holder.share.setVisibility(View.VISIBLE);
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

    }

    /**
     * Looks up a row's child views once, when the row is inflated, so binding only needs to set
     * their content and listeners.
     */
    public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        ImageView like;
        ImageView Send;
        ImageButton share;
        ImageButton copy;
        TextView id;
        TextView likes;
        public SolventViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            text = (TextView) itemView.findViewById(R.id.message);
            like = (ImageView) itemView.findViewById(R.id.like);
            share = (ImageButton) itemView.findViewById(R.id.shar);
            id = (TextView) itemView.findViewById(R.id.id);
            likes = (TextView) itemView.findViewById(R.id.like_count);
            copy = (ImageButton) itemView.findViewById(R.id.copy);
            Send = (ImageView) itemView.findViewById(R.id.send);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
