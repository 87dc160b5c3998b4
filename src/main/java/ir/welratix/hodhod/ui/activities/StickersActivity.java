/*
 * Shows one sticker pack's name, description and page previews, and lets the user add, purchase or
 * remove it. onCreate reads the pack id from the intent extras and calls init, which looks the
 * pack up in StickerDatabase; if it is absent, loadStickerData fetches stickers on a background
 * thread and calls init again on the UI thread. setUiState decides which views are visible and
 * calls setButtonState, whose stored value decides what a tap on the download button does. The
 * purchase thread sets sticker.purchased before posting its results back to the UI thread.
 */
package ir.welratix.hodhod.ui.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.r0adkll.slidr.Slidr;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import com.danh32.fontify.Button;
import com.danh32.fontify.TextView;

import helpers.ImageLoader;
import ir.tapsell.plus.ef2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.fragments.StickersFragment;

import java.util.ArrayList;
import java.util.List;

import api.StickerApi;

import database.StickerDatabase;

import helpers.ThemeHelper;

import models.Sticker;

import theme.ThemeManager;

import colors.ThemeColors;

public class StickersActivity extends AppCompatActivity {
    private static final String TAG = "StickersActivity";
    TextView TV_name;
    TextView TV_desc;
    Button BTN_download;
    ProgressBar smoothProgress;
    ProgressBar progress;
    TextView downloadStatusText;
    android.widget.Button retry;
    RecyclerView recyclerView;
    /**
     * The pack being shown; null until init finds it in the database. StickerAdapter and the
     * download button read it, so both are set up only after a non-null lookup.
     */
    Sticker sticker;
    /**
     * Read from the "sticker" int extra; Bundle.getInt returns 0 when that key is missing.
     */
    int sticker_id;
    /**
     * Null at start, so the first setUiState call always applies; later calls with the current
     * state return early.
     */
    UiState uiState;
    /**
     * Receiver to receive download status notifications
     */
    public BroadcastReceiver mDownloadStatusReceiver = new DownloadStatusReceiver();
    /**
     * The field has the same name as its type: in casts the name means the type, and in
     * expressions it means this field.
     */
    Toolbar Toolbar;
    RelativeLayout RL_T_Back;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    /**
     * Read by the download button's click listener: PURCHASE buys or adds the pack, REMOVE deletes
     * it, and INVISIBLE falls through the switch and does nothing.
     */
    DownloadButtonState downloadButtonState;

