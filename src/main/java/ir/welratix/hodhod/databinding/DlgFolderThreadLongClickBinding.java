/*
 * Gives typed access to the three buttons of the dlg_folder_thread_long_click layout, which has a
 * LinearLayout root. inflate creates the view tree and bind resolves btn_add_to_white_list,
 * btn_move_to_other_folder and btn_remove_from_folder, building the binding only when all three
 * exist and otherwise passing a message that names the first missing id to nd1.j.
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

public final class DlgFolderThreadLongClickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddToWhiteList;

    @NonNull
    public final Button btnMoveToOtherFolder;

    @NonNull
    public final Button btnRemoveFromFolder;

    private DlgFolderThreadLongClickBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddToWhiteList, @NonNull Button btnMoveToOtherFolder,
            @NonNull Button btnRemoveFromFolder) {
        this.rootView = rootView;
        this.btnAddToWhiteList = btnAddToWhiteList;
        this.btnMoveToOtherFolder = btnMoveToOtherFolder;
        this.btnRemoveFromFolder = btnRemoveFromFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, not a copy.
        return rootView;
    }

    @NonNull
    public static DlgFolderThreadLongClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFolderThreadLongClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_folder_thread_long_click, parent, false);
        // parent is dereferenced only here, so a null parent is accepted as long as attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFolderThreadLongClickBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_add_to_white_list;
            // The generic result of findChildViewById is assigned to the fontify Button type
            // without an explicit cast; a view of another type under this id fails with
            // ClassCastException at this assignment.
            Button btnAddToWhiteList = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToWhiteList == null) {
                break missingId;
            }

            id = R.id.btn_move_to_other_folder;
            Button btnMoveToOtherFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveToOtherFolder == null) {
                break missingId;
            }

            id = R.id.btn_remove_from_folder;
            Button btnRemoveFromFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveFromFolder == null) {
                break missingId;
            }

            // The cast narrows the View argument to the LinearLayout type that getRoot declares.
            return new DlgFolderThreadLongClickBinding((LinearLayout) rootView, btnAddToWhiteList,
                    btnMoveToOtherFolder, btnRemoveFromFolder);
        }
        // getResources comes from rootView itself, so the name is resolved against the context the
        // view was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
