package ir.welratix.hodhod.ui.activities;

import ir.tapsell.plus.SimUtils;

import java.util.ArrayList;

/**
 * Posts one UI update per entry, resolving the SIM number that matches each entry's SIM value,
 * sleeping 500 ms between entries.
 */
public final class SimUpdateRunnable implements Runnable {

    public final ConversationActionClickListener owner;
    public final ArrayList entries;
    public final ArrayList simSlots;

    public SimUpdateRunnable(ConversationActionClickListener owner, ArrayList entries, ArrayList simSlots) {
        this.owner = owner;
        this.entries = entries;
        this.simSlots = simSlots;
    }

    @Override
    public final void run() {
        ConversationsActivity activity = this.owner.activity;
        int i = 0;
        // simSlots is read at the same index as entries, so it needs at least as many items.
        while (i < this.entries.size()) {
            int simIndex;
            int simNumber;
            // The slot value is matched against SimUtils.d for index 0, then for index 1. With no
            // match, index 0 and number 0 are posted.
            if (((Integer) this.simSlots.get(i)).intValue() == SimUtils.d(activity.getApplicationContext(), 0)) {
                simIndex = 0;
                simNumber = activity.SimNumber_1;
            } else if (((Integer) this.simSlots.get(i)).intValue() == SimUtils.d(activity.getApplicationContext(), 1)) {
                simIndex = 1;
                simNumber = activity.SimNumber_2;
            } else {
                simIndex = 0;
                simNumber = 0;
            }
            final int index = i;
            final int number = simNumber;
            final int slot = simIndex;
            // Each message is sent again from the SIM it was sent with.
            activity.runOnUiThread(() -> activity.beginSendingProcess((String) this.entries.get(index), number, slot));
            try {
                // Pausing here blocks the calling thread, so this must not run on the UI thread.
                // Ten entries take about five seconds. An interrupt is logged and the loop
                // continues.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ++i;
        }
    }
}
