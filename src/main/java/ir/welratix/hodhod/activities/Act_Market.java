/*
 * Shows a grid of coin packs fetched from the server, starts a purchase by SKU for priced items,
 * and opens a dialog of free-coin offers when a zero-price item is tapped. loadData fetches on a
 * worker thread and filters the result there, then the UI thread appends it into MarketAdapter;
 * the full unfiltered list stays in coins for the free-offer dialog. While the activity is
 * resumed, a RefreshThread re-renders the grid every five seconds, so each row's discount
 * countdown and expiry are recomputed. Theme colors are applied to the toolbar, status bar, retry
 * button and progress bar once views are bound, and billing results are routed through
 * BillingHelper.
 */
package ir.welratix.hodhod.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ah;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.application.App_HodHod;
import ir.welratix.hodhod.billing.BillingHelper;
import ir.welratix.hodhod.classes.Coin;
import ir.welratix.hodhod.classes.ThemeConfig;
import ir.welratix.hodhod.dialogs.InviteDialog;
import ir.welratix.hodhod.helpers.AnalyticsConstants;
import ir.welratix.hodhod.helpers.StatusBarHelper;
import ir.welratix.hodhod.helpers.ThemeManager;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.settings.Preferences;
import ir.welratix.hodhod.settings.UserPrefs;
import ir.welratix.hodhod.tools.DisplayOptions;

import java.util.ArrayList;
import java.util.List;

public class Act_Market extends AppCompatActivity {
    // Inserts a comma before each group of "000", scanning from the end
    public static String formatNumber(String string) {
        // The index starts at length-1 and is incremented before use, so the first pass searches
        // the whole string, and each later pass searches only the text before the comma just
        // inserted. Trace "1000000": "000" is last found at 4, giving "1000,000". It is then found
        // at 1 in "1000,", giving "1,000,000". "1," has no match, so the loop ends. Only literal
        // "000" runs match, so "1500" comes back unchanged, and an empty string returns at once.
        int index = string.length() - 1;
        while (true) {
            index++;
            String subString = string.substring(0, index);
            int pos = subString.lastIndexOf("000");
            if (pos != -1) {
                string = string.substring(0, pos) + "," + string.substring(pos);
                index = pos;
            } else break;
        }
        return string;
    }

