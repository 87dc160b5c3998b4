/*
 * Builds one SMS statistic, chosen by the stat type in the fragment's arguments, and shows it as a
 * chart, a description and a report date. onCreateView picks a layout for the type, and
 * onViewCreated then binds views, wires the share button and calls fillData. fillData either asks
 * SmsStatistics for a finished result or scans the SMS provider or the SmsProviderHelper list
 * itself, and packs the numbers into a BaseContainer subclass. A second switch passes that result
 * to setPieChartData, setLineChartData or setColumnChartData; each draws placeholder values at
 * once and posts a Handler task that animates them to the real numbers. setDescription runs a
 * ValueAnimator that counts the description's numbers up from zero, and sharing captures the stat
 * container, with the watermark shown, into a MediaStore image and opens a chooser.
 */
package ir.welratix.hodhod.ui.fragments;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.tapsell.plus.BlockedAdvertisementStatus;
import ir.tapsell.plus.ElapsedTimeStat;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.FavouriteBankStat;
import ir.tapsell.plus.ContactStatResult;
import ir.tapsell.plus.SortedMapContainer;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.SmsStatistics;
import ir.tapsell.plus.BaseContainer;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.SendCostStat;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.SendReceiveResult;
import ir.tapsell.plus.SmsStatsText;
import com.jakewharton.rxbinding2.view.RxView;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.BusiestHoursStat;
import ir.tapsell.plus.StatType;
import ir.tapsell.plus.jh4;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.BalanceToastListener;
import ir.tapsell.plus.StatsColumnSelectListener;
import ir.tapsell.plus.SpamFilter;
import kotlin.text.Regex;
import ir.tapsell.plus.BusiestHoursSelectListener;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.BankInfo;
import ir.tapsell.plus.y20;
import ir.tapsell.plus.Contact;
import ir.tapsell.plus.TotalBalanceStat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/** A simple {@link Fragment} subclass. */
public class SmsStatsFragment extends Fragment {
    /**
     * Set in onCreate from the arguments, and every switch in this fragment branches on it, so it
     * must be non-null before onCreateView runs; a fragment built without arguments keeps it null,
     * and the first switch on it then throws a NullPointerException.
     */
    private StatType statType;
    /**
     * Taken from the "local_notification_id" argument in onCreate; the stat building below works
     * from statType alone.
     */
    private int statId;

    /**
     * Root view drawn into the shared bitmap, so everything inside it, the watermark included,
     * ends up in the picture.
     */
    public RelativeLayout rlStatContainer;
    /**
     * Hidden while the capture runs so the icon does not appear in the shared picture, then shown
     * again afterwards.
     */
    public ImageView ivShare;
    public TextView tvDescription, tvReportCreationDate;
    /**
     * prepareShareCapture shows this watermark row just before a capture, and captureAndShareStats
     * hides it again on both of its return paths.
     */
    public RelativeLayout rlHodHodWaterMark;
    public TextView tvHodHodWaterMark;
    public TextView tvStatTitle;
    /**
     * Of the stat types, only the busiest-hours case writes to it, filling it with a coloured
     * legend for the sent and received lines.
     */
    public TextView tvChartHint;
    public ImageView ivImage;
    /**
     * pcvChart, lcvChart and ccvChart all point at the same R.id.chart view; initViews fills
     * whichever cast succeeds and leaves the other two null, so each stat type may only use the
     * chart its own layout holds.
     */
    public PieChartView pcvChart;
    public LineChartView lcvChart;
    public ColumnChartView ccvChart;

    /**
     * The framework rebuilds fragments through this no-argument constructor, which is why the stat
     * to show travels in the arguments Bundle set by newInstance instead of in constructor
     * parameters.
     */
    public SmsStatsFragment() {
        // Required empty public constructor
    }


