/*
 * Exposes the hide, remove and rename buttons of the dlg_folders_long_click layout as final fields
 * on one object. Callers get an instance from inflate or, for a tree that already exists, directly
 * from bind; both paths end in the same three id lookups, and an instance exists only when all
 * three succeed.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgFoldersLongClickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHideFolder;

    @NonNull
    public final Button btnRemoveFolder;

    @NonNull
    public final Button btnRenameFolder;

    private DlgFoldersLongClickBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnHideFolder, @NonNull Button btnRemoveFolder,
            @NonNull Button btnRenameFolder) {
        this.rootView = rootView;
        this.btnHideFolder = btnHideFolder;
        this.btnRemoveFolder = btnRemoveFolder;
        this.btnRenameFolder = btnRenameFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFoldersLongClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFoldersLongClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource id fixes which layout this class reads; bind then expects that layout's
        // root to be a LinearLayout.
        View root = inflater.inflate(R.layout.dlg_folders_long_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFoldersLongClickBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The id keeps its capital H, btn_Hide_folder; DlgFoldersNameBinding looks up the same
            // id, where it is bound as a TextView.
            id = R.id.btn_Hide_folder;
            Button btnHideFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnHideFolder == null) {
                break missingId;
            }

            id = R.id.btn_remove_folder;
            Button btnRemoveFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveFolder == null) {
                break missingId;
            }

            id = R.id.btn_rename_folder;
            Button btnRenameFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnRenameFolder == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed; the cast runs only after
            // all three buttons are found, so a missing view is reported before a wrong root type.
            return new DlgFoldersLongClickBinding((LinearLayout) rootView, btnHideFolder,
                    btnRemoveFolder, btnRenameFolder);
        }
        // Example: with btn_remove_folder absent but btn_Hide_folder present, the second check
        // breaks and the message names btn_remove_folder.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
