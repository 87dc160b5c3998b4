/*
 * Binds the render_type_slider layout, a RelativeLayout holding an image and a progress bar, to
 * typed fields. inflate inflates it and passes the root to bind. bind finds both children in order
 * and builds the binding only when both exist. If a child is missing, its resource name is sent to
 * nd1.j and null is returned.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code render_type_slider.xml}
 */
public final class RenderTypeSliderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view {@code @+id/daimajia_slider_image}
     */
    @NonNull
    public final ImageView daimajiaSliderImage;

    /**
     * The view {@code @+id/loading_bar}
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Only bind calls this, with both children already found.
     */
    private RenderTypeSliderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView daimajiaSliderImage, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.daimajiaSliderImage = daimajiaSliderImage;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenderTypeSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenderTypeSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not parent, is returned and bound.
        // parent must be non-null if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.render_type_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenderTypeSliderBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId:
        {
            // Checked first, so if both children are missing the message names
            // daimajia_slider_image.
            id = R.id.daimajia_slider_image;
            ImageView daimajiaSliderImage = ViewBindings.findChildViewById(rootView, id);
            if (daimajiaSliderImage == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a RelativeLayout throws
            // ClassCastException only after both children are found.
            return new RenderTypeSliderBinding((RelativeLayout) rootView, daimajiaSliderImage,
                    loadingBar);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
