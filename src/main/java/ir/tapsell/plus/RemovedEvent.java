/*
 * Wraps a removed ListNode and shows it as "Removed[...]".
 */
package ir.tapsell.plus;

public final class RemovedEvent {
    public final ListNode event;

    public RemovedEvent(ListNode event) {
        this.event = event;
    }

    @Override
    public final String toString() {
        // Uses the node's toString; a null event prints as "Removed[null]".
        return "Removed[" + this.event + "]";
    }
}
