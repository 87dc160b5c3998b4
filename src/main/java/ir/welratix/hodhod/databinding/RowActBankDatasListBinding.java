/*
 * Binds the row_act_bank_datas_list layout, rooted in a LinearLayout, to eight typed child fields:
 * five clickable image controls and three text views. inflate inflates the layout and hands the
 * root to bind. bind searches for each child in declaration order and builds the binding only
 * after all eight are found. The first missing child stops the search; its resource name is passed
 * to nd1.j and null is returned. Two TextView classes are in use: the fontify TextView for the
 * data and likes fields, and android.widget.TextView for the id field.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * A view binding class for the layout {@code row_act_bank_datas_list.xml}
 */
public final class RowActBankDatasListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout to supply it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view {@code @+id/row_act_bankdatas_copy_btn}
     */
    @NonNull
    public final ImageButton rowActBankdatasCopyBtn;

    /**
     * The view {@code @+id/row_act_bankdatas_data}
     */
    @NonNull
    public final TextView rowActBankdatasData;

    /**
     * The view {@code @+id/row_act_bankdatas_id}
     */
    @NonNull
    public final android.widget.TextView rowActBankdatasId;

    /**
     * The view {@code @+id/row_act_bankdatas_like_btn}
     */
    @NonNull
    public final ImageView rowActBankdatasLikeBtn;

    /**
     * The view {@code @+id/row_act_bankdatas_likes}
     */
    @NonNull
    public final TextView rowActBankdatasLikes;

    /**
     * The view {@code @+id/row_act_bankdatas_move_to_folder_btn}
     */
    @NonNull
    public final ImageView rowActBankdatasMoveToFolderBtn;

    /**
     * The view {@code @+id/row_act_bankdatas_send_btn}
     */
    @NonNull
    public final ImageView rowActBankdatasSendBtn;

    /**
     * The view {@code @+id/row_act_bankdatas_share_btn}
     */
    @NonNull
    public final ImageButton rowActBankdatasShareBtn;

    /**
     * Private: bind is the only caller, and it passes a found view for every parameter.
     */
    private RowActBankDatasListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton rowActBankdatasCopyBtn, @NonNull TextView rowActBankdatasData,
            @NonNull android.widget.TextView rowActBankdatasId,
            @NonNull ImageView rowActBankdatasLikeBtn, @NonNull TextView rowActBankdatasLikes,
            @NonNull ImageView rowActBankdatasMoveToFolderBtn,
            @NonNull ImageView rowActBankdatasSendBtn, @NonNull ImageButton rowActBankdatasShareBtn) {
        this.rootView = rootView;
        this.rowActBankdatasCopyBtn = rowActBankdatasCopyBtn;
        this.rowActBankdatasData = rowActBankdatasData;
        this.rowActBankdatasId = rowActBankdatasId;
        this.rowActBankdatasLikeBtn = rowActBankdatasLikeBtn;
        this.rowActBankdatasLikes = rowActBankdatasLikes;
        this.rowActBankdatasMoveToFolderBtn = rowActBankdatasMoveToFolderBtn;
        this.rowActBankdatasSendBtn = rowActBankdatasSendBtn;
        this.rowActBankdatasShareBtn = rowActBankdatasShareBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowActBankDatasListBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the row is neither attached nor given LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowActBankDatasListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the row root rather than parent, while
        // parent still sets the root's LayoutParams. When attachToParent is true the row is added
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.row_act_bank_datas_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowActBankDatasListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id tracks the current lookup, so after a break it names the missing child.
        missingId:
        {
            // Lookups run in declaration order, so when several children are missing only the
            // earliest, starting with this copy button, is reported.
            id = R.id.row_act_bankdatas_copy_btn;
            ImageButton rowActBankdatasCopyBtn = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasCopyBtn == null) {
                break missingId;
            }

            id = R.id.row_act_bankdatas_data;
            // The result is cast to the fontify TextView on assignment, so a view of another class
            // under this ID throws ClassCastException.
            TextView rowActBankdatasData = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasData == null) {
                break missingId;
            }

            // Unlike the data and likes fields, this one is typed android.widget.TextView, so any
            // TextView subclass in the layout passes the cast here, while the fontify fields need
            // that class or a subclass of it.
            id = R.id.row_act_bankdatas_id;
            android.widget.TextView rowActBankdatasId = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasId == null) {
                break missingId;
            }

            // The like, move-to-folder and send controls are typed ImageView, which also accepts
            // an ImageButton. The copy and share controls require an ImageButton.
            id = R.id.row_act_bankdatas_like_btn;
            ImageView rowActBankdatasLikeBtn = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasLikeBtn == null) {
                break missingId;
            }

            id = R.id.row_act_bankdatas_likes;
            TextView rowActBankdatasLikes = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasLikes == null) {
                break missingId;
            }

            id = R.id.row_act_bankdatas_move_to_folder_btn;
            ImageView rowActBankdatasMoveToFolderBtn = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasMoveToFolderBtn == null) {
                break missingId;
            }

            id = R.id.row_act_bankdatas_send_btn;
            ImageView rowActBankdatasSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasSendBtn == null) {
                break missingId;
            }

            id = R.id.row_act_bankdatas_share_btn;
            ImageButton rowActBankdatasShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (rowActBankdatasShareBtn == null) {
                break missingId;
            }

            // Reached only if all eight lookups succeeded. The root cast throws ClassCastException
            // if the row root is not a LinearLayout.
            return new RowActBankDatasListBinding((LinearLayout) rootView, rowActBankdatasCopyBtn,
                    rowActBankdatasData, rowActBankdatasId, rowActBankdatasLikeBtn,
                    rowActBankdatasLikes, rowActBankdatasMoveToFolderBtn, rowActBankdatasSendBtn,
                    rowActBankdatasShareBtn);
        }
        // Example: if copy_btn, data and id are found but like_btn is not, id equals
        // R.id.row_act_bankdatas_like_btn and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
