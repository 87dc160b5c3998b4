package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.welratix.hodhod.databinding.ItemFolderTableBinding;

import java.util.ArrayList;

/** Rows of the folder picker (en0): one folder (Folder) a row, showing its name. */
public final class FolderAdapter extends ArrayAdapter {
    public Activity activity;
    public int layoutId;
    public ArrayList items;

    @SuppressWarnings("unchecked")
    public FolderAdapter(Activity activity, int layoutId, ArrayList items) {
        super(activity, layoutId, items);
        this.activity = activity;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFolderTableBinding row = convertView == null
                ? ItemFolderTableBinding.inflate(activity.getLayoutInflater(), parent, false)
                : ItemFolderTableBinding.bind(convertView);
        row.tvFolderName.setText(((Folder) items.get(position)).b);
        return row.getRoot();
    }
}
