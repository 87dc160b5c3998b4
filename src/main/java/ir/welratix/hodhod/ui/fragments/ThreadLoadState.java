/*
 * Carries a thread-list load from the worker started with it to finishLoading on the UI thread:
 * the fragment plus the list ThreadListLoader fills.
 */
package ir.welratix.hodhod.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ir.tapsell.plus.ThreadListRow;

import java.util.ArrayList;

public final class ThreadLoadState {
/**
 * Holds the fragment and the threads collected while loading the list
 */

    public final SmsThreadsFragment fragment;
    public final ArrayList<ThreadListRow> threads;
    public final boolean showEmptyPreview;

    public ThreadLoadState(SmsThreadsFragment fragment, boolean showEmptyPreview) {
        this.fragment = fragment;
        this.showEmptyPreview = showEmptyPreview;
        this.threads = new ArrayList<>();
    }

    public static void finishLoading(ThreadLoadState state, boolean isRecipientId) {
        SmsThreadsFragment fragment = state.fragment;
        fragment.threadLoadingProgress.setVisibility(View.GONE);
        RecyclerView.ItemAnimator itemAnimator = fragment.threadsRecyclerView.getItemAnimator();
        // Turning off change animations and setting a zero change duration makes rows update in
        // place without a fade when the data refreshes.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0L);
        }
        fragment.setEmptyPreviewLayout();
        // Conversation lists get no notify here; only the list built in ThreadListLoader's message
        // mode is refreshed through notifyDatasetChanged.
        if (!isRecipientId) {
            fragment.threadsAdapter.notifyDatasetChanged();
        }
    }
}
