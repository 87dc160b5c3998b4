package ir.tapsell.plus;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IFlexible;

/** FlexibleAdapter's item interface IFlexible under its shrunk name. */
@SuppressWarnings("rawtypes")
public interface fu0<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
