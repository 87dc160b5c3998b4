package ir.welratix.hodhod.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_ServicesCenter;
import ir.welratix.hodhod.adapter.ServiceNewsAdapter;
import ir.welratix.hodhod.classes.ServiceItem;
import ir.welratix.hodhod.customViews.PagerHost;
import ir.welratix.hodhod.network.api.BankApi;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the services centre: the services the server lists, under the centre's collapsing
 * header (the list starts below it and reports its scroll to Act_ServicesCenter).
 */
public class ServicesListFragment extends PagerHost implements ObservableScrollViewCallbacks {

    public enum FragmentPosition {
        TOP
    }

    private final List<ServiceItem> services = new ArrayList<>();
    private ServiceNewsAdapter adapter;
    private ObservableRecyclerView list;
    private int scrollOffset;

    public static ServicesListFragment newInstance(FragmentPosition position) {
        ServicesListFragment fragment = new ServicesListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ObservableRecyclerView(getActivity());
        list.setId(R.id.frag_services_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setClipToPadding(false);
        list.setPadding(0, getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height), 0, 0);
        adapter = new ServiceNewsAdapter(getActivity(), R.layout.item_thread_service_news, services, getActivity());
        list.setAdapter(adapter);
        list.setScrollViewCallbacks(this);
        if (scrollOffset > 0) {
            list.scrollVerticallyTo(scrollOffset);
        }
        load();
        return list;
    }

    private void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<ServiceItem> loaded = BankApi.getServices();
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            services.clear();
                            services.addAll(loaded);
                            adapter.refresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "خطا در اتصال", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (getActivity() instanceof Act_ServicesCenter) {
            ((Act_ServicesCenter) getActivity()).onScrollChanged(scrollY, list);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void setScrollY(int scrollY, int threshold) {
        if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
            // While the header is not collapsed, the list's top is the header's position.
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(0, -Math.min(scrollY, threshold));
        }
    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        // The header is drawn by the activity; the list only keeps its top padding under it.
    }

    @Override
    public void applyScrollOffset(int scrollY) {
        scrollOffset = scrollY;
    }
}
