/*
 * Lists stuffs as flat rows, inflating item_widget_stuff_view for each and handing the holder the
 * stuff, its position, the total count, the sim-type callback and the origin string. The list is
 * held by reference and getItemCount reads its size on every call, so changes to it need a notify
 * call to show.
 */
package ir.welratix.hodhod.payment.credit.ui.adapters.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.payment.credit.R;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.ui.adapters.widget.viewHolders.WidgetViewHolder;
import ir.welratix.hodhod.payment.credit.ui.widgets.StuffView;

import java.util.List;

public class  WidgetAdapter extends RecyclerView.Adapter<WidgetViewHolder> {

    private Context context;
    private List<Stuff> data;
    private StuffView.OnSimTypeClicked onSimTypeClicked;
    private String stuffOpenedFrom;

    public WidgetAdapter(Context context, List<Stuff> data, StuffView.OnSimTypeClicked onSimTypeClicked, String stuffOpenedFrom) {
        this.context = context;
        this.data = data;
        this.onSimTypeClicked = onSimTypeClicked;
        this.stuffOpenedFrom = stuffOpenedFrom;
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        // Position and size let the holder tell first and last rows apart, as the stuff rows do.
        holder.bindData(context, data.get(position), position, data.size(), onSimTypeClicked, stuffOpenedFrom);
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(context)
                .inflate(R.layout.item_widget_stuff_view, parent, false);
        return new WidgetViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live; a null list would fail here.
        return data.size();
    }
}
