package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import ir.welratix.hodhod.databinding.DlgSetNameBinding;

/**
 * Asks for a folder's new name. Submit stores the typed text as "Input_String" in the default
 * preferences and closes the dialog, whose dismiss listener renames the folder; b is the screen.
 */
public final class RenameFolderDialog extends Dialog {
    public Context b;

    public RenameFolderDialog(Context context, int theme) {
        super(context, theme);
        this.b = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgSetNameBinding binding = DlgSetNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSubmitSetFolderName.setOnClickListener(v -> {
            PreferenceManager.getDefaultSharedPreferences(b).edit()
                    .putString("Input_String", binding.etSetFolderNameInput.getText().toString()).commit();
            dismiss();
        });
    }
}
