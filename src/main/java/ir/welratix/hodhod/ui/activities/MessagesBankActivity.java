/*
 * Shows the message banks as a list grouped under category headers, in a themed activity that can
 * be closed by swiping from the right edge. onCreate reads the "mode" extra to pick theme and
 * layout, looks up the views and starts loadData. loadData fetches banks on a worker thread,
 * inserts header rows and builds the MessageBankAdapter on the main thread. setTheme must run
 * after the toolbar, search icon and progress bar have been looked up, because setToolbarColor and
 * the progress tint use them. The search button opens MessageBankSearchActivity, and both back
 * paths finish with the same slide animation.
 */
package ir.welratix.hodhod.ui.activities;

import bank.Category;
import bank.MessageBank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r0adkll.slidr.Slidr;

import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import ir.tapsell.plus.ef2;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.messagesBank.MessageBankAdapter;

import java.util.ArrayList;
import java.util.List;

import data.Analytics;
import api.BankApi;

import tracker.UsageTracker;

import helpers.ThemeHelper;

import theme.ThemeManager;

import colors.ThemeColors;

public class MessagesBankActivity extends AppCompatActivity {
    private RecyclerView RV_Banks;
    /**
     * Holds the raw API list while loadData runs, then is replaced by the list with header rows
     * that the adapter is built from.
     */
    private List<MessageBank> Banks;
    RelativeLayout RL_T_Back;
    RelativeLayout RL_T_Search;
    TextView TV_T_Title;
    Toolbar Toolbar;
    ImageView IV_T_Back;
    ImageView IV_T_Search;
    List<Category> Cats;
    /**
     * Read from the "mode" intent extra: 0 selects the toolbar theme and act_messages_bank, any
     * other value the _rtl layout, and 1 also hides the toolbar; it is also passed to the adapter.
     */
    int mode = 0;
    private boolean lock = false;

    ProgressBar progress;
    /**
     * Set by setTheme before setToolbarColor reads it; null until then.
     */
    ThemeColors color;
    private MessageBankAdapter bank_adapter;