    /**
     * statType is stored as an int and turned back into the enum by StatType.valueOf in onCreate;
     * the two Bundle keys here must stay identical to the ones onCreate reads.
     */
    public static SmsStatsFragment newInstance(int statId, int statType) {
        SmsStatsFragment fragment = new SmsStatsFragment();
        Bundle args = new Bundle();
        args.putInt("local_notification_id", statId);
        args.putInt("local_notification_type", statType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, statType null and statId 0.
        if (getArguments() != null) {
            statType = StatType.valueOf(getArguments().getInt("local_notification_type"));
            statId = getArguments().getInt("local_notification_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Types that share a layout are also grouped in fillData's chart switch. The layout
        // decides which chart class sits under R.id.chart, and that decides which chart field
        // initViews can fill.
        switch (statType) {
            case STAT_TYPE_SEND_RECEIVE_COUNT_SMS:
            case STAT_TYPE_SEND_RECEIVE_COUNT_WORD:
            case STAT_TYPE_SEND_RECEIVE_COUNT_LETTER:
                return inflater.inflate(R.layout.stat_send_receive_count, null);
            case STAT_TYPE_FAVORITE_CONTACT_SMS:
            case STAT_TYPE_FAVORITE_CONTACT_WORD:
            case STAT_TYPE_FAVORITE_CONTACT_LETTER:
                return inflater.inflate(R.layout.stat_favorite_contact, null);
            case STAT_TYPE_MOST_REPEATED_WORD:
            case STAT_TYPE_MOST_REPEATED_LETTER:
                return inflater.inflate(R.layout.stat_most_repeated, null);
            case STAT_TYPE_ELAPSED_TIME_SENDING_AND_RECEIVE_SMS:
                return inflater.inflate(R.layout.stat_elapsed_time_sending_and_receive_sms, null);
            case STAT_TYPE_BLOCKED_WORD:
            case STAT_TYPE_BLOCKED_LETTER:
                return inflater.inflate(R.layout.stat_blocked_count, null);
            case STAT_TYPE_SEND_COST:
                return inflater.inflate(R.layout.stat_send_cost, null);
            case STAT_TYPE_SEND_RECEIVE_PICK_TIME:
                return inflater.inflate(R.layout.stat_send_receive_pick_time, null);
            case STAT_TYPE_TOTAL_BALANCE:
                return inflater.inflate(R.layout.stat_total_balance, null);
            case STAT_TYPE_FAVORITE_BANK:
                return inflater.inflate(R.layout.stat_favorite_bank, null);
        }


        // Any type not listed gets no view; the fragment then shows nothing and onViewCreated is
        // not called for it.
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run first: fillData and the chart setters write to the fields it binds,
        // and initListeners subscribes to ivShare.
        initViews(view);
        initListeners();
        fillData();
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Runs synchronously inside onViewCreated on the main thread, so every provider query and
     * every loop below runs before the first frame of this view.
     */
    private void fillData() {
        BaseContainer result;
        // The application context from the application singleton serves resources and the content
        // resolver for all the scans below.
        Context context = HodHodApplication.getInstance().getApplicationContext();
        int statTypeValue = statType.getValue();
        // message type that counts as received
        int receivedType = fk2.h(1);

        // The enum is turned into its int and back; statTypeValue also decides, below, whether the
        // stored index advances or resets.
        StatType currentStatType = StatType.valueOf(statTypeValue);

        Log.d("Stats", "Stat Has been changed!");
        // "sms_stat_index" advances by one while a stat follows this one, and is set back to 0
        // after the last. This runs before currentStatType is checked for null, so the index
        // changes even when nothing is shown.
        if (statTypeValue + 1 < StatType.size()) {
            /**
             * increase stat type index
             */
            int value = getStatTypeIndex() + 1;
            // With StatType.size() of 14, for example, values 0 to 12 store the current index plus
            // one and value 13 stores 0.
            gd6.m(value, "sms_stat_index");

        } else {
            int value = 0;
            gd6.m(value, "sms_stat_index");

        }

        // Earliest in-range message date seen by whichever scan runs; it stays Long.MAX_VALUE when
        // there are no rows or none falls inside the last ten years, and that value is still
        // passed to formatDate.
        long minTime = Long.MAX_VALUE;

        if (currentStatType == null) {
            throw new NoWhenBranchMatchedException();
        }

        switch (currentStatType) {

            case STAT_TYPE_SEND_RECEIVE_COUNT_SMS:
                // The arguments 1, 2 and 3 follow the SMS, WORD and LETTER order of the case
                // names. The other SmsStatistics builders use the same numbering.
                result = SmsStatistics.buildSendReceiveStat(context, 1);
                break;
            case STAT_TYPE_SEND_RECEIVE_COUNT_WORD:
                result = SmsStatistics.buildSendReceiveStat(context, 2);
                break;
            case STAT_TYPE_SEND_RECEIVE_COUNT_LETTER:
                result = SmsStatistics.buildSendReceiveStat(context, 3);
                break;
            case STAT_TYPE_FAVORITE_CONTACT_SMS:
                result = SmsStatistics.buildBestFriendStat(context, 1);
                break;
            case STAT_TYPE_FAVORITE_CONTACT_WORD:
                result = SmsStatistics.buildBestFriendStat(context, 2);
                break;
            case STAT_TYPE_FAVORITE_CONTACT_LETTER:
                result = SmsStatistics.buildBestFriendStat(context, 3);
                break;
            case STAT_TYPE_MOST_REPEATED_WORD:
                // The most-repeated stats have no SMS-count variant; only the word (2) and letter
                // (3) counts are built.
                result = SmsStatistics.buildMostUsedQuery(context, 2);
                break;
            case STAT_TYPE_MOST_REPEATED_LETTER:
                result = SmsStatistics.buildMostUsedQuery(context, 3);
                break;
            case STAT_TYPE_ELAPSED_TIME_SENDING_AND_RECEIVE_SMS:
                // Both partial times are estimates in milliseconds built from text length, not
                // measured durations.
                long totalTime = 0;
                long receiveTime = 0;
                long sendTime = 0;

                ContentResolver contentResolver = context.getContentResolver();
                fk2.j();
                // Reads every SMS row with all columns and no filter or sort order; this needs the
                // READ_SMS permission to be granted before the fragment is shown.
                Cursor cursor = contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    try {
                        // An empty provider skips the loop entirely, leaving both times at 0 and
                        // minTime at Long.MAX_VALUE.
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();

                            // wordCount is not reset between messages, so the
                            // one-second-per-three-words rule runs over the running total: a
                            // 2-word and then a 4-word received message bring it to 1 through 6,
                            // adding a second at 3 and at 6, 2000 ms in all.
                            int wordCount = 0;
                            while (true) {
                                String text = "";
                                int type = -1;
                                long dateTime = -1;

                                // Any exception while reading a row ends the scan through the
                                // catch below and keeps the totals reached so far; a null body,
                                // for example, throws in either branch and stops the scan at that
                                // row.
                                try {
                                    int index = cursor.getColumnIndex("body");
                                    text = cursor.getString(index);

                                    index = cursor.getColumnIndex("date");
                                    dateTime = cursor.getLong(index);

                                    index = cursor.getColumnIndex("type");
                                    type = cursor.getInt(index);

                                    /**
                                     * Calculate received messages elapsed time
                                     */
                                    if (type == receivedType) {
                                        // split on spaces and drop trailing empty parts
                                        List words = new Regex(" ").split(text, 0);
                                        // trimmedWords stays empty when words is empty or every
                                        // part is empty. Otherwise take gets k + 1, where k is
                                        // the index of the last non-empty part. For parts [a, b,
                                        // "", ""] it gets 2.
                                        List trimmedWords = CollectionsKt.emptyList();
                                        if (!words.isEmpty()) {
                                            ListIterator iterator = words.listIterator(words.size());
                                            while (iterator.hasPrevious()) {
                                                if (((String) iterator.previous()).length() != 0) {
                                                    trimmedWords = CollectionsKt.take(words, iterator.nextIndex() + 1);
                                                    break;
                                                }
                                            }
                                        }

                                        // The trimmed list becomes an array only to be walked;
                                        // each entry, even an empty one between two spaces, counts
                                        // as a word.
                                        String[] strings = (String[]) trimmedWords.toArray(new String[0]);

                                        // Empty parts inside the text still count: "a  b" with two
                                        // spaces splits to [a, "", b], which is three words.
                                        for (String word : strings) {
                                            wordCount++;
                                            /**
                                             * increase one second for every three word
                                             */
                                            if (wordCount % 3 == 0)
                                                receiveTime = receiveTime + 1000;
                                        }
                                    }
                                    /**
                                     * Calculate sent messages elapsed time
                                     */
                                    else {
                                        /**
                                         * increase 400 milliseconds for every letter
                                         */
                                        sendTime = sendTime + (400 * text.length());
                                    }

                                    // ignore dates older than ten years
                                    if (minTime > dateTime && dateTime > (System.currentTimeMillis() - 315360000000L))
                                        minTime = dateTime;

                                    // The last row ends the loop here, leaving the totals in
                                    // sendTime and receiveTime.
                                    if (!cursor.moveToNext()) {
                                        /**
                                         * Close cursor connection
                                         */
                                        cursor.close();
                                        break;
                                    }
                                } catch (Exception e) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // do nothing
                    } finally {
                        cursor.close();
                    }
                }

                Log.d("Stat4", "" + System.currentTimeMillis());

                /**
                 * Make a string from elapsed time
                 */

                totalTime = sendTime + receiveTime;
                ElapsedTimeStat elapsedTimeStat = new ElapsedTimeStat();
                elapsedTimeStat.b = totalTime;
                elapsedTimeStat.c = minTime;

                // 3,725,000 ms gives h = 1, 125,000 ms left in min, m = 2 and s = 5; hours are not
                // capped at 24, so several days show as a large hour count.
                long h = totalTime / (1000 * 60 * 60);
                long min = totalTime - h * (1000 * 60 * 60);
                long m = min / (1000 * 60);
                long s = (min - m * 1000 * 60) / 1000;


                // setDescription overwrites this text on every frame with
                // animateElapsedTimeDescription, which builds the same string from the same
                // fields, so a format change here must be repeated there.
                String description = context.getString(R.string.msg_you_spend_x_time_to_receive_and_send_messages, r71.d(r71.s(TimeFormatUtils.formatDate(minTime))), r71.d(r71.s(String.valueOf(h))), r71.d(r71.s(String.valueOf(m))), r71.d(r71.s(String.valueOf(s))));

                elapsedTimeStat.message = description;
                result = elapsedTimeStat;
                break;
            case STAT_TYPE_BLOCKED_WORD:
                result = SmsStatistics.loadSpamStats(context, 2);
                break;
            case STAT_TYPE_BLOCKED_LETTER:
                result = SmsStatistics.loadSpamStats(context, 3);
                break;
            case STAT_TYPE_SEND_COST:
                SendCostStat stat5 = new SendCostStat();

                // Costs are whole units added in an int, and received rows are never charged.
                int priceToPay = 0;
                int totalPrice = 0;

                ContentResolver contentResolver2 = context.getContentResolver();
                fk2.j();
                Cursor cursor2 = contentResolver2.query(Telephony.Sms.CONTENT_URI, null, null, null, null);
                if (cursor2 != null) {
                    try {
                        if (cursor2.getCount() != 0) {
                            cursor2.moveToFirst();

                            // Unlike the elapsed-time scan there is no catch per row, so the first
                            // failing row jumps to the outer catch and keeps the total reached so
                            // far.
                            do {
                                String text = "";
                                int type = -1;
                                long dateTime = -1;

                                int index = cursor2.getColumnIndex("body");
                                text = cursor2.getString(index);

                                index = cursor2.getColumnIndex("type");
                                type = cursor2.getInt(index);

                                index = cursor2.getColumnIndex("date");
                                dateTime = cursor2.getLong(index);

                                // minTime is taken over every row, received ones included, so the
                                // date shown can come before the first sent message.
                                if (minTime > dateTime && dateTime > (System.currentTimeMillis() - 315360000000L))
                                    minTime = dateTime;

                                if (type != receivedType) {
                                    // r71.a decides which rate and which y20 threshold apply; a
                                    // text at or under that branch's threshold costs one part.
                                    if (r71.a(text)) {
                                        // A 200-character text above the y20.b[0] threshold counts
                                        // as 200 / 65 + 1 = 4 parts, so 4 × 115 = 460; in the
                                        // other branch 400 characters above y20.a[0] give 400 /
                                        // 153 + 1 = 3 parts, so 3 × 220 = 660.
                                        priceToPay = (text.length() <= y20.b[0] ? 1 : text.length() / 65 + 1) * 115;
                                    } else {
                                        priceToPay = (text.length() <= y20.a[0] ? 1 : text.length() / 153 + 1) * 220;
                                    }

                                    totalPrice = totalPrice + priceToPay;
                                }

                            } while (cursor2.moveToNext());
                            /**
                             * Close cursor connection
                             */
                            cursor2.close();
                        }
                    } catch (Exception e) {
                        // do nothing
                    } finally {
                        cursor2.close();
                    }
                }

                Log.d("Stat6", "" + System.currentTimeMillis());


                stat5.b = totalPrice;
                stat5.c = minTime;
                // This reuses the description local declared in the elapsed-time case; all cases
                // share one switch block, so removing or moving that declaration stops this case
                // from compiling.
                description = context.getString(R.string.msg_you_spend_x_rials_for_sending_messages,
                        r71.d(r71.s(TimeFormatUtils.formatDate(minTime))),
                        r71.d(r71.s(r71.h(totalPrice)))
                );
                stat5.message = description;
                result = stat5;
                break;

            case STAT_TYPE_SEND_RECEIVE_PICK_TIME:
                int maxSendMessageHour = 0;
                int maxReceivedHour = 0;
                // TreeMaps keyed by hour iterate from 0 to 23, an order that the search for the
                // busiest hour and the chart's index-based animation both rely on.
                TreeMap<Integer, Integer> sendReportMap = new TreeMap<>();
                TreeMap<Integer, Integer> receivedReportMap = new TreeMap<>();

                int receivedMax = 0;
                int sendMax = 0;
                /**
                 * Look up each hour of day to find out how many messages sent and received at them
                 */

                for (int i = 0; i < 24; i++) {
                    sendReportMap.put(i, 0);
                    receivedReportMap.put(i, 0);
                }

                ContentResolver contentResolver3 = context.getContentResolver();
                fk2.j();
                Cursor cursor3 = contentResolver3.query(Telephony.Sms.CONTENT_URI, null, null, null, null);
                if (null != cursor3) {
                    try {
                        if (cursor3.getCount() != 0) {
                            cursor3.moveToFirst();

                            do {
                                int type = -1;
                                long dateTime = -1;

                                int index = cursor3.getColumnIndex("type");
                                type = cursor3.getInt(index);

                                index = cursor3.getColumnIndex("date");
                                dateTime = cursor3.getLong(index);

                                // Calendar.getInstance uses the device's current default time
                                // zone, so each hour is local to where the device is now, not
                                // where it was when the message arrived.
                                Calendar calendar = Calendar.getInstance();

                                calendar.setTimeInMillis(dateTime);

                                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                                //received message
                                if (type == receivedType) {
                                    if (receivedReportMap.containsKey(hour)) {
                                        Integer count = receivedReportMap.get(hour);

                                        if (null != count) {
                                            receivedReportMap.put(hour, count + 1);
                                        }
                                    } else {
                                        receivedReportMap.put(hour, 1);
                                    }
                                } else {
                                    if (sendReportMap.containsKey(hour)) {
                                        Integer count = sendReportMap.get(hour);

                                        if (null != count) {
                                            sendReportMap.put(hour, count + 1);
                                        }
                                    } else {
                                        sendReportMap.put(hour, 1);
                                    }
                                }
                            } while (cursor3.moveToNext());

                            /**
                             * Close cursor connection
                             */
                            cursor3.close();
                        }
                    } catch (Exception e) {
                        // do nothing
                    } finally {
                        cursor3.close();
                    }
                }


                // Keys come in ascending order and the test is strict, so on a tie the earliest
                // hour wins: 5 messages at both 9 and 21 gives hour 9. With no rows every count is
                // 0 and the hour stays 0.
                for (Integer key : sendReportMap.keySet()) {
                    Integer count = sendReportMap.get(key);

                    if (null != count) {
                        int numberCount = count;
                        if (numberCount > sendMax) {
                            maxSendMessageHour = key;
                            sendMax = numberCount;
                        }
                    }
                }

                for (Integer key : receivedReportMap.keySet()) {
                    Integer count = receivedReportMap.get(key);

                    if (null != count) {
                        int numberCount = count;
                        if (numberCount > receivedMax) {
                            maxReceivedHour = key;
                            receivedMax = numberCount;
                        }
                    }
                }

                Log.d("Stat7", "" + System.currentTimeMillis());
                BusiestHoursStat pickTime = new BusiestHoursStat();
                pickTime.b = sendReportMap;
                pickTime.c = receivedReportMap;
                pickTime.d = maxSendMessageHour;
                pickTime.e = maxReceivedHour;
                // The sent hour goes through r71.e with the same ThemeRegistry.e colour that
                // setLineChartData gives the send line; animatePickTimeDescription rebuilds this
                // text the same way frame by frame.
                description = context.getString(R.string.msg_most_received_and_sent_stats,
                        r71.d(r71.s(maxReceivedHour + "")),
                        r71.e(
                                r71.s(maxSendMessageHour + "")
                                ,
                                jh4.n(ThemeRegistry.e(context, ThemeRegistry.g().a, ThemeRegistry.g().b, true))
                        )
                );
                pickTime.message = description;
                result = pickTime;
                break;

            case STAT_TYPE_TOTAL_BALANCE:
                int totalBalance = 0;

                // HashMap iteration order decides the slice order in the pie; the later index
                // lookups on values and keys line up because nothing changes the map after this
                // method.
                HashMap<Object, Integer> bankBalancesContainer = new HashMap<>();
                ArrayList smsList = SmsProviderHelper.y(context, true);
                if (null != smsList) {
                    try {
                        // Each item is cast to ThreadListRow; an item of another type throws
                        // ClassCastException into the catch below, ending the loop with the sums
                        // reached so far.
                        for (Object smsItem : smsList) {
                            ThreadListRow stat = (ThreadListRow) smsItem;
                            String number = stat.i;
                            long date = stat.j;
                            String body = stat.b;

                            if (minTime > date && date > (System.currentTimeMillis() - 315360000000L))
                                minTime = date;

                            if (SpamFilter.isBank(number, body)) {
                                String bankName = SpamFilter.getBankInfo(body) != null ? SpamFilter.getBankInfo(body).name : null;
                                if (bankName != null) {

                                    // The key is the bank name without the msg_bank text
                                    // plus a space. The lookup and both puts must build the key
                                    // the same way, or messages from one bank stop adding into one
                                    // entry.
                                    if (bankBalancesContainer.containsKey(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false))) {
                                        Integer balance = bankBalancesContainer.get(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false));

                                        if (null != balance) {
                                            int oldBalance = balance;
                                            // Two messages whose bank names reduce to the same key
                                            // and whose SmsStatsText.k(number) results are 100 and
                                            // 250 leave that key at 350.
                                            bankBalancesContainer.put(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false), oldBalance + SmsStatsText.k(number));
                                        }
                                    } else {
                                        bankBalancesContainer.put(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false), SmsStatsText.k(number));
                                    }

                                }

                                // SmsStatsText.k(number) is added for every message that passes pb1.k, even
                                // when the bank name is null and the map gets no entry. The map's
                                // values can therefore sum to less than totalBalance.
                                totalBalance = totalBalance + SmsStatsText.k(number);
                            }

                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                }


                Log.d("Stat7", "" + System.currentTimeMillis());
                TotalBalanceStat totalBalanceStat = new TotalBalanceStat();
                totalBalanceStat.b = bankBalancesContainer;
                totalBalanceStat.c = totalBalance;

                description = context.getString(R.string.msg_your_total_balance_based_on_bank_messages_is_x,
                        r71.d(r71.s(r71.h(totalBalance)))
                );
                totalBalanceStat.message = description;
                result = totalBalanceStat;
                break;

            case STAT_TYPE_FAVORITE_BANK:
                int biggestMony2 = 0;

                // A Contact is used as the BankInfo here; after the loop only its name is read.
                BankInfo bank = new Contact();

                // A TreeMap orders its String keys by String.compareTo, so setColumnChartData's
                // eight columns are the first eight names in that order, not the eight largest
                // totals.
                TreeMap<Object, Integer> bankRepeatMap = new TreeMap<>();
                ArrayList smsListFavoriteBank = SmsProviderHelper.y(context, false);
                if (null != smsListFavoriteBank) {
                    try {
                        for (Object smsItem : smsListFavoriteBank) {
                            ThreadListRow sms = (ThreadListRow) smsItem;
                            String number = sms.i;
                            long date = sms.j;
                            String body = sms.b;
                            // monyAmount is summed per key below, so each column shows a total
                            // amount per bank, not a number of messages.
                            int monyAmount = sms.e;

                            if (minTime > date && date > (System.currentTimeMillis() - 315360000000L))
                                minTime = date;

                            if (SpamFilter.isBank(number, body)) {

                                // When SpamFilter.getBankInfo(body) is null, the key is built from the whole body
                                // instead of a bank name.
                                if (SpamFilter.getBankInfo(body) != null) {
                                    String bankName = SpamFilter.getBankInfo(body).name;
                                    if (bankName != null) {

                                        if (bankRepeatMap.containsKey(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false))) {
                                            Integer balance = bankRepeatMap.get(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false));

                                            if (null != balance) {
                                                bankRepeatMap.put(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false), balance + monyAmount);
                                            }
                                        } else {
                                            bankRepeatMap.put(StringsKt.replace(bankName, context.getString(R.string.msg_bank) + " ", "", false), monyAmount);
                                        }

                                    }
                                } else {
                                    if (bankRepeatMap.containsKey(StringsKt.replace(body, context.getString(R.string.msg_bank) + " ", "", false))) {
                                        Integer balance = bankRepeatMap.get(StringsKt.replace(body, context.getString(R.string.msg_bank) + " ", "", false));

                                        if (null != balance) {
                                            int oldBalance = balance;
                                            bankRepeatMap.put(StringsKt.replace(body, context.getString(R.string.msg_bank) + " ", "", false), oldBalance + monyAmount);
                                        }
                                    } else {
                                        bankRepeatMap.put(StringsKt.replace(body, context.getString(R.string.msg_bank) + " ", "", false), monyAmount);
                                    }

                                }

                                // Strict < keeps the first message with the largest monyAmount. If
                                // no amount is above 0, bank stays the Contact created above.
                                if (biggestMony2 < monyAmount) {
                                    bank = ContactUtils.getContactInfo(
                                            number,
                                            null,
                                            body
                                    );

                                    biggestMony2 = monyAmount;
                                }


                            }
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                }

                // msg_unknown is shown unless both bank and bank.name are non-null.
                String name = context.getString(R.string.msg_unknown);
                if (bank != null && bank.name != null) {
                    name = bank.name;
                }

                Log.d("Stat7", "" + System.currentTimeMillis());

                // FavouriteBankStat receives the map, the chosen name and minTime; setDescription
                // rebuilds this object every frame with a scaled time.
                result = new FavouriteBankStat(context, bankRepeatMap, name, minTime);
                break;


            default:
                throw new NoWhenBranchMatchedException();
        }
        // Each cast must match the type this stat type's case above put in result:
        // SendReceiveResult, ContactStatResult, SortedMapContainer, BusiestHoursStat, TotalBalanceStat or FavouriteBankStat. Elapsed time,
        // blocked and send cost have no case here, so they draw no chart and only get the creation
        // date and description.
        switch (statType) {

            case STAT_TYPE_SEND_RECEIVE_COUNT_SMS:
                // receivedCount is passed first, so in the pie it takes the ThemeRegistry.e colour
                // of slice 0, and sentCount takes the ThemeRegistry.g().c colour of slice 1.
                SendReceiveResult sendReceiveResult = (SendReceiveResult) result;
                setPieChartData(
                        sendReceiveResult.receivedCount,
                        sendReceiveResult.sentCount
                );
                break;
            case STAT_TYPE_SEND_RECEIVE_COUNT_WORD:
                sendReceiveResult = (SendReceiveResult) result;
                setPieChartData(
                        sendReceiveResult.receivedCount,
                        sendReceiveResult.sentCount
                );
                break;
            case STAT_TYPE_SEND_RECEIVE_COUNT_LETTER:
                sendReceiveResult = (SendReceiveResult) result;
                setPieChartData(
                        sendReceiveResult.receivedCount,
                        sendReceiveResult.sentCount
                );
                break;
            case STAT_TYPE_FAVORITE_CONTACT_SMS:
                ContactStatResult favoriteContactStat = (ContactStatResult) result;

                setPieChartData(
                        favoriteContactStat.receivedCount,
                        favoriteContactStat.sentCount
                );

                GlideImageLoader.c
                        (HodHodApplication.getInstance().getApplicationContext(), null, favoriteContactStat.contactUri, ivImage);
                break;
            case STAT_TYPE_FAVORITE_CONTACT_WORD:
                favoriteContactStat = (ContactStatResult) result;
                setPieChartData(
                        favoriteContactStat.receivedCount,
                        favoriteContactStat.sentCount
                );

                GlideImageLoader.c
                        (HodHodApplication.getInstance().getApplicationContext(), null, favoriteContactStat.contactUri, ivImage);
                break;
            case STAT_TYPE_FAVORITE_CONTACT_LETTER:
                favoriteContactStat = (ContactStatResult) result;
                setPieChartData(
                        favoriteContactStat.receivedCount,
                        favoriteContactStat.sentCount
                );

                GlideImageLoader.c
                        (HodHodApplication.getInstance().getApplicationContext(), null, favoriteContactStat.contactUri, ivImage);
                break;
            case STAT_TYPE_MOST_REPEATED_WORD:
                SortedMapContainer stat = (SortedMapContainer) result;
                setColumnChartData(
                        stat.entries
                );
                break;
            case STAT_TYPE_MOST_REPEATED_LETTER:
                stat = (SortedMapContainer) result;
                setColumnChartData(
                        stat.entries
                );
                break;
            case STAT_TYPE_SEND_RECEIVE_PICK_TIME:
                BusiestHoursStat pickTimeStat = (BusiestHoursStat) result;
                setLineChartData(
                        pickTimeStat.b,
                        pickTimeStat.c
                );

                // The legend matches the line colours from setLineChartData: the received text
                // uses ThemeRegistry.g().c like the received line, and the sent text uses
                // ThemeRegistry.e like the send line.
                tvChartHint.setText(r71.i
                        (
                                r71.e(
                                        HodHodApplication.getInstance().getApplicationContext().getString(R.string.msg_received_from)
                                        ,
                                        jh4.n(ThemeRegistry.g().c))
                                        + "   "
                                        +
                                        r71.e(
                                                HodHodApplication.getInstance().getApplicationContext().getString(R.string.msg_sent_from)
                                                ,
                                                jh4.n(ThemeRegistry.e(HodHodApplication.getInstance().getApplicationContext(), ThemeRegistry.g().a, ThemeRegistry.g().b, true)))));
                tvChartHint.setTypeface(bv2.h);
                break;
            case STAT_TYPE_TOTAL_BALANCE:
                TotalBalanceStat totalBalanceStat = (TotalBalanceStat) result;
                // The map overload gives one slice per bank key instead of the two-value
                // received/sent pie.
                setPieChartData(
                        totalBalanceStat.b
                );
                break;
            case STAT_TYPE_FAVORITE_BANK:
                FavouriteBankStat favoriteBankStat = (FavouriteBankStat) result;

                // The favourite-bank map is drawn by the same column chart as the most-repeated
                // stats, with bank keys as axis labels and totals as heights.
                setColumnChartData(
                        favoriteBankStat.c
                );

                break;
        }


        // Both run straight after the chart calls; the charts animate later through their posted
        // Handler tasks, while setDescription starts its ValueAnimator at once.
        setCreationDate(result);
        setDescription(result);
    }

    private void initListeners() {
        // Each click on ivShare calls prepareShareCapture; RxJava's Consumer may throw, which is
        // why prepareShareCapture can declare Exception.
        RxView.clicks(ivShare).subscribe(clicked -> prepareShareCapture(clicked));
    }

    private void initViews(View view) {
        rlStatContainer = (RelativeLayout) view.findViewById(R.id.rl_stat_container);

        ivShare = (ImageView) view.findViewById(R.id.iv_share);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);
        tvReportCreationDate = (TextView) view.findViewById(R.id.tv_report_creation_date);

        rlHodHodWaterMark = (RelativeLayout) view.findViewById(R.id.rl_hodhod_watermark);
        tvHodHodWaterMark = (TextView) view.findViewById(R.id.tv_hodhod_watermark);
        tvStatTitle = (TextView) view.findViewById(R.id.tv_stat_title);
        tvChartHint = (TextView) view.findViewById(R.id.tv_chart_hint);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);

