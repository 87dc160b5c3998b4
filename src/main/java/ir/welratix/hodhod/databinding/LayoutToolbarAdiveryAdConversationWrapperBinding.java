/*
 * Wraps the layout_toolbar_adivery_ad_conversation_wrapper layout, whose root is an
 * AdiveryNativeAdView, exposing that one view both through getRoot and as bannerAdiveryRoot.
 * inflate inflates the layout and passes its root to bind. bind looks up no children; it only
 * checks for null and casts.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.adivery.sdk.AdiveryNativeAdView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code layout_toolbar_adivery_ad_conversation_wrapper.xml}
 */
public final class LayoutToolbarAdiveryAdConversationWrapperBinding implements ViewBinding {
    @NonNull
    private final AdiveryNativeAdView rootView;

    /**
     * Same object as rootView; bind assigns both from one cast of the given view.
     */
    @NonNull
    public final AdiveryNativeAdView bannerAdiveryRoot;

    private LayoutToolbarAdiveryAdConversationWrapperBinding(
            @NonNull AdiveryNativeAdView rootView,
            @NonNull AdiveryNativeAdView bannerAdiveryRoot) {
        this.rootView = rootView;
        this.bannerAdiveryRoot = bannerAdiveryRoot;
    }

    @Override
    @NonNull
    public AdiveryNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationWrapperBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationWrapperBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent. Attaching
        // is done by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_adivery_ad_conversation_wrapper,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationWrapperBinding bind(@NonNull View rootView) {
        // A null root is passed to nd1.j with the text rootView and yields null instead of a
        // binding.
        if (rootView == null) {
            nd1.j("rootView");
            return null;
        }

        // Throws ClassCastException if the given view is not an AdiveryNativeAdView.
        AdiveryNativeAdView bannerAdiveryRoot = (AdiveryNativeAdView) rootView;

        return new LayoutToolbarAdiveryAdConversationWrapperBinding(
                (AdiveryNativeAdView) rootView, bannerAdiveryRoot);
    }
}
