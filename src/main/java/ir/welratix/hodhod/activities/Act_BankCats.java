/*
 * Lists the categories of one bank and opens Act_Bank for the category the user taps. onCreate
 * wires the toolbar, the list and the error layout, then init attaches the adapter and starts the
 * first load. loadData fetches categories on a worker thread and hands a copy to the UI thread,
 * which appends it to the adapter; any failure hides the spinner and shows a retry panel that
 * simply calls loadData again.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c.a.a.d_2;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.classes.BankCategory;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.settings.UserPrefs;
import ir.welratix.hodhod.util.DisplayOptions;

import java.util.ArrayList;
import java.util.List;

public class Act_BankCats extends AppCompatActivity {
    Toolbar Toolbar;
    RelativeLayout RL_T_Search;
    ImageView IV_T_Search;
    ProgressBarCircularIndeterminate mLoadingProgressBar;
    LinearLayout mDCLayout;
    TextView mDCText;
    Button mDCRetryButton;
    /**
     * Last raw result of BankApi.getBankCats, written on the worker thread; the list view reads
     * only the adapter's own copy.
     */
    List<BankCategory> bankcats;
    ListView mbankcatsList;
    BankCatAdapter adapter;

    /**
     * Taken from the "bank" extra (0 if absent) and forwarded to the API call and to Act_Bank.
     */
    int bank_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_bankcats);
        UserPrefs.init(this);
        DisplayOptions.apply(this);
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("دسته بندی");
        // The action bar calls are made only when setSupportActionBar produced one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().a(R.drawable.abc_ic_back);
            getSupportActionBar().a(true);
        }
        bank_id = getIntent().getIntExtra("bank", 0);
        mbankcatsList = (ListView) findViewById(R.id.act_bankcats_list);
        mDCLayout = (LinearLayout) findViewById(R.id.act_bankcats_dc_layout);
        mDCText = (TextView) findViewById(R.id.act_bankcats_dc_text);
        mDCRetryButton = (Button) findViewById(R.id.act_bankcats_dc_retry_button);
        mLoadingProgressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.act_bankcats_loading_progress);

        RL_T_Search = (RelativeLayout) findViewById(R.id.rl_t_search);
        IV_T_Search = (ImageView) findViewById(R.id.iv_t_search);

        RL_T_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_BankCats.this, Act_BankSearch.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        // Runs last because init and loadData use every view found above.
        init();
    }

    public void init() {
        adapter = new BankCatAdapter();
        mbankcatsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index i indexes adapter.items directly, since getItemId returns the
                // position.
                if (adapter != null && adapter.items != null) {
                    BankCategory cat = adapter.items.get(i);
                    Intent intent = new Intent(Act_BankCats.this, Act_Bank.class);
                    // No "mode" extra is added, so Act_Bank opens in its default full-screen mode
                    // 0.
                    intent.putExtra("bankcat", cat.id);
                    intent.putExtra("catName", cat.name);
                    intent.putExtra("bank", bank_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                }
            }
        });
        mbankcatsList.setAdapter(adapter);
        // Retry hides the panel first so it does not stay over the spinner while reloading.
        mDCRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDCLayout.setVisibility(View.GONE);
                loadData();
            }
        });
        mDCText.setText("خطا در ارتباط با سرور");
        mDCRetryButton.setText("تلاش مجدد");
        loadData();
    }

    /**
     * Shows the spinner, then loads on a new thread so the network call never blocks the UI
     * thread; each call starts its own thread.
     */
    public void loadData() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bankcats = BankApi.getBankCats(bank_id);
                    // The copy gives the UI runnable a final list; if the API returned null, this
                    // constructor throws NullPointerException and the error panel is shown
                    // instead.
                    final List<BankCategory> loaded = new ArrayList<BankCategory>(bankcats);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Items are appended, not replaced; a failed load leaves the list
                            // unchanged, so a retry adds the categories once.
                            for (int i = 0; i < loaded.size(); i++) {
                                adapter.items.add(loaded.get(i));
                            }
                            adapter.notifyDataSetChanged();
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while posting the error UI is ignored, so the worker thread
                    // ends quietly.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mDCLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e2) {
                    }
                }
            }
        });

        thread.start();
    }

    private void setToolbarTitle(String txt) {
        setTitle("");
        ((com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title)).setText(txt);
    }

    /**
     * Builds a swipe-back configuration only on API 14 and above, feeding it the theme's primary
     * color and the status bar color derived from it and the shade.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            com.c.a.a.a_2.a_3 builder = new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getStatusBarShade(), this))
                    .a(d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(1200.0f * 2)
                    .e(1 / 4.0f);
            com.c.a.b_2.a(this, builder.a());
        }
    }

    /**
     * Backs the category list; items starts empty and grows only through loadData.
     */
    class BankCatAdapter extends BaseAdapter {

        List<BankCategory> items = new ArrayList<BankCategory>();

        @Override
        public int getCount() {
            return (items == null) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return (items == null) ? 0 : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is given and stores the name view in a
            // tag, so recycled rows skip findViewById.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_act_bankcats_list, null);
                CatViewHolder viewHolder = new CatViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.row_act_bankcats_name);
                convertView.setTag(viewHolder);
            }

            CatViewHolder holder = (CatViewHolder) convertView.getTag();

            // The cast holds because items is never null here, so getItem returns a BankCategory.
            BankCategory cat = (BankCategory) getItem(position);

            holder.nameView.setText(cat.name);
            return convertView;
        }

        class CatViewHolder {
            TextView nameView;
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same reverse slide pair as the forward transition into Act_Bank.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }
}
