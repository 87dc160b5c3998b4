/*
 * Relays Adivery native-ad callbacks for one thread-list row to its AdThreadViewHolder and logs
 * each event. A shown ad triggers view setup on the ad view's queue. A load error takes the
 * holder's placeholder path with the same activity and row data.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.adivery.sdk.AdiveryAdListener;

import ir.welratix.hodhod.ui.adapters.threads.viewHolders.AdThreadViewHolder;

public final class NativeAdListener extends AdiveryAdListener {
    public final Activity activity;
    public final ThreadListAdRow placeholderData;
    public final AdThreadViewHolder holder;

    public NativeAdListener(AdThreadViewHolder AdThreadViewHolder, Activity activity, ThreadListAdRow nativeAdHolder) {
        this.holder = AdThreadViewHolder;
        this.activity = activity;
        this.placeholderData = nativeAdHolder;
    }


    public final void onAdClicked() {
        Log.d("Adivery", "Ad clicked");
        holder.handleOnAdClicked(holder.getAdiveryNativeAdView());
    }


    public final void onAdLoaded() {
        Log.d("Adivery", "Native ad loaded");
    }


    public final void onAdShown() {
        Log.d("Adivery", "Ad shown");
        AdThreadViewHolder AdThreadViewHolder = holder;
        View view = AdThreadViewHolder.getAdiveryNativeAdView();
        if (view != null) {
            // post defers the setup until the ad view's message queue runs it on the UI thread,
            // after this callback returns; when the view is null, only the log line runs.
            view.post(() -> {
                AdThreadViewHolder.setupAdiveryViews();
                AdThreadViewHolder.ensureBroadcastPlaceholder(activity, placeholderData);
                AdThreadViewHolder.setItemTheme(activity, placeholderData.l, placeholderData);
            });
        }
    }


    public final void onError(String str) {
        Log.e("Adivery", "Error loading native ad: " + str);
        holder.ensureBroadcastPlaceholder(this.activity, this.placeholderData);
    }
}
