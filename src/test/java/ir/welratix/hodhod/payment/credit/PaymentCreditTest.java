package ir.welratix.hodhod.payment.credit;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static host.LocalServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import host.LocalServer;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.storage.DataStorage;
import ir.welratix.hodhod.payment.credit.storage.preferences.PaymentCreditPreferences;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffDetailActivity;
import ir.welratix.hodhod.payment.credit.ui.activities.BuyStuffPanelActivity;
import ir.welratix.hodhod.payment.credit.ui.activities.MainBuyStuffActivity;
import ir.welratix.hodhod.payment.credit.ui.activities.PaymentCreditSettingActivity;
import ir.welratix.hodhod.payment.credit.ui.fragments.OperatorFragment;
import ir.welratix.hodhod.payment.credit.utils.ParcelableUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment credit module against a ussd service on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentCreditTest {

    private static final String CODES = "{\"data\":["
            + code(11, 2, "*140*<num>*10000#", 10000) + "," + code(12, 2, "*140*<num>*20000#", 20000) + ","
            + code(13, 1, "*555*4*1#", 30000) + "]}";

    private volatile int usageStatus = 200;
    private Application app;

    @Rule
    public final LocalServer server = new LocalServer(PaymentCreditAPI.BASE_URL_PROPERTY, (path, exchange) -> {
        if (path.equals("/sep/ussd/users/auth/")) {
            return ok("{\"token\":\"req-1\"}");
        } else if (path.equals("/sep/ussd/")) {
            exchange.getResponseHeaders().set("ETag", "e1");
            return "e1".equals(exchange.getRequestHeaders().getFirst("etag")) ? reply(304, "") : ok(CODES);
        }
        return reply(usageStatus, "{}");
    });

    private static String code(long id, int category, String ussd, int price) {
        return "{\"id\":" + id + ",\"category\":" + category + ",\"operator\":\"irancell\",\"type\":1,"
                + "\"compatible_mode\":false,\"status\":\"on\",\"sub_category\":{\"t\":7,\"desc\":\"normal\"},"
                + "\"num_purchased\":0,\"title\":\"T" + id + "\",\"desc\":\"D" + id + "\",\"price\":" + price
                + ",\"ussd_code\":\"" + ussd + "\",\"is_special\":0}";
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void fetchCodes() throws InterruptedException {
        PaymentCreditAPI.updateData(app);
        await(() -> PaymentCreditPreferences.getETagByOperator(null).equals("e1"));
    }

    @Test
    public void buyingForTheOwnerDialsTheUssdCodeWithTheNumberAndReportsTheStart() throws Exception {
        PaymentCreditAPI.init(app);
        PaymentCreditPreferences.setString("owner_number", "9121234567");
        Stuff stuff = new Stuff(11, "*140*<num>*10000#", "T11", "D11", 10000, "irancell", "credit",
                "{\"id\":7,\"title\":\"normal\"}", "prepaid", 0, 0, 0);
        Intent intent = new Intent(app, BuyStuffPanelActivity.class).putExtra("intent_stuff", ParcelableUtils.marshall(stuff));
        BuyStuffPanelActivity panel = Robolectric.buildActivity(BuyStuffPanelActivity.class, intent).setup().get();

        panel.findViewById(R.id.btn_buy_stuff).performClick();

        Intent call = shadowOf(panel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*140*09121234567*10000%23", call.getDataString());
        await(() -> server.requests.contains("PUT /sep/ussd/11/0?v=1"));
    }

    @Test
    public void aConnectivityChangeSendsTheEventsThatFailedAgain() throws Exception {
        PaymentCreditAPI.init(app);
        usageStatus = 503;
        PaymentCreditAPI.sendStuffPurchaseByEvent(12, (short) 1);
        await(() -> DataStorage.getPendingRequests().size() == 1);

        usageStatus = 200;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        await(() -> DataStorage.getPendingRequests().isEmpty());
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("PUT /sep/ussd/12/1")).count());
    }

    @Test
    public void theOperatorPageOpensTheListOfItsCreditCharges() throws Exception {
        fetchCodes();
        MainBuyStuffActivity main = Robolectric.buildActivity(MainBuyStuffActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewPager pager = main.findViewById(R.id.vp_operators);
        assertEquals(MainBuyStuffActivity.OPERATOR_VIEWPAGER_ID_IRANCELL, pager.getCurrentItem());

        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (((OperatorFragment) page).operatorId == MainBuyStuffActivity.OPERATOR_VIEWPAGER_ID_IRANCELL) {
                page.getView().findViewById(R.id.btn_credit).performClick();
            }
        }
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("irancell", detail.getStringExtra("key_stuff_operator"));
        assertEquals("credit", detail.getStringExtra("key_stuff_category"));

        BuyStuffDetailActivity list = Robolectric.buildActivity(BuyStuffDetailActivity.class, detail).setup().get();
        RecyclerView stuffs = list.findViewById(R.id.rv_stuff);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        await(() -> stuffs.getAdapter() != null);
        // one category, shown expanded: its row and its two charges
        assertEquals(3, stuffs.getAdapter().getItemCount());
    }

    @Test
    public void theCreditListOfAnOperatorWithoutSpecialCreditKeepsTheStoredChoice() throws Exception {
        fetchCodes();
        PaymentCreditPreferences.setBoolean("owner_is_credit_special", true);
        Intent detail = new Intent(app, BuyStuffDetailActivity.class)
                .putExtra("key_stuff_operator", "irancell").putExtra("key_stuff_category", "credit");
        BuyStuffDetailActivity list = Robolectric.buildActivity(BuyStuffDetailActivity.class, detail).setup().get();

        await(() -> list.findViewById(R.id.ll_operator_type).getVisibility() == View.GONE);
        assertTrue(PaymentCreditPreferences.getBoolean("owner_is_credit_special", false));
    }

    @Test
    public void theSettingScreenStoresTheSimType() {
        PaymentCreditAPI.init(app);
        PaymentCreditSettingActivity setting = Robolectric.buildActivity(PaymentCreditSettingActivity.class).setup().get();

        setting.findViewById(R.id.ll_sim_type).performClick();

        assertEquals("postpaid", PaymentCreditPreferences.getString("sim_type", "prepaid"));
    }

    @Test
    public void theSettingScreenKeepsTheWidgetDisabled() {
        PaymentCreditAPI.init(app);
        PaymentCreditPreferences.setBoolean("is_widget_enabled", false);

        Robolectric.buildActivity(PaymentCreditSettingActivity.class).setup();

        assertFalse(PaymentCreditPreferences.getBoolean("is_widget_enabled", true));
    }
}
