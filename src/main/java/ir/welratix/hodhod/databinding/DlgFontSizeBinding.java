/*
 * Gives typed access to the five font-size buttons of the dlg_font_size layout under a
 * LinearLayout root. inflate builds the tree and bind resolves the buttons in the order big,
 * normal, small, very_big, very_very_big, so the view reported as missing is the first absent one
 * in that order. The private constructor only stores the found references; nothing is computed or
 * shared between instances.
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

public final class DlgFontSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFontsizeBig;

    @NonNull
    public final Button btnFontsizeNormal;

    @NonNull
    public final Button btnFontsizeSmall;

    @NonNull
    public final Button btnFontsizeVeryBig;

    @NonNull
    public final Button btnFontsizeVeryVeryBig;

    /**
     * Parameter order must match the call in bind; all five share the Button type, so a swap would
     * still compile and leave fields pointing at the wrong buttons.
     */
    private DlgFontSizeBinding(@NonNull LinearLayout rootView, @NonNull Button btnFontsizeBig,
            @NonNull Button btnFontsizeNormal, @NonNull Button btnFontsizeSmall,
            @NonNull Button btnFontsizeVeryBig, @NonNull Button btnFontsizeVeryVeryBig) {
        this.rootView = rootView;
        this.btnFontsizeBig = btnFontsizeBig;
        this.btnFontsizeNormal = btnFontsizeNormal;
        this.btnFontsizeSmall = btnFontsizeSmall;
        this.btnFontsizeVeryBig = btnFontsizeVeryBig;
        this.btnFontsizeVeryVeryBig = btnFontsizeVeryVeryBig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_font_size, parent, false);
        if (attachToParent) {
            // Attached only after inflation with attachToRoot false, so the root is created with
            // the parent's layout params and then added exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFontSizeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_fontsize_big;
            Button btnFontsizeBig = ViewBindings.findChildViewById(rootView, id);
            if (btnFontsizeBig == null) {
                break missingId;
            }

            id = R.id.btn_fontsize_normal;
            Button btnFontsizeNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnFontsizeNormal == null) {
                break missingId;
            }

            id = R.id.btn_fontsize_small;
            Button btnFontsizeSmall = ViewBindings.findChildViewById(rootView, id);
            if (btnFontsizeSmall == null) {
                break missingId;
            }

            // Example: if only btn_fontsize_very_big and btn_fontsize_very_very_big are missing,
            // the first three lookups pass, this fourth one breaks, and the message names
            // btn_fontsize_very_big only.
            id = R.id.btn_fontsize_very_big;
            Button btnFontsizeVeryBig = ViewBindings.findChildViewById(rootView, id);
            if (btnFontsizeVeryBig == null) {
                break missingId;
            }

            id = R.id.btn_fontsize_very_very_big;
            Button btnFontsizeVeryVeryBig = ViewBindings.findChildViewById(rootView, id);
            if (btnFontsizeVeryVeryBig == null) {
                break missingId;
            }

            return new DlgFontSizeBinding((LinearLayout) rootView, btnFontsizeBig, btnFontsizeNormal,
                    btnFontsizeSmall, btnFontsizeVeryBig, btnFontsizeVeryVeryBig);
        }
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        // If nd1.j returns, the caller receives null and none of the five buttons.
        return null;
    }
}
