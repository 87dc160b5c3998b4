/*
 * Shows one sticker pack, chosen by the "sticker" int extra, read from DatabaseHelper. When the
 * row is absent, new stickers are synced through BankApi on a worker thread and the row is read
 * again. Two enums drive the screen: setUiState sets the visibility of the detail views and hands
 * the button to setButtonState, which picks its label and whether a click purchases or removes.
 * Worker threads post their results back with runOnUiThread. StickerAdapter lays out one
 * staggered-grid cell per pack image, and the toolbar, status bar and swipe-back colours follow
 * ThemeManager's current theme.
 */
package ir.welratix.hodhod.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.database.DatabaseHelper;
import ir.welratix.hodhod.classes.Sticker;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.fragments.SyncType;
import ir.welratix.hodhod.image.DisplayOptions;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.settings.UserPrefs;
import ir.welratix.hodhod.utils.AnalyticsConstants;
import ir.welratix.hodhod.utils.StatusBarHelper;
import ir.welratix.hodhod.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class Act_Sticker extends AppCompatActivity {

    private static final String TAG = "Act_Sticker";
    /**
     * Listens for "sticker_download" local broadcasts. It is registered in onResume and
     * unregistered in onPause, so it receives them only while the screen is in the foreground.
     */
    public BroadcastReceiver mDownloadStatusReceiver = new DownloadStatusReceiver();
    /**
     * Both state fields start null, so the first setUiState or setButtonState call always applies.
     * Later calls that pass the current value do nothing.
     */
    UiState uiState;
    DownloadButtonState downloadButtonState;
    Sticker sticker;
    /**
     * Read from the "sticker" extra. When the intent has no extras, init never runs and the views
     * keep their layout defaults.
     */
    int sticker_id;
    /**
     * Never reset, so once a sync has succeeded a still-missing row leads to the retry state. The
     * retry button itself always calls loadStickerData directly.
     */
    boolean stickerSynced;

    RelativeLayout RL_T_Back;
    TextView TV_T_Title;
    ImageView IV_T_Back;
    Toolbar Toolbar;
    TextView TV_name, TV_desc, downloadStatusText;
    Button BTN_download;
    SmoothProgressBar smoothProgress;
    ProgressBar progress;
    RecyclerView recyclerView;
    Button retry;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sticker);
        initToolbar();
        // UserPrefs and DisplayOptions are set up before init, because the purchase path reads
        // credits from UserPrefs and the adapter's image loads use DisplayOptions.getOptions().
        UserPrefs.init(this);
        DisplayOptions.init(this);

        TV_name = (TextView) findViewById(R.id.act_sticker_name);
        TV_desc = (TextView) findViewById(R.id.act_sticker_desc);
        BTN_download = (Button) findViewById(R.id.act_sticker_download_btn);
        smoothProgress = (SmoothProgressBar) findViewById(R.id.act_sticker_download_smooth_progress);
        progress = (ProgressBar) findViewById(R.id.act_sticker_download_progressbar);
        downloadStatusText = (TextView) findViewById(R.id.act_sticker_download_status);
        retry = (Button) findViewById(R.id.retry);
        recyclerView = (RecyclerView) findViewById(R.id.act_sticker_stickers);

        // Bundle.getInt returns 0 when the "sticker" key is absent, so in that case id 0 is looked
        // up.
        Bundle b = getIntent().getExtras();

        if (b != null) {
            sticker_id = b.getInt("sticker");
            init();
        }
        setTheme();
        SetupSwipeBack();
    }


    /**
     * init and loadStickerData call each other. While the row is still absent after a successful
     * sync, init shows the retry state instead of starting another sync. Any database exception is
     * swallowed and leaves sticker null,
     * which takes the fetch path.
     */
    public void init() {

        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        try {
            sticker = db.getSticker(sticker_id);
            // A null sticker makes sticker.label throw, which lands in the catch, so the view
            // event is tracked only for a row that was found.
            App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_STICKER, AnalyticsConstants.ACTION_STICKER_VIEW, sticker.label);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }

        // With sticker null, uiState is left unchanged here; loadStickerData then switches to
        // LOADING_STATE, or after a sync the retry state is shown.
        initUiState();

        // Set again on every init call, replacing the previous listener. Retry always runs a fresh
        // sync, whatever stickerSynced holds.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStickerData();
            }
        });

        if (sticker == null) {
            if (stickerSynced) {
                setUiState(UiState.RETRY_LOAD_STATE);
            } else {
                loadStickerData();
            }
        } else {
            // Fills the detail views from the row. The status text is cleared each time init runs.
            progress.setMax(sticker.imageCount);
            TV_name.setText(sticker.name);
            TV_desc.setText(sticker.description);
            downloadStatusText.setText("");
            // The click action depends on the current downloadButtonState. INVISIBLE has no case,
            // and the button is hidden in that state.
            BTN_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (downloadButtonState) {
                        case PURCHASE:
                            purchaseSticker();
                            break;
                        case REMOVE:
                            removeSticker();
                            break;
                    }
                }
            });

            recyclerView.setHasFixedSize(true);
            // The column count comes from the row, so a pack with columnCount 3 lays its images
            // out in three vertical staggered columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(sticker.columnCount, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.d(0);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter reads the sticker field directly while it is built and bound, so it is
            // created only on this non-null branch.
            StickerAdapter adapter = new StickerAdapter();
            recyclerView.setAdapter(adapter);

            // The helper was closed in the finally block above, so it is fetched again before this
            // pack is marked as seen.
            db = DatabaseHelper.getInstance(getApplicationContext());
            db.markStickerSeen(sticker.id);

            // Clear the "new" flag once no sticker is marked as new any more
            if (db.getStickers("isnew = 1", null, 0, -1, null).size() == 0) {
                db.clearNewFlag("sticker");
            }

            db.close();
        }
    }

    /**
     * PURCHASED needs both flags. A purchased pack the user has removed (added false) shows
     * NOT_ADDED, and its button then re-adds the pack without charging.
     */
    public void initUiState() {
        if (sticker != null) {
            if (sticker.purchased && sticker.added) {
                setUiState(UiState.PURCHASED);
            } else {
                setUiState(UiState.NOT_ADDED);
            }
        }
    }

    /**
     * Acts only on a change. Every branch sets the same six views and the button, so each state
     * fully decides what is visible, whatever state came before.
     */
    public void setUiState(UiState state) {
        if (uiState != state) {
            uiState = state;

            switch (uiState) {
                case NOT_ADDED:
                    TV_name.setVisibility(View.VISIBLE);
                    TV_desc.setVisibility(View.VISIBLE);
                    retry.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    smoothProgress.setVisibility(View.GONE);
                    setButtonState(DownloadButtonState.PURCHASE);
                    downloadStatusText.setVisibility(View.GONE);
                    break;
                case PURCHASED:
                    TV_name.setVisibility(View.VISIBLE);
                    TV_desc.setVisibility(View.VISIBLE);
                    retry.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    smoothProgress.setVisibility(View.GONE);
                    setButtonState(DownloadButtonState.REMOVE);
                    downloadStatusText.setVisibility(View.GONE);
                    break;
                case LOADING_STATE:
                    TV_name.setVisibility(View.GONE);
                    TV_desc.setVisibility(View.GONE);
                    retry.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    smoothProgress.setVisibility(View.VISIBLE);
                    setButtonState(DownloadButtonState.INVISIBLE);
                    downloadStatusText.setVisibility(View.GONE);
                    break;
                case RETRY_LOAD_STATE:
                    TV_name.setVisibility(View.GONE);
                    TV_desc.setVisibility(View.GONE);
                    retry.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    smoothProgress.setVisibility(View.GONE);
                    setButtonState(DownloadButtonState.INVISIBLE);
                    downloadStatusText.setVisibility(View.GONE);
                    break;
            }


        }
    }

    /**
     * Also acts only on a change. PURCHASE reads sticker.price and sticker.purchased, so it needs
     * a non-null sticker; NOT_ADDED reaches it only from initUiState with a row or from
     * removeSticker.
     */
    public void setButtonState(DownloadButtonState state) {

        if (downloadButtonState != state) {
            downloadButtonState = state;
            switch (downloadButtonState) {
                case PURCHASE:
                    BTN_download.setVisibility(View.VISIBLE);
                    // Example: an unpurchased pack with price 20 gets 20 appended to the label in
                    // parentheses. A free pack or an already purchased one shows the plain label.
                    if (!sticker.purchased && sticker.price != 0) {
                        BTN_download.setText("افزودن به استیکرها (" + sticker.price + " هدهد)");
                    } else {
                        BTN_download.setText("افزودن به استیکرها");
                    }
                    break;
                case REMOVE:
                    BTN_download.setVisibility(View.VISIBLE);
                    BTN_download.setText("حذف استیکر");
                    break;
                case INVISIBLE:
                    BTN_download.setVisibility(View.GONE);
                    break;
            }
        }


    }

    /**
     * Three outcomes. An already purchased pack is just added to the local database. Too few
     * credits opens Act_Market. Otherwise BankApi.purchaseSticker runs on a worker thread behind
     * an indeterminate progress dialog that cannot be cancelled.
     */
    public void purchaseSticker() {
        if (sticker.purchased) {
            DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
            db.addSticker(sticker.id);
            db.close();
            Toast.makeText(this, "استیکر اضافه شد.", Toast.LENGTH_SHORT).show();
            setUiState(UiState.PURCHASED);
        } else {
            // Credits default to 1 when unset. Example: with 1 credit, a price of 5 opens the
            // market, while a price of 0 or 1 goes on to the purchase.
            if (UserPrefs.getInt("credits", 1) < sticker.price) {
                Toast.makeText(this, "برای دریافت استیکر باید هدهدای بیشتری آزاد کنی!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, Act_Market.class);
                startActivity(intent);
            } else {
                final ProgressDialog progressDialog = ProgressDialog.show(this, "", "لطفا منتظر بمانید.", true, false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            BankApi.purchaseSticker(sticker.id);
                            // Set on the worker thread before the UI update is posted, so the
                            // PURCHASED state and later button labels treat the pack as bought.
                            sticker.purchased = true;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    App_HodHod.getInstance().trackEvent(AnalyticsConstants.CATEGORY_STICKER, AnalyticsConstants.ACTION_STICKER_PURCHASE, sticker.label);
                                    if (sticker.price > 0) {
                                        Toast.makeText(Act_Sticker.this, "استیکر خریداری شد.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(Act_Sticker.this, "استیکر اضافه شد.", Toast.LENGTH_SHORT).show();
                                    }
                                    setUiState(UiState.PURCHASED);
                                }
                            });
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Act_Sticker.this, "خطایی هنگام دریافت استیکر رخ داد.", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        // Posted after either the success or the failure runnable, so the dialog
                        // is dismissed in both cases. On failure, uiState stays unchanged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        }

    }

    /**
     * Removes the pack from the local database and returns to NOT_ADDED. sticker.purchased is left
     * true, so adding the pack again later skips the server purchase.
     */
    public void removeSticker() {
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        db.removeSticker(sticker.id);
        db.close();
        Toast.makeText(this, "استیکر حذف شد.", Toast.LENGTH_SHORT).show();
        setUiState(UiState.NOT_ADDED);
    }


    @Override
    protected void onPause() {
        // Any exception from unregistering is ignored, so pausing always reaches super.onPause().
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadStatusReceiver);
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Registration failures are ignored as well. The filter matches only the
            // "sticker_download" action.
            LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadStatusReceiver, new IntentFilter("sticker_download"));
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    /**
     * Uses the Toolbar field, which initToolbar assigns before it calls this method.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        com.danh32.fontify.TextView tvToolbarTitle = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(title);

    }

    public void setTheme() {
        setToolbarColor();
    }

    /**
     * The custom back layout closes the activity with the same slide animation that onBackPressed
     * uses.
     */
    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(Toolbar);
        setToolbarTitle("استیکر");

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * A primary colour of -1 falls back to the app's primaryColor resource. Theme type 2 gets a
     * black title and back icon and type 1 white; any other type keeps the layout's colours.
     */
    private void setToolbarColor() {
        ThemeConfig theme = ThemeManager.getCurrentTheme();

        if (theme.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));

        } else {
            Toolbar.setBackgroundColor(theme.getPrimaryColor());
        }

        if (theme.getThemeType() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));

        } else if (theme.getThemeType() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));

        }

        // From Lollipop on, the window draws its own status-bar background, coloured by
        // ThemeManager from the theme's primary and secondary colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(theme.getPrimaryColor(), theme.getSecondaryColor(), this));
        }

        // From Marshmallow on, theme type 2 requests dark status-bar icons through
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and other types reset the flags to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getThemeType() == 2) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Switches to LOADING_STATE on the UI thread, then syncs with SyncMode.NEW on a worker thread.
     * Success sets stickerSynced and reruns init on the UI thread; any exception shows the retry
     * state.
     */
    public void loadStickerData() {
        setUiState(UiState.LOADING_STATE);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    BankApi.loadStickers(SyncType.SyncMode.NEW);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stickerSynced = true;
                            init();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setUiState(UiState.RETRY_LOAD_STATE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs only on API 14 and above. The colours passed in come from the current theme, the same
     * values used for the toolbar and status bar.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getSecondaryColor(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(0xff000000)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400.0f)
                    .e(0.25f)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Each value matches one visibility branch in setUiState.
     */
    public enum UiState {
        NOT_ADDED,
        PURCHASED,
        LOADING_STATE,
        RETRY_LOAD_STATE
    }

    ;

    /**
     * Each value matches one label-and-visibility branch in setButtonState.
     */
    public enum DownloadButtonState {
        PURCHASE,
        INVISIBLE, REMOVE
    }

    ;

    class DownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0. The status is used as an index into
            // DownloadStatus.values(), so it must be a valid ordinal or an
            // ArrayIndexOutOfBoundsException is thrown.
            int id = intent.getIntExtra("sticker", 0);
            int status = intent.getIntExtra("status", 0);
            Sticker.DownloadStatus downloadStatus = Sticker.DownloadStatus.values()[status];

            if (sticker != null && id != sticker.id) {
            }
        }

    }

    /**
     * Holds one grid cell's image view and loading spinner. The cell itself is registered as the
     * click target.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            image = (ImageView) view.findViewById(R.id.image);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Creates one empty StickerImage per image in the pack. Each StickerImage keeps its bitmap,
     * pending listener and retry count across rebinds, so load state survives view recycling.
     */
    class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {
        private List<Sticker.StickerImage> images = new ArrayList<>();

        public StickerAdapter() {
            for (int i = 0; i < sticker.imageCount; i++) {
                images.add(new Sticker.StickerImage());
            }
        }

        @Override
        public void onBindViewHolder(final StickerViewHolder holder, int position) {
            final Sticker.StickerImage image = images.get(position);
            // A loaded bitmap is shown at once. Otherwise the spinner shows, and a load starts
            // only when no listener is pending, so rebinding during a load does not start a second
            // one.
            if (image.bitmap != null) {
                holder.image.setImageBitmap(image.bitmap);
                holder.progressBar.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            } else {

                try {
                    holder.image.setImageBitmap(null);
                } catch (Exception e) {

                }

                holder.progressBar.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);

                if (image.listener == null) {
                    // Retries the load a limited number of times by dropping the listener and rebinding
                    image.listener = new com.b.a.b.f.a_2() {

                        @Override
                        public void a(String imageUri, View view, Bitmap loadedImage) {
                            // Stores the bitmap and rebinds every row, so this cell then takes the
                            // bitmap branch.
                            image.bitmap = loadedImage;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void a(String imageUri, View view) {
                        }

                        @Override
                        public void b(String imageUri, View view) {
                            // While the count is 5 or less, clearing the listener and rebinding
                            // makes the next bind start a new load. Once the count passes 5, the
                            // cell stays on its spinner.
                            if (image.retryCount <= 5) {
                                image.retryCount++;
                                try {
                                    image.listener = null;
                                    notifyDataSetChanged();
                                } catch (java.lang.Exception e) {
                                }
                            }
                        }

                        @Override
                        public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
                            if (image.retryCount <= 5) {
                                image.retryCount++;
                                try {
                                    image.listener = null;
                                    notifyDataSetChanged();
                                } catch (java.lang.Exception e) {
                                }
                            }
                        }

                    };

                    // Image numbers are 1-based: position 0 loads getImageUrl(1), and position 4
                    // loads getImageUrl(5).
                    com.b.a.b.d_2.a().a(sticker.getImageUrl(position + 1), DisplayOptions.getOptions(), image.listener);

                }


            }
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with a null parent, so layout_ attributes on the row's root element are not
            // applied.
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_act_sticker_image, null);
            StickerViewHolder holder = new StickerViewHolder(root);
            return holder;
        }

        @Override
        public int getItemCount() {
            // The item count is fixed at the pack's imageCount when the adapter is built.
            return images.size();
        }
    }

}
