/*
 * Stores a selector and three untyped arguments as a Runnable, so a call can be queued now and
 * made later on another thread or executor. run casts each stored argument to the type its case
 * expects and forwards all three to one method. The stored objects must match those casts for the
 * selected case, or run throws ClassCastException.
 */
package ir.tapsell.plus;

import android.app.Application;
import android.content.Context;

import com.adivery.sdk.G0;
import com.adivery.sdk.l$a;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.idsync.impl.G;
import io.appmetrica.analytics.idsync.impl.J;

import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

// Runs one of several deferred calls, chosen by which, with the three stored arguments
public final class DispatchTask implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector is the second parameter, between the first argument and the other two, so
     * callers must keep this order.
     */
    public DispatchTask(Object first, int which, Object second, Object third) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.which;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Each case returns straight away, so exactly one target method runs per call of run.
        switch (kind) {
            case 0:
                CallbackRunner.runCallback((CallbackRunner) firstArg, (Runnable) secondArg, thirdArg);
                return;
            case 1:
                StandardBannerAdapter.showStandardBanner((StandardBannerAdapter) firstArg, (AdNetworkStandardShowParams) secondArg, (BannerContainer) thirdArg);
                return;
            case 2:
                StandardBannerAdapter.requestStandardBanner((StandardBannerAdapter) firstArg, (StandardBannerAdRequestParams) secondArg, (String) thirdArg);
                return;
            case 3:
                // Cases 3 and 4 reach two methods with the same name. The argument types cast here
                // pick which one is called, so the order of the casts matters.
                l$a.a((l$a) firstArg, (G0) secondArg, (CountDownLatch) thirdArg);
                return;
            case 4:
                l$a.a((CountDownLatch) firstArg, (ExecutorService) secondArg, (l$a) thirdArg);
                return;
            case 5:
                AdNetworkAdapter.showAd((AdNetworkAdapter) firstArg, (AdHolder) secondArg, (AdNetworkShowParams) thirdArg);
                return;
            case 6:
                // Case 6 casts the second argument to the same class whose static method it calls,
                // and passes it along with the other two.
                io.appmetrica.analytics.idsync.impl.q.a((J) firstArg, (io.appmetrica.analytics.idsync.impl.q) secondArg, (G) thirdArg);
                return;
            case 7:
                com.adivery.sdk.v.a((Application) firstArg, (String) secondArg, (com.adivery.sdk.v) thirdArg);
                return;
            case 8:
                StandardAdAdapter.showStandardAd((StandardAdAdapter) firstArg, (StandardAdHolder) secondArg, (AdNetworkStandardShowParams) thirdArg);
                return;
            // Any selector outside 0 to 8, negatives included, reaches this branch. Here the first
            // argument becomes the receiver of an instance call instead of being passed to a
            // static method.
            default:
                ((io.appmetrica.analytics.impl.x1) firstArg).b((Context) secondArg, (AppMetricaConfig) thirdArg);
                return;
        }
    }

}
