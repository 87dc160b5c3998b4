package ir.welratix.hodhod.ui.activities;

import static host.LocalServer.await;
import static host.LocalServer.ok;
import static host.LocalServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import database.LikeDatabase;
import host.LocalServer;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ThemePreset;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.network.a.BankApi;

import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The message bank against a bank server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MessageBankTest {
    /** The banks' category pictures: one white pixel. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    private volatile boolean down;

    @Rule
    public final LocalServer server = new LocalServer(BankApi.BASE_URL_PROPERTY, (path, exchange) -> down
            ? reply(503, "") : path.endsWith(".png")
            ? new LocalServer.Reply(200, PNG) : ok(path.equals("/bank/banks")
            ? "[{\"id\":1,\"title\":\"Bank A\",\"category\":\"Love\"},{\"id\":2,\"title\":\"Bank B\",\"category\":\"Love\"},"
            + "{\"id\":3,\"title\":\"Bank C\",\"category\":\"Jokes\"}]"
            : path.equals("/bank/messages") ? (exchange.getRequestURI().getQuery().contains("offset=0&")
            ? "[{\"id\":7,\"text\":\"Hello there\",\"likes\":3}]" : "[]")
            : path.startsWith("/bank/messages/") ? "{}" : null));

    private static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView newest(MessageBankCategoryActivity category) {
        android.view.View page = category.getSupportFragmentManager().getFragments().get(1).getView();
        return page == null ? null : page.findViewById(R.id.Ch_Bank_data);
    }

    @Test
    public void banksAreGroupedAndAMessageOfOneIsLiked() throws Exception {
        MessagesBankActivity banks = Robolectric.buildActivity(MessagesBankActivity.class).setup().get();
        RecyclerView list = banks.findViewById(R.id.RV_Bank);
        await(() -> list.getAdapter() != null);
        layout(list);
        // a header before each category; the last bank of a category has no divider
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Love", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TV_MessageBankTag)).getText().toString());
        assertEquals("Jokes", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.TV_MessageBankTag)).getText().toString());
        assertEquals(android.view.View.INVISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.InputDivider).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(banks).getNextStartedActivity();
        assertEquals(MessageBankCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("bank", 0));

        MessageBankCategoryActivity category = Robolectric.buildActivity(MessageBankCategoryActivity.class, opened).setup().get();
        // the pager opens on the newest messages
        await(() -> category.getSupportFragmentManager().getFragments().size() > 1 && newest(category) != null
                && newest(category).getAdapter().getItemCount() == 1);
        RecyclerView messages = newest(category);
        layout(messages);
        android.view.View row = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.Bank_Text)).getText().toString());
        row.findViewById(R.id.likeButton).performClick();
        await(() -> server.requests.contains("POST /bank/messages/7/like"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Bank_likes)).getText().toString());
        LikeDatabase likes = new LikeDatabase(RuntimeEnvironment.getApplication());
        assertTrue(likes.isLiked(7));
        assertFalse(likes.isLiked(8));
        likes.close();
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /bank/messages?bank=2&cat=0&sort=")));
    }

    @Test
    public void aFailedLoadOfTheBanksEndsTheSpinnerAndSaysSo() throws Exception {
        down = true;
        MessagesBankActivity banks = Robolectric.buildActivity(MessagesBankActivity.class).setup().get();
        await(() -> banks.findViewById(R.id.progress).getVisibility() == android.view.View.GONE);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aSearchAfterAFailedOneShowsItsResults() throws Exception {
        MessageBankSearchActivity search = Robolectric.buildActivity(MessageBankSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.Recycler_Search_List);
        down = true;
        search.search();
        await(() -> search.findViewById(R.id.Repeat_Search_Load).getVisibility() == android.view.View.VISIBLE && !search.isSearching);
        down = false;
        search.search();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
    }

    @Test
    public void theSearchOpensWithItsHintInTheToolbarsTextColours() {
        // the theme that the wizard gives a new user
        ThemeRegistry.n((ThemePreset) ThemeRegistry.b.get(1));
        MessageBankSearchActivity search = Robolectric.buildActivity(MessageBankSearchActivity.class).setup().get();
        // the code names the hint colour by its id alone
        assertEquals(search.getColor(0x7f0600e0), ((TextView) search.findViewById(R.id.TXT_BankSearch)).getCurrentHintTextColor());
    }
}
