package ir.tapsell.plus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

/**
 * FlexibleAdapter's AbstractFlexibleItem under its shrunk name: b() is the layout, d() makes the
 * view holder and e() binds it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class w3 extends AbstractFlexibleItem implements AdapterItem {
    public abstract int b();

    public abstract RecyclerView.ViewHolder d(View view, FlexibleAdapter adapter);

    public abstract void e(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getLayoutRes() {
        return b();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return d(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        e(adapter, holder, position);
    }
}
