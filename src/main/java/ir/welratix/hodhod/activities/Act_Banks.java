/*
 * Shows a list of bank items grouped under category header rows. The list is fetched from BankApi
 * on a worker thread and handed to a RecyclerView adapter on the main thread. onCreate reads the
 * "mode" extra to choose a full-screen or dialog layout, sets up the toolbar and the search
 * button, and starts the load. It then applies the theme colors and swipe-back. loadData puts a
 * header item with a negative id before each run of one category, and the adapter tells headers
 * from banks by the sign of the id.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.a.d_2;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.db.DatabaseHelper;
import ir.welratix.hodhod.classes.BankItem;
import ir.welratix.hodhod.classes.BankCategory;
import ir.welratix.hodhod.classes.DataSyncer;
import ir.welratix.hodhod.viewholders.BankViewHolder;
import ir.welratix.hodhod.viewholders.CategoryViewHolder;
import ir.welratix.hodhod.viewholders.RowViewHolder;
import ir.welratix.hodhod.viewholders.RowClickable;
import ir.welratix.hodhod.settings.UserPrefs;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.image.DisplayOptions;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.network.api.BankApi;

import java.util.ArrayList;
import java.util.List;

public class Act_Banks extends AppCompatActivity {
    private RecyclerView RV_Banks;
    private List<BankItem> Banks;
    private BankAdapter bank_adapter;
    List<BankCategory> Cats;
    Toolbar Toolbar;
    TextView TV_T_Title;
    RelativeLayout RL_T_Back;
    RelativeLayout RL_T_Search;
    ImageView IV_T_Back;
    ImageView IV_T_Search;
    SmoothProgressBar progress;
    /**
     * Comes from the "mode" intent extra. 0 applies AppTheme and the full layout; 1 uses the
     * dialog layout with the toolbar hidden. The value is also passed on to Act_Bank.
     */
    int mode = 0;
    ThemeConfig color;
    private boolean lock = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it. In mode 1 the activity keeps its declared theme.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        if (mode == 0) {
            setContentView(R.layout.act_banks);
        } else {
            setContentView(R.layout.act_banks_dialog);
        }
        // initToolbar must run before the mode 1 check hides Toolbar and before setTheme, because
        // setToolbarColor reads Toolbar, TV_T_Title and IV_T_Back.
        initToolbar();
        UserPrefs.init(this);
        DisplayOptions.init(this);
        if (mode == 1) {
            Toolbar.setVisibility(View.GONE);
        }
        progress = (SmoothProgressBar) findViewById(R.id.loading_progress);
        RV_Banks = (RecyclerView) findViewById(R.id.rv_cats_bank);
        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        // IV_T_Search is looked up here, not in initToolbar. setTheme must therefore stay below
        // this line, or tinting the icon would throw a NullPointerException.
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);
        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Act_Banks.this, Act_BankSearch.class);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        });
        RV_Banks.setVisibility(View.VISIBLE);
        RV_Banks.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        RV_Banks.setLayoutManager(llm);
        RV_Banks.setItemAnimator(new DefaultItemAnimator());
        // loadData returns at once. RV_Banks and progress must already be assigned, because its
        // posted runnable uses them when the worker finishes.
        loadData();
        setTheme();
        SetupSwipeBack();
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        db.updateSection("bank");
        db.close();
        DataSyncer.sync(Act_Banks.this);
    }

    private void Get_Cat_Bank(final int bankId) {
        Cats = new ArrayList<BankCategory>();
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Cats = BankApi.getCategories(bankId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                } catch (Exception e) {

                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    } catch (Exception e1) {
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * Loads the banks in the background and inserts a header row before each category.
     */
    public void loadData() {
        // A Handler built with no arguments binds to the calling thread's Looper. That is the main
        // thread when this is called from onCreate, so the posted runnable can touch views.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Worked example: categories A, A, B become [header -1 A, a1, a2, header -2 B,
                    // b1]. When B's header is added, i is 2, so Banks.get(1), the second A bank,
                    // is changed. The first header changes nothing because i is still 0.
                    Banks = BankApi.getBanks();
                    int n = 1;
                    int i = 0;
                    String cat = "";
                    List<BankItem> newBanks = new ArrayList<BankItem>();
                    for (BankItem bank : Banks) {
                        // A bank with a null category throws here. The catch below then hides the
                        // progress bar and shows the toast, and no adapter is set.
                        if (!bank.category.equals(cat)) {
                            cat = bank.category;
                            // header rows get negative ids
                            BankItem tag = new BankItem();
                            // n starts at 1, so header ids run -1, -2, and so on. They never equal
                            // an id of 0 or more, and getItemViewType relies on that.
                            tag.id = (n++) * -1;
                            tag.name = cat;
                            newBanks.add(tag);
                            // the last item of the previous category has no divider
                            if (i >= 1)
                                Banks.get(i - 1).showDivider = false;
                        }
                        ++i;
                        newBanks.add(bank);
                    }
                    // Banks is replaced only after the loop, because the loop still indexes the
                    // fetched list through Banks.get(i - 1).
                    Banks = newBanks;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bank_adapter = new BankAdapter(getApplicationContext(), Banks);
                            RV_Banks.setAdapter(bank_adapter);
                            progress.setVisibility(View.GONE);
                            RV_Banks.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    // Failures from the fetch or from the header pass end up here. The UI change
                    // runs on the main thread, and any exception thrown while scheduling it is
                    // ignored.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "خطا در دریافت اطلاعات", Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        });
        thread.start();
    }

    private void setToolbarTitle(String title) {
        // Clears the activity title so that only the custom title TextView holds text.
        setTitle("");
        com.danh32.fontify.TextView toolbarTitle = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(title);
    }

    /**
     * Recycler View Adapter for managing rows
     */
    public class BankAdapter extends RecyclerView.Adapter<RowViewHolder> {
        /**
         * The adapter is built inside a runnable posted to the main thread, so this handler also
         * posts there. The image callbacks use it to refresh the list.
         */
        final Handler handler = new Handler();

        /**
         * One counter shared by all rows, used by the three-argument a callback. Method b uses
         * each item's own counter instead.
         */
        int retryCount = 0;
        Context context;
        List<BankItem> items;
        /**
         * rowType and viewType are scratch values that each call to getItemViewType overwrites.
         */
        BankRowType rowType;
        private int viewType;

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRowHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int position) {
            bindRow(holder, position);
        }

        public BankAdapter(Context context, List<BankItem> items) {
            this.context = context;
            this.items = items;
            Preferences.init(context);
        }

        /**
         * Returns null for any view type other than 1 or 2, but getItemViewType only produces
         * those two.
         */
        public RowViewHolder createRowHolder(ViewGroup parent, int viewType) {
            RowViewHolder holder = null;

            switch (viewType) {

                case 1:
                    View row1 = LayoutInflater.from(context).inflate(R.layout.row_act_bankcats_list, parent, false);
                    holder = new CategoryViewHolder(row1);
                    break;
                case 2:
                    View row2 = LayoutInflater.from(context).inflate(R.layout.row_frag_banks_list, parent, false);
                    holder = new BankViewHolder(row2);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // An id of 0 or more marks a bank row (type 2). Negative ids are the headers built in
            // loadData (type 1).
            if (items.get(position).id > -1) {
                rowType = BankRowType.bankCats;
            } else {
                rowType = BankRowType.tag;
            }
            if (rowType == BankRowType.bankCats) {
                viewType = 2;
            } else {
                viewType = 1;
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Handle rows data
         */
        public void bindRow(RowViewHolder holder, final int position) {
            final BankItem item = items.get(position);
            // Branches on the holder's own view type so that the casts below match the holder
            // class made in createRowHolder.
            if (holder.getItemViewType() == 2) {
                ((BankViewHolder) holder).title.setText(item.name);
                ((BankViewHolder) holder).setClickListener(new BankViewHolder.OnBankClickListener() {
                    @Override
                    public void onClick(View view, int position, boolean isLongClick) {
                        // The extras are read using the position passed to the listener, not the
                        // position bound here.
                        if (!isLongClick) {
                            Intent i = new Intent(getApplicationContext(), Act_Bank.class);
                            // bankcat is always 0 from this screen, and the current mode is
                            // forwarded.
                            i.putExtra("bankcat", 0);
                            i.putExtra("catName", items.get(position).name);
                            i.putExtra("bank", items.get(position).id);
                            i.putExtra("mode", mode);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                            if (mode == 1)
                                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                        }
                    }
                });

                // showDivider was cleared in loadData for the last bank of each category.
                // INVISIBLE hides the line but keeps its space, so row heights stay equal.
                if (item.showDivider) {
                    ((BankViewHolder) holder).divider.setVisibility(View.VISIBLE);
                } else {
                    ((BankViewHolder) holder).divider.setVisibility(View.INVISIBLE);
                }

            } else {
                ((CategoryViewHolder) holder).title.setText(item.name);

                // A bitmap saved on the item by an earlier load is shown directly. Otherwise the
                // icon is hidden until a load completes.
                if (item.bitmap != null) {
                    ((CategoryViewHolder) holder).icon.setImageBitmap(item.bitmap);
                    ((CategoryViewHolder) holder).icon.setVisibility(View.VISIBLE);
                } else {
                    try {
                        ((CategoryViewHolder) holder).icon.setImageBitmap(null);
                    } catch (Exception e) {
                    }
                    ((CategoryViewHolder) holder).icon.setVisibility(View.GONE);

                    if (item.bitmap != null) {
                        ((CategoryViewHolder) holder).icon.setImageBitmap(item.bitmap);
                    }
                    // The listener is stored on the item, so a load starts only the first time a
                    // header without a bitmap is bound. Later binds of the same item reuse the
                    // listener and start nothing new.
                    if (item.loadingListener == null) {
                        item.loadingListener = new com.b.a.b.f.a_2() {
                            @Override
                            public void a(String s, View view) {

                            }

                            @Override
                            public void a(String s, View view, com.b.a.b.a.b_2 failReason) {
                                // retryCount starts at 0 and the check passes for 0 through 5.
                                // This path can therefore request the image six times in total,
                                // counted across all headers together.
                                if (retryCount <= 5) {
                                    retryCount++;
                                    com.b.a.b.d_2.a().a(item.getImageUrl(), DisplayOptions.get(), item.loadingListener);
                                }
                            }

                            @Override
                            public void a(String s, View view, Bitmap bitmap) {
                                // Saves the bitmap on the item and posts a full refresh to the
                                // main thread. The rebind then takes the bitmap != null branch and
                                // shows the icon.
                                item.bitmap = bitmap;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        bank_adapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void b(String s, View view) {
                                // Same limit as above, but counted on each item's own retryCount.
                                // If it starts at 0, each header gets at most six requests through
                                // this path.
                                if (item.retryCount <= 5) {
                                    item.retryCount++;
                                    com.b.a.b.d_2.a().a(item.getImageUrl(), DisplayOptions.get(), item.loadingListener);
                                }
                            }
                        };
                        com.b.a.b.d_2.a().a(item.getImageUrl(), DisplayOptions.get(), item.loadingListener);
                    }
                    ((CategoryViewHolder) holder).setClickListener(new RowClickable.OnRowClickListener() {
                        @Override
                        public void onClick(View view, int position, boolean isLongClick) {

                        }
                    });
                }

            }
        }
    }

    enum BankRowType {
        tag,
        bankCats
    }

    public void setTheme() {
        // A primary color of -1 falls back to R.color.primaryColor. setToolbarColor applies the
        // same rule to the toolbar background.
        color = ThemeManager.getCurrentTheme();
        setToolbarColor();
        if (color.getPrimaryColor() == -1) {
            progress.setSmoothProgressDrawableColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            progress.setSmoothProgressDrawableColor(color.getPrimaryColor());
        }
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbarTitle("بانک پیام");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition is called right after finish, so it replaces the
                // closing animation.
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    private void setToolbarColor() {
        if (color.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(color.getPrimaryColor());
        }
        // icon style 2 uses dark icons, 1 uses light icons
        if (color.getIconStyle() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_black));
        } else if (color.getIconStyle() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
            IV_T_Search.setColorFilter(ContextCompat.getColor(this, R.color.md_white));
        }
        // From Lollipop on, the window has to draw the system bar backgrounds and the translucent
        // flag has to be cleared. Without both, setStatusBarColor has no visible effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.prepare(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(color.getPrimaryColor(), color.getShade(), this));
        }
        // From Marshmallow on, icon style 2 asks for dark status bar icons. Any other style sets
        // visibility to 0, which also clears any other system UI flags set earlier.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getIconStyle() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Enables swiping the activity away, using the theme colors.
     */
    private void SetupSwipeBack() {
        // Swipe-back is installed only on API 14 and later, using the current theme's primary and
        // status bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme()
                            .getPrimaryColor(), ThemeManager.getCurrentTheme().getShade(), this))
                    .a(d_2.RIGHT)
                    .a(0.2F)
                    .c(0xFF000000)
                    .b(0.8F)
                    .c(0F)
                    .d(2400F)
                    .e(0.25F)
                    .a());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity by default, and this then sets the same slide
        // animation as the toolbar back button.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
