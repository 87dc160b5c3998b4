/*
 * Binds the views of the dlg_delete_folder_item layout to typed final fields. Both inflate
 * overloads create the layout and pass its root to bind, which looks up six child views by id in a
 * fixed order and wraps them, with the root, in a new instance. If one is absent, bind reports the
 * first gap through nd1.j instead of building an instance.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgDeleteFolderItemBinding implements ViewBinding {
    /**
     * Top element of the layout; bind casts the root to RelativeLayout, so the layout must start
     * with one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llInputSetFolderName;

    @NonNull
    public final LinearLayout llSetFolderNameTabel;

    @NonNull
    public final LinearLayout llSubmitSetFolderName;

    @NonNull
    public final TextView tvCancelRate;

    @NonNull
    public final TextView tvRatingDesc;

    @NonNull
    public final TextView tvSumbitRate;

    /**
     * Private, so instances come only from bind, after every lookup has found its view.
     */
    private DlgDeleteFolderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llInputSetFolderName, @NonNull LinearLayout llSetFolderNameTabel,
            @NonNull LinearLayout llSubmitSetFolderName, @NonNull TextView tvCancelRate,
            @NonNull TextView tvRatingDesc, @NonNull TextView tvSumbitRate) {
        this.rootView = rootView;
        this.llInputSetFolderName = llInputSetFolderName;
        this.llSetFolderNameTabel = llSetFolderNameTabel;
        this.llSubmitSetFolderName = llSubmitSetFolderName;
        this.tvCancelRate = tvCancelRate;
        this.tvRatingDesc = tvRatingDesc;
        this.tvSumbitRate = tvSumbitRate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDeleteFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDeleteFolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the parent only supplies
        // layout params; the explicit addView below does the attaching, which is why
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_delete_folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDeleteFolderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that, after a break, it names the view that
            // failed; with several views missing, only the first in this order is reported.
            id = R.id.ll_input_set_folder_name;
            LinearLayout llInputSetFolderName = ViewBindings.findChildViewById(rootView, id);
            if (llInputSetFolderName == null) {
                break missingId;
            }

            id = R.id.ll_set_folder_name_tabel;
            LinearLayout llSetFolderNameTabel = ViewBindings.findChildViewById(rootView, id);
            if (llSetFolderNameTabel == null) {
                break missingId;
            }

            id = R.id.ll_submit_set_folder_name;
            LinearLayout llSubmitSetFolderName = ViewBindings.findChildViewById(rootView, id);
            if (llSubmitSetFolderName == null) {
                break missingId;
            }

            id = R.id.tv_cancel_rate;
            TextView tvCancelRate = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelRate == null) {
                break missingId;
            }

            id = R.id.tv_rating_desc;
            TextView tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingDesc == null) {
                break missingId;
            }

            id = R.id.tv_sumbit_rate;
            TextView tvSumbitRate = ViewBindings.findChildViewById(rootView, id);
            if (tvSumbitRate == null) {
                break missingId;
            }

            return new DlgDeleteFolderItemBinding((RelativeLayout) rootView, llInputSetFolderName,
                    llSetFolderNameTabel, llSubmitSetFolderName, tvCancelRate, tvRatingDesc,
                    tvSumbitRate);
        }
        // Example: if tv_rating_desc is the first absent view, id still holds R.id.tv_rating_desc,
        // getResourceName returns a name of the form package:id/tv_rating_desc, and that name is
        // appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // Reached only if nd1.j returns normally.
        return null;
    }
}