    /**
     * Resets Cats to an empty list, then replaces it from BankApi.getCategories on a worker
     * thread; if the call throws, Cats stays empty.
     */
    private void Get_Cat_Bank(final int cat_id) {
        Cats = new ArrayList<Category>();
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cats = BankApi.getCategories(cat_id);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                } catch (Exception ignored) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } catch (Exception ignored1) {

                    }
                }
            }
        });

        thread.start();
    }

    private void SetupSwipeBack() {
        // Closes the activity on a swipe from the right edge once the drag passes a quarter of the
        // width or the fling exceeds 2400, with a black scrim fading from 0.8 to 0 and colors from
        // the current toolbar theme.
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(ThemeManager.getCurrentColors().getToolbarColor())
                .secondaryColor(ThemeManager.getStatusBarColor(ThemeManager.getCurrentColors().getToolbarColor(), ThemeManager.getCurrentColors().getStatusColorShade(), this))
                .position(SlidrPosition.RIGHT)
                .sensitivity(0.2f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f).build();

        Slidr.attach(this, config);
    }

    private void initToolbar() {
        RL_T_Back = findViewById(R.id.RL_T_Back);
        IV_T_Back = findViewById(R.id.IV_T_Back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.TV_T_Title);
        Toolbar = findViewById(R.id.Toolbar);

        // Toolbar must already be looked up, since setToolbarTitle finds the title view inside it.
        setToolbarTitle(getString(R.string.messages_bank));

        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left_to_right, R.anim.slide_in_right_to_left);
            }
        });

    }

    private void setToolbarColor() {
        // A pure white toolbar color is swapped for the default preference color; any other color
        // is used as is.
        if (color.getToolbarColor() == 0xFFFFFFFF) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_preference_default));
        } else {
            Toolbar.setBackgroundColor(color.getToolbarColor());
        }

        // Text style 2 tints the title and icons with the 60% gray and style 1 with the 75% gray;
        // other values keep the layout's colors.
        if (color.getTextStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_60));
        } else if (color.getTextStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.gray_primary_transparent_75));
        }

        int sdk = Build.VERSION.SDK_INT;
        // From API 21 the window must draw system bar backgrounds and not be translucent for
        // setStatusBarColor to take effect.
        if (sdk >= 21) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ef2.c(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(color.getToolbarColor(), color.getStatusColorShade(), MessagesBankActivity.this));
        }
        // On API 23 and up, text style 2 asks for dark status bar icons; any other style resets
        // the flags to visible.
        if (sdk >= 23) {
            View v = this.getWindow().getDecorView();
            if (ThemeManager.getCurrentColors().getTextStyle() == 2) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private void setToolbarTitle(String title) {
        // Clears the window title so only the custom TextView inside the toolbar shows the text.
        setTitle("");
        com.danh32.fontify.TextView toolbar_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.TV_T_Title);
        toolbar_title.setText(title);
    }

    /**
     * Loads banks off the UI thread and shows them when done. On any exception, such as a bank with
     * a null category, no adapter is set, the progress bar is hidden and the error is shown.
     */
    public void loadData() {
        // The Handler binds to the calling thread's looper, the main thread when called from
        // onCreate, so the posted runnable can touch the views.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Banks = BankApi.getBanks();
                    List<MessageBank> mOutputList = new ArrayList<>();
                    // Header rows get ids -1, -2, -3 and so on, one per category in order.
                    int categoryCounter = 1;
                    int lastIndex = 0;
                    String categoryTitle = "";
                    // Insert a header item (negative id) before each new category
                    for (MessageBank aBank : Banks) {
                        // A header is added whenever the category differs from the previous
                        // bank's, so each run of equal categories gets one header. Example:
                        // categories A, A, B give [header -1 "A", A1, A2, header -2 "B", B1].
                        if (!aBank.category.equals(categoryTitle)) {
                            categoryTitle = aBank.category;
                            MessageBank category = new MessageBank();
                            category.id = categoryCounter * -1;
                            category.title = categoryTitle;
                            mOutputList.add(category);
                            // lastIndex - 1 is the previous bank in the original list, the last
                            // item of the group just closed, so its divider is hidden before the
                            // next header. In the example A2 loses its divider, and the first bank
                            // (lastIndex 0) has no predecessor.
                            if (lastIndex >= 1) {
                                Banks.get(lastIndex - 1).showDivider = false;
                            }
                            categoryCounter++;
                        }
                        lastIndex++;
                        mOutputList.add(aBank);
                    }
                    // Swapped before the post so the main thread builds the adapter from the list
                    // with headers.
                    Banks = mOutputList;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bank_adapter = new MessageBankAdapter(MessagesBankActivity.this, Banks, mode);

                            RV_Banks.setAdapter(bank_adapter);
                            progress.setVisibility(View.GONE);
                            RV_Banks.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    // Uses the localized message when there is one, otherwise the exception's
                    // string form.
                    final String message = String.valueOf(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e);
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);
                                Toast.makeText(MessagesBankActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception ignored1) {

                    }
                }
            }
        });

        thread.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left_to_right, R.anim.slide_in_right_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            setTheme(R.style.AppThemeWithToolbar);
        }

        super.onCreate(savedInstanceState);

        // Requested before setContentView, which this feature request has to precede.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        if (mode == 0) {
            setContentView(R.layout.act_messages_bank);
        } else {
            setContentView(R.layout.act_messages_bank_rtl);
        }

        initToolbar();

        ThemeHelper.apply(this);

        // Hidden only after initToolbar has bound its views, so setToolbarColor can still use
        // them.
        if (mode == 1) {
            Toolbar.setVisibility(View.GONE);
        }

        progress = findViewById(R.id.progress);
        RV_Banks = findViewById(R.id.RV_Bank);
        RL_T_Search = findViewById(R.id.RL_T_Search);
        IV_T_Search = findViewById(R.id.IV_T_Search);

        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MessagesBankActivity.this, MessageBankSearchActivity.class);
                startActivity(myIntent);
                overridePendingTransition(0, 0);
            }
        });

        RV_Banks.setVisibility(View.VISIBLE);
        RV_Banks.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        RV_Banks.setLayoutManager(mLayoutManager);
        RV_Banks.setItemAnimator(new DefaultItemAnimator());

        // Returns at once; the list appears later when the worker thread posts back.
        loadData();

        // Runs after progress and IV_T_Search are looked up above, since setToolbarColor and the
        // progress tint read them.
        setTheme();

        SetupSwipeBack();

        // track this event
        UsageTracker usageTracker = UsageTracker.getInstance(getApplicationContext());
        // Records one "bank" usage entry and closes the tracker right away.
        usageTracker.track("bank");
        usageTracker.close();

        Analytics.logScreen(this);
    }

    public void setTheme() {
        // Stores the current colors before setToolbarColor reads them, then tints the progress
        // spinner with the theme's indicator color.
        color = ThemeManager.getCurrentColors();
        setToolbarColor();
        ThemeManager.tintIndeterminate(progress.getIndeterminateDrawable(), color.getIndicatorColor(getApplicationContext()));
    }
}
