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

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.adapters.threads.ThreadsAdapter;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.NormalThreadViewHolder;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;

public final class ThreadRowClickHandler implements ItemAction {
    public final Activity activity;
    public final SelectionCallback selectionCallback;
    public final NormalThreadViewHolder holder;
    public final ThreadsAdapter adapter;
    public final SelectionListener selectionListener;
    public final AdBase thread;

    public ThreadRowClickHandler(NormalThreadViewHolder normalThreadViewHolder, ThreadsAdapter threadsAdapter, AdBase adBase, Activity activity, SelectionListener selectionListener, SelectionCallback selectionCallback) {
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
        if (((SwipeLayout) view).getOpenStatus() != 2) {
            return;
        }
        AdBase cueThreadSmsMobile = adapter.findCurrentItem(thread.threadId);
        if (cueThreadSmsMobile == null) {
            return;
        }

        final SelectionCallback selectionCallback = this.selectionCallback;
        SelectionListener selectionListener = this.selectionListener;
        final Activity activity = this.activity;

        if (!z) {
            if (adapter.isInSelectionMode) {
                cueThreadSmsMobile.isSelected = !cueThreadSmsMobile.isSelected;
                int selectedCount = adapter.getSelectedCount();
                if (selectedCount == 0) {
                    adapter.isInSelectionMode = false;
                    if (selectionListener != null) {
                        CapabilitiesHolder capabilitiesHolder = (CapabilitiesHolder) selectionListener;
                        capabilitiesHolder.onSelectionModeChanged(1);
                    }
                    ((Vibrator) activity.getSystemService("vibrator")).vibrate(50);
                } else if (selectionCallback != null) {
                    SmsThreadsFragment.invokeUpdateItemCount(((ThreadsSelectionCallback) selectionCallback).fragment, selectedCount);
                }
                adapter.notifyDataSetChanged();
            } else {
                try {
                    String number = cueThreadSmsMobile.number;
                    int senderType = SpamFilter.getSenderType(cueThreadSmsMobile.body, number);
                    Intent newIntent = new Intent(activity, ConversationsActivity.class);
                    newIntent.addFlags(536870912);
                    newIntent.addFlags(268435456);

                    newIntent.putExtra("intent_number", number);
                    newIntent.putExtra("intent_threadID", cueThreadSmsMobile.threadId);
                    newIntent.putExtra("conversation_enter_type", 0);
                    newIntent.putExtra("conversation_color_index", cueThreadSmsMobile.colorIndex);
                    newIntent.putExtra("conversation_secondary_color_index", cueThreadSmsMobile.secondaryColorIndex);
                    newIntent.putExtra("intent_thread_body", cueThreadSmsMobile.body);
                    newIntent.putExtra("intent_message_category", senderType);
                    activity.startActivity(newIntent);
                    activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);

                    if (cueThreadSmsMobile.isRead) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("new_message_opened_from", "threads");
                    FirebaseAnalytics.getInstance(HodHodApplication.Companion.a()).a(bundle, "opened_new_message");
                    Log.d("AnalyticsEvent", bundle.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!DefaultSmsChecker.isDefaultSmsApp(activity)) {
            Toast.makeText(activity, activity.getString(R.string.Should_Be_DefaultApp), Toast.LENGTH_LONG).show();
        } else if (!adapter.isInSelectionMode) {
            adapter.isInSelectionMode = true;
            cueThreadSmsMobile.isSelected = true;
            ((Vibrator) activity.getSystemService("vibrator")).vibrate(60);
            if (selectionListener != null) {
                CapabilitiesHolder capabilitiesHolder2 = (CapabilitiesHolder) selectionListener;
                capabilitiesHolder2.onSelectionModeChanged(2);
            }
            if (selectionCallback != null) {
                SmsThreadsFragment.invokeUpdateItemCount(((ThreadsSelectionCallback) selectionCallback).fragment, 1);
            }
            adapter.notifyDataSetChanged();
            adapter.closeAllItems();
        }
    }
}
