/*
 * Binds the row_act_bankcats_list layout, rooted in a LinearLayout, to fields for an icon
 * container, a rounded icon image and two fontify text views. inflate inflates the row and passes
 * the root to bind. bind searches for the four children in order and constructs the binding only
 * when all are present. When one is absent, bind stops at it, sends its resource name to nd1.j and
 * returns null.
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
import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code row_act_bankcats_list.xml}
 */
public final class RowActBankcatsListBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; bind supplies it by casting the passed view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view {@code @+id/l_bank_cats_icon}
     */
    @NonNull
    public final RelativeLayout lBankCatsIcon;

    /**
     * The view {@code @+id/riv_bank_cats_icon}
     */
    @NonNull
    public final RoundedImageView rivBankCatsIcon;

    /**
     * The view {@code @+id/rlv_name_view}
     */
    @NonNull
    public final TextView rlvNameView;

    /**
     * The view {@code @+id/row_act_bankcats_name}
     */
    @NonNull
    public final TextView rowActBankcatsName;

    /**
     * Only bind constructs a binding, after all four lookups have returned views.
     */
    private RowActBankcatsListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout lBankCatsIcon, @NonNull RoundedImageView rivBankCatsIcon,
            @NonNull TextView rlvNameView, @NonNull TextView rowActBankcatsName) {
        this.rootView = rootView;
        this.lBankCatsIcon = lBankCatsIcon;
        this.rivBankCatsIcon = rivBankCatsIcon;
        this.rlvNameView = rlvNameView;
        this.rowActBankcatsName = rowActBankcatsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowActBankcatsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays unattached and its layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowActBankcatsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself for bind. The addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_act_bankcats_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowActBankcatsListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id is assigned before each search, so after a break it identifies the missing child.
        missingId:
        {
            id = R.id.l_bank_cats_icon;
            // The container and the image are looked up separately. findChildViewById searches
            // each child's whole subtree, so the image is found even if it sits inside the
            // container.
            RelativeLayout lBankCatsIcon = ViewBindings.findChildViewById(rootView, id);
            if (lBankCatsIcon == null) {
                break missingId;
            }

            id = R.id.riv_bank_cats_icon;
            RoundedImageView rivBankCatsIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivBankCatsIcon == null) {
                break missingId;
            }

            id = R.id.rlv_name_view;
            // Both text fields use the fontify TextView type, so a view of another class under
            // either ID throws ClassCastException on assignment.
            TextView rlvNameView = ViewBindings.findChildViewById(rootView, id);
            if (rlvNameView == null) {
                break missingId;
            }

            id = R.id.row_act_bankcats_name;
            TextView rowActBankcatsName = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankcatsName == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails only after all
            // four children were found.
            return new RowActBankcatsListBinding((LinearLayout) rootView, lBankCatsIcon,
                    rivBankCatsIcon, rlvNameView, rowActBankcatsName);
        }
        // Example: with l_bank_cats_icon and riv_bank_cats_icon found but rlv_name_view missing,
        // id is R.id.rlv_name_view and its package:type/entry name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
