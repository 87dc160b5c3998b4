/*
 * Holds the sent count, received count and block type of a blocked-advertisement report, and
 * builds its user-visible message from a formatted string resource when constructed.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class BlockedAdvertisementStatus extends BaseContainer {

    public final int sentCount;
    public final int receivedCount;
    public final int blockType;

    public BlockedAdvertisementStatus(Context context, int type, int sent, int received) {
        this.sentCount = sent;
        this.receivedCount = received;
        this.blockType = type;

        String unitLabel = SmsStatsText.o(blockType);

        // Each count is turned into text and passed through r71.s and then r71.d; the label
        // derived from the block type fills the third format argument.
        this.message = context.getString(ir.welratix.hodhod.R.string.msg_hodhod_blocked_x_advertisement_messages, r71.d(r71.s(sentCount + "")), r71.d(r71.s(receivedCount + "")), unitLabel);

        StatType statType = StatType.STAT_TYPE_SEND_RECEIVE_COUNT_SMS;
    }
}
