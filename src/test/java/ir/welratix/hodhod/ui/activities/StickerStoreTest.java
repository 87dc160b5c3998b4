package ir.welratix.hodhod.ui.activities;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static host.LocalServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.StickerApi;
import database.StickerDatabase;
import host.LocalServer;
import ir.welratix.hodhod.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The sticker store against a sticker server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    private volatile boolean paid;
    private volatile boolean noSlides;

    @Rule
    public final LocalServer server = new LocalServer(StickerApi.BASE_URL_PROPERTY, (path, exchange) -> path.equals("/5/purchase")
            ? reply(paid ? 200 : 402, "") : ok(path.equals("/list")
            ? "[{\"id\":5,\"name\":\"Cats\",\"description\":\"Cats in hats\",\"pages\":4,\"columns\":2,\"price\":20,\"sales\":9},"
            + "{\"id\":6,\"name\":\"Dogs\",\"pages\":2,\"price\":0}]"
            : path.equals("/slides") ? (noSlides ? "[]" : "[{\"slider\":1,\"sticker\":6}]") : null));

    @Test
    public void aSetIsOpenedFromTheStoreAndBoughtOnlyWhenTheServerAccepts() throws Exception {
        ActivityController<StickerListActivity> store = Robolectric.buildActivity(StickerListActivity.class).setup();
        ListView list = store.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.scroll);
        await(() -> list.getAdapter().getCount() == 3); // the header and two sets
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(store.get()).getNextStartedActivity();
        assertEquals(StickersActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("sticker", 0));
        store.pause();

        StickersActivity set = Robolectric.buildActivity(StickersActivity.class, opened).setup().get();
        assertEquals("Cats", ((TextView) set.findViewById(R.id.TV_name)).getText().toString());
        TextView button = set.findViewById(R.id.BTN_download);
        assertEquals(set.getString(R.string.sticker_purchase, 20), button.getText().toString());

        button.performClick(); // the server refuses: nothing is bought
        await(() -> set.getString(R.string.sticker_purchase_error).equals(ShadowToast.getTextOfLatestToast()));
        StickerDatabase db = StickerDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(db.getSticker(5).purchased);

        paid = true;
        button.performClick();
        await(() -> set.getString(R.string.sticker_paid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db.getSticker(5).purchased && db.getSticker(5).installed);
        assertEquals(set.getString(R.string.remove_sticker), button.getText().toString());
        db.close();
    }

    @Test
    public void theStoreOpensWhenTheServerHasNoSlides() throws Exception {
        noSlides = true;
        StickerListActivity store = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        ViewPager slider = store.VP_Slider;
        await(() -> slider.getAdapter() != null);
        assertEquals(0, slider.getAdapter().getCount());
    }

    @Test
    public void aSetThatTheListLacksOffersARetry() throws Exception {
        StickersActivity set = Robolectric.buildActivity(StickersActivity.class, new Intent().putExtra("sticker", 9)).setup().get();
        await(() -> set.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        assertEquals(1, server.requests.stream().filter(r -> r.startsWith("GET /list")).count());
    }
}
