package ir.welratix.hodhod.ui.views.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import host.StartProgram;
import host.provider.HostProviders;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.tapsell.plus.ThreadStorePreloadCoroutine;
import ir.welratix.hodhod.HodHodApplication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTypedQueryListsTheMatchingContactAndMessage() throws Exception {
        StringBuilder texts = new StringBuilder();
        SearchActivity activity = search(texts, "ali", "coming",
                "contact|Ali Rezaei|+989121234567",
                "inbox|+989121234567|2024-05-01 10:30|1|Salam Ali, are you coming tonight?",
                "inbox|+989351112233|2024-05-02 08:15|0|The meeting moved to 3 pm.");
        RecyclerView list = activity.findViewById(R.id.rv_search_Result);
        assertTrue(texts.toString(), texts.toString().matches("(?s)Contacts\n.*Ali Rezaei\n.*Messages\n.*Salam Ali, are you coming tonight\\?\n"));
        assertFalse(texts.toString(), texts.toString().contains("meeting"));
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), open.getComponent().getClassName());
        // The message hit opens its conversation, with its messages.
        ConversationsActivity conversation = Robolectric.buildActivity(ConversationsActivity.class, open).setup().get();
        StartProgram.settle();
        RecyclerView messages = conversation.findViewById(R.id.rv_conversation_simple);
        messages.measure(1000, 2000);
        messages.layout(0, 0, 1000, 2000);
        texts.setLength(0);
        collect(messages, texts);
        assertTrue(texts.toString(), texts.toString().contains("Salam Ali, are you coming tonight?"));
    }

    @Test
    public void aNumberWithAThreadButNoContactOpensItsConversation() throws Exception {
        StringBuilder texts = new StringBuilder();
        SearchActivity activity = search(texts, "93511122", "2233",
                "inbox|+989351112233|2024-05-02 08:15|0|The meeting moved to 3 pm.");
        RecyclerView list = activity.findViewById(R.id.rv_search_Result);
        assertTrue(texts.toString(), texts.toString().startsWith("Contacts\n"));
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), open.getComponent() == null ? open.getAction() : open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("intent_threadID", -1));
    }

    /**
     * Seeds the host with seedLines, loads the thread store as a start with the SMS permissions
     * granted does, types query into a new search screen and waits until the results hold shown;
     * texts holds the texts of the result list.
     */
    private SearchActivity search(StringBuilder texts, String query, String shown, String... seedLines) throws Exception {
        File seed = folder.newFile("seed.txt");
        Files.write(seed.toPath(), List.of(seedLines), StandardCharsets.UTF_8);
        HostProviders.install(seed);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new ThreadStorePreloadCoroutine((HodHodApplication) RuntimeEnvironment.getApplication(), null, 0));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) activity.findViewById(R.id.sv_search)).setQuery(query, false);
        RecyclerView list = activity.findViewById(R.id.rv_search_Result);
        for (int i = 0; i < 100 && texts.indexOf(shown) < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            texts.setLength(0);
            collect(list, texts);
        }
        return activity;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
