/*
 * Binds the views of the layout_toolbar_adivery_ad_conversation layout to typed fields, so callers
 * reach each child without their own lookups. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a RelativeLayout root inflated
 * elsewhere. bind looks up seven children by ID in a fixed order and checks each one before going
 * on. It builds the binding only once all seven are found. Otherwise the first absent child's
 * resource name goes to nd1.j and null is returned. Every field is final and set once in the
 * private constructor.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code layout_toolbar_adivery_ad_conversation.xml}
 */
public final class LayoutToolbarAdiveryAdConversationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same view for adiveryWrapper, so both name one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view {@code @+id/adivery_call_to_action}
     */
    @NonNull
    public final Button adiveryCallToAction;

    /**
     * The view {@code @+id/adivery_description}
     */
    @NonNull
    public final TextView adiveryDescription;

    /**
     * The view {@code @+id/adivery_headline}
     */
    @NonNull
    public final TextView adiveryHeadline;

    /**
     * The view {@code @+id/adivery_icon}
     */
    @NonNull
    public final RoundedImageView adiveryIcon;

    /**
     * Not looked up by ID: bind fills it with the root view itself, because findChildViewById only
     * searches below the root and would never match the root's own ID.
     */
    @NonNull
    public final RelativeLayout adiveryWrapper;

    /**
     * The view {@code @+id/iv_ad_placeholder}
     */
    @NonNull
    public final ImageView ivAdPlaceholder;

    /**
     * The view {@code @+id/l_thread_icon}
     */
    @NonNull
    public final RelativeLayout lThreadIcon;

    /**
     * The view {@code @+id/rlv_shadow}
     */
    @NonNull
    public final ImageView rlvShadow;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null here.
     */
    private LayoutToolbarAdiveryAdConversationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button adiveryCallToAction, @NonNull TextView adiveryDescription,
            @NonNull TextView adiveryHeadline, @NonNull RoundedImageView adiveryIcon,
            @NonNull RelativeLayout adiveryWrapper, @NonNull ImageView ivAdPlaceholder,
            @NonNull RelativeLayout lThreadIcon, @NonNull ImageView rlvShadow) {
        this.rootView = rootView;
        this.adiveryCallToAction = adiveryCallToAction;
        this.adiveryDescription = adiveryDescription;
        this.adiveryHeadline = adiveryHeadline;
        this.adiveryIcon = adiveryIcon;
        this.adiveryWrapper = adiveryWrapper;
        this.ivAdPlaceholder = ivAdPlaceholder;
        this.lThreadIcon = lThreadIcon;
        this.rlvShadow = rlvShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams and the returned
        // view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because inflate would otherwise
        // return parent instead of the new root. Parent is still passed so the root gets matching
        // LayoutParams. Attaching then happens by hand below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_adivery_ad_conversation, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarAdiveryAdConversationBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it names the missing
        // child. Checks run in declaration order, so only the first absent child is reported.
        missingId:
        {
            id = R.id.adivery_call_to_action;
            // The result is cast to the local's type on assignment, so a child with this ID but
            // another widget class throws ClassCastException instead of taking the missing-ID
            // path.
            Button adiveryCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adiveryCallToAction == null) {
                break missingId;
            }

            id = R.id.adivery_description;
            TextView adiveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (adiveryDescription == null) {
                break missingId;
            }

            id = R.id.adivery_headline;
            TextView adiveryHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adiveryHeadline == null) {
                break missingId;
            }

            id = R.id.adivery_icon;
            RoundedImageView adiveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (adiveryIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout. It
            // runs after the first four lookups, so such a root fails here only when those four
            // children were found.
            RelativeLayout adiveryWrapper = (RelativeLayout) rootView;

            id = R.id.iv_ad_placeholder;
            ImageView ivAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivAdPlaceholder == null) {
                break missingId;
            }

            id = R.id.l_thread_icon;
            RelativeLayout lThreadIcon = ViewBindings.findChildViewById(rootView, id);
            if (lThreadIcon == null) {
                break missingId;
            }

            id = R.id.rlv_shadow;
            ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
            if (rlvShadow == null) {
                break missingId;
            }

            return new LayoutToolbarAdiveryAdConversationBinding((RelativeLayout) rootView,
                    adiveryCallToAction, adiveryDescription, adiveryHeadline, adiveryIcon,
                    adiveryWrapper, ivAdPlaceholder, lThreadIcon, rlvShadow);
        }
        // Example: if every view up to adivery_headline is found but adivery_icon is absent, id is
        // R.id.adivery_icon and the message ends with its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
