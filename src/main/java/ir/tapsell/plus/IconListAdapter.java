package ir.tapsell.plus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.welratix.hodhod.databinding.ItemCoverflowBinding;

import java.util.ArrayList;

/** Cover-flow pages of the icon and theme choosers: the picture and label of each IconItem. */
public final class IconListAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList items = new ArrayList();

    public IconListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCoverflowBinding page = convertView == null
                ? ItemCoverflowBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemCoverflowBinding.bind(convertView);
        IconItem item = (IconItem) items.get(position);
        page.image.setImageDrawable(item.image);
        page.label.setText(item.label);
        return page.getRoot();
    }
}
