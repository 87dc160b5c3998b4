package ir.tapsell.plus;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import com.adivery.sdk.N0;
import com.applovin.adview.AppLovinAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.io.CharSource;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.mbridge.msdk.out.MBBannerView;

import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.Gb;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * The library steps that R8 merged into DelayedAction (ads views, androidx, media3, material,
 * Guava, AppMetrica, the material back-gesture helper) and the conversation screen's timestamp
 * refresh (12, which that screen now runs itself), moved here unchanged under their own name so
 * that DelayedAction, the app's posted steps (18 and the popup scroll), builds. No class posts
 * these kinds, so this file stays out of the build.
 */
public final class DelayedActionLibrary implements java.lang.Runnable {

    public final int kind;
    public final java.lang.Object target;

    public DelayedActionLibrary(java.lang.Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    private void recycleAdView() {
        AppLovinViewCallbacks.onViewPosted((AppLovinAdView) target);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                MBridgeBannerCallbacks.onViewPosted((MBBannerView) target);
                break;
            case 1:
                recycleAdView();
                break;
            case 2:
                ActivityCompat.a((Activity) target);
                break;
            case 3:
                AnimationHandler.a((AnimationHandler) target);
                break;
            case 4:
                ((B0) target).o();
                break;
            case 5:
                Carousel.a((Carousel) target);
                break;
            case 6:
                CarouselLayoutManager.a((CarouselLayoutManager) target);
                break;
            case 7:
                CharSource.a(((BufferedReader) target));
                break;
            case 12:
                ConversationsActivity.refreshTimestamps((ConversationsActivity) target);
                break;
            case 8:
                ((StateUpdater) target).update(true);
                break;
            case 9:
                ClosingFuture.b((AutoCloseable) target);
                break;
            case 10:
                ComponentActivity.c((ComponentActivity) target);
                break;
            case 11:
                ComponentDialog.a((ComponentDialog) target);
                break;
            case 13:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) target);
                break;
            case 14:
                DefaultSpecialEffectsController.g((ArrayList) target);
                break;
            case 15:
                DefaultTimeBar.b((DefaultTimeBar) target);
                break;
            case 16:
                DownloadHelper.g((DownloadHelper) target);
                break;
            case 17:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) target;
                final boolean popupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.setIconChecked(popupShowing);
                dropdownDelegate.popupShowing = popupShowing;
                break;
            case 19:
                Fragment.a((Fragment) target);
                break;
            case 20:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                break;
            case 21:
                Futures.b((Future<?>) target);
                break;
            case 22:
                Gb.a((Gb) target);
                break;
            case 23:
                SettleRunnableState settleState = (SettleRunnableState) target;
                settleState.posted = false;
                ListItemLayout listItemLayout = (ListItemLayout) settleState.layout;
                ViewDragHelper viewDragHelper = listItemLayout.b;
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    int currentX = settleState.positionX;
                    int currentY = settleState.positionY;
                    settleState.positionX = currentX;
                    settleState.positionY = currentY;
                    if (!settleState.posted) {
                        listItemLayout.post((DelayedActionLibrary) settleState.runnable);
                        settleState.posted = true;
                    }
                } else if (listItemLayout.l == 2) {
                    listItemLayout.h(settleState.positionX, settleState.positionY);
                }
                break;
            case 24:
                MaterialButton.b((MaterialButton) target);
                break;
            case 25:
                MaterialTimePicker.e((MaterialTimePicker) target);
                break;
            case 26:
                N0.c((N0) target);
                break;
            case 27:
                ((BackGestureHelper) target).setBackEnabled(true);
                break;
            case 28:
                PlayerControlView.c((PlayerControlView) target);
                break;
        }
    }
}
