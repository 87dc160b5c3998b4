package ir.welratix.hodhod.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgInvitationBinding;
import ir.welratix.hodhod.g.UserPrefs;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Shows the user's invitation code (UserPrefs "invite_code") and sends it to friends through the
 * system's share sheet.
 */
public class InviteDialog {
    private final Context context;

    public InviteDialog(Context context) {
        this.context = context;
    }

    public void show() {
        final MaterialDialog dialog = new MaterialDialog(context);
        DlgInvitationBinding binding = DlgInvitationBinding.inflate(LayoutInflater.from(context));
        final String code = String.valueOf(UserPrefs.getInt("invite_code", 0));
        binding.tvTitleCode.setText(R.string.msg_invitation);
        binding.maintext.setText(R.string.msg_receive_free_hodhod_by_inviting_friends);
        binding.tvCode.setText(code);
        binding.etCodeInput.setVisibility(View.GONE);
        binding.btSend.setText(R.string.msg_send_invitation);
        binding.btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.message_hodhod_invite_alter_x,
                                "http://myket.ir/app/ir.welratix.hodhod") + "\n" + code);
                context.startActivity(Intent.createChooser(send, context.getString(R.string.send_invitation_via)));
                dialog.dismiss();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
