/*
 * Binds the dlg_invitation layout, a RelativeLayout root with a send button, a code input field
 * and three text views, to typed fields. inflate creates the tree and bind checks bt_send,
 * et_code_input, maintext, tv_code and tv_title_code in that order. The binding is built only
 * after all five are found; otherwise the first missing id is resolved to its name and passed to
 * nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.EditText;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgInvitationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btSend;

    /**
     * Uses the fontify EditText, so the view with id et_code_input must be that class or a
     * subclass.
     */
    @NonNull
    public final EditText etCodeInput;

    @NonNull
    public final TextView maintext;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvTitleCode;

    private DlgInvitationBinding(@NonNull RelativeLayout rootView, @NonNull Button btSend,
            @NonNull EditText etCodeInput, @NonNull TextView maintext, @NonNull TextView tvCode,
            @NonNull TextView tvTitleCode) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.etCodeInput = etCodeInput;
        this.maintext = maintext;
        this.tvCode = tvCode;
        this.tvTitleCode = tvTitleCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // dlg_invitation must have a RelativeLayout as its top element, because bind casts the
        // root to that type.
        View root = inflater.inflate(R.layout.dlg_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgInvitationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            // et_code_input is checked right after bt_send, so a layout lacking both is reported
            // as missing bt_send.
            id = R.id.et_code_input;
            EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (etCodeInput == null) {
                break missingId;
            }

            id = R.id.maintext;
            TextView maintext = ViewBindings.findChildViewById(rootView, id);
            if (maintext == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_title_code;
            TextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCode == null) {
                break missingId;
            }

            // Every argument here is non-null because each lookup above breaks out of the block on
            // null.
            return new DlgInvitationBinding((RelativeLayout) rootView, btSend, etCodeInput,
                    maintext, tvCode, tvTitleCode);
        }
        // Example: a layout without tv_title_code passes four checks, breaks on the fifth with id
        // at R.id.tv_title_code, and the message ends in that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        nd1.j("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
