/*
 * Immutable record of a stuff id, a short event id and a long date, all set once by the
 * constructor and only read back through getters.
 */
package ir.welratix.hodhod.payment.credit.api.classes;

public class PendingPurchaseRequestEntity {

    private long stuffId;

    private short eventId;

    private long date;

    public PendingPurchaseRequestEntity(long stuffId, short eventId, long date) {
        this.stuffId = stuffId;
        this.eventId = eventId;
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public short getEventId() {
        return eventId;
    }

    public long getStuffId() {
        return stuffId;
    }

}
