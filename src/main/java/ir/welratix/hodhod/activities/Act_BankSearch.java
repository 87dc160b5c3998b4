/*
 * Runs a search screen for bank text entries. The query typed in the toolbar field goes to BankApi
 * on a background thread, and the results are appended to a RecyclerView; more rows are fetched
 * when the list is scrolled to the trigger position. Bank_Data is the one list shared by the
 * adapter and the fetch code, and isSearching, allow and Access_Load decide which fetches may
 * start. Worker threads only fetch, while list changes and flag resets are posted back with
 * runOnUiThread. Rows offer like, share, copy and send actions, and like or unlike broadcasts
 * update matching rows in place.
 */
package ir.welratix.hodhod.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.danh32.fontify.Button;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.adapter.BankListAdapter;
import ir.welratix.hodhod.db.FavoriteStore;
import ir.welratix.hodhod.classes.BankData;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.fragments.Frag_Bank_Data;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.network.api.BankApi;

import java.util.ArrayList;
import java.util.List;

/**
 * All views and search state are fields assigned in onCreate and initToolbar, so they are null
 * until onCreate has run.
 */
public class Act_BankSearch extends AppCompatActivity {
    private static final String TAG = "Act_BankSearch";
    /**
     * Holds the query of the latest search; search() saves it and the worker thread in
     * Get_Data_Bank reads it. Being static, it is shared by every instance, and onCreate resets it
     * to empty.
     */
    public static String searchContent = "";
    /**
     * Blocks a second search while one is running. search() and scroll-triggered loads set it, and
     * the worker thread's finally block clears it on the UI thread.
     */
    public boolean isSearching = false;
    SortType sortType;
    ImageView IV_SearchBCG;
    SmoothProgressBar ProgressBar;
    /**
     * Set to true when a scroll reaches the trigger position, and reset to false only after a
     * fetch's rows are added on the UI thread, so at most one scroll load is attempted per
     * successful fetch.
     */
    boolean Access_Load = false;
    /**
     * Set to false once a fetch returns no rows. Only scroll-triggered loads check it, and once
     * false it stays false until the next search().
     */
    boolean allow = true;
    BankListAdapter adapter;
    /**
     * A single instance is kept so the same receiver object is registered in onCreate and
     * unregistered in onDestroy.
     */
    BankDataEventListener bankDataEventListener = new BankDataEventListener();
    RelativeLayout RL_T_Search;
    RelativeLayout RL_T_Home;
    ImageView IV_T_Search;
    ImageView IV_T_Home;
    Toolbar Toolbar;
    /**
     * The list the adapter shows. SearchAdapter keeps this same object as items, so clearing
     * rcAdapter.items in search() also empties Bank_Data.
     */
    private List<BankData> Bank_Data;
    SearchAdapter rcAdapter;
    LinearLayoutManager mLinearLayoutManager;
    RecyclerView recyclerView;
    Button Btn_Reload;
    View Repeat_Load;
    EditText txtSearch;

