package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgDeleteFolderItemBinding;

/**
 * Asks to confirm a delete. The listener hears the answer; on yes it closes the dialog itself
 * once it acts, while no closes it here.
 */
public final class ConfirmDeleteDialog extends Dialog {
    public final DialogResultListener a;

    public ConfirmDeleteDialog(Context context, DialogResultListener listener) {
        super(context, R.style.HodHod_Theme_Dialog_NoActionBar);
        this.a = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgDeleteFolderItemBinding binding = DlgDeleteFolderItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvRatingDesc.setText(R.string.title_sure);
        binding.tvSumbitRate.setText(R.string.msg_yes);
        binding.tvCancelRate.setText(R.string.msg_no);
        binding.tvSumbitRate.setOnClickListener(v -> a.onResult(this, true));
        binding.tvCancelRate.setOnClickListener(v -> {
            dismiss();
            a.onResult(this, false);
        });
    }
}
