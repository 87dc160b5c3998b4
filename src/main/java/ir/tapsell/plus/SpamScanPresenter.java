package ir.tapsell.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The spam scanner's presenter. scan and moveSpams do the work on the calling thread (the
 * fragment subscribes them on a background scheduler and keeps the subscriptions in e); progress
 * goes to the view on the main thread.
 */
public final class SpamScanPresenter extends BasePresenter implements SpamScanPresenterContract {
    public final SpamRepository c;
    public final Context d;
    public final CompositeDisposable e = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SpamScanPresenter(SpamRepository repository, Context context) {
        this.c = repository;
        this.d = context;
    }

    /** The attached view, or null once it is gone. */
    public SpamScanView view() {
        return b instanceof SpamScanView ? (SpamScanView) b : null;
    }

    /**
     * Checks every message of every conversation with the spam filter, at the hour it was
     * received, and hands the spams found, by number, to the view. Returns how many were found.
     */
    public Integer scan() {
        Map<String, ? extends List<MessageRow>> conversations = c.a();
        int total = 0;
        for (List<MessageRow> messages : conversations.values()) {
            total += messages.size();
        }
        SpamScanView view = view();
        if (view != null) {
            view.onAllMessagesCountDetected(total);
        }
        HashMap<String, List<MessageRow>> spams = new HashMap<>();
        int scanned = 0;
        int found = 0;
        Calendar calendar = Calendar.getInstance();
        for (Map.Entry<String, ? extends List<MessageRow>> conversation : conversations.entrySet()) {
            for (MessageRow message : conversation.getValue()) {
                calendar.setTimeInMillis(message.f);
                if (SpamFilter.checkSms(d, calendar.get(Calendar.HOUR_OF_DAY), conversation.getKey(), message.d).flagged) {
                    spams.computeIfAbsent(conversation.getKey(), number -> new ArrayList<>()).add(message);
                    found++;
                }
                scanned++;
                Pair<Integer, Integer> progress = new Pair<>(scanned, found);
                mainHandler.post(() -> {
                    SpamScanView current = view();
                    if (current != null) {
                        current.onScanProgressUpdate(progress);
                    }
                });
            }
        }
        view = view();
        if (view != null) {
            view.onScanCompleted(found, spams);
        }
        return found;
    }

    /**
     * Moves the spams found to the spam folder, number by number, and returns how many messages
     * were moved. A number whose messages can't be moved fails the whole move.
     */
    public Integer moveSpams(HashMap<String, List<MessageRow>> spams) {
        int moved = 0;
        for (Map.Entry<String, List<MessageRow>> conversation : spams.entrySet()) {
            if (!c.b(conversation.getKey(), conversation.getValue())) {
                throw new IllegalStateException("Could not move the spams of " + conversation.getKey());
            }
            moved += conversation.getValue().size();
            int progress = moved;
            mainHandler.post(() -> {
                SpamScanView current = view();
                if (current != null) {
                    current.onMoveProgressUpdate(progress);
                }
            });
        }
        return moved;
    }
}
