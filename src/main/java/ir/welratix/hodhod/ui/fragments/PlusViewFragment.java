/*
 * Shows two tools, schedule and contact share, in a grid and routes taps back to the conversation
 * screen. newInstance stores the two listeners in static fields, and the view holder casts and
 * reads them on each click. Position 0 passes the schedule listener's field to
 * ConversationsActivity.onScheduleSelected, and position 1 starts ContactPickerActivity from the
 * contact listener's activity. The fragment owns a Timer that is cancelled in onDestroy.
 */
package ir.welratix.hodhod.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.tapsell.plus.PlusPanelTool;
import ir.tapsell.plus.ConversationPickContactListener;
import ir.tapsell.plus.PickContactListener;
import ir.tapsell.plus.ScheduleMessageListener;
import ir.tapsell.plus.ConversationScheduleHandler;

import java.util.ArrayList;
import java.util.Timer;

public class PlusViewFragment extends Fragment {
    RecyclerView recyclerView;
    ImageRowAdapter rcAdapter;
    final Handler mHandler = new Handler();
    final Runnable mUpdateResults = new AdapterRefreshRunnable(this);
    /**
     * Static, so every instance shares the listeners from the latest newInstance call. A fragment
     * the system recreates without newInstance uses whatever is stored. onClick casts them to ConversationScheduleHandler
     * and ConversationPickContactListener, so other implementations throw ClassCastException.
     */
    public static ScheduleMessageListener set_schedule;
    public static PickContactListener get_contact;
    /**
     * Cancelled in onDestroy, so any task scheduled on it stops with the fragment.
     */
    final Timer tm = new Timer();

    /**
     * The "id_Plus" argument is always 1; onCreate reads it back but keeps no result.
     */
    public static PlusViewFragment newInstance(ScheduleMessageListener listener, PickContactListener contactListener) {
        PlusViewFragment myFragment = new PlusViewFragment();

        Bundle args = new Bundle();
        args.putInt("id_Plus", 1);
        set_schedule = listener;
        get_contact = contactListener;
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt("id_Plus");
        }
    }

    @Override
    public void onDestroy() {
        tm.cancel();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_sticker_selector, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.stickers_list);

        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        // List order fixes the click mapping: index 0 must stay the schedule tool and index 1 the
        // contact tool, because onClick branches on layout position.
        ArrayList<PlusPanelTool> listArray = new ArrayList<>();

        listArray.add(new PlusPanelTool("پیام زماندار", "ic_schedule", getActivity()));
        listArray.add(new PlusPanelTool("ارسال مخاطب", "ic_share_contact", getActivity()));

        // Two vertical columns, so the two tools sit side by side in one row.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);

        rcAdapter = new ImageRowAdapter(this, listArray);

        recyclerView.setAdapter(rcAdapter);

        return v;
    }


    /**
     * Non-static inner class; the whole cell view is the click target.
     */
    public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView image;
        ProgressBar progress;

        public SolventViewHolders(View view) {
            super(view);

            view.setOnClickListener(this);

            image = view.findViewById(R.id.image);

            title = view.findViewById(R.id.plus_item_text);

            progress = view.findViewById(R.id.progressBar);
        }

        @Override
        public void onClick(View v) {

            // Positions other than 0 and 1 do nothing. Request code 6 routes the picked contact to
            // that ConversationsActivity's onActivityResult.
            if (getLayoutPosition() == 0) {
                ConversationsActivity.onScheduleSelected(((ConversationScheduleHandler) set_schedule).a);
            } else if (getLayoutPosition() == 1) {
                ConversationsActivity activity = ((ConversationPickContactListener) get_contact).a;
                activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class), 6);
                activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
            }


        }

    }


}
