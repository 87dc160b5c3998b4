/*
 * Runnable that stores an activity, an entry index and a start/end range, then starts a send
 * process for that range on the activity owner's send manager.
 */
package ir.tapsell.plus;

public final class BeginSendingTask implements Runnable {

    public final ir.welratix.hodhod.ui.activities.BulkSendHandler activity;
    public final int index;
    public final int startIndex;
    public final int endIndex;

    public BeginSendingTask(ir.welratix.hodhod.ui.activities.BulkSendHandler activity, int index, int startIndex, int endIndex) {
        this.activity = activity;
        this.index = index;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void run() {
        // The entry is looked up only when the task runs, so it uses whatever the activity's list
        // holds at that index then; a non-String entry fails the cast.
        this.activity.owner.sendManager.beginSendingProcess((String) activity.entries.get(index), startIndex, endIndex);
    }
}