    /**
     * Creates the typefaces used in this activity.
     */
    public void initializeTypefaces() {
        /**
         * This loads the Bold variant of the iransans typeface from the assets
         * directory.
         */
        FontHolder.typeface = Typeface.createFromAsset(getAssets(),
                "Font/IRANSansBold.ttf");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the adapter is built, so the adapter can wrap this exact list.
        Bank_Data = new ArrayList<>();
        setContentView(R.layout.act_bank_search);
        // Fills the static FontHolder.typeface, replacing any value left by an earlier instance.
        initializeTypefaces();
        IV_SearchBCG = (ImageView) findViewById(R.id.iv_search_bcg);
        ProgressBar = (SmoothProgressBar) findViewById(R.id.frag_banks_loading_progress);
        // Hidden until a fetch starts. search(), scroll loads and the reload button show it, and
        // each fetch's UI runnable hides it again.
        ProgressBar.setVisibility(View.GONE);
        searchContent = "";
        txtSearch = (EditText) findViewById(R.id.et_sms_search);
        // After 200 ms, sends a synthetic down and up touch at (0,0) to the search field, which
        // acts like a tap on it when the screen opens. The delay makes this run after onCreate has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                txtSearch.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 200);
        // All three callbacks are empty, so typing alone starts no search. Only the keyboard
        // search action or the toolbar search button starts one.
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
        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is handled, and only when no fetch is running.
                // Any other action, or a running search, returns false so the editor keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!isSearching) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                        search();
                        handled = true;
                    }
                }
                return handled;
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.frag_banks_list);
        Repeat_Load = (View) findViewById(R.id.ll_banks_dc);
        Btn_Reload = (Button) findViewById(R.id.btn_search_dc_retry);
        // Tells the RecyclerView that changes to its content do not change its own size.
        recyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        rcAdapter = new SearchAdapter(this, Bank_Data);
        recyclerView.setAdapter(rcAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLinearLayoutManager.E();
                int firstVisibleItem = mLinearLayoutManager.n();
                // Access_Load is set before the other checks, so further scroll events at the same
                // position start no more loads. The flag is cleared only when a fetch's rows are
                // added.
                if (!Access_Load) {
                    if (firstVisibleItem == visibleItemCount - 1) {

                        Access_Load = true;
                        try {
                            // A scroll load needs a non-empty list (an empty list is filled by
                            // search()), allow still true, and no fetch running. isSearching is
                            // set before the fetch starts.
                            if (Bank_Data.size() > 0 && allow && !isSearching) {
                                isSearching = true;
                                ProgressBar.setVisibility(View.VISIBLE);
                                Get_Data_Bank();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
        // Get_Data_Bank's error path shows this button. Tapping it restores the list view and
        // repeats the fetch with the current query and list size.
        Btn_Reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    Btn_Reload.setVisibility(View.GONE);
                    Get_Data_Bank();
                } catch (Exception ex) {

                }
            }
        });
        // This registration pairs with the unregistration in onDestroy.
        listenForBankDataEvents();
        initToolbar();
        // Runs after initToolbar because ThemeToolbar colors the toolbar and icon views that
        // initToolbar looks up; in the other order those fields would still be null.
        setTheme();
    }

    /**
     * Finds the toolbar and its back and search areas. Back finishes the activity with no
     * transition animation; search hides the keyboard and calls search(), which ignores the call
     * while a fetch is running.
     */
    private void initToolbar() {
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        RL_T_Home = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Home = (ImageView) findViewById(R.id.iv_t_back);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
        RL_T_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                search();
            }
        });
    }

    /**
     * Starts a fresh search. It saves the field's text as the query, marks a fetch as running,
     * re-enables paging and empties the list, so Get_Data_Bank passes a list size of 0. For
     * example, with 40 rows shown, search() clears them and the next request is built with size 0
     * and the new text. It does nothing while a fetch is already running.
     */
    public void search() {
        if (!isSearching) {
            searchContent = txtSearch.getText().toString();
            ProgressBar.setVisibility(View.VISIBLE);
            isSearching = true;
            // Undoes an earlier empty result, so scroll loads work again for the new query.
            allow = true;
            // Clears Bank_Data through the shared reference and redraws the now empty list.
            rcAdapter.items.clear();
            rcAdapter.notifyDataSetChanged();
            try {
                Get_Data_Bank();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Colors the toolbar from ThemeConfig, where a color of -1 falls back to R.color.primaryColor.
     * Mode 2 uses black text, hint and icons and mode 1 uses white; any other mode leaves them as
     * they are.
     */
    private void ThemeToolbar() {
        ThemeConfig themeConfig = ThemeManager.getThemeConfig();
        if (themeConfig.getColor() == -0x1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(themeConfig.getColor());
        }
        if (themeConfig.getMode() == 2) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_black_trans));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            txtSearch.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.md_white_trans));
            IV_T_Home.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // On Lollipop and later the window draws the status bar, and after StatusBarHelper.apply
        // it gets the color ThemeManager.getStatusBarColor computes from the theme and accent
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(themeConfig.getColor(), themeConfig.getAccentColor(), this));
        }
        // On Marshmallow and later, mode 2 asks for dark status bar icons; every other mode sets
        // the system UI flags to 0, which clears them all.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (ThemeManager.getThemeConfig().getMode() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Colors the reload button and the progress bar with the same -1 fallback and mode rules as
     * the toolbar, then themes the toolbar.
     */
    private void setTheme() {
        ThemeConfig themeConfig = ThemeManager.getThemeConfig();

        if (themeConfig.getMode() == 2) {
            Btn_Reload.setTextColor(ContextCompat.getColor(this, R.color.md_black));
        } else if (themeConfig.getMode() == 1) {
            Btn_Reload.setTextColor(ContextCompat.getColor(this, R.color.md_white));
        }
        if (themeConfig.getColor() == -0x1) {
            ProgressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(this, R.color.primaryColor));
            Btn_Reload.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            ProgressBar.setSmoothProgressDrawableColor(themeConfig.getColor());
            Btn_Reload.setBackgroundColor(themeConfig.getColor());
        }
        ThemeToolbar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations turns off the exit transition after the back press.
        overridePendingTransition(0, 0);
    }

    /**
     * Passes the theme color, the computed status bar color and fixed settings to the builder
     * chain shown here, and only on Ice Cream Sandwich and later.
     */
    private void SetupSwipeBack() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getThemeConfig().getColor()).b(ThemeManager.getStatusBarColor(ThemeManager.getThemeConfig().getColor(), ThemeManager.getThemeConfig().getAccentColor(), this)).a(com.c.a.a.d_2.RIGHT)
                    .a(0.2F).c(0xff000000).b(0.8F).c(0.0F).d(2400.0F).e(0.25F).a());
        }
    }

    /**
     * Fetches the next rows for searchContent on a new thread, passing the current Bank_Data size,
     * and appends them on the UI thread. search() and the scroll listener set isSearching before
     * calling. The finally block posts isSearching = false after the success or error runnable was
     * posted, so on the UI thread the rows are added before a new search can start.
     */
    private void Get_Data_Bank() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Bank_Data.size() is read on the worker thread; the list itself changes only
                    // on the UI thread, in search() and in the runnable below.
                    final List<BankData> banks = BankApi.fetchBanks(0, 0, Frag_Bank_Data.BankDataType.NEW, Bank_Data.size(), 20, searchContent);
                    // An empty result turns off scroll loads until the next search() sets allow
                    // back to true.
                    if (banks.size() == 0 || banks == null) {
                        allow = false;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appends to Bank_Data, the same list the adapter holds, and redraws.
                            // Clearing Access_Load at the end lets the next scroll load start.
                            for (BankData data : banks) {
                                Bank_Data.add(data);
                            }
                            rcAdapter.notifyDataSetChanged();
                            ProgressBar.setVisibility(View.GONE);
                            Repeat_Load.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            Access_Load = false;
                        }
                    });
                } catch (Exception ex) {
                    // Any failure while fetching replaces the list with the retry view and button
                    // and hides the progress bar.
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
                    } catch (Exception ex1) {
                    }
                } finally {
                    // Runs after success and after failure, so a failed fetch does not leave
                    // isSearching stuck at true.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isSearching = false;
                        }
                    });
                }
            }
        };
        // Each call starts its own thread.
        Thread t = new Thread(runnable);
        t.start();
    }

    public void stopListeningToBankDataEvents() {
        try {
            // Any exception while unregistering is printed and not rethrown, so onDestroy still
            // reaches super.onDestroy.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bankDataEventListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void listenForBankDataEvents() {
        try {
            // Listens only for local broadcasts with the action "bank_data_event"; registration
            // errors are printed and ignored.
            LocalBroadcastManager.getInstance(this).registerReceiver(bankDataEventListener, new IntentFilter("bank_data_event"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the superclass teardown runs.
        stopListeningToBankDataEvents();
        super.onDestroy();
    }

    /**
     * Holds the typeface set in initializeTypefaces as a static field, shared by all instances.
     */
    public static class FontHolder {
        public static Typeface typeface;

    }

    public enum SortType {
        //After changing this, find usages and update as needed
        NEW,
        WEEK_LIKE,
        WEEK_SHARE
    }

    /**
     * Listens for like and unlike broadcasts and updates the matching items
     * in the list.
     */
    public class BankDataEventListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The int extra is an ordinal into BankDataEvent. A missing extra reads as 0, which is
            // the first constant, and a number outside the enum's range throws.
            BankData.BankDataEvent event = BankData.BankDataEvent.values()[intent.getIntExtra("event", 0)];
            switch (event) {
                case LIKE:

                    // Defaults to -1 when no id extra is sent, so the loop then changes only a row
                    // whose id is -1.
                    final int likedId = intent.getIntExtra("id", -1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first row with the liked id is changed. The change runs on
                            // the UI thread because the adapter's list is read there.
                            for (BankData data : rcAdapter.items) {
                                if (data.id == likedId) {
                                    data.liked = true;
                                    data.likeCount++;
                                    break;
                                }
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                    break;

                case UNLIKE:
                    final int unlikeId = intent.getIntExtra("id", -1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (BankData data : rcAdapter.items) {
                                if (data.id != unlikeId) {
                                    continue;
                                }
                                data.liked = false;
                                // likeCount never drops below 0: unliking a row with a count of 3
                                // gives 2, and a row with 0 stays at 0.
                                if (data.likeCount > 0) {
                                    data.likeCount--;
                                }
                                break;
                            }
                            rcAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                default:
                    // ignore
            }
        }
    }

    /**
     * Binds BankData rows. items is the list object passed in, not a copy, so changes to Bank_Data
     * show here after notifyDataSetChanged.
     */
    class SearchAdapter extends RecyclerView.Adapter<BankViewHolder> {
        List<BankData> items;
        private Context context;

        public SearchAdapter(Context context, List<BankData> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_act_bank_datas_list, null);
            return new BankViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final BankViewHolder holder, int position) {
            final BankData item = items.get(position);

            // The share, like and copy listeners are made once per item and stored on the
            // BankData, so later binds of that item reuse them. The send listener below is made on
            // every bind.
            if (item.shareClickListener == null) {
                item.shareClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the share on a background thread and ignores its failures, while
                        // the share chooser opens at once with the row text plus a fixed tag line.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BankApi.recordShare(item);
                                } catch (Exception ex) {
                                }
                            }
                        }).start();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, item.text + "\n@example_channel");
                        startActivity(Intent.createChooser(sendIntent, "اشتراک متن توسط"));
                    }
                };
            }

            holder.shareButton.setOnClickListener(item.shareClickListener);

            holder.sendIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = item.text;
                    // Opens Act_Conversations with the row text as the default input and an enter
                    // type of 1.
                    Intent newSend = new Intent(Act_BankSearch.this, Act_Conversations.class);
                    newSend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newSend.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    newSend.putExtra("conversation_enter_type", 1);
                    newSend.putExtra("editText_defaultText", txt);
                    startActivity(newSend);
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            });

            if (item.likeListener == null) {
                item.likeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips liked first. It then updates the icon, the local FavoriteStore and
                        // the item state, and sends addLike or removeLike on a background thread
                        // whose failures are ignored. notifyDataSetChanged rebinds the rows, so
                        // each icon is redrawn from item.liked.
                        item.liked = !item.liked;

                        FavoriteStore fstore = new FavoriteStore(Act_BankSearch.this);
                        try {
                            if (item.liked) {
                                Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_favorite);
                                drawable1.setColorFilter(context.getResources().getColor(R.color.md_pink_600), PorterDuff.Mode.SRC_IN);
                                holder.likeIcon.setImageDrawable(drawable1);

                                fstore.setFavorite(item.id, true, item.likeCount);
                                item.markLiked(Act_BankSearch.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.addLike(item);
                                        } catch (Exception ex) {
                                        }
                                    }
                                }).start();
                            } else {
                                Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_favorite_border);
                                drawable2.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
                                holder.likeIcon.setImageDrawable(drawable2);
                                fstore.setFavorite(item.id, false, item.likeCount);
                                item.markUnliked(Act_BankSearch.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BankApi.removeLike(item.id);
                                        } catch (Exception ex) {
                                        }
                                    }
                                }).start();
                            }
                            fstore.close();
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // The finally block closes the store even when an exception was caught
                            // above.
                            if (fstore != null) {
                                fstore.close();
                            }
                        }
                    }
                };
            }

            holder.likeIcon.setOnClickListener(item.likeListener);

            if (item.copyListener == null) {
                item.copyListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On Honeycomb and later, copies the row text plus the tag line to the
                        // clipboard, using that same string as the clip label, and shows a toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            android.content.ClipData clip = android.content.ClipData.newPlainText(item.text + "\n@example_channel", item.text + "\n@example_channel");
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(Act_BankSearch.this, "متن با اجازه کپی شد!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
            }

            // Before Honeycomb the copy button is hidden and gets no listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                holder.copyButton.setVisibility(View.VISIBLE);
                holder.copyButton.setOnClickListener(item.copyListener);
            } else {
                holder.copyButton.setVisibility(View.GONE);
            }

            holder.messageText.setText(item.text);
            // Concatenating with "" turns the int id and like count into text for setText.
            holder.idText.setText("" + item.id);
            holder.likeCountText.setText("" + item.likeCount);

            // The like icon follows item.liked on every bind: filled and pink when liked, outlined
            // and grey otherwise, tinted with SRC_IN.
            if (item.liked) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_favorite);
                drawable.setColorFilter(context.getResources().getColor(R.color.md_pink_600), PorterDuff.Mode.SRC_IN);
                holder.likeIcon.setImageDrawable(drawable);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_favorite_border);
                drawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
                holder.likeIcon.setImageDrawable(drawable);
            }

            // The share, copy and send icons are tinted grey on every bind, whatever the row's
            // state.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_share);
            drawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.shareButton.setImageDrawable(drawable);

            drawable = context.getResources().getDrawable(R.drawable.ic_content_copy);
            drawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.copyButton.setImageDrawable(drawable);

            drawable = context.getResources().getDrawable(R.drawable.ic_notification);
            drawable.setColorFilter(context.getResources().getColor(R.color.md_grey_600), PorterDuff.Mode.SRC_IN);
            holder.sendIcon.setImageDrawable(drawable);

            holder.copyButton.setVisibility(View.VISIBLE);
            holder.sendIcon.setVisibility(View.VISIBLE);
            holder.shareButton.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list counts as 0 rows.
            return (items == null) ? 0 : items.size();
        }
    }

    /**
     * Looks up each row's child views once by id. The layout inflated in onCreateViewHolder must
     * contain every one of these ids.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView messageText;
        ImageView likeIcon;
        ImageButton shareButton;
        TextView idText;
        TextView likeCountText;
        ImageButton copyButton;
        ImageView sendIcon;

        public BankViewHolder(View itemView) {
            super(itemView);

            // Registers the holder itself for taps on the whole row; the onClick below receives
            // them.
            itemView.setOnClickListener(this);
            messageText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_data);
            likeIcon = (ImageView) itemView.findViewById(R.id.row_act_bankdatas_like_btn);
            shareButton = (ImageButton) itemView.findViewById(R.id.row_act_bankdatas_share_btn);
            idText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_id);
            likeCountText = (TextView) itemView.findViewById(R.id.row_act_bankdatas_likes);
            copyButton = (ImageButton) itemView.findViewById(R.id.row_act_bankdatas_copy_btn);
            sendIcon = (ImageView) itemView.findViewById(R.id.row_act_bankdatas_send_btn);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
