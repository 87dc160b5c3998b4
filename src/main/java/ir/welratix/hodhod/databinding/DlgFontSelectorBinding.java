/*
 * Wraps the dlg_font_selector layout, a LinearLayout holding one RecyclerView, so callers can
 * reach the list through rvFonts. inflate produces the views and bind performs the single lookup,
 * returning a binding or passing the missing id to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgFontSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This class sets no adapter or layout manager on the list; it only holds the reference.
     */
    @NonNull
    public final RecyclerView rvFonts;

    private DlgFontSelectorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFonts) {
        this.rootView = rootView;
        this.rvFonts = rvFonts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFontSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFontSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_font_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFontSelectorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // With one lookup, the labelled block can only be left with id equal to R.id.rv_fonts.
            id = R.id.rv_fonts;
            RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
            if (rvFonts == null) {
                break missingId;
            }

            // Constructed only after rv_fonts is found; the cast requires the root to be a
            // LinearLayout.
            return new DlgFontSelectorBinding((LinearLayout) rootView, rvFonts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