        // Casting R.id.chart to the wrong chart class throws ClassCastException, so the nested
        // catches try PieChartView, then LineChartView, then ColumnChartView; a layout with no
        // R.id.chart leaves pcvChart null and throws nothing.
        try {
            pcvChart = (PieChartView) view.findViewById(R.id.chart);

        } catch (Exception e) {
            try {
                lcvChart = (LineChartView) view.findViewById(R.id.chart);
            } catch (Exception e2) {

                ccvChart = (ColumnChartView) view.findViewById(R.id.chart);
            }
        }


        tvStatTitle.setTypeface(bv2.i);
        tvDescription.setTypeface(bv2.h);
        tvReportCreationDate.setTypeface(bv2.h);
        tvHodHodWaterMark.setTypeface(bv2.h);
    }

    /**
     * The container must already be laid out, since Bitmap.createBitmap throws for a width or
     * height of 0.
     */
    private void captureAndShareStats() {
        Bitmap bitmap = Bitmap.createBitmap(
                rlStatContainer.getWidth(),
                rlStatContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The background, or plain white when there is none, is painted first, so the picture has
        // an opaque base instead of transparent pixels.
        Drawable bgDrawable = rlStatContainer.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        rlStatContainer.draw(canvas);


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");

        // insertImage adds the bitmap to the shared MediaStore images collection with a title from
        // resources and returns its content URI as a string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(HodHodApplication.getInstance().getApplicationContext().getContentResolver(), bitmap, HodHodApplication.getInstance().getApplicationContext().getString(R.string.msg_hodhod_sms_stats), null);

        // When the insert fails no chooser opens, but the watermark and the share icon are still
        // put back.
        if (path == null) {
            rlHodHodWaterMark.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            return;
        }

        Uri bitmapUri = Uri.parse(path);

        share.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        Intent noFilterChooser = Intent.createChooser(share, HodHodApplication.getInstance().getApplicationContext().getString(R.string.msg_share));
        // The chooser is started from the application context, not from an Activity, and that
        // requires FLAG_ACTIVITY_NEW_TASK.
        noFilterChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HodHodApplication.getInstance().getApplicationContext().startActivity(noFilterChooser);

        rlHodHodWaterMark.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the watermark and hides the share icon, then waits 100 ms on the main thread so the
     * new visibility is laid out and drawn before the capture. The view argument is the RxView
     * click event and is not read.
     */
    private void prepareShareCapture(Object view)
            throws Exception {
        rlHodHodWaterMark.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.GONE);

        Handler h2 = new Handler();


        h2.postDelayed(() -> captureAndShareStats(), 100);
    }

    private void animateColumnChartData(List<Column> columnSeries, TreeMap<Object, Integer> columnSeriesRepeatMap) {

        // Position i in columnSeries pairs with entry i of the map's values, in the same key order
        // setColumnChartData used. Its value was set to i there, so it moves by value − i; column
        // 2 with a count of 7 moves by 5.
        for (int i = 0; i < columnSeries.size(); i++) {

            SubcolumnValue pieSlice = columnSeries.get(i).getValues().get
                    (0);


            // values().toArray() is rebuilt for each column and matches setColumnChartData's order
            // because the map is not changed in between.
            int value = (Integer) columnSeriesRepeatMap.values().toArray()[i];

            pieSlice.setTarget(value);
        }

        // Heights animate over 1000 ms, and the touch listener gets the same map so a tapped
        // column can be matched to its entry.
        ccvChart.startDataAnimation(1000);

        ccvChart.setOnValueTouchListener(new StatsColumnSelectListener(
                columnSeriesRepeatMap
        ));
    }


    /**
     * Runs once per animator frame. The animated value scales minTime as well as totalTime, so the
     * shown date starts at epoch 0 and reaches the earliest message date only on the final frame.
     */
    private void animateElapsedTimeDescription(long minTime, long totalTime, ValueAnimator animation) {
        Context context = HodHodApplication.getInstance().getApplicationContext();

        minTime = (long) ((float) animation.getAnimatedValue() * minTime);
        // The products are computed in float, so a large time at 1.0 can come back off by up to
        // about a minute. At 0.5, totalTime 3,725,000 ms becomes 1,862,500 ms, shown as 0 h 31 m 2
        // s.
        totalTime = (long) ((float) animation.getAnimatedValue() * totalTime);

        long h = totalTime / (1000 * 60 * 60);
        long min = totalTime - h * (1000 * 60 * 60);
        long m = min / (1000 * 60);
        long s = (min - m * 1000 * 60) / 1000;


        String description = context.getString(R.string.msg_you_spend_x_time_to_receive_and_send_messages, r71.d(r71.s(TimeFormatUtils.formatDate(minTime))), r71.d(r71.s(String.valueOf(h))), r71.d(r71.s(String.valueOf(m))), r71.d(r71.s(String.valueOf(s))));

        tvDescription.setText(Html.fromHtml(description));
    }

    /**
     * setDescription passes the stat's sentCount as the word total and its receivedCount as the
     * letter total; stat's blockType is passed to SmsStatsText.o, whose result fills the last slot
     * of the text.
     */
    private void animateBlockedAdsDescription(final BaseContainer stat, long totalAdSpamWordCount, long totalAdSpamLetterCount, ValueAnimator animation) {
        Context context = HodHodApplication.getInstance().getApplicationContext();
        BlockedAdvertisementStatus stat3 = (BlockedAdvertisementStatus) stat;
        int wordType = stat3.blockType;

        totalAdSpamWordCount = (int) ((float) animation.getAnimatedValue() * totalAdSpamWordCount);
        totalAdSpamLetterCount = (int) ((float) animation.getAnimatedValue() * totalAdSpamLetterCount);

        String wordWorldMode = SmsStatsText.o(wordType);

        String description = context.getString(R.string.msg_hodhod_blocked_x_advertisement_messages,
                r71.d(r71.s(totalAdSpamWordCount + "")),
                r71.d(r71.s(totalAdSpamLetterCount + "")),
                wordWorldMode);

        tvDescription.setText(Html.fromHtml(description));
    }

    /**
     * The price is scaled and cut to an int each frame: a total of 660 at 0.5 shows 330, and the
     * date starts at epoch 0 as in the elapsed-time text.
     */
    private void animateSendCostDescription(long minTime, long totalPrice, ValueAnimator animation) {
        Context context = HodHodApplication.getInstance().getApplicationContext();

        minTime = (long) ((float) animation.getAnimatedValue() * minTime);
        int price = (int) ((float) animation.getAnimatedValue() * totalPrice);


        String description = context.getString(R.string.msg_you_spend_x_rials_for_sending_messages,
                r71.d(r71.s(TimeFormatUtils.formatDate(minTime))),
                r71.d(r71.s(r71.h(price)))
        );

        tvDescription.setText(Html.fromHtml(description));
    }

    /**
     * The hours themselves are scaled, so the text counts up through earlier hours: hour 21 at 0.5
     * shows 10. The stat argument is not read.
     */
    private void animatePickTimeDescription(BaseContainer stat, long sentHour, long receivedHour, ValueAnimator animation) {
        Context context = HodHodApplication.getInstance().getApplicationContext();

        sentHour = (int) ((float) animation.getAnimatedValue() * sentHour);
        receivedHour = (int) ((float) animation.getAnimatedValue() * receivedHour);


        String description = context.getString(R.string.msg_most_received_and_sent_stats,
                r71.d(r71.s(receivedHour + "")),
                r71.e(
                        r71.s(sentHour + "")
                        ,
                        jh4.n(ThemeRegistry.e
                                (context,
                                        ThemeRegistry.g().a,
                                        ThemeRegistry.g().b, true)))
        );

        tvDescription.setText(Html.fromHtml(description));
    }

    /**
     * Only the first pieSlices.size() entries of values are used. Each slice starts at 20, so the
     * pie opens split in equal parts and moves to the real proportions over 1500 ms.
     */
    private void animatePieChartValues(List<SliceValue> pieSlices, float[] values) {

        for (int i = 0; i < pieSlices.size(); i++) {
            SliceValue pieSlice = pieSlices.get(i);
            float value = values[i];

            pieSlice.setTarget(value);
        }

        pcvChart.startDataAnimation(1500);
    }

    /**
     * Slice i moves to the i-th map value in HashMap iteration order; the touch listener gets the
     * same map so a tapped slice can be matched to its entry.
     */
    private void animatePieChartWithMap(List<SliceValue> pieSliceList, final HashMap<Object, Integer> pieChartHashMap) {

        for (int i = 0; i < pieSliceList.size(); i++) {
            SliceValue pieSlice = pieSliceList.get(i);
            int value = (Integer) pieChartHashMap.values().toArray()[i];

            pieSlice.setTarget(value);
        }

        pcvChart.startDataAnimation(1000);

        pcvChart.setOnValueTouchListener(new BalanceToastListener(pieChartHashMap));
    }

    /**
     * Static, since it touches only its arguments. It replaces each slice's numeric label with its
     * key text, and keySet and values of an unchanged HashMap iterate in the same order, so label
     * i names the value that slice i got.
     */
    private static void applyPieChartLabels(List<SliceValue> pieSliceList, HashMap<Object, Integer> pieChartHashMap) {
        for (int i = 0; i < pieSliceList.size(); i++) {
            SliceValue pieSlice = pieSliceList.get(i);
            String bankName = pieChartHashMap.keySet().toArray()[i] + "";
            pieSlice.setLabel(bankName.toCharArray());
        }
    }

    private void animateLineChartData(LineChartData lineChartData, TreeMap<Integer, Integer> sendReportMap, TreeMap<Integer, Integer> receivedReportMap) {
        int lineNumber = 0;
        for (Object lineSeriesItem
                : lineChartData.getLines()) {
            Line lineSeries = (Line) lineSeriesItem;

            int pieSliceCounter = 0;
            for (Object linePointItem
                    : lineSeries.getValues()) {
                PointValue linePoint = (PointValue) linePointItem;
                // lineNumber 0 is the sent series and 1 the received one, the order they were
                // added in setLineChartData. Each map must hold at least as many entries as a
                // series has points; both hold 24. Only y moves, to the count; x stays.
                if (lineNumber == 0) {
                    float value = (Integer) sendReportMap.values().toArray()[pieSliceCounter];
                    linePoint.setTarget(linePoint.getX(), value);

                } else if (lineNumber == 1) {
                    float value = (Integer) receivedReportMap.values().toArray()[pieSliceCounter];
                    linePoint.setTarget(linePoint.getX(), value);
                }


                pieSliceCounter++;
            }
            lineNumber++;
        }

        lcvChart.startDataAnimation(1000);

        // The listener is attached only after the points get their real targets.
        lcvChart.setOnValueTouchListener(new BusiestHoursSelectListener());
    }

    /**
     * Reads the index that fillData advances, from the preferences held in gd6.j; it returns 0
     * when that field is null or the key is absent.
     */
    private int getStatTypeIndex() {
        SharedPreferences preferences = gd6.j;
        int index = 0;
        if (null != preferences) {
            index = preferences.getInt("sms_stat_index", 0);
        }
        return index;
    }

    /**
     * Draws at most eight columns, the first eight entries in the map's key order. Each starts at
     * a placeholder height equal to its position, 0, 1, 2 and so on, with a label that already
     * shows the real count, and animateColumnChartData grows them 200 ms later. An empty map gives
     * an empty chart.
     */
    private void setColumnChartData(final TreeMap<Object, Integer> columnSeriesRepeatMap) {
        int columnSeriesRepeatMapSize = columnSeriesRepeatMap.size();

        int viewCount = 8;

        // A map of 12 entries draws 8 columns, while a map of 5 draws 5.
        if (columnSeriesRepeatMapSize > viewCount) {
            columnSeriesRepeatMapSize = viewCount;
        }

        ArrayList<Column> columnSeries = new ArrayList<>();

        for (int i = 0; i < columnSeriesRepeatMapSize; i++) {

            ArrayList<SubcolumnValue> values = new ArrayList<>();

            int value = (Integer) columnSeriesRepeatMap.values()
                    .toArray()
                    [i];

            float a = i;

            // pickColor takes ChartUtils.COLORS at Math.round of random × (length − 1), 0 to
            // length − 1. With five colors, index 0 comes only for random < 0.125 and index 4 only
            // for random ≥ 0.875, so the two end colors come half as often as the others.
            int randomColor = ChartUtils.pickColor();

            int color = randomColor;

            /**
             * Initialize Chart Value
             */
            SubcolumnValue chartValue = new SubcolumnValue(a, color);

            values.add(chartValue);


            SubcolumnValue pieSlice = values.get
                    (0);
            // The label is set now, so the real count shows while the column is still at its
            // placeholder height.
            String valueLabel = value + "";
            pieSlice.setLabel(valueLabel.toCharArray());

            /**
             * initialize column series to set it after that to chart data
             */
            Column columnSeriesValue = new Column(values);
            // Without setHasLabels the count labels set above would not be drawn.
            columnSeriesValue.setHasLabels(true);

            columnSeries.add(columnSeriesValue);
        }


        ColumnChartData chartData = new ColumnChartData();

        // Each column takes 75% of its slot; the rest is the gap between columns.
        chartData.setFillRatio(0.75F);
        new ArrayList<Column>();
        chartData.setColumns(columnSeries);

        //Prepare x-axis labels for Column chart
        ArrayList<AxisValue> wordAxisValues = new ArrayList<>();
        int i;
        // Axis value i sits under column i because both loops walk the same capped range in the
        // same key order.
        for (i = 0; i < columnSeriesRepeatMapSize; i++) {
            AxisValue axisValue = new AxisValue(i);

            String word = columnSeriesRepeatMap.keySet().toArray()
                    [i] + "";

            axisValue.setLabel((word).toCharArray());

            wordAxisValues.add(axisValue);
        }
        Axis wordAxisData = new Axis(wordAxisValues);

        wordAxisData.setTextColor(ContextCompat.getColor(HodHodApplication.getInstance().getApplicationContext(), R.color.md_grey_700));

        wordAxisData.setTypeface(bv2.h);

        wordAxisData.setTextSize(8);

        chartData.setAxisXBottom(wordAxisData);

        ccvChart.setColumnChartData(chartData);


        Handler delayDescription = new Handler();


        // The 200 ms delay lets the placeholder columns be drawn before they animate.
        delayDescription.postDelayed(() -> animateColumnChartData(columnSeries, columnSeriesRepeatMap), 200);
    }

    private void setCreationDate(BaseContainer stat) {
        // Stamps the current time, not a time taken from stat, and getString on the fragment needs
        // it attached, which holds inside onViewCreated.
        String date = getString(R.string.msg_report_creation_date) + TimeFormatUtils.formatDate(System.currentTimeMillis());

        tvReportCreationDate.setText(r71.s(date));
    }

    /**
     * Each animated case counts the numbers in its text from 0 up to the stat's values over 1 or
     * 1.5 seconds, rebuilding the whole string every frame; the most-repeated cases set
     * stat.message directly. A type with no case leaves tvDescription as the layout has it, and
     * each cast must match the type fillData stored for that stat.
     */
    private void setDescription(final BaseContainer stat) {

        // A new animator on each call; it is started in the matching case and never cancelled
        // here.
        final ValueAnimator va = new ValueAnimator();
        switch (statType) {
            case STAT_TYPE_SEND_RECEIVE_COUNT_SMS:
            case STAT_TYPE_SEND_RECEIVE_COUNT_WORD:
            case STAT_TYPE_SEND_RECEIVE_COUNT_LETTER: {
                SendReceiveResult sendReceiveResult = (SendReceiveResult) stat;
                int receivedCount = sendReceiveResult.receivedCount;
                int sentCount = sendReceiveResult.sentCount;
                int wordType = sendReceiveResult.countType;

                // With Float keyframes, ValueAnimator uses its float evaluator, so
                // getAnimatedValue returns a Float running from 0 to 1 over the duration, and the
                // (float) casts in the listeners depend on that.
                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);

                va.setDuration(1500);

                va.addUpdateListener(anim -> {
                    Context context = HodHodApplication.getInstance().getApplicationContext();

                    // The int cast truncates: receivedCount 250 at 0.5 shows 125, and at 0.95 it
                    // shows 237.
                    int recv = (int) ((float) anim.getAnimatedValue() * receivedCount);
                    int sent = (int) ((float) anim.getAnimatedValue() * sentCount);

                    String wordWorldMode = SmsStatsText.o(wordType);

                    String description = context.getString(R.string.msg_you_sent_x_and_received_x, r71.d(r71.s(sent + "")), wordWorldMode, r71.d(r71.s(recv + "")), wordWorldMode);


                    tvDescription.setText(Html.fromHtml(description));
                });
                va.start();
                break;
            }
            case STAT_TYPE_FAVORITE_CONTACT_SMS:
            case STAT_TYPE_FAVORITE_CONTACT_WORD:
            case STAT_TYPE_FAVORITE_CONTACT_LETTER: {
                ContactStatResult favoriteContactStatResult = (ContactStatResult) stat;
                int receivedCount = favoriteContactStatResult.receivedCount;
                int sentCount = favoriteContactStatResult.sentCount;
                int wordType = favoriteContactStatResult.countType;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);

                va.setDuration(1500);


                va.addUpdateListener(anim -> {
                    Context context = HodHodApplication.getInstance().getApplicationContext();

                    int recv = (int) ((float) anim.getAnimatedValue() * receivedCount);
                    int sent = (int) ((float) anim.getAnimatedValue() * sentCount);
                    ContactStatResult favoriteContactStatCurrent = (ContactStatResult) stat;
                    String contactAddress = favoriteContactStatCurrent.address;
                    String contactName = favoriteContactStatCurrent.displayName;
                    String wordWorldMode = SmsStatsText.o(wordType);

                    // The contact name goes through r71.d without the r71.s call that the counts
                    // get.
                    String description = context.getString(R.string.msg_x_is_best_friend_and_received_x_messages_and_sent_x_messages, r71.d(contactName), r71.d(r71.s(sent + "")), wordWorldMode, r71.d(r71.s(recv + "")), wordWorldMode);


                    tvDescription.setText(Html.fromHtml(description));
                });
                va.start();
                break;
            }
            case STAT_TYPE_MOST_REPEATED_WORD:
                // Most-repeated stats are not animated; the text comes straight from stat.message.
                tvDescription.setText(Html.fromHtml(stat.message));

                break;
            case STAT_TYPE_MOST_REPEATED_LETTER:
                tvDescription.setText(Html.fromHtml(stat.message));

                break;
            case STAT_TYPE_ELAPSED_TIME_SENDING_AND_RECEIVE_SMS: {
                ElapsedTimeStat stat3 = (ElapsedTimeStat) stat;

                long currentMinTime = stat3.c;
                long finalTotalTime = stat3.b;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1000);

                va.addUpdateListener(animation -> animateElapsedTimeDescription(currentMinTime, finalTotalTime, animation));
                va.start();
                break;
            }
            case STAT_TYPE_BLOCKED_WORD:
            case STAT_TYPE_BLOCKED_LETTER: {
                BlockedAdvertisementStatus stat4 = (BlockedAdvertisementStatus) stat;
                // The blocked stat's sentCount and receivedCount are copied before the animation
                // starts; the listener also passes the original stat for its blockType.
                long finalTotalAdSpamWordCount = stat4.sentCount;
                long finalTotalAdSpamLetterCount = stat4.receivedCount;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1000);

                va.addUpdateListener(animation -> animateBlockedAdsDescription(stat, finalTotalAdSpamWordCount, finalTotalAdSpamLetterCount, animation));
                va.start();
                break;
            }
            case STAT_TYPE_SEND_COST: {
                SendCostStat stat5 = (SendCostStat) stat;
                long finalMinTime = stat5.c;
                long finalTotalPrice = stat5.b;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1500);

                va.addUpdateListener(animation -> animateSendCostDescription(finalMinTime, finalTotalPrice, animation));
                va.start();
                break;
            }
            case STAT_TYPE_SEND_RECEIVE_PICK_TIME: {
                BusiestHoursStat stat6 = (BusiestHoursStat) stat;
                // The sent hour is an int and the received hour a long; both widen to long for
                // animatePickTimeDescription.
                int finalSentHour = stat6.d;
                long finalReceivedHour = stat6.e;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1500);

                va.addUpdateListener(animation -> animatePickTimeDescription(stat, finalSentHour, finalReceivedHour, animation));
                va.start();
                break;
            }
            case STAT_TYPE_TOTAL_BALANCE: {
                TotalBalanceStat stat8 = (TotalBalanceStat) stat;


                int finalTotalBalance = stat8.c;

                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1500);

                va.addUpdateListener(anim -> {
                    Context context = HodHodApplication.getInstance().getApplicationContext();

                    // A total balance of 1,000 at 0.3 shows 300 on that frame.
                    int balance = (int) ((float) anim.getAnimatedValue() * finalTotalBalance);

                    String description = context.getString(R.string.msg_your_total_balance_based_on_bank_messages_is_x,
                            r71.d(r71.s(r71.h(balance)))
                    );

                    tvDescription.setText(Html.fromHtml(description));
                });
                va.start();
                break;
            }
            case STAT_TYPE_FAVORITE_BANK: {
                FavouriteBankStat favoriteBankStat = (FavouriteBankStat) stat;

                // Only d is scaled. Each frame builds a new FavouriteBankStat from c, b and the scaled value and
                // shows its message.
                long finalTotalTime1 = favoriteBankStat.d;


                va.setObjectValues(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
                va.setDuration(1500);

                va.addUpdateListener(anim -> {
                    FavouriteBankStat cb = ((FavouriteBankStat) stat);

                    long minTimeNew = (long) ((float) anim.getAnimatedValue() * finalTotalTime1);

                    cb = new FavouriteBankStat(HodHodApplication.getInstance().getApplicationContext(), cb.c, cb.b, minTimeNew);

                    tvDescription.setText(Html.fromHtml(cb.message));
                });
                va.start();
                break;
            }
        }
    }

    /**
     * Both series get 24 points with x as the hour. The start heights are placeholders: sent falls
     * from 24 to 1 and received rises from 0 to 23, so the lines open as a crossing X until
     * animateLineChartData moves each y to its count 100 ms later.
     */
    private void setLineChartData
            (
                    final TreeMap<Integer, Integer> sendReportMap,
                    final TreeMap<Integer, Integer> receivedReportMap
            ) {

        ArrayList<Line> lineSeriesLineChart = new ArrayList<>();
        ArrayList<PointValue> lineSeriesSend = new ArrayList<>();
        ArrayList<PointValue> lineSeriesRecev = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            lineSeriesSend
                    .add(new PointValue(i, 24 - i));


            lineSeriesRecev.add(new PointValue(i, i));
        }

        Line send = new Line(lineSeriesSend);


        // Labels are shown only for a selected point, because setHasLabelsOnlyForSelected is set
        // below.
        send.setHasLabels(true);
        send.setCubic(true);
        send.setFilled(true);
        send.setPointRadius(1);
        // The send area is drawn at transparency 30 and the received area at 10, so the two filled
        // regions stay apart where they overlap.
        send.setAreaTransparency(30);

        send.setStrokeWidth(2);
        send.setColor(ThemeRegistry.e
                (HodHodApplication.getInstance().getApplicationContext(), ThemeRegistry.g().a,
                        ThemeRegistry.g().b, true));

        send.setHasLabelsOnlyForSelected(true);


        lineSeriesLineChart.add(send);


        Line recev = new Line(lineSeriesRecev);
        recev.setHasLabels(true);
        recev.setPointRadius(1);
        recev.setStrokeWidth(2);
        recev.setCubic(true);
        recev.setFilled(true);
        recev.setAreaTransparency(10);


        recev.setColor(ThemeRegistry.g().c);

        recev.setHasLabelsOnlyForSelected(true);


        lineSeriesLineChart.add(recev);

        LineChartData chartData = new LineChartData();

        new ArrayList<Line>();
        chartData.setLines(lineSeriesLineChart);


        //Prepare x-axis labels
        ArrayList<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < 24; i++) {
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel((i + "").toCharArray());
            axisValues.add(axisValue);
        }
        Axis axisData = new Axis(axisValues);

        axisData.setTextColor(ContextCompat.getColor(HodHodApplication.getInstance().getApplicationContext(), R.color.md_grey_700));

        axisData.setTypeface(bv2.h);
        // The axis title comes from resources; the tick labels are the plain hour numbers 0 to 23.
        axisData.setName(HodHodApplication.getInstance().getApplicationContext().getString(R.string.msg_day_and_night_hours));
        axisData.setTextSize(8);

        chartData.setAxisXBottom(axisData);

        lcvChart.setLineChartData(chartData);

        Handler delayDescription = new Handler();


        delayDescription.postDelayed(() -> animateLineChartData(chartData, sendReportMap, receivedReportMap), 100);
    }

    /**
     * Two-slice pie for a received/sent pair. Both slices start at 20, so the pie opens split in
     * half, and the real values take effect only when animatePieChartValues runs 100 ms later.
     */
    private void setPieChartData(float... values) {
        ArrayList<SliceValue> pieSlices = new ArrayList<>();

        int currentValueIndex = 0;
        for (float value : values) {

            // Only the first two values get slices: index 0 in the ThemeRegistry.e color, index 1 in
            // ThemeRegistry.g().c. Any further value gets no slice, and animatePieChartValues walks the
            // slices, not the values.
            if (currentValueIndex == 0) {
                int color = ThemeRegistry.e
                        (HodHodApplication.getInstance().getApplicationContext(), ThemeRegistry.g().a,
                                ThemeRegistry.g().b, true);
                pieSlices.add(new SliceValue(20, color));
            } else if (currentValueIndex == 1) {

                int color = ThemeRegistry.g().c;
                pieSlices.add(new SliceValue(20, color));
            }


            currentValueIndex++;
        }

        PieChartData pieChartData = new PieChartData(pieSlices);
        pieChartData.setHasLabels(true);
        // Labels show each slice's numeric value at size 10.
        pieChartData.setValueLabelTextSize(10);
        pieChartData.setValueLabelTypeface(bv2.h);

        pieChartData.setSlicesSpacing(2);
        pcvChart.setPieChartData(pieChartData);

        Handler delayDescription = new Handler();


        delayDescription.postDelayed(() -> animatePieChartValues(pieSlices, values), 100);
    }

    /**
     * One slice per map entry, each starting at 2,000,000 so the pie opens in equal parts;
     * animatePieChartWithMap then moves slice i to the i-th value in HashMap order. An empty map
     * draws no slices.
     */
    private void setPieChartData(final HashMap<Object, Integer> pieChartHashMap) {
        ArrayList<SliceValue> pieSlices = new ArrayList<>();



        for (int i = 0; i < pieChartHashMap.size(); i++) {
            // nextColor keeps a static position in ChartUtils.COLORS that carries over between
            // calls and wraps to 0 once it passes the end. With four colors and the position at 3,
            // this slice takes color 3 and the next one takes color 0.
            int color = ChartUtils.nextColor();

            pieSlices.add(new SliceValue(2000000, color));
        }

        PieChartData pieChartData = new PieChartData(pieSlices);

        pieChartData.setHasLabels(true);

        pieChartData.setValueLabelTextSize(8);
        pieChartData.setValueLabelTypeface(bv2.h);


        pieChartData.setSlicesSpacing(1);
        pcvChart.setPieChartData(pieChartData);

        Handler delayDescription = new Handler();


        delayDescription.postDelayed(() -> animatePieChartWithMap(pieSlices, pieChartHashMap), 100);
        // Labels are applied at 1050 ms, 950 ms after the 100 ms animation start, replacing the
        // numeric labels shown while the slices move.
        delayDescription.postDelayed(() -> applyPieChartLabels(pieSlices, pieChartHashMap), 1050);
    }
}
