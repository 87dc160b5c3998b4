/*
 * Stand-in for the Adivery ad SDK's native ad view base (see Adivery): a plain frame. The views of
 * a loaded ad's template are null, since no ad is ever loaded.
 */
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AdiveryNativeAdViewBase extends FrameLayout {
    protected AdiveryNativeAdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return null;
    }

    public View getDescriptionView() {
        return null;
    }

    public View getAdvertiserView() {
        return null;
    }

    public View getCallToActionView() {
        return null;
    }

    public View getIconView() {
        return null;
    }

    public View getWrapperView() {
        return null;
    }
}
