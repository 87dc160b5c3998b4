/*
 * Reacts to Adivery native-ad callbacks for ConversationsActivity. A loaded ad reveals the
 * activity's ad container, and a load error drops the activity's ad item if it has one. A click
 * runs the activity's ad-click handling before dropping the item. Each callback first calls the
 * superclass method.
 */
package ir.welratix.hodhod.ui.activities;

import android.util.Log;
import android.view.View;

import com.adivery.sdk.AdiveryAdListener;

/**
 * Listener for Adivery ad events in ConversationsActivity.
 * Handles ad loading and click tracking.
 */
public final class ConversationsAdListener extends AdiveryAdListener {
    public final ConversationsActivity activity;

    public ConversationsAdListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.rlAdContainerLinearLayout.setVisibility(View.VISIBLE);
        Log.e("Adivery", "Add loaded!");
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        Log.e("Adivery", "Error loading native ad: " + message);
        if (ConversationsActivity.hasAdItem(activity)) {
            ConversationsActivity.clearAdItem(activity);
        }
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        Log.d("Adivery", "Ad shown");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d("Adivery", "Ad clicked");
        if (ConversationsActivity.hasAdItem(activity)) {
            ConversationsActivity.onShowAdClick(activity);
        }
        // The ad item is cleared on every click, even when hasAdItem was false and onShowAdClick
        // was skipped.
        ConversationsActivity.clearAdItem(activity);
    }
}
