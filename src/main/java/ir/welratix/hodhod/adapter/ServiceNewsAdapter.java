package ir.welratix.hodhod.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_ServiceInfo;
import ir.welratix.hodhod.classes.ServiceItem;

import java.util.List;

/**
 * Rows of services (their latest titles) in the given row layout; a tap opens the service's page,
 * Act_ServiceInfo, with its id as "service_ID". The list is the caller's: refresh redraws it.
 */
public class ServiceNewsAdapter extends RecyclerView.Adapter<ServiceNewsAdapter.Holder> {
    private final Context context;
    private final int layout;
    private final List<ServiceItem> items;
    private final Activity activity;

    public ServiceNewsAdapter(Context context, int layout, List<ServiceItem> items, Activity activity) {
        this.context = context;
        this.layout = layout;
        this.items = items;
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ServiceItem item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, Act_ServiceInfo.class).putExtra("service_ID", item.serviceId));
                activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
