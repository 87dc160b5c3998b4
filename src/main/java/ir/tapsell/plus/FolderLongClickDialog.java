/*
 * Shows a dialog without a title that offers three actions for a folder thread; each button gets a
 * FolderThreadClickListener built with this dialog and an index of 0, 1 or 2. folderType sets the
 * layout: the white-list button is hidden unless folderType equals fk2.o, and when it does equal
 * it the remove button gets different text.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import com.danh32.fontify.Button;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;

public final class FolderLongClickDialog extends Dialog {
	public FolderThreadsActivity activity;
	public SharedPreferences prefs;
	public Button removeButton;
	public Button moveButton;
	public Button whiteListButton;
	public int folderType;

	public FolderLongClickDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_folder_thread_long_click);
		removeButton = findViewById(R.id.btn_remove_from_folder);
		moveButton = findViewById(R.id.btn_move_to_other_folder);
		whiteListButton = findViewById(R.id.btn_add_to_white_list);

		// activity must be assigned before the dialog is shown, because the preferences are read
		// through it here.
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		whiteListButton.setOnClickListener(new FolderThreadClickListener(this, 0));
		moveButton.setOnClickListener(new FolderThreadClickListener(this, 1));
		removeButton.setOnClickListener(new FolderThreadClickListener(this, 2));
		if (folderType != fk2.o) {
			whiteListButton.setVisibility(View.GONE);
		} else {
			removeButton.setText(R.string.folders_remove_advertisement_message);
		}
	}
}
