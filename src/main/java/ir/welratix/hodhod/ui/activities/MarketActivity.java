/*
 * Shows a catalogue of coins that can be bought, in a mirrored grid. The list is fetched on a
 * background thread from BankApi, filtered, and then appended to CoinsAdapter on the UI thread.
 * Tapping a priced coin starts a PurchaseHelper purchase. Tapping a zero-priced coin opens a
 * dialog of the other free offers, which is built from the unfiltered coins field that the load
 * stores. A RefreshThread, stopped in onPause and restarted in onResume, re-binds the grid every
 * five seconds so discount countdowns advance and expired discounts are cleared. ThemeRegistry
 * colors tint the toolbar, status bar, progress bar, retry button and swipe-back gesture.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.tapsell.plus.ef2;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.ThemePalette;
import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.g.UserPrefs;
import ir.welratix.hodhod.classes.market.Coin;
import ir.welratix.hodhod.classes.market.PurchaseHelper;
import ir.welratix.hodhod.constants.AnalyticsEvents;
import ir.welratix.hodhod.display.DisplayOptions;
import ir.welratix.hodhod.network.api.BankApi;
import ir.welratix.hodhod.storage.preference.SettingPreferences;
import ir.welratix.hodhod.ui.dialogs.InviteDialog;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends AppCompatActivity {

    private Toolbar Toolbar;
    ImageView IV_T_Back;
    TextView TV_T_Title;
    RelativeLayout RL_T_Back;
    SharedPreferences preferences;
    GridView mCoinsList;
    SmoothProgressBar mLoadingProgressBar;
    RelativeLayout mDCLayout;
    TextView mDCText;
    Button Btn_Retry;
    /**
     * Holds the full server list from the last successful load, before filtering;
     * showDialogFreeCoins reads it and returns early while it is still null or empty.
     */
    List<Coin> coins;
    /**
     * Holds the current refresher; killThread stops it and startThread replaces the reference, so
     * lifecycle callbacks only ever stop the newest one.
     */
    RefreshThread thread;
    CoinsAdapter adapter;
    /**
     * Inserts a comma only in front of groups of three zeros, searching from the right, so
     * "5000000" becomes "5,000,000" and "12000" becomes "12,000", while "1500" has no "000" and
     * comes back unchanged.
     */
    public static String formatNumber(String nu) {
        String r = nu;
        // Each pass finds the last "000" at or before i and puts a comma before it; the loop's i++
        // then lands just past the comma, so the next search stops before the group already split.
        // Trace "5000000": i=6 matches at 4 giving "5000,000", i=5 searches "5000,0" and matches
        // at 1 giving "5,000,000", i=2 searches "5,0", finds nothing and breaks.
        for (int i = r.length() - 1; i >= 0; i++) {
            i = r.substring(0, i + 1).lastIndexOf("000");
            if (i == -1) {
                break;
            }
            r = r.substring(0, i) + "," + r.substring(i);
        }
        return r;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market);
        // The toolbar is set up first because setToolbarTitle and, later, setToolbarColor read the
        // Toolbar field; the views below must be found before init() and setTheme() use them.
        initToolbar();
        mCoinsList = (GridView) findViewById(R.id.act_bazarche_list);
        mLoadingProgressBar = (SmoothProgressBar) findViewById(R.id.pb_loading_market);
        mDCLayout = (RelativeLayout) findViewById(R.id.rl_market_dc);
        mDCText = (TextView) findViewById(R.id.tv_market_dc);
        Btn_Retry = (Button) findViewById(R.id.btn_market_dc_retry);
        // Mirrors the whole grid horizontally so cells fill from right to left; CoinsAdapter flips
        // each row container back so its contents read normally.
        mCoinsList.setScaleX(-1.0F);
        /* Init Purchase Helper */
        PurchaseHelper.init(this);
        /* Init String Prefs */
        UserPrefs.init(this);
        /* Init Activity Helper */
        DisplayOptions.apply(this);

        // Runs after PurchaseHelper.init so a tap on a priced coin can already reach the billing
        // helper.
        init();
        /* Set Theme */
        setTheme();
        /* Init App Preferences */
        SettingPreferences.init(MarketActivity.this);
    }

    /**
     * Wires the grid adapter, click handling and retry button, starts the refresher and kicks off
     * the first load.
     */
    public void init() {

        /* Init Heddedoon Adapter */
        adapter = new CoinsAdapter();
        mCoinsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Protects against taps while no adapter or list exists; the index comes straight
                // from the grid and maps to the same position in items.
                if (adapter == null || adapter.items == null) return;
                Coin coin = adapter.items.get(i);
                // Before any action, passes the MARKET event constant and the coin's price as a
                // string to j3.y.
                j3.y(HodHodApplication.Companion, AnalyticsEvents.MARKET, fv1.m("price", coin.price + ""), "AnalyticsEvent");
                // A zero price does not buy anything; it opens the free-offers dialog built from
                // the unfiltered list instead.
                if(coin.price == 0){
                    showDialogFreeCoins();
                }else {
                    // Any exception from starting the purchase is swallowed, so the user sees no
                    // error when billing cannot start.
                    try {
                        PurchaseHelper.purchase(coin.sku);
                    } catch (Exception x) {
                    }
                }
            }
        });

        /* Set Adapter On ListView*/
        mCoinsList.setAdapter(adapter);

        // This first refresher is replaced soon after, because onResume kills it and starts a
        // fresh one.
        startThread();
        // Retry hides the error panel and repeats the whole fetch; the progress bar reappears
        // inside loadData.
        Btn_Retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDCLayout.setVisibility(View.GONE);
                loadData();
            }
        });
        // Sets the Persian error text ("error connecting to server") and button label ("retry") in
        // code, not from layout resources.
        mDCText.setText("خطا در ارتباط با سرور");
        Btn_Retry.setText("تلاش مجدد");
        loadData();
        SetupSwipeBack();
    }


    /**
     * Shows the progress bar, then fetches on a new thread so the network call never blocks the UI
     * thread; results and failures both come back through runOnUiThread.
     */
    public void loadData() {

        mLoadingProgressBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Stores the complete list in the field before filtering; any exception from
                    // here to the hand-off, including from getCoins, goes to the failure branch
                    // below.
                    coins = BankApi.getCoins();
                    final List<Coin> loaded = new ArrayList<>();
                    for (int i = 0; i < coins.size(); i++) {

                        // Keeps every priced coin plus the one with sku "free", which is the
                        // grid's entry to the free-offers dialog; other zero-priced coins appear
                        // only in that dialog.
                        if(coins.get(i).price > 0 || coins.get(i).sku.equals("free"))
                            loaded.add(coins.get(i));

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Adapter data and views may only be changed on the UI thread, so the
                            // filtered copy is appended here and the grid is told to re-bind.
                            adapter.items.addAll(loaded);
                            adapter.notifyDataSetChanged();
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // On failure, stops the spinner and shows the error panel with its retry
                    // button; a runOnUiThread failure is ignored.
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mDCLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        }).start();
    }


     /**
      * Background loop that re-binds the grid every five seconds, so getView recomputes each
      * discount's remaining time and clears discounts that have run out.
      */
     class RefreshThread extends Thread {

        /**
         * Set by killThread or by any exception; the loop checks it once per pass.
         */
        public boolean stopped = false;

        @Override
        public void run() {

            while (!stopped) {
                try {
                    // Requests garbage collection on each pass, then sleeps five seconds; an
                    // interrupt during the sleep throws and is caught below, which ends the loop.
                    System.gc();
                    Thread.sleep(5 * 1000);
                    // Skips the UI post while nothing has loaded yet, since an empty grid has
                    // nothing to count down.
                    if (adapter != null && !adapter.items.isEmpty()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If re-binding throws, the flag stops the loop after its
                                    // current sleep.
                                    adapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    stopped = true;
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    stopped = true;
                }
            }

        }

    }

    /**
     * Starts a new refresher; callers call killThread first so the old one does not keep running.
     */
    public void startThread() {

        thread = new RefreshThread();
        thread.start();
    }

    /**
     * Sets the stop flag and interrupts, so a thread asleep in its five-second wait wakes at once
     * instead of finishing the sleep.
     */
    public void killThread() {

        if (thread != null) {
            thread.stopped = true;
            try {
                thread.interrupt();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onResume() {
        // Replaces whatever refresher exists, including the one started in init during onCreate,
        // with a single fresh one.
        killThread();
        startThread();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops re-binding while the activity is not in the foreground.
        killThread();
        super.onPause();
    }

    /**
     * Builds a dialog listing the zero-priced offers from the unfiltered list; it does nothing
     * before a load has succeeded.
     */
    public void showDialogFreeCoins() {
        if (coins == null || coins.isEmpty())
            return;
        final FreeCoinsAdapter adapter;
        me.drakeet.materialdialog.MaterialDialog builder = new me.drakeet.materialdialog.MaterialDialog(this);
        LayoutInflater inflater = (LayoutInflater) this
                .getBaseContext().getSystemService(this.LAYOUT_INFLATER_SERVICE);

        View customLayout = inflater.inflate(R.layout.dialog_free_coins, null);

        builder.setContentView(customLayout);

        GridView mlist = (GridView) customLayout.findViewById(R.id.dialog_free_coins_list);
        adapter = new FreeCoinsAdapter();
        /* Collect the free coin offers */
        for (Coin coin : coins) {
            if (coin.price == 0) {
                // The preference read defaults to 1 when unset, so the rating offer is hidden
                // unless is_user_rated has been stored as another value.
                if (coin.sku.equals("free_rate") && SettingPreferences.getInt("is_user_rated", 1) == 1) {
                    continue;
                }
                // The "free" entry is the one already shown in the grid and used to open this
                // dialog, so it is left out here.
                if (coin.sku.equals("free")) {
                    continue;
                }
                adapter.items.add(coin);
            }
        }
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapter == null || adapter.items == null) return;
                Coin coin = adapter.items.get(i);
                if (coin.sku.equals("free_rate") || coin.sku.equals("free_invite_code")) {
                } else if (coin.sku.equals("free_invite")) {
                    // The invite dialog opens only when a non-zero invite code is stored; 0 is
                    // also the default for a missing value.
                    if (UserPrefs.getInt("invite_code", 0) != 0) {
                        new InviteDialog(MarketActivity.this).show();
                    }
                } else if (coin.sku.equals("free_ads")) {

                }
            }
        });
        builder.show();
    }


    /**
     * Binds free offers to rows that show description and amount, with no price or discount
     * fields.
     */
    class FreeCoinsAdapter extends BaseAdapter {

        List<Coin> items = new ArrayList<>();

        @Override
        public int getCount() {
            // Guards against a null list, reporting no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null ? 0 : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Caches row views so findViewById runs once per inflated row, not on every bind.
         */
        class FreeCoinHolder {
            RelativeLayout container;
            ImageView image;
            TextView value;
            TextView desc;
            TextView price;
            TextView offPrice;
            TextView offDesc;
            TextView mul;
            ImageView coinIcon;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            FreeCoinHolder holder;
            // Inflates only when the grid has no recycled view to reuse; the holder rides along in
            // the view's tag.
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.row_act_bazarche_free_list_view, null);


                holder = new FreeCoinHolder();
                holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
                holder.image = (ImageView) view.findViewById(R.id.row_act_bazarche_image);
                holder.value = (TextView) view.findViewById(R.id.row_act_bazarche_value);
                holder.offDesc = (TextView) view.findViewById(R.id.row_act_bazarche_off_desc);
                holder.desc = (TextView) view.findViewById(R.id.row_act_bazarche_desc);
                holder.price = (TextView) view.findViewById(R.id.row_act_bazarche_price);
                holder.offPrice = (TextView) view.findViewById(R.id.row_act_bazarche_off_price);
                holder.mul = (TextView) view.findViewById(R.id.row_act_bazarche_mul);
                holder.coinIcon = (ImageView) view.findViewById(R.id.row_act_bazarche_coin_icon);

                view.setTag(holder);
            } else {
                holder = (FreeCoinHolder) view.getTag();
            }

            final Coin coin = (Coin) getItem(i);
            // Uses the bitmap cached on the Coin when present; otherwise clears the recycled image
            // and starts a load.
            if (coin.bitmap != null) {
                holder.image.setImageBitmap(coin.bitmap);
            } else {
                try {
                    holder.image.setImageBitmap(null);
                } catch (Exception ex) {

                }
                // On completion the bitmap is stored on the Coin and the list re-binds, so the
                // next getView for this coin takes the cached branch.
                coin.imageListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason b2) {
                        try {
                            coin.imageListener = null;
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        coin.bitmap = bitmap;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        coin.imageListener = null;
                        notifyDataSetChanged();
                    }
                };
                // The load is not bound to the ImageView; results arrive only through the listener
                // kept on the Coin.
                ImageLoader.getInstance().loadImage(coin.getImageUrl(), coin.imageListener);
            }

            holder.coinIcon.setVisibility(View.VISIBLE);
            holder.desc.setText(coin.description);
            holder.value.setText(coin.amount + "");
            holder.mul.setText("");
            holder.offDesc.setText("");
            holder.offPrice.setText("");
            holder.price.setText("");
            holder.offDesc.setVisibility(View.GONE);
            // The offer image is hidden in this row whatever the load result, leaving text and the
            // coin icon.
            holder.image.setVisibility(View.GONE);

            // The invite-code offer also shows the user's stored code below its description, or 0
            // if none is stored.
            if (coin.sku.equals("free_invite_code")) {
                holder.desc.setText(holder.desc.getText() + "\n\n" + " کد دعوت نامه شما :\u200c" + UserPrefs.getInt("invite_code", 0));
            }

            return view;
        }
    }


    /**
     * Binds the main grid, showing zero-priced entries as description only and priced ones with
     * amount, multiplier, discount and a live countdown.
     */
    class CoinsAdapter extends BaseAdapter {

        List<Coin> items = new ArrayList<>();
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null ? 0 : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class CoinHolder {
            RelativeLayout container;
            ImageView image;
            TextView value;
            TextView desc;
            TextView price;
            TextView offPrice;
            TextView offDesc;
            TextView mul;
            ImageView coinIcon;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            CoinHolder holder;
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.row_act_bazarche_list_view, null);


                holder = new CoinHolder();
                holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
                holder.image = (ImageView) view.findViewById(R.id.row_act_bazarche_image);
                holder.value = (TextView) view.findViewById(R.id.row_act_bazarche_value);
                holder.offDesc = (TextView) view.findViewById(R.id.row_act_bazarche_off_desc);
                holder.desc = (TextView) view.findViewById(R.id.row_act_bazarche_desc);
                holder.price = (TextView) view.findViewById(R.id.row_act_bazarche_price);
                holder.offPrice = (TextView) view.findViewById(R.id.row_act_bazarche_off_price);
                holder.mul = (TextView) view.findViewById(R.id.row_act_bazarche_mul);
                holder.coinIcon = (ImageView) view.findViewById(R.id.row_act_bazarche_coin_icon);

                // Undoes the grid's horizontal mirror for this row, so text and images are not
                // shown reversed.
                holder.container.setScaleX(-1.0F);
                view.setTag(holder);
            } else {
                holder = (CoinHolder) view.getTag();
            }

            // Image loading follows the same cache-on-Coin scheme as FreeCoinsAdapter.
            final Coin coin = (Coin) getItem(i);
            if (coin.bitmap != null) {
                holder.image.setImageBitmap(coin.bitmap);
            } else {
                try {
                    holder.image.setImageBitmap(null);
                } catch (Exception ex) {

                }
                coin.imageListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason b2) {
                        try {
                            coin.imageListener = null;
                            notifyDataSetChanged();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        coin.bitmap = bitmap;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        coin.imageListener = null;
                        notifyDataSetChanged();
                    }
                };
                ImageLoader.getInstance().loadImage(coin.getImageUrl(), coin.imageListener);
            }

            // Zero-priced rows clear every numeric field and hide the coin icon, since recycled
            // views may still hold values from a priced coin.
            if (coin.price == 0) {
                holder.coinIcon.setVisibility(View.GONE);
                holder.desc.setText(coin.description);
                holder.mul.setText("");
                holder.offDesc.setText("");
                holder.offPrice.setText("");
                holder.price.setText("");
                holder.value.setText("");
                holder.offDesc.setVisibility(View.GONE);


            } else {
                holder.coinIcon.setVisibility(View.VISIBLE);

                holder.offDesc.setVisibility(View.VISIBLE);

                holder.desc.setText(coin.description);
                // An expired discount is cleared on the Coin itself, so later binds and the
                // refresher's re-binds show the plain price without checking again.
                if (coin.discountExpiry != null) {
                    if (coin.discountExpiry.isBefore(BankApi.getServerTime())) {
                        coin.discountExpiry = null;
                        coin.discountPercent = 0;
                        coin.discountTitle = "";
                        coin.finalPrice = coin.price;
                    }
                }
                // Without a discount, the struck-through original price and the offer text are
                // hidden, leaving only the final price.
                if (coin.discountPercent == 0) {
                    holder.offDesc.setVisibility(View.GONE);
                    holder.price.setVisibility(View.GONE);
                } else {
                    holder.offDesc.setVisibility(View.VISIBLE);
                    holder.price.setVisibility(View.VISIBLE);
                }
                // A multiplier of 1 is not worth showing, so the "X" label appears only for other
                // values.
                if (coin.multiplier == 1) {
                    holder.mul.setVisibility(View.GONE);
                } else {
                    holder.mul.setVisibility(View.VISIBLE);
                }

                int dayn = 0;
                int hourn = 0;
                int minutesn = 0;
                int secondn = 0;
                /* Remaining discount time, shifted by the Iran time zone offset (+3:30) */
                org.joda.time.DateTime outdate = coin.discountExpiry == null ? null : coin.discountExpiry.minus(BankApi.getServerTime().getMillis() + 12600000L);
                // The fields of the shifted instant are read as a duration. If it falls on 3
                // January at 05:10:00, the result is dayn=2, hourn=5, minutesn=10 and secondn=0.
                // Only the day of the month is read, so 31 or more days do not carry into a larger
                // unit.
                if (outdate != null) {
                    dayn = outdate.getDayOfMonth() - 1;
                    hourn = outdate.getHourOfDay();
                    minutesn = outdate.getMinuteOfHour();
                    secondn = outdate.getSecondOfMinute();
                }

                // Starts with the percent, the Persian "percent discount" phrase and the discount
                // title; the countdown text is added only when an expiry exists.
                String offer = "";
                offer += coin.discountPercent + " " + "درصد تخفیف" + " " + coin.discountTitle;

                // Parts are joined with the Persian "and" only when an earlier part was written;
                // for example, 1 day and 3 hours gives "1 day and 3 hours".
                if (coin.discountExpiry != null) {
                    offer += "به مدت ";
                    if (dayn > 0) {
                        offer += dayn + " روز";
                    }
                    if (hourn > 0) {
                        if (dayn > 0) {
                            offer += " و ";
                        }
                        offer += hourn + " ساعت";
                    }
                    if (minutesn > 0) {
                        if (dayn > 0 || hourn > 0) {
                            offer += " و ";
                        }
                        offer += minutesn + " دقیقه";
                    }
                    // Seconds appear only when less than an hour remains, so 5 minutes 30 seconds
                    // shows both units, while 2 hours 5 minutes 30 seconds drops the seconds.
                    if (secondn > 0 && dayn <= 0 && hourn <= 0) {
                        if (minutesn > 0) {
                            offer += " و ";
                        }
                        offer += secondn + " ثانیه";
                    }
                }

                holder.offDesc.setText(offer);
                holder.price.setText(coin.price + "");
                holder.offPrice.setText(coin.finalPrice + " " + "تومان");
                holder.value.setText(formatNumber("" + coin.amount));
                holder.mul.setText("X" + coin.multiplier);

                // Strikes through the original price so the final price beside it reads as the
                // discounted one.
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                holder.price.setTextColor(Color.parseColor("#FF0000"));
                holder.mul.setTextColor(Color.parseColor("#FF0000"));

            }


            return view;
        }
    }

    /**
     * Clears the built-in title so only the custom toolbar TextView shows text; it needs the
     * Toolbar field to be assigned first.
     */
    private void setToolbarTitle(String title) {
        setTitle("");
        TextView tv_toolbar_title = (com.danh32.fontify.TextView) Toolbar.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
    }

    /**
     * @brief Set Theme  Activity
     */
    public void setTheme() {
        // Reads the current palette: a d of 2 or 1 picks black or white retry text, and any other
        // value leaves the layout's color.
        ThemePalette mcConfig = ThemeRegistry.g();
        if (mcConfig.d == 2) {
            Btn_Retry.setTextColor(ContextCompat.getColor(MarketActivity.this, R.color.md_black));
        } else if (mcConfig.d == 1) {
            Btn_Retry.setTextColor(ContextCompat.getColor(MarketActivity.this, R.color.md_white));
        }
        // An a of -1 falls back to R.color.primaryColor; otherwise a is used directly as a color
        // for the progress bar and retry button.
        if (mcConfig.a == -1) {
            mLoadingProgressBar.setSmoothProgressDrawableColor(ContextCompat.getColor(MarketActivity.this, R.color.primaryColor));
            Btn_Retry.setBackgroundColor(ContextCompat.getColor(MarketActivity.this, R.color.primaryColor));
        } else {
            mLoadingProgressBar.setSmoothProgressDrawableColor(mcConfig.a);
            Btn_Retry.setBackgroundColor(mcConfig.a);
        }
        // The toolbar and status bar follow the same palette, so they change together with the
        // button.
        setToolbarColor();
    }

    /**
     * @bref Initialize Toolbar
     */
    private void initToolbar() {

        // Takes the custom back button and title from the layout; the back button works instead of
        // the standard up arrow.
        RL_T_Back = (RelativeLayout) findViewById(R.id.rl_t_back);
        IV_T_Back = (ImageView) findViewById(R.id.iv_t_back);
        TV_T_Title = (com.danh32.fontify.TextView) findViewById(R.id.tv_toolbar_title);
        /* Initilize toolbar */
        Toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(Toolbar);
        setToolbarTitle("هدهددونی");
        // Closing uses the same slide animation as the system back button and the home menu item,
        // so every exit looks alike.
        RL_T_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });

    }

    /**
     * @brief Set Toolbar Color
     */
    private void setToolbarColor() {
        // The same -1 fallback as setTheme picks the toolbar background.
        ThemePalette mcConfig = ThemeRegistry.g();
        if (mcConfig.a == -1) {
            Toolbar.setBackgroundColor(ContextCompat.getColor(MarketActivity.this, R.color.primaryColor));
        } else {
            Toolbar.setBackgroundColor(mcConfig.a);
        }
        if (mcConfig.d == 2) {
            TV_T_Title.setTextColor(ContextCompat.getColor(MarketActivity.this, R.color.md_black));
            IV_T_Back.setColorFilter(ContextCompat.getColor(MarketActivity.this, R.color.md_black));
        } else if (mcConfig.d == 1) {
            TV_T_Title.setTextColor(ContextCompat.getColor(MarketActivity.this, R.color.md_white));
            IV_T_Back.setColorFilter(ContextCompat.getColor(MarketActivity.this, R.color.md_white));
        }

        // Status bar coloring needs Lollipop; translucency is cleared so the color from
        // ThemeRegistry.e is actually drawn.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ef2.c(this);
            window.setStatusBarColor(ThemeRegistry.e(MarketActivity.this, mcConfig.a, mcConfig.b, false));
        }
        // On Marshmallow and later a d of 2 requests dark status bar icons; any other value resets
        // all system UI visibility flags to 0.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (ThemeRegistry.g().d == 2) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }

        }
    }


    /**
     * Adds the slide-out animation after the normal back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    /**
     * Releases the purchase helper when the screen is destroyed; failures during release are
     * ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            PurchaseHelper.dispose();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Billing results go to billingHelper first; super runs only when the helper exists and
        // reports the result as not its own.
        if (PurchaseHelper.billingHelper != null && !PurchaseHelper.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The home item finishes with the shared slide animation; if handling throws, the trace is
     * printed and false is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean s = false;
        try {
            int itemId = item.getItemId();
            switch (itemId) {

                case android.R.id.home:
                    finish();
                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
                    s = true;
                    break;
                default:
                    s = super.onOptionsItemSelected(item);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    /**
     * Attaches a swipe from the right edge that closes the screen, colored from the same palette
     * as the toolbar and status bar.
     */
    private void SetupSwipeBack() {
        if (Build.VERSION.SDK_INT >= 14) {
            Slidr.attach(this, new SlidrConfig.Builder()
                    .primaryColor(ThemeRegistry.g().a)
                    .secondaryColor(ThemeRegistry.e(MarketActivity.this, ThemeRegistry.g().a, ThemeRegistry.g().b, false))
                    .position(SlidrPosition.RIGHT)
                    .sensitivity(.2f)
                    .scrimColor(0xFF000000)
                    .scrimStartAlpha(.8f)
                    .scrimEndAlpha(0.0F)
                    .velocityThreshold(2400.0F)
                    .distanceThreshold(0.25f)
                    .build());
        }
    }

}
