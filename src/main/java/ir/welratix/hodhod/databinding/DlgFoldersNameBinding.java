/*
 * Binds the dlg_folders_name layout: a LinearLayout root with a TextView, a ListView and a
 * RelativeLayout that bind fetches by id. The inflate overloads feed their root into bind, and
 * bind yields an instance only when all three children are present.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgFoldersNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView; the view with id btn_Hide_folder in this layout must be a TextView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnHideFolder;

    @NonNull
    public final ListView lvFoldersName;

    @NonNull
    public final RelativeLayout rlNewFolder;

    private DlgFoldersNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHideFolder,
            @NonNull ListView lvFoldersName, @NonNull RelativeLayout rlNewFolder) {
        this.rootView = rootView;
        this.btnHideFolder = btnHideFolder;
        this.lvFoldersName = lvFoldersName;
        this.rlNewFolder = rlNewFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFoldersNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFoldersNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates dlg_folders_name; parent, when present, only supplies layout params at this
        // step.
        View root = inflater.inflate(R.layout.dlg_folders_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFoldersNameBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_Hide_folder;
            TextView btnHideFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnHideFolder == null) {
                break missingId;
            }

            // The ListView lookup comes second, so it is reached only after btn_Hide_folder has
            // been found.
            id = R.id.lv_foldersName;
            ListView lvFoldersName = ViewBindings.findChildViewById(rootView, id);
            if (lvFoldersName == null) {
                break missingId;
            }

            id = R.id.rl_new_folder;
            RelativeLayout rlNewFolder = ViewBindings.findChildViewById(rootView, id);
            if (rlNewFolder == null) {
                break missingId;
            }

            return new DlgFoldersNameBinding((LinearLayout) rootView, btnHideFolder, lvFoldersName,
                    rlNewFolder);
        }
        // If rl_new_folder alone is missing, both earlier checks pass, id ends as
        // R.id.rl_new_folder, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // Null reaches the caller only when nd1.j returns.
        return null;
    }
}
