/*
 * Binds the dlg_delete_item layout, whose root is a RelativeLayout holding a ProgressBar and two
 * text views, to typed fields. inflate builds the layout and hands the root to bind, which
 * resolves pb_loading, tv_desc and tv_progress in that order and only then constructs the binding.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgDeleteItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvProgress;

    /**
     * Stores the references as given; bind has already checked that each one is non-null.
     */
    private DlgDeleteItemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
            @NonNull TextView tvDesc, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvDesc = tvDesc;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the root's layout params
        // are not generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_delete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDeleteItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // pb_loading is tried first, so if the whole dialog body is absent the report names
            // pb_loading, not tv_desc or tv_progress.
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Passing rootView unchanged means getRoot returns the very view that was handed to
            // bind.
            return new DlgDeleteItemBinding((RelativeLayout) rootView, pbLoading, tvDesc,
                    tvProgress);
        }
        // A missing tv_progress, for instance, leaves id at R.id.tv_progress, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
