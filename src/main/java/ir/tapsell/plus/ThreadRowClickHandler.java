/*
 * Handles a tap (false) or long press (true) on a thread row in a list driven by ThreadsAdapter. A
 * tap either toggles the row in selection mode or opens ConversationsActivity for it; a long press
 * enters selection mode. Both act on the adapter's current row, found from the bound row's d, and
 * report mode and count changes through the two optional listeners.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.adapters.threads.ThreadsAdapter;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.NormalThreadViewHolder;

public final class ThreadRowClickHandler implements ThreadRowClickListener {
    public final Activity activity;
    public final ThreadSelectionCountListener selectionCallback;
    public final NormalThreadViewHolder holder;
    public final ThreadsAdapter adapter;
    public final ThreadListModeListener selectionListener;
    public final ThreadListRow thread;

    public ThreadRowClickHandler(NormalThreadViewHolder normalThreadViewHolder, ThreadsAdapter threadsAdapter, ThreadListRow adBase, Activity activity, ThreadListModeListener selectionListener, ThreadSelectionCountListener selectionCallback) {
        holder = normalThreadViewHolder;
        adapter = threadsAdapter;
        thread = adBase;
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.selectionCallback = selectionCallback;
    }

    public final void handleItemAction(boolean z) {
        View view = holder.itemView;
        // Only react while the row is not swiped open
        if (((SwipeLayout) view).getOpenStatus() != SwipeLayout.Status.Close) {
            return;
        }
        // The row is looked up again through the adapter, so changes land on the item the adapter
        // holds now; if none matches, nothing happens.
        ThreadListRow cueThreadSmsMobile = adapter.findCurrentItem(thread.d);
        if (cueThreadSmsMobile == null) {
            return;
        }

        final ThreadSelectionCountListener selectionCallback = this.selectionCallback;
        ThreadListModeListener selectionListener = this.selectionListener;
        final Activity activity = this.activity;

        if (!z) {
            if (adapter.isInSelectionMode) {
                // Tapping in selection mode flips the row's c flag. If that leaves 0 selected, as
                // when the only selected row is tapped again, selection mode ends, the mode
                // listener gets 1 and the device vibrates for 50 ms; otherwise the count listener
                // gets the new count.
                cueThreadSmsMobile.c = !cueThreadSmsMobile.c;
                int selectedCount = adapter.getSelectedCount();
                if (selectedCount == 0) {
                    adapter.isInSelectionMode = false;
                    if (selectionListener != null) {
                        selectionListener.a(1);
                    }
                    ((Vibrator) activity.getSystemService("vibrator")).vibrate(50);
                } else if (selectionCallback != null) {
                    selectionCallback.a(selectedCount);
                }
                adapter.notifyDataSetChanged();
            } else {
                try {
                    String number = cueThreadSmsMobile.b;
                    int senderType = SpamFilter.getSenderType(cueThreadSmsMobile.i, number);
                    Intent newIntent = new Intent(activity, ConversationsActivity.class);
                    // 536870912 is FLAG_ACTIVITY_SINGLE_TOP and 268435456 is
                    // FLAG_ACTIVITY_NEW_TASK.
                    newIntent.addFlags(536870912);
                    newIntent.addFlags(268435456);

                    newIntent.putExtra("intent_number", number);
                    newIntent.putExtra("intent_threadID", cueThreadSmsMobile.d);
                    newIntent.putExtra("conversation_enter_type", 0);
                    newIntent.putExtra("conversation_color_index", cueThreadSmsMobile.f);
                    newIntent.putExtra("conversation_secondary_color_index", cueThreadSmsMobile.h);
                    newIntent.putExtra("intent_thread_body", cueThreadSmsMobile.i);
                    newIntent.putExtra("intent_message_category", senderType);
                    activity.startActivity(newIntent);
                    activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

                    // The analytics event is sent only when the row's l is false; the activity is
                    // started either way.
                    if (cueThreadSmsMobile.l) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("new_message_opened_from", "threads");
                    FirebaseAnalytics.getInstance(activity.getApplicationContext()).a(bundle, "opened_new_message");
                    Log.d("AnalyticsEvent", bundle.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!DefaultSmsApp.a(activity)) {
            Toast.makeText(activity, activity.getString(R.string.Should_Be_DefaultApp), Toast.LENGTH_LONG).show();
        } else if (!adapter.isInSelectionMode) {
            adapter.isInSelectionMode = true;
            cueThreadSmsMobile.c = true;
            ((Vibrator) activity.getSystemService("vibrator")).vibrate(60);
            if (selectionListener != null) {
                selectionListener.a(2);
            }
            if (selectionCallback != null) {
                selectionCallback.a(1);
            }
            adapter.notifyDataSetChanged();
            adapter.closeAllItems();
        }
    }
}
