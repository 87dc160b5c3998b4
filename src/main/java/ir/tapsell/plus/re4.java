package ir.tapsell.plus;

import ir.welratix.hodhod.HodHodApplication;

import java.util.Collections;
import java.util.List;

/**
 * Merged statics: the app's reports of its own message writes (and app folder writes) to the
 * change coordinator, and a one-element list.
 */
public final class re4 {
    /**
     * Reports a change that this app made. A message id of 0 or more targets that message, else a
     * thread id of 0 or more targets the thread, else all threads.
     */
    public static void p(ChangeType type, long threadId, long messageId) {
        ChangeTarget target;
        if (messageId >= 0) {
            target = new MessageChangeTarget(threadId, messageId);
        } else if (threadId >= 0) {
            target = new ThreadChangeTarget(threadId);
        } else {
            target = AllThreadsChangeTarget.a;
        }
        MessageChangeCoordinator coordinator = coordinator();
        if (coordinator != null) {
            coordinator.c(type, target);
        }
    }

    /** Reports a change of the messages filed in app folder folderId (FolderChangeTarget). */
    public static void s(ChangeType type, int folderId) {
        MessageChangeCoordinator coordinator = coordinator();
        if (coordinator != null) {
            coordinator.c(type, new FolderChangeTarget(folderId));
        }
    }

    /** A message's send or delivery status changed. */
    public static void q(long threadId, long messageId) {
        p(ChangeType.STATUS, threadId, messageId);
    }

    /** A message's body or date changed. */
    public static void r(long threadId, long messageId) {
        p(ChangeType.UPDATE, threadId, messageId);
    }

    public static List<Integer> m(int position) {
        return Collections.singletonList(position);
    }

    /** The application's coordinator, or null before the application has injected it. */
    private static MessageChangeCoordinator coordinator() {
        try {
            return HodHodApplication.getInstance().getMessageChangeCoordinator();
        } catch (Throwable th) {
            return null;
        }
    }
}