    /**
     * A right swipe closes the activity once it passes 25% of the width or a fling exceeds 2400.
     * The scrim fades from 0.8 to 0 alpha, and the secondary color uses the same status-bar shade
     * as setToolbarColor.
     */
    private void SetupSwipeBack() {
        ThemeColors config = ThemeManager.getCurrentColors();
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(config.getToolbarColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentColors().getToolbarColor(), ThemeManager.getCurrentColors().getStatusColorShade(), this))
                //指定滑动关闭Activity的方向
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f)
                .build());
    }

    /**
     * Must run after setContentView because it looks up views in the inflated layout. The back
     * area closes the activity with the same animation pair as onBackPressed.
     */
    private void initToolbar() {


        RL_T_Back = (RelativeLayout) findViewById(R.id.RL_T_Back);
        IV_T_Back = (ImageView) findViewById(R.id.IV_T_Back);
        TV_T_Title = (TextView) findViewById(R.id.TV_T_Title);

        Toolbar = (Toolbar) findViewById(R.id.Toolbar);
        setSupportActionBar(Toolbar);
        // Runs after the Toolbar field is assigned, because setToolbarTitle searches inside it.
        setToolbarTitle(getString(R.string.stickers_terms));

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        });
    }

    /**
     * A toolbar color of -1 falls back to a resource color. Text style 2 tints the title and back
     * icon dark, 1 tints them light, and any other value leaves them unchanged.
     */
    private void setToolbarColor() {
        ThemeColors config = ThemeManager.getCurrentColors();
        if (config.getToolbarColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.shapshot_toolbar_in));
        } else {
            Toolbar.setBackgroundColor(config.getToolbarColor());
        }
        if (config.getTextStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.toolbar_drawable_checked_dark));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_drawable_checked_dark));
        } else if (config.getTextStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.toolbar_drawable_checked_light));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_drawable_checked_light));
        }
        // setStatusBarColor exists from API 21 and only takes effect once the window draws the
        // system bar background and the translucent flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ef2.c(this);
            // finally change the color
            window.setStatusBarColor(ThemeManager.getStatusBarColor(config.getToolbarColor(), config.getStatusColorShade(), this));

        }

        // On API 23+, text style 2 requests a light status bar, which draws dark icons. Passing 0
        // clears every system UI visibility flag, not just that one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentColors().getTextStyle() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //We want this to be light, so remove the flag
                decor.setSystemUiVisibility(0);
            }
        }
    }

    private void setToolbarTitle(String title) {
        // Blanks the activity's own title so only the custom TextView shows text. The local
        // variable shadows the field and is found inside the toolbar.
        setTitle("");
        TextView TV_T_Title = (TextView) Toolbar.findViewById(R.id.TV_T_Title);
        TV_T_Title.setText(title);
    }


    /**
     * Exceptions from getSticker are printed and leave sticker unchanged. Trace: on the first call
     * uiState is null, so a missing pack starts loadStickerData, which sets LOADING_STATE. When
     * the fetch succeeds, init runs again, and if the pack is still missing, the LOADING_STATE
     * check shows the retry view instead of fetching in a loop.
     */
    public void init() {
        StickerDatabase db = StickerDatabase.getInstance(getApplicationContext());

        try {
            sticker = db.getSticker(sticker_id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        // initUiState returns at once while sticker is null, so the loading and retry branches
        // below decide the state in that case.
        initUiState();
        // Re-set on every init call; each call replaces the previous listener.
        retry.setOnClickListener(v -> {
            loadStickerData();
        });
        if (sticker == null) {
            if (uiState == UiState.LOADING_STATE) {
                setUiState(UiState.RETRY_LOAD_STATE);
            } else {
                loadStickerData();
            }
        } else {
            // The download progress bar gets one step per page.
            progress.setMax(sticker.pageCount);
            TV_name.setText(sticker.name);
            TV_desc.setText(sticker.description);
            downloadStatusText.setText("");
            // By this point initUiState has already set downloadButtonState, so the switch sees
            // PURCHASE or REMOVE.
            BTN_download.setOnClickListener(v -> {
                switch (downloadButtonState) {
                    case PURCHASE:
                        purchaseSticker();
                        break;
                    case REMOVE:
                        removeSticker();
                        break;
                }
            });
            recyclerView.setHasFixedSize(true);
            // The column count comes from the pack. GAP_HANDLING_NONE keeps items where they are
            // placed instead of moving them to fill gaps.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(sticker.columns, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(layoutManager);
            StickerAdapter adapter = new StickerAdapter();
            recyclerView.setAdapter(adapter);
            // Opens the database again, because the instance above was closed in the finally
            // block. After this pack is marked seen, the "sticker" badge is cleared only if no
            // rows with isnew = 1 remain; for example, viewing the last new pack brings the count
            // to 0.
            StickerDatabase d = StickerDatabase.getInstance(getApplicationContext());
            d.markSeen(sticker.id);
            int newItems = d.getStickers("isnew = 1", null, 0, -1, null).size();
            if (newItems == 0) {
                d.clearNewBadge("sticker");
            }
            d.close();
        }
    }

    /**
     * A pack counts as PURCHASED only when it is both purchased and installed. A purchased pack
     * that is not installed gets NOT_ADDED, and its button then reads "download" rather than
     * showing a price.
     */
    public void initUiState() {
        if (sticker == null) {
            return;
        }
        if (sticker.purchased && sticker.installed) {
            setUiState(UiState.PURCHASED);
        } else {
            setUiState(UiState.NOT_ADDED);
        }
    }


    /**
     * LOADING_STATE is set before the thread starts, so the init callback can tell it is answering
     * a fetch. Both outcomes go back to the UI thread before touching views, and a failed fetch
     * shows the retry button.
     */
    public void loadStickerData() {

        setUiState(UiState.LOADING_STATE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only fetches; init then reads the pack from the database again.
                    StickerApi.fetchStickers(StickersFragment.StickerType.NEW);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
        });
        thread.start();

    }

    /**
     * The animation is set after super, so it applies to the transition that closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Views are looked up before init because init and setUiState use them. Without extras, init
     * never runs and the views keep their layout defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        initToolbar();
        ThemeHelper.apply(this);

        TV_name = (TextView) findViewById(R.id.TV_name);
        TV_desc = (TextView) findViewById(R.id.TV_desc);
        BTN_download = (Button) findViewById(R.id.BTN_download);
        smoothProgress = (ProgressBar) findViewById(R.id.smooth);
        progress = (ProgressBar) findViewById(R.id.download_progress);
        downloadStatusText = (TextView) findViewById(R.id.downloadStatusText);
        retry = (android.widget.Button) findViewById(R.id.retry);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            sticker_id = data.getInt("sticker");
            init();
        }
        setTheme();
        SetupSwipeBack();
    }


    /**
     * The four screen layouts that setUiState switches between.
     */
    public enum UiState {
        NOT_ADDED,
        PURCHASED,
        LOADING_STATE,
        RETRY_LOAD_STATE
    }


    /**
     * Paired with onResume, so the receiver is registered only while the activity is in the
     * foreground. Exceptions, such as unregistering a receiver that is not registered, are
     * swallowed.
     */
    @Override
    protected void onPause() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadStatusReceiver);
        } catch (Exception ignore) {
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        try {
            // Listens only for local broadcasts with the "sticker_download" action.
            LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadStatusReceiver, new IntentFilter("sticker_download"));
        } catch (Exception ignore) {
        }
        super.onResume();
    }


    /**
     * Holds one empty Page per pack page, which caches its bitmap after loading. It reads
     * sticker.pageCount, so it must be built only after sticker is non-null.
     */
    class StickerAdapter extends RecyclerView.Adapter<SolventViewHolders> {
        private List<Sticker.Page> items;

        public StickerAdapter() {
            items = new ArrayList<>();
            for (int i = 0; i < sticker.pageCount; i++) {
                this.items.add(new Sticker.Page());
            }
        }

        @Override
        public void onBindViewHolder(SolventViewHolders holder, int position) {
            // A cached bitmap is shown directly. Otherwise a spinner is shown and a load starts.
            // Page URLs are 1-based, so position 0 asks for page 1.
            Sticker.Page page = items.get(position);
            if (page.bitmap != null) {
                holder.image.setImageBitmap(page.bitmap);
                holder.progress.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            } else {
                try {
                    holder.image.setImageBitmap(null);
                } catch (Exception ignore) {

                }
                holder.progress.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                ImageLoader.load(StickersActivity.this, null, sticker.getPageUrl(position + 1), false, new ImageLoader.ImageLoadCallback() {
                    // Each bind creates its own callback and counter. A failure reloads until the
                    // fifth failure (attempts reaches 5), for five loads in total, then triggers a
                    // rebind. Since page.bitmap is still null, that rebind starts a fresh load
                    // with a new counter.
                    final int maxAttempts = 5;
                    int attempts = 0;

                    @Override
                    public void onPrepare(Drawable drawable) {

                    }

                    @Override
                    public void onLoaded(Drawable drawable, Bitmap bitmap) {
                        // The bitmap is cached in the Page that the lambda captured. The full
                        // refresh rebinds every row, and this one now takes the cached path.
                        page.bitmap = bitmap;
                        StickerAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Drawable drawable) {
                        attempts++;
                        if (attempts >= maxAttempts) {
                            StickerAdapter.this.notifyDataSetChanged();
                        } else {
                            ImageLoader.load(StickersActivity.this, null, sticker.getPageUrl(position + 1), false, this);
                        }
                    }
                });


            }
        }

        @Override
        public SolventViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_page, null);
            SolventViewHolders rcv = new SolventViewHolders(layoutView);
            return rcv;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Holds each page's image and spinner. The item view registers this holder as its click
     * listener.
     */
    public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progress;
        ImageView image;

        public SolventViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image = (ImageView) itemView.findViewById(R.id.image);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Broadcast receiver to receive sticker download status notifications
     */
    class DownloadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("sticker", 0);
            // The status is an index into Sticker.Status.values(), defaulting to the first
            // constant. An index outside the array throws ArrayIndexOutOfBoundsException.
            Sticker.Status status = Sticker.Status.values()[intent.getIntExtra("status", 0)];
            Sticker sticker = StickersActivity.this.sticker;
            if (sticker != null) {
                // status changes are currently ignored
                int stickerId = sticker.id;
            }
        }
    }

    /**
     * Returns early when the state is unchanged, so the label is set only on a real change.
     * Purchased or free packs read "download"; paid packs show the purchase string formatted with
     * their price.
     */
    public void setButtonState(DownloadButtonState state) {
        if (downloadButtonState == state) return;
        downloadButtonState = state;
        switch (state) {
            case PURCHASE:
                BTN_download.setVisibility(View.VISIBLE);
                if (sticker.purchased || sticker.price == 0) {
                    BTN_download.setText(R.string.sticker_download);
                } else {
                    BTN_download.setText(getString(R.string.sticker_purchase, sticker.price));
                }
                break;
            case INVISIBLE:
                BTN_download.setVisibility(View.GONE);
                break;
            case REMOVE:
                BTN_download.setVisibility(View.VISIBLE);
                BTN_download.setText(R.string.remove_sticker);
                break;
        }
    }

    public enum DownloadButtonState {
        PURCHASE,
        INVISIBLE,
        REMOVE
    }

    /**
     * An already purchased pack is only added to the local database, with no network call.
     * Otherwise a modal dialog that cannot be cancelled covers the screen while
     * StickerApi.purchase runs on a background thread.
     */
    public void purchaseSticker() {
        if (sticker.purchased) {
            StickerDatabase db = StickerDatabase.getInstance(getApplicationContext());
            db.addSticker(sticker.id);
            db.close();
            Toast.makeText(this, R.string.sticker_added, Toast.LENGTH_SHORT).show();
            setUiState(UiState.PURCHASED);
            return;
        }

        ProgressDialog progressDialog = ProgressDialog.show(StickersActivity.this, "",
                getString(R.string.sticker_purchasing), true, false);
        Thread purchaseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StickerApi.purchase(sticker.id);
                    // Set on the worker thread before posting, so the UI runnable and later
                    // setButtonState calls see the pack as purchased.
                    sticker.purchased = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A paid pack gets the "paid" message and a free one gets the "added"
                            // message.
                            if (sticker.price > 0) {
                                Toast.makeText(StickersActivity.this, R.string.sticker_paid, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(StickersActivity.this, R.string.sticker_added, Toast.LENGTH_SHORT).show();
                            }
                            setUiState(UiState.PURCHASED);

                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(StickersActivity.this, R.string.sticker_purchase_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Posted after either outcome. runOnUiThread from a background thread queues
                // runnables in order, so the toast and state change run before the dialog is
                // dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        });
        purchaseThread.start();
    }

    /**
     * Deletes only the local row; sticker.purchased is left as it was. NOT_ADDED therefore shows
     * "download" again for a purchased pack.
     */
    public void removeSticker() {
        StickerDatabase db = StickerDatabase.getInstance(getApplicationContext());
        db.deleteSticker(sticker.id);
        db.close();
        Toast.makeText(this, R.string.sticker_removed, Toast.LENGTH_SHORT).show();
        setUiState(UiState.NOT_ADDED);
    }


    /**
     * Each branch sets the same seven views, so no view's visibility is left over from a previous
     * state. The download progress bar and status text are hidden in all four states, and only
     * PURCHASED and NOT_ADDED show the name and description.
     */
    public void setUiState(UiState state) {
        if (this.uiState == state) return;
        uiState = state;
        switch (state) {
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
            case NOT_ADDED:
                TV_name.setVisibility(View.VISIBLE);
                TV_desc.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                smoothProgress.setVisibility(View.GONE);
                setButtonState(DownloadButtonState.PURCHASE);
                downloadStatusText.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Runs after init in onCreate, so the toolbar and status bar are colored after the content is
     * set up.
     */
    public void setTheme() {
        setToolbarColor();
    }
}
