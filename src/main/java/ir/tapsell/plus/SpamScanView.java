package ir.tapsell.plus;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.List;

/** The spam scanner's view (SpamScannerFragment), as its presenter la2 reports to it. */
public interface SpamScanView extends BaseView {
    void onScanStarted();

    void onAllMessagesCountDetected(int allMessages);

    void onScanProgressUpdate(Pair<?, ?> progress);

    void onScanCompleted(int numSpamsFound, HashMap<String, List<MessageRow>> spams);

    void onScanError(Throwable error);

    void onMoveStarted();

    void onMoveProgressUpdate(int progress);

    void onMoveCompleted();

    void onMoveError(Throwable error);
}
