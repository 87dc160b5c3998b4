package ir.tapsell.plus;

import java.util.List;

/** A pattern drawn to the end on the lock screen's PatternLockView: a is its dots, in order. */
public final class PatternCompletedEvent {
    public final List a;

    public PatternCompletedEvent(List dots) {
        this.a = dots;
    }
}