    GridView mCoinsList;
    /**
     * Unfiltered list from the last successful fetch. showDialogFreeCoins reads it, so it stays
     * null until loadData succeeds.
     */
    List<Coin> coins;
    SmoothProgressBar mLoadingProgressBar;
    SharedPreferences preferences;
    /**
     * Error panel, shown when loading fails and hidden again when Retry is pressed.
     */
    RelativeLayout mDCLayout;
    TextView mDCText;
    Button Btn_Retry;
    private Toolbar Toolbar;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    RelativeLayout RL_T_Back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market);
        // initToolbar must run before setTheme, because setToolbarColor colors Toolbar, TV_T_Title
        // and IV_T_Back, which it binds.
        initToolbar();
        mCoinsList = (GridView) findViewById(R.id.act_bazarche_list);
        mLoadingProgressBar = (SmoothProgressBar) findViewById(R.id.pb_loading_market);
        mDCLayout = (RelativeLayout) findViewById(R.id.rl_market_dc);
        mDCText = (TextView) findViewById(R.id.tv_market_dc);
        Btn_Retry = (Button) findViewById(R.id.btn_market_dc_retry);
        ah.g(mCoinsList, -1f);
        // BillingHelper is initialized before init wires the grid's purchase clicks.
        BillingHelper.init(Act_Market.this);
        UserPrefs.init(Act_Market.this);
        DisplayOptions.init(Act_Market.this);
        init();
        // setTheme colors Btn_Retry and mLoadingProgressBar, so it must follow the findViewById
        // calls above.
        setTheme();
        // Preferences is read only in showDialogFreeCoins, which runs on a later tap, so
        // initializing it last still precedes its first use.
        Preferences.init(Act_Market.this);

    }

    MarketAdapter adapter;

    /**
     * Wires the grid's clicks and the retry button, starts the refresh thread and the first load.
     * It expects onCreate to have bound every view it touches.
     */
    public void init() {
        // The adapter must exist before loadData runs, because loadData adds into
        // adapter.items.
        adapter = new MarketAdapter();
        mCoinsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null && adapter.items != null) {
                    final Coin c = adapter.items.get(position);
                    // The click is tracked with the item's price as its label before branching on
                    // that price.
                    App_HodHod.getInstance().trackEvent(AnalyticsConstants.MARKET_ITEM_CLICK, c.price + "", "");
                    // A zero price opens the free-offer dialog. Any other price starts a purchase
                    // for the item's SKU, and exceptions from BillingHelper.purchase are
                    // swallowed, so a failed launch leaves the screen as it was.
                    if (c.price == 0) {
                        showDialogFreeCoins();
                    } else {
                        try {
                            BillingHelper.purchase(c.sku);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        mCoinsList.setAdapter(adapter);
        // The refresh thread started here is killed and replaced by onResume, which runs after
        // onCreate.
        startThread();
        Btn_Retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the error panel is hidden here, because loadData itself shows the progress
                // bar again.
                mDCLayout.setVisibility(View.GONE);
                loadData();
            }
        });
        // Persian texts for the connection-error message and the retry button.
        mDCText.setText("خطا در ارتباط با سرور");
        Btn_Retry.setText("تلاش مجدد");
        loadData();
        SetupSwipeBack();
    }

    public void loadData() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getCoins runs on this worker thread. Any exception here or in the filter
                    // loop, such as a null sku, lands in the catch below, which shows the error
                    // panel.
                    coins = BankApi.getCoins();
                    final List<Coin> loaded = new ArrayList<Coin>();
                    for (int i = 0; i < coins.size(); i++) {
                        // Keeps priced items plus any entry whose SKU is "free". Other zero-price
                        // offers stay out of the grid and appear only in the dialog built from
                        // coins.
                        if (coins.get(i).price > 0 || coins.get(i).sku.equals("free")) {
                            loaded.add(coins.get(i));
                        }
                    }
                    // The list is built on the worker, and the adapter and views are touched only
                    // inside runOnUiThread, so the UI thread just appends and redraws.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // addAll appends without clearing. The retry path calls loadData only
                            // after a failed fetch that appended nothing.
                            adapter.items.addAll(loaded);
                            adapter.notifyDataSetChanged();
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // The inner try guards the runOnUiThread call itself, and any failure there is
                    // dropped.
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
        }).start();
    }

    RefreshThread thread;

    /**
     * The previous thread is reachable only through this field, so callers pair this with
     * killThread, as onResume does.
     */
    public void startThread() {
        thread = new RefreshThread();
        thread.start();
    }

    public void killThread() {
        if (thread != null) {
            // Setting stopped ends the loop at its next check, and interrupt wakes the thread from
            // its five-second sleep. The resulting InterruptedException is caught in run, which
            // also sets stopped.
            thread.stopped = true;
            try {
                thread.interrupt();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        // Restarting on resume and killing on pause keep the refresh loop running only while the
        // screen is in the foreground.
        killThread();
        startThread();
        super.onResume();
    }

    @Override
    public void onPause() {
        killThread();
        super.onPause();
    }

    /**
     * Renders the main grid from items, which loadData fills. Each row's discount text depends on
     * server time, so it changes whenever RefreshThread calls notifyDataSetChanged.
     */
    class MarketAdapter extends BaseAdapter {
        d.a.a.d.b_2 dateFormat = d.a.a.d.a_2.a("yyyy-MM-dd HH:mm:ss");


        List<Coin> items = new ArrayList<Coin>();

        public MarketAdapter() {
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? 0 : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated once and then reused, with its holder stored as the tag. A reused
            // row keeps the previous item's state, so each branch below must set the texts and
            // visibilities it relies on.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) Act_Market.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_act_bazarche_list_view, null);
                MarketRowHolder holder = new MarketRowHolder();
                holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
                holder.image = (ImageView) convertView.findViewById(R.id.row_act_bazarche_image);
                holder.value = (TextView) convertView.findViewById(R.id.row_act_bazarche_value);
                holder.offDescription = (TextView) convertView.findViewById(R.id.row_act_bazarche_off_desc);
                holder.description = (TextView) convertView.findViewById(R.id.row_act_bazarche_desc);
                holder.price = (TextView) convertView.findViewById(R.id.row_act_bazarche_price);
                holder.offPrice = (TextView) convertView.findViewById(R.id.row_act_bazarche_off_price);
                holder.multiplier = (TextView) convertView.findViewById(R.id.row_act_bazarche_mul);
                holder.coinIcon = (ImageView) convertView.findViewById(R.id.row_act_bazarche_coin_icon);
                ah.g(holder.container, -1f);

                convertView.setTag(holder);
            }
            MarketRowHolder holder = (MarketRowHolder) convertView.getTag();
            final Coin c = (Coin) getItem(position);
            // The bitmap is cached on the Coin itself. When it is missing, a listener is attached
            // to the coin and a request is issued for c.getImageUrl(). The listener's Bitmap
            // callback stores the image and notifies the adapter, so the next getView takes the
            // cached path.
            if (c.image != null) {
                holder.image.setImageBitmap(c.image);
            } else {
                try {
                    // Clears any bitmap left from a recycled row while this item's image is
                    // pending.
                    holder.image.setImageBitmap(null);
                } catch (Exception e) {
                }
                c.imageListener = new com.b.a.b.f.a_2() {

                    @Override
                    public void a(String src, View v) {

                    }

                    @Override
                    public void a(String src, View v, com.b.a.b.a.b_2 error) {
                        // On this callback and on b, the listener is dropped and the grid
                        // re-rendered. c.image stays null, so the next getView issues another
                        // request.
                        try {
                            c.imageListener = null;
                            MarketAdapter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void a(String src, View v, Bitmap b) {
                        c.image = b;
                        MarketAdapter.this.notifyDataSetChanged();

                    }

                    @Override
                    public void b(String arg0, View arg1) {
                        c.imageListener = null;
                        MarketAdapter.this.notifyDataSetChanged();

                    }
                };
                com.b.a.b.d_2.a().a(c.getImageUrl(), c.imageListener);


            }
            // A zero-price row shows only its description. The coin icon and discount line are
            // hidden and every other text is cleared, so nothing from a recycled paid row remains.
            if (c.price == 0) {
                holder.coinIcon.setVisibility(View.GONE);
                holder.description.setText(c.description);
                holder.multiplier.setText("");
                holder.offDescription.setText("");
                holder.offPrice.setText("");
                holder.price.setText("");
                holder.value.setText("");
                holder.offDescription.setVisibility(View.GONE);
            } else {
                holder.coinIcon.setVisibility(View.VISIBLE);
                holder.offDescription.setVisibility(View.VISIBLE);
                holder.description.setText(c.description);
                // When discountEnd's b check against the server time holds, the discount is
                // cleared on the Coin object and offPrice is set back to price. Because the change
                // is stored on the item, later renders and refreshes skip the discount as well.
                if (c.discountEnd != null && c.discountEnd.b(BankApi.getServerTime())) {
                    c.discountEnd = null;
                    c.discountPercent = 0;
                    c.discountText = "";
                    c.offPrice = c.price;
                }

                // A zero percent hides both the discount line and the original price, leaving only
                // offPrice. Any other percent shows both.
                if (c.discountPercent == 0) {
                    holder.offDescription.setVisibility(View.GONE);
                    holder.price.setVisibility(View.GONE);

                } else {
                    holder.offDescription.setVisibility(View.VISIBLE);
                    holder.price.setVisibility(View.VISIBLE);
                }
                // A multiplier of 1 hides the multiplier label. Any other value shows it as "X"
                // plus the value.
                if (c.multiplier == 1) {
                    holder.multiplier.setVisibility(View.GONE);
                } else {
                    holder.multiplier.setVisibility(View.VISIBLE);
                }


                // Remaining discount time, shifted by 3.5 hours
                d.a.a.b_2 r = null;
                if (c.discountEnd != null)
                    r = c.discountEnd.b(BankApi.getServerTime().a() + 12600000L);
                // The four parts default to 0 and are filled only when discountEnd is set. d is
                // r.e() minus one.
                int d = 0, h = 0, m = 0, s = 0;
                if (r != null) {
                    d = r.e() - 1;
                    h = r.f();
                    m = r.g();
                    s = r.h();
                }
                // The text is the percent, a Persian "percent discount" label and discountText.
                // When discountEnd is set, "for" follows, then the non-zero parts with day, hour,
                // minute and second labels joined by " and ". With d=2, h=0, m=15 the result ends
                // "2 day and 15 minute", because a zero hour part is skipped.
                String disc = c.discountPercent + " درصد تخفیف " + c.discountText;
                if (c.discountEnd != null) {
                    disc += "به مدت ";
                    if (d > 0) {
                        disc += d + " روز";
                    }
                    if (h > 0) {
                        if (d > 0) {
                            disc += " و ";
                        }
                        disc += h + " ساعت";
                    }
                    if (m > 0) {
                        if (h > 0 || d > 0) {
                            disc += " و ";
                        }
                        disc += m + " دقیقه";
                    }
                    // Seconds appear only when the day and hour parts are both zero. So d=0, h=0,
                    // m=5, s=10 gives "5 minute and 10 second", while any day or hour part
                    // suppresses the seconds.
                    if (s > 0 && d <= 0 && h <= 0) {
                        if (m > 0) {
                            disc += " و ";
                        }
                        disc += s + " ثانیه";
                    }
                }
                holder.offDescription.setText(disc);
                // The original price is drawn struck through in red beside offPrice, which carries
                // a toman suffix. value goes through formatNumber, so 1000000 shows as 1,000,000.
                holder.price.setText(c.price + "");
                holder.offPrice.setText(c.offPrice + " تومان");
                holder.value.setText(formatNumber(c.value + ""));
                holder.multiplier.setText("X" + c.multiplier);

                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.price.setTextColor(Color.parseColor("#FF0000"));
                holder.multiplier.setTextColor(Color.parseColor("#FF0000"));
            }
            return convertView;
        }

        class MarketRowHolder {
            RelativeLayout container;
            ImageView image, coinIcon;
            TextView value, description, price, offPrice, offDescription, multiplier;
        }
    }

    /**
     * Renders the free-offer dialog's rows from a separate row layout. Unlike the market grid,
     * value is shown unformatted and the item image is hidden.
     */
    class FreeCoinsAdapter extends BaseAdapter {


        List<Coin> items = new ArrayList<Coin>();

        public FreeCoinsAdapter() {
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? 0 : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) Act_Market.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_act_bazarche_free_list_view, null);
                FreeRowHolder holder = new FreeRowHolder();
                holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
                holder.image = (ImageView) convertView.findViewById(R.id.row_act_bazarche_image);
                holder.value = (TextView) convertView.findViewById(R.id.row_act_bazarche_value);
                holder.offDescription = (TextView) convertView.findViewById(R.id.row_act_bazarche_off_desc);
                holder.description = (TextView) convertView.findViewById(R.id.row_act_bazarche_desc);
                holder.price = (TextView) convertView.findViewById(R.id.row_act_bazarche_price);
                holder.offPrice = (TextView) convertView.findViewById(R.id.row_act_bazarche_off_price);
                holder.multiplier = (TextView) convertView.findViewById(R.id.row_act_bazarche_mul);
                holder.coinIcon = (ImageView) convertView.findViewById(R.id.row_act_bazarche_coin_icon);
                convertView.setTag(holder);
            }
            FreeRowHolder holder = (FreeRowHolder) convertView.getTag();
            final Coin c = (Coin) getItem(position);
            if (c.image != null) {
                holder.image.setImageBitmap(c.image);
            } else {
                try {
                    holder.image.setImageBitmap(null);
                } catch (Exception e) {
                }
                // Image loading mirrors MarketAdapter: the bitmap is cached on the Coin and the
                // listener notifies this adapter, even though the image view is hidden below.
                c.imageListener = new com.b.a.b.f.a_2() {

                    @Override
                    public void a(String src, View v) {

                    }

                    @Override
                    public void a(String src, View v, com.b.a.b.a.b_2 error) {
                        try {
                            c.imageListener = null;
                            FreeCoinsAdapter.this.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void a(String src, View v, Bitmap b) {
                        c.image = b;
                        FreeCoinsAdapter.this.notifyDataSetChanged();

                    }

                    @Override
                    public void b(String arg0, View arg1) {
                        c.imageListener = null;
                        FreeCoinsAdapter.this.notifyDataSetChanged();

                    }
                };
                com.b.a.b.d_2.a().a(c.getImageUrl(), c.imageListener);


            }
            // Every render resets each text and the visibilities used here, because rows are
            // recycled between items.
            holder.coinIcon.setVisibility(View.VISIBLE);
            holder.description.setText(c.description);
            holder.value.setText(c.value + "");
            holder.multiplier.setText("");
            holder.offDescription.setText("");
            holder.offPrice.setText("");
            holder.price.setText("");
            holder.offDescription.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            // For the invite-code offer, the user's stored invite code is appended after a blank
            // line, with a zero-width non-joiner before the number. When no code is stored, the
            // number shown is 0.
            if (c.sku.equals("free_invite_code")) {
                holder.description.setText(holder.description.getText() + "\n\n" + " کد دعوت نامه شما :" + "\u200c" + UserPrefs.getInt("invite_code", 0));
            }
            return convertView;
        }

        class FreeRowHolder {
            RelativeLayout container;
            ImageView image, coinIcon;
            TextView value, description, price, offPrice, offDescription, multiplier;
        }
    }

    /**
     * Does nothing until a fetch has filled coins. It then builds the dialog's grid from the full
     * unfiltered list, not from the market grid's items.
     */
    public void showDialogFreeCoins() {
        if (coins != null && !coins.isEmpty()) {
            final a.a.a.a_2 dialog = new a.a.a.a_2(Act_Market.this);
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.dialog_free_coins, null);
            dialog.b(v);
            GridView coins_list = (GridView) v.findViewById(R.id.dialog_free_coins_list);
            final FreeCoinsAdapter _adapter = new FreeCoinsAdapter();
            for (Coin c : coins) {
                // Keeps zero-price offers except "free", which the grid already shows. "free_rate"
                // is kept only when is_user_rated is stored as something other than 1, and since
                // the default is 1, an unset key hides it.
                if (c.price == 0 && (
                        (!c.sku.equals("free_rate") || Preferences.getInt("is_user_rated", 1) != 1)
                )
                        && !c.sku.equals("free")
                        )
                    _adapter.items.add(c);
            }
            coins_list.setAdapter(_adapter);
            coins_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (_adapter != null && _adapter.items != null) {
                        Coin c = _adapter.items.get(position);

                        if (c.sku.equals("free_rate")) {

                        } else if (c.sku.equals("free_invite_code")) {

                        } else if (c.sku.equals("free_invite")) {

                            // The invite dialog opens only when a nonzero invite code is stored.
                            // With the default 0, the tap does nothing.
                            if (UserPrefs.getInt("invite_code", 0) != 0) {
                                InviteDialog d = new InviteDialog(Act_Market.this);
                                d.show();
                            }
                        } else if (c.sku.equals("free_ads")) {

                        }

                    }
                }
            });


            dialog.a();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The home arrow finishes with the same slide animation as the back button and the
            // toolbar's back row. Any exception is printed and reported as unhandled by returning
            // false.
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setToolbarTitle(String title) {
        // Blanking the activity title keeps the action bar's own title empty, so only the custom
        // title view in the toolbar shows text.
        setTitle("");
        TextView TV_ToolBar = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        TV_ToolBar.setText(title);

    }

    /**
     * Polls every five seconds while stopped is false, and re-renders the market grid on the UI
     * thread once it has items. Any exception ends the loop, including the interrupt from
     * killThread during sleep.
     */
    class RefreshThread extends Thread {
        public boolean stopped = false;

        @Override
        public void run() {
            while (!stopped) {
                try {
                    System.gc();
                    Thread.sleep(5 * 1000);
                    if (adapter != null && !adapter.items.isEmpty()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    // A failure in the UI-thread render also stops the loop,
                                    // because stopped is this thread's own field.
                                    stopped = true;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    stopped = true;
                }
            }
        }
    }

    /**
     * Text mode 2 selects black and mode 1 white for the retry button text. Any other mode leaves
     * the color the layout set. A primary color of -1 falls back to R.color.primaryColor for both
     * the progress bar and the button.
     */
    public void setTheme() {
        ThemeConfig _t = ThemeManager.getCurrentTheme();
        if (_t.getTextMode() == 2) {
            Btn_Retry.setTextColor(ContextCompat.getColor(Act_Market.this, R.color.md_black));
        } else if (_t.getTextMode() == 1) {
            Btn_Retry.setTextColor(ContextCompat.getColor(Act_Market.this, R.color.md_white));
        }
        if (_t.getPrimaryColor() == -1) {
            mLoadingProgressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(Act_Market.this, R.color.primaryColor));
            Btn_Retry.setBackgroundColor(ContextCompat.getColor(Act_Market.this, R.color.primaryColor));
        } else {
            mLoadingProgressBar.setSmoothProgressDrawableColor(_t.getPrimaryColor());
            Btn_Retry.setBackgroundColor(_t.getPrimaryColor());

        }
        // The toolbar, title and status bar follow the same theme rules.
        setToolbarColor();
    }

    private void initToolbar() {
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        Toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("هدهددونی");
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    private void setToolbarColor() {
        ThemeConfig _t = ThemeManager.getCurrentTheme();
        if (_t.getPrimaryColor() == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(Act_Market.this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(_t.getPrimaryColor());
        }
        if (_t.getTextMode() == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(Act_Market.this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(Act_Market.this, R.color.md_black));
        } else if (_t.getTextMode() == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(Act_Market.this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(Act_Market.this, R.color.md_white));
        }
        // On API 21 and up, drawing system bar backgrounds must be enabled and translucent status
        // cleared before setStatusBarColor takes effect. StatusBarHelper.apply runs between those
        // steps and the color call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper.apply(this);
            window.setStatusBarColor(ThemeManager.getStatusBarColor(_t.getPrimaryColor(), _t.getStatusBarTone(), this));
        }
        // On API 23 and up, text mode 2 requests dark status bar icons. Writing 0 otherwise also
        // clears any other system UI flags on the decor view.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (ThemeManager.getCurrentTheme().getTextMode() == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition follows super, so the slide animation applies to the finish
        // that back press triggers.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Billing resources are released on destroy, and any failure there is swallowed.
        try {
            BillingHelper.dispose();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are offered to BillingHelper.helper first. super sees a result only when the
        // helper exists and did not handle it, so with no helper super is not called at all.
        if (BillingHelper.helper != null &&
                !BillingHelper.helper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Setup SwipeBack
     */
    private void SetupSwipeBack() {
        // Swipe-back is set up only on API 14 and up. It uses the theme's primary color and the
        // same status bar color computed in setToolbarColor.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            com.c.a.b_2.a(this, new com.c.a.a.a_2.a_3()
                    .a(ThemeManager.getCurrentTheme().getPrimaryColor())
                    .b(ThemeManager.getStatusBarColor(ThemeManager.getCurrentTheme().getPrimaryColor(), ThemeManager.getCurrentTheme().getStatusBarTone(), this))
                    .a(com.c.a.a.d_2.RIGHT)
                    .a(0.2f)
                    .c(Color.BLACK)
                    .b(0.8f)
                    .c(0.0f)
                    .d(2400.0f)
                    .e(0.25f)
                    .a());
        }
    }
}
