/*
 * Binds the partial_conversation_ad layout, whose root is a NativeAdView from the Google Mobile
 * Ads library, to typed fields for its ad container, call-to-action buttons, texts and rating
 * view. inflate inflates the layout and hands the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up seven children in a fixed order and casts the root for
 * bannerRoot. It builds the binding only after every lookup succeeds; otherwise the first missing
 * ID's resource name goes to nd1.j and null comes back.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;
import ir.tapsell.sdk.nativeads.views.RateStarView;

/**
 * A view binding class for the layout {@code partial_conversation_ad.xml}
 */
public final class PartialConversationAdBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same view as bannerRoot.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * The view {@code @+id/adContainer}
     */
    @NonNull
    public final RelativeLayout adContainer;

    /**
     * Taken from the root view itself rather than found by ID, since findChildViewById only
     * searches below the root.
     */
    @NonNull
    public final NativeAdView bannerRoot;

    /**
     * The view {@code @+id/tapsell_nativead_cta}
     */
    @NonNull
    public final Button tapsellNativeadCta;

    /**
     * The view {@code @+id/tapsell_nativead_cta_dummy}
     */
    @NonNull
    public final Button tapsellNativeadCtaDummy;

    /**
     * The view {@code @+id/tapsell_nativead_description}
     */
    @NonNull
    public final TextView tapsellNativeadDescription;

    /**
     * The view {@code @+id/tapsell_nativead_rating}
     */
    @NonNull
    public final RateStarView tapsellNativeadRating;

    /**
     * The view {@code @+id/tapsell_nativead_title}
     */
    @NonNull
    public final TextView tapsellNativeadTitle;

    /**
     * The view {@code @+id/tv_nativead_sponsored}
     */
    @NonNull
    public final TextView tvNativeadSponsored;

    /**
     * Private: instances come only from bind, which passes a found view for every parameter.
     */
    private PartialConversationAdBinding(@NonNull NativeAdView rootView,
            @NonNull RelativeLayout adContainer, @NonNull NativeAdView bannerRoot,
            @NonNull Button tapsellNativeadCta, @NonNull Button tapsellNativeadCtaDummy,
            @NonNull TextView tapsellNativeadDescription,
            @NonNull RateStarView tapsellNativeadRating, @NonNull TextView tapsellNativeadTitle,
            @NonNull TextView tvNativeadSponsored) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerRoot = bannerRoot;
        this.tapsellNativeadCta = tapsellNativeadCta;
        this.tapsellNativeadCtaDummy = tapsellNativeadCtaDummy;
        this.tapsellNativeadDescription = tapsellNativeadDescription;
        this.tapsellNativeadRating = tapsellNativeadRating;
        this.tapsellNativeadTitle = tapsellNativeadTitle;
        this.tvNativeadSponsored = tvNativeadSponsored;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialConversationAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialConversationAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the new root rather than parent, while parent
        // still supplies LayoutParams. The manual addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.partial_conversation_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialConversationAdBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the child
        // that was not found.
        missingId:
        {
            id = R.id.adContainer;
            RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The cast sits between the first and second lookups. A root that is not a
            // NativeAdView therefore throws ClassCastException only when adContainer was found; if
            // adContainer is missing, the missing-ID path runs instead.
            NativeAdView bannerRoot = (NativeAdView) rootView;

            id = R.id.tapsell_nativead_cta;
            Button tapsellNativeadCta = ViewBindings.findChildViewById(rootView, id);
            if (tapsellNativeadCta == null) {
                break missingId;
            }

            // The dummy call-to-action is required like the real one, and a layout without it
            // makes bind fail.
            id = R.id.tapsell_nativead_cta_dummy;
            Button tapsellNativeadCtaDummy = ViewBindings.findChildViewById(rootView, id);
            if (tapsellNativeadCtaDummy == null) {
                break missingId;
            }

            id = R.id.tapsell_nativead_description;
            TextView tapsellNativeadDescription = ViewBindings.findChildViewById(rootView, id);
            if (tapsellNativeadDescription == null) {
                break missingId;
            }

            // This ID comes from the ir.tapsell.plus R class rather than the app's own R, so the
            // layout must give the rating view that resource's ID for it to be found.
            id = ir.tapsell.plus.R.id.tapsell_nativead_rating;
            RateStarView tapsellNativeadRating = ViewBindings.findChildViewById(rootView, id);
            if (tapsellNativeadRating == null) {
                break missingId;
            }

            id = R.id.tapsell_nativead_title;
            TextView tapsellNativeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tapsellNativeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_nativead_sponsored;
            // Looked up last, so a missing sponsored label is reported only if all earlier
            // children exist.
            TextView tvNativeadSponsored = ViewBindings.findChildViewById(rootView, id);
            if (tvNativeadSponsored == null) {
                break missingId;
            }

            return new PartialConversationAdBinding((NativeAdView) rootView, adContainer, bannerRoot,
                    tapsellNativeadCta, tapsellNativeadCtaDummy, tapsellNativeadDescription,
                    tapsellNativeadRating, tapsellNativeadTitle, tvNativeadSponsored);
        }
        // Example: with adContainer present but tapsell_nativead_cta absent, id holds
        // R.id.tapsell_nativead_cta and the message ends with that ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
