/*
 * Shows a dialog without a title that lists folder actions. A tap saves the action name in the
 * default shared preferences under "FolderLongClickAction" and closes the dialog, so the choice is
 * read from preferences rather than returned to a caller. The context and hideActions fields must
 * be set before the dialog is created.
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

public final class FolderLongClickDialog2 extends Dialog {
	public SharedPreferences prefs;
	public Context context;
	public Button removeFolderButton;
	public Button renameButton;
	public Button hideButton;
	public boolean hideActions;

	public FolderLongClickDialog2(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dlg_folders_long_click);
		removeFolderButton = findViewById(R.id.btn_remove_folder);
		renameButton = findViewById(R.id.btn_rename_folder);
		hideButton = findViewById(R.id.btn_Hide_folder);
		// Reads through the context field, not through the dialog's own context, so that field
		// must not be null at this point.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		removeFolderButton.setOnClickListener(v -> choose("Remove_Folder"));
		renameButton.setOnClickListener(v -> choose("Rename_Folder"));
		hideButton.setOnClickListener(v -> choose("Hide_Folder"));

		// The hide button stays gone in both branches; hideActions only decides whether remove and
		// rename are offered.
		if (hideActions) {
			removeFolderButton.setVisibility(View.GONE);
			renameButton.setVisibility(View.GONE);
			hideButton.setVisibility(View.GONE);
		} else {
			removeFolderButton.setVisibility(View.VISIBLE);
			renameButton.setVisibility(View.VISIBLE);
			hideButton.setVisibility(View.GONE);
		}
	}

	/** Keeps the chosen action where FolderActionListener reads it when the menu closes. */
	private void choose(String action) {
		// commit finishes the write before dismiss runs, so anything that reacts to the dismissal
		// already sees the new value.
		prefs.edit().putString("FolderLongClickAction", action).commit();
		dismiss();
	}
}
