/*
 * Feeds the values from an iterator into a storage callback for one map key. It sends either one
 * callback per element or the key's own bulk write. Mode 0 does nothing.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class KeyIterationHandler {
    public final int mode;

    public KeyIterationHandler(int mode2) {
        this.mode = mode2;
    }

    public final void iterateKeys(MapKey key, Iterator it, StorageCallback callback) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Non-repeating keys are reported and skipped. Per-element output also needs
                // splitValues and a runtime level above 20: level 21 qualifies, while 20 falls
                // back to writeAll.
                if (!key.repeating) {
                    Logger3.report("non repeating key");
                    return;
                } else if (key.splitValues && ((RuntimeConfig) RuntimeConfig.current.get()).level > 20) {
                    // Each element is stored on its own under the key's name.
                    while (it.hasNext()) {
                        String str = key.name;
                        callback.accept(it.next(), str);
                    }
                    return;
                } else {
                    key.writeAll(it, callback);
                    return;
                }
        }
    }

    private final void drainKeys(MapKey key, Iterator it, StorageCallback callback) {
    }
}
