/*
 * Asks the measurement API held by a MeasurementHost for one value and delivers it to a bundle
 * receiver, with action choosing which call is made. runTask calls getGmpAppId,
 * getCachedAppInstanceId, generateEventId or getCurrentScreenName for actions 0 to 3, and
 * getCurrentScreenClass for any other value. runFallback sends the receiver a null bundle for
 * every action.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class MeasurementCallbackTask extends ServiceTask {
    public final int action;
    public final BundleReceiverStub receiver;
    public final MeasurementHost host;

    public MeasurementCallbackTask(MeasurementHost host, BundleReceiverStub iBundleReceiver, int i) {
        super(host, true);
        this.action = i;
        // Every branch stores the same fields and rejects a null host with NullPointerException,
        // so the action value changes nothing here.
        switch (i) {
            case 1:
                this.receiver = iBundleReceiver;
                Objects.requireNonNull(host);
                this.host = host;
                return;
            case 2:
                this.receiver = iBundleReceiver;
                Objects.requireNonNull(host);
                this.host = host;
                return;
            default:
                this.receiver = iBundleReceiver;
                Objects.requireNonNull(host);
                this.host = host;
                return;
        }
    }

    @Override
    public final void runTask() {
        switch (this.action) {
            case 0: {
                // Each branch passes api to ActiveChecker.checkActive before the query. Action 4
                // or any unknown value, such as -1, falls through to the screen-class query.
                MeasurementApi api = this.host.api;
                ActiveChecker.checkActive(api);
                api.getGmpAppId(this.receiver);
                return;
            }
            case 1: {
                MeasurementApi api = this.host.api;
                ActiveChecker.checkActive(api);
                api.getCachedAppInstanceId(this.receiver);
                return;
            }
            case 2: {
                MeasurementApi api = this.host.api;
                ActiveChecker.checkActive(api);
                api.generateEventId(this.receiver);
                return;
            }
            case 3: {
                MeasurementApi api = this.host.api;
                ActiveChecker.checkActive(api);
                api.getCurrentScreenName(this.receiver);
                return;
            }
            default: {
                MeasurementApi api = this.host.api;
                ActiveChecker.checkActive(api);
                api.getCurrentScreenClass(this.receiver);
                return;
            }
        }
    }

    @Override
    public final void runFallback() {
        int i = this.action;
        BundleReceiverStub iBundleReceiver = this.receiver;
        switch (i) {
            case 0:
                // The receiver is always given null instead of being left waiting, whatever the
                // action.
                iBundleReceiver.onBundleReceived(null);
                return;
            case 1:
                iBundleReceiver.onBundleReceived(null);
                return;
            case 2:
                iBundleReceiver.onBundleReceived(null);
                return;
            case 3:
                iBundleReceiver.onBundleReceived(null);
                return;
            default:
                iBundleReceiver.onBundleReceived(null);
                return;
        }
    }

    /**
     * Sets the same fields as the other constructor but without the null check on host.
     */
    public MeasurementCallbackTask(MeasurementHost host, BundleReceiverStub iBundleReceiver, int i, boolean z) {
        super(host, true);
        this.action = i;
        this.receiver = iBundleReceiver;
        this.host = host;
    }
}
