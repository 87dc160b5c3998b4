/*
 * Binds the partial_select_color_on_background layout, rooted in a ConstraintLayout, to fields for
 * an image, a MultiStateToggle and a sample text view. inflate produces the root and passes it to
 * bind. bind finds the three children in order and builds the binding only if all exist. Otherwise
 * it passes the missing ID's resource name to nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.ixronex.multistatetoggle.MultiStateToggle;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code partial_select_color_on_background.xml}
 */
public final class PartialSelectColorOnBackgroundBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view {@code @+id/iv_image}
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * The view {@code @+id/mst_text_color}
     */
    @NonNull
    public final MultiStateToggle mstTextColor;

    /**
     * The view {@code @+id/tv_sample_text}
     */
    @NonNull
    public final TextView tvSampleText;

    /**
     * Called only from bind, once all three lookups have returned views.
     */
    private PartialSelectColorOnBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImage, @NonNull MultiStateToggle mstTextColor,
            @NonNull TextView tvSampleText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.mstTextColor = mstTextColor;
        this.tvSampleText = tvSampleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialSelectColorOnBackgroundBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes give no LayoutParams and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartialSelectColorOnBackgroundBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root get LayoutParams while inflate
        // still returns the root. Attaching is done below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.partial_select_color_on_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartialSelectColorOnBackgroundBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id is set before each lookup, so after a break it names the first child that was
        // missing.
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.mst_text_color;
            // The found view is cast to MultiStateToggle on assignment, so a different widget with
            // this ID throws ClassCastException instead of taking the missing-ID path.
            MultiStateToggle mstTextColor = ViewBindings.findChildViewById(rootView, id);
            if (mstTextColor == null) {
                break missingId;
            }

            id = R.id.tv_sample_text;
            TextView tvSampleText = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleText == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout fails only
            // after all three children were found.
            return new PartialSelectColorOnBackgroundBinding((ConstraintLayout) rootView, ivImage,
                    mstTextColor, tvSampleText);
        }
        // For example, if iv_image is found but mst_text_color is not, id is R.id.mst_text_color
        // and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
