/*
 * Shows a list of service items in a RecyclerView and keeps their titles current from local
 * broadcasts. onCreateView inflates the layout and stores the application context. onViewCreated
 * builds the adapter over serviceItems, wires the floating button to open Act_ServicesCenter, and
 * registers ServicesRss_BroadCast for the "service_event" action; onDestroyView unregisters it.
 * The receiver writes new titles into the same list the adapter holds, then asks the adapter to
 * refresh on the UI thread.
 */
package ir.welratix.hodhod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.activities.Act_ServicesCenter;
import ir.welratix.hodhod.adapter.ServiceNewsAdapter;
import ir.welratix.hodhod.classes.ServiceItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Frag_Services extends Fragment {

  /**
   * Static, so the application context set in onCreateView outlives this instance and is shared
   * with any other instance; setupAdapter reads it.
   */
  public static Context appContext;
  RecyclerView recyclerView;
  ServiceNewsAdapter adapter;
  List<ServiceItem> serviceItems = new ArrayList<>();
  FloatingActionButton fab;
  BroadcastReceiver newsReceiver;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // If getActivity() or inflation throws, the exception is swallowed and null is returned as the
    // view.
    View view = null;
    try {
      appContext = getActivity().getApplicationContext();
      view = inflater.inflate(R.layout.frag_services, container, false);
    } catch (Exception ignored) {
    }
    return view;

  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // This pairs with the registration in onViewCreated; the null check covers the case where
    // onViewCreated failed before newsReceiver was assigned.
    if (newsReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newsReceiver);
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      recyclerView = (RecyclerView) view.findViewById(R.id.frag_services_list);
      // setupAdapter must run after recyclerView is found, since it sets the adapter on that view.
      setupAdapter();

      fab = (FloatingActionButton) view.findViewById(R.id.fab_service);
      fab.setColorNormal(getResources().getColor(R.color.accentColor));
      fab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(Frag_Services.this.getActivity(), Act_ServicesCenter.class);
          Frag_Services.this.startActivity(intent);
          // This is called right after startActivity so the transition applies to this launch.
          Frag_Services.this.getActivity().overridePendingTransition(R.anim.slide_out_left,R.anim.slide_in_right);
        }
      });

      // Any exception above, such as a missing view id, skips receiver registration and leaves
      // newsReceiver null.
      newsReceiver = new ServicesRss_BroadCast();
      registerNewsReceiver();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setupAdapter() {
    // The adapter is given serviceItems itself, so title changes made by the receiver appear after
    // a refresh without rebuilding the adapter.
    adapter = new ServiceNewsAdapter(appContext, R.layout.item_thread_service_news, serviceItems, getActivity());
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);
  }

  public void registerNewsReceiver() {
    try {
      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newsReceiver, new IntentFilter("service_event"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public class ServicesRss_BroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        // Put the latest title on the service with the received id, then refresh the list
        JSONObject jsonObject = new JSONObject(intent.getStringExtra("data").toString());
        // For example, a payload {"sid":5,"data":{"title":"X"}} sets the title "X" on every item
        // whose serviceId is 5. The loop does not stop at the first match, and no item is added
        // when none matches.
        for (int i = 0; i < serviceItems.size(); i++) {
          if (jsonObject.getInt("sid") == serviceItems.get(i).serviceId) {
            serviceItems.get(i).title = jsonObject.getJSONObject("data").getString("title");
          }
        }
        // The titles are already changed at this point; only the refresh is skipped once the
        // fragment has no activity.
        if (getActivity() == null) {
          return;
        }
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              adapter.refresh();
            } catch (Exception e) {
            }
          }
        });

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
