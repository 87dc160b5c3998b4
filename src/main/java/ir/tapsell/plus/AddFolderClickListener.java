package ir.tapsell.plus;

import android.view.LayoutInflater;
import android.view.View;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.FolderListActivity;
import ir.welratix.hodhod.ui.activities.NewFolderClickListener;

/**
 * Click on the folder list's add button (b the screen, a its folder dialog): shows the dialog with
 * a fresh name field, whose submit button creates the folder (NewFolderClickListener).
 */
public final class AddFolderClickListener implements View.OnClickListener {
    public final MaterialDialogWrapper a;
    public final FolderListActivity b;

    public AddFolderClickListener(FolderListActivity activity, MaterialDialogWrapper dialog) {
        this.b = activity;
        this.a = dialog;
    }

    @Override
    public void onClick(View v) {
        View view = LayoutInflater.from(b).inflate(R.layout.dlg_create_folder, null);
        view.findViewById(R.id.btn_submit_new_folder_name).setOnClickListener(new NewFolderClickListener(this, view));
        a.a(view);
    }
}
