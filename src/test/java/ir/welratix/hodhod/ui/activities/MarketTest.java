package ir.welratix.hodhod.ui.activities;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import host.LocalServer;
import ir.tapsell.plus.NavigationRunnable;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market against the app server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    @Rule
    public final LocalServer server = new LocalServer(BankApi.BASE_URL_PROPERTY, (path, exchange) -> ok(
            path.equals("/market/coins") ? "{\"time\":\"2026-01-01 12:00:00\",\"coins\":["
            + "{\"sku\":\"c100\",\"description\":\"100 coins\",\"price\":5000,\"amount\":100,\"discountPercent\":30,\"discountExpiry\":\"2025-12-31 12:00:00\"},"
            + "{\"sku\":\"c250\",\"description\":\"250 coins\",\"price\":9000,\"finalPrice\":7200,\"amount\":250,\"discountPercent\":20,\"discountExpiry\":\"2026-01-02 12:00:00\"},"
            + "{\"sku\":\"free\",\"description\":\"Free coins\",\"price\":0},{\"sku\":\"free_ads\",\"description\":\"Watch\",\"price\":0}]}"
            : null));

    @Test
    public void theMarketListsOffersAndDropsAnEndedDiscount() throws Exception {
        // the program's "market" action opens the market
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new NavigationRunnable(host, "market").run();
        Intent opened = shadowOf(host).getNextStartedActivity();
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, opened).setup().get();
        GridView grid = market.findViewById(R.id.act_bazarche_list);
        await(() -> grid.getAdapter().getCount() == 3); // the paid offers and the "free" entry

        View ended = grid.getAdapter().getView(0, null, grid);
        assertEquals("100 coins", ((TextView) ended.findViewById(R.id.row_act_bazarche_desc)).getText().toString());
        assertEquals(View.GONE, ended.findViewById(R.id.row_act_bazarche_off_desc).getVisibility());
        View running = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, running.findViewById(R.id.row_act_bazarche_off_desc).getVisibility());
        assertTrue(((TextView) running.findViewById(R.id.row_act_bazarche_off_desc)).getText().toString().startsWith("20 "));
    }
}
