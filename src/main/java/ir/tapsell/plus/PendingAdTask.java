/*
 * When the config is enabled, finds a web view for the ad and posts a 5-coded AdCommand for it on
 * callbackExecutor. If the ad has no assets yet, a load future exists, and the WAIT_FOR_FUTURES
 * flag is on, it instead combines the ad's two futures and attaches a listener, built from this
 * task, that runs on executor. Every other case with missing assets or no web view returns without
 * doing anything.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class PendingAdTask implements Dispatchable {
    public final Executor callbackExecutor;
    public final Executor executor;
    public final AdConfig2 config;
    public final NativeAd2 ad;

    public PendingAdTask(
            NativeAd2 ad,
            AdConfig2 config,
            Executor callbackExecutor,
            TaskRunner2 clock) {

        this.ad = ad;
        this.config = config;
        this.callbackExecutor = callbackExecutor;
        // The parameter named clock becomes the executor that runs the listener on the combined
        // future.
        this.executor = clock;
    }

    @Override
    public final void dispatch() {
        // A disabled config stops all work, including the future wait.
        if (!config.enabled) {
            return;
        }
        NativeAd2 ad = this.ad;
        AdAssets assets = ad.getAssets();
        if (assets == null) {
            ListenableFuture listenableFuture;
            // loadFuture is read while holding the ad's monitor.
            synchronized (ad) {
                listenableFuture = ad.loadFuture;
            }
            if (listenableFuture != null) {
                ConfigKey keyHere = ConfigKeys.WAIT_FOR_FUTURES;
                if (((Boolean) zzba.zzc().a(keyHere)).booleanValue()) {
                    ListenableFuture collapsedFutures = ad.getFuture();
                    SettableFuture2 internalFuture = ad.getSettableFuture();
                    // Both futures must exist; if either is null, no listener is attached, yet the
                    // method still returns.
                    if (collapsedFutures != null && internalFuture != null) {
                        ListenableFuture[] clients = new ListenableFuture[]{collapsedFutures , internalFuture};
                        AllSucceededFuture merged =
                                new AllSucceededFuture(CollectionUtil.copyOf(clients), false);
                        CapabilitiesHolder r = new CapabilitiesHolder(this , 22 );
                        Executor narrowExecutor = this.executor;
                        merged.addListener(new ListenerRunnable(0 , merged , r ), narrowExecutor);
                    }
                    return;
                }
            }
        }
        // Reached with null assets only when no load future exists or the flag is off; nothing is
        // posted then.
        if (assets == null) {
            return;
        }
        AdWebView primaryWebView = ad.getPrimaryWebView();
        AdWebView backupWebView = ad.getBackupWebView();
        // The primary web view wins; the backup is used only when the primary is null.
        AdWebView resultView = primaryWebView != null ? primaryWebView : backupWebView;
        if (resultView == null) {
            return;
        }
        AdCommand nullCheck = new AdCommand(resultView , 5);
        this.callbackExecutor.execute(nullCheck);
    }
}
