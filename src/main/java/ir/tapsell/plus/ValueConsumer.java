/*
 * Consumer that passes an AdEventSource update on to an AdEventListener, calling onFlagUpdate or
 * onInfoUpdate depending on which constructor built it.
 */
package ir.tapsell.plus;

public final class ValueConsumer implements ObjectConsumer {

    public final int kind;
    public final AdEventSource source;

    public ValueConsumer(AdEventSource adEventSource) {
        this.kind = 0;
        this.source = adEventSource;
    }

    /**
     * Only the presence of the int argument matters: it selects kind 1, and its value is not
     * stored.
     */
    public ValueConsumer(AdEventSource adEventSource, int i) {
        this.kind = 1;
        this.source = adEventSource;
    }

    @Override
    public final void accept(Object obj) {
        AdEventSource adEventSource = this.source;
        AdEventListener listener = (AdEventListener) obj;
        // Kind 0 reaches onFlagUpdate, and kind 1 falls to the default branch and onInfoUpdate.
        // The argument must be an AdEventListener, or the cast throws.
        switch (this.kind) {
            case 0: {
                int ignored = com.google.android.gms.internal.ads.e.x0;
                boolean flag = adEventSource.flag;
                listener.onFlagUpdate();
                return;
            }
            default: {
                int ignored = com.google.android.gms.internal.ads.e.x0;
                AdInfo info = adEventSource.info;
                listener.onInfoUpdate();
                return;
            }
        }
    }
}
