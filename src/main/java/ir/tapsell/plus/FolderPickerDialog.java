/*
 * Shows a dialog that lists folders read from the SMS database, lets the user pick one, and lets
 * them add a new one. The constructor resets the "selectedFolderClicked" preference to -1, so a
 * caller reading it after dismissal sees -1 unless pickFolder stored a folder id. onCreate loads
 * the rows of FoldersTable whose isDefault is 0 into folders. The adapter displays that list,
 * pickFolder indexes it by position, and createFolder checks names against it and appends to it.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgCreateFolderBinding;

import java.util.ArrayList;

/*
    نمایش  پوشه ها
 */
public final class FolderPickerDialog extends Dialog {
    public final SharedPreferences preferences;
    public final Activity activity;

    public final Context context;
    public ListView folderList;
    public ArrayList folders;
    public FolderAdapter adapter;
    public RelativeLayout newFolderLayout;

    public FolderPickerDialog(Context context, Activity activity) {
        super(context, R.style.HodHod_Theme_Dialog_NoActionBar);
        this.context = context;
        this.activity = activity;

        // The reset happens on every construction, so a stale choice from an earlier dialog is
        // never read back; apply() writes the value asynchronously.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putInt("selectedFolderClicked", -1);
        preferencesEditor.apply();

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dlg_folders_name);

        Context context = this.context;
        SmsDatabaseHelper INSTANCE = SmsDatabaseHelper.W(context);
        ArrayList folderItems;
        // If the helper is null, folders stays null and the dialog shows a toast instead of a
        // list; a null database or a failed query instead gives an empty list.
        if (INSTANCE != null) {
            SQLiteDatabase db = INSTANCE.getReadableDatabase();
            if (db == null) {
                folderItems = new ArrayList();
            } else {
                try {
                    // Every row is read and filtering happens in Java; column indexes are looked
                    // up by name on each row.
                    Cursor cursor = db.query("FoldersTable", new String[]{"_id", "folder_name", "isDefault"}, null, null, null, null, null, null);
                    folderItems = new ArrayList();
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        String folderName = cursor.getString(cursor.getColumnIndex("folder_name"));
                        int isDefault = cursor.getInt(cursor.getColumnIndex("isDefault"));
                        Folder folderItem = new Folder();
                        folderItem.a = id;
                        folderItem.b = folderName;
                        // Rows with a nonzero isDefault are skipped, so default folders are never
                        // offered.
                        if (isDefault == 0) folderItems.add(folderItem);
                    }

                    cursor.close();
                } catch (Exception e) {
                    // Any failure while reading discards the rows gathered so far and leaves an
                    // empty but non-null list.
                    e.printStackTrace();
                    folderItems = new ArrayList();
                } finally {
                    // The database is closed whether the query succeeded or threw.
                    db.close();
                }
            }

            this.folders = folderItems;
        }

        this.newFolderLayout = this.findViewById(R.id.rl_new_folder);

        Activity activity = this.activity;
        // This branch is taken only when the database helper was null.
        if (this.folders == null) {
            Toast.makeText(context, R.string.folders_no_folder_found_create_new_one, Toast.LENGTH_LONG).show();
        } else {
            this.folderList = findViewById(R.id.lv_foldersName);
            int layoutId = R.layout.item_folder_table;
            ArrayList items = this.folders;
            FolderAdapter folderAdapter = new FolderAdapter(activity, layoutId, items);

            // The adapter shares the same folders list object, so createFolder's add followed by
            // notifyDataSetChanged shows the new folder at once.
            folderAdapter.activity = activity;
            folderAdapter.layoutId = layoutId;
            folderAdapter.items = items;
            this.adapter = folderAdapter;
            this.folderList.setAdapter(adapter);
            // The clicked position is used directly as an index into folders.
            this.folderList.setOnItemClickListener((parent, view, position, id) -> pickFolder(position));
        }

        int dialogTheme = R.style.HodHod_Theme_Dialog_NoActionBar;
        // This form dialog is built once per onCreate and reused on each click of the new-folder
        // row.
        final AppCompatDialog dialog = new AppCompatDialog(activity, dialogTheme);
    /*
        ایجاد پوشه جدید
     */
        this.newFolderLayout.setOnClickListener(v -> createFolder(dialog));
    }

    /** Stores the picked folder's id as "selectedFolderClicked" and closes the dialog. */
    private void pickFolder(int position) {
        // Stores the Folder's a value; for a folder made here, that value is database.a's result
        // from createFolder.
        preferences.edit().putInt("selectedFolderClicked", ((Folder) folders.get(position)).a).apply();
        dismiss();
    }

    /**
     * Asks for a new folder's name in dialog; a name that is not blank and not taken becomes a
     * folder, listed here at once.
     */
    private void createFolder(AppCompatDialog dialog) {
        // Each call inflates a fresh binding and replaces the dialog's content, so the input
        // starts empty and the submit listener is bound to the new views.
        DlgCreateFolderBinding binding = DlgCreateFolderBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.btnSubmitNewFolderName.setOnClickListener(v -> {
            String name = binding.etNewFolderInput.getText().toString();
            SmsDatabaseHelper database = SmsDatabaseHelper.W(context);
            // Without a database or a loaded list, the form closes without saving anything.
            if (database == null || folders == null) {
                dialog.dismiss();
                return;
            }
            // Only the blank check trims; a name such as " Work" is saved with its leading space.
            if (name.trim().isEmpty()) {
                Toast.makeText(context, R.string.Warning_EmptyName_Title, Toast.LENGTH_LONG).show();
                return;
            }
            // The duplicate check is exact and case-sensitive, so "work" and "Work" may both
            // exist.
            for (Object folder : folders) {
                if (name.equals(((Folder) folder).b)) {
                    Toast.makeText(context, R.string.Warning_DuplicateName_Title, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Folder folder = new Folder();
            folder.b = name;
            // The folder's a field takes the value returned by database.a, which pickFolder later
            // stores as the selection.
            folder.a = database.a(folder);
            folders.add(folder);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }
}
