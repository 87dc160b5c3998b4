/*
 * FlowCollector that sends each emitted value to one of five targets, chosen by kind. The type of
 * target must match kind, or the casts throw ClassCastException. Cases 2 and 3 can return the
 * suspension marker from their delegate; every other path returns Unit.
 */
package ir.tapsell.plus;

import ir.welratix.hodhod.ui.viewmodels.ConversationViewModel;
import ir.welratix.hodhod.ui.viewmodels.FolderThreadsViewModel;
import ir.welratix.hodhod.ui.viewmodels.ThreadsViewModel;

public final class MessageCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public MessageCollector(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        // Kind mapping: 0 ConversationViewModel, 1 FolderThreadsViewModel, 2 MessageSyncChecker, 3
        // SessionRepository, and any other value ThreadsViewModel. Each of these except the
        // MessageSyncChecker receives a ScrollAnchor; the repository receives SessionDetails.
        switch (this.kind) {
            case 0:
                ScrollAnchor scrollAnchor = (ScrollAnchor) obj;
                ConversationViewModel conversationViewModel = (ConversationViewModel) obj2;
                // Changes are ignored while the model is inactive or has a negative threadId.
                if (conversationViewModel.active && conversationViewModel.threadId >= 0) {
                    conversationViewModel.handleChange(scrollAnchor);
                }
                return unit;
            case 1:
                ScrollAnchor scrollAnchor2 = (ScrollAnchor) obj;
                FolderThreadsViewModel folderThreadsViewModel = (FolderThreadsViewModel) obj2;
                if (folderThreadsViewModel.active && folderThreadsViewModel.affectsFolder(scrollAnchor2)) {
                    folderThreadsViewModel.refresh(scrollAnchor2);
                    break;
                }
                break;
            case 2:
                // Returns the delegate's result as is, so a suspension propagates to the flow.
                return MessageSyncChecker.checkPending((MessageSyncChecker) obj2, (ScrollAnchor) obj, continuation);
            case 3:
                SessionDetails sessionDetails = (SessionDetails) obj;
                SessionRepository sessionRepository = (SessionRepository) obj2;
                // The details are stored before the pending restart. The flag is cleared before
                // restart is called, so one emission triggers at most one restart.
                sessionRepository.sessionDetails = sessionDetails;
                if (sessionRepository.restartPending) {
                    sessionRepository.restartPending = false;
                    sessionRepository.restart();
                }
                // Passes the stored settings value with FallbackMode.GENERAL.
                Object result = SessionRepository.update(sessionRepository, sessionDetails.settings.value, FallbackMode.GENERAL, continuation);
                // Returning COROUTINE_SUSPENDED tells the caller this collector has suspended; any
                // other result completes with Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            default:
                ScrollAnchor scrollAnchor3 = (ScrollAnchor) obj;
                ThreadsViewModel threadsViewModel = (ThreadsViewModel) obj2;
                // Changes are ignored while the thread list model is inactive.
                if (threadsViewModel.active) {
                    threadsViewModel.handleChange(scrollAnchor3);
                    break;
                }
                break;
        }
        return unit;
    }
}
