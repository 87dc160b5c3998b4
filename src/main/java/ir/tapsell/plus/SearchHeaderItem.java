package ir.tapsell.plus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.ItemSearchHeaderBinding;

import java.util.List;

/** Title row above a group of search results, such as the matching contacts. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SearchHeaderItem extends AbstractFlexibleItem {
    /** String resource of the title. */
    public final int a;

    public SearchHeaderItem(int titleRes) {
        this.a = titleRes;
        setSelectable(false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchHeaderItem && ((SearchHeaderItem) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_header;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((HeaderViewHolder) holder).binding.tvHeader.setText(a);
    }

    public static final class HeaderViewHolder extends FlexibleViewHolder {
        public final ItemSearchHeaderBinding binding;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.binding = ItemSearchHeaderBinding.bind(view);
        }
    }
}
