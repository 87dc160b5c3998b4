/*
 * Holds a callback together with an AtomicBoolean flag that starts false.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagHolder {
    public FlagCallback callback;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
