/*
 * Adapts a list of ThreadListRow objects to a RecyclerView with two kinds of row, swipeable normal
 * rows and ad rows, which getItemViewType picks per row and onCreateViewHolder inflates. A
 * SwipeItemRecyclerMangerImpl tracks which rows are swiped open. The adapter hands its
 * swipe-interface methods to that manager and registers each normal row with it while binding. The
 * list is held by reference and replaced either by setData, which sends no notification, or by
 * submitData, which diffs the old and new lists. A separate payload path rebinds only the
 * timestamps of the visible rows.
 */
package ir.welratix.hodhod.ui.adapters.threads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.data.source.local.AppConfigPreferences;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.AdThreadViewHolder;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.NormalThreadViewHolder;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.ThreadViewHolder;
import ir.tapsell.plus.ThreadSelectionCountListener;
import ir.tapsell.plus.ThreadListModeListener;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.AdPlatform;
import ir.tapsell.plus.ThreadListDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class ThreadsAdapter extends RecyclerView.Adapter<ThreadViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    private RecyclerView recyclerView;
    private List<ThreadListRow> data;
    /**
     * Read only when a normal row is bound, so after it changes, visible rows keep their old swipe
     * state until they are rebound, for example through updateItems.
     */
    public boolean isInSelectionMode = false;
    /**
     * The manager receives this adapter, which as a SwipeAdapterInterface supplies the swipe
     * layout id and mode it needs when rows are bound.
     */
    private SwipeItemRecyclerMangerImpl swipeItemManager = new SwipeItemRecyclerMangerImpl(this);
    private Activity activity;
    private ThreadListModeListener switchSelectListener = null;
    private ThreadSelectionCountListener selectCountChangeListener = null;

    public ThreadsAdapter(RecyclerView recyclerView, Activity activity, List<ThreadListRow> data,
                          ThreadListModeListener switchListener, ThreadSelectionCountListener selectCountChangeListener) {
        // Any exception is printed and swallowed, so construction does not fail, and fields
        // assigned before the throw keep their values.
        try {
            this.recyclerView = recyclerView;
            this.data = data;
            this.activity = activity;
            this.switchSelectListener = switchListener;
            this.selectCountChangeListener = selectCountChangeListener;
            // Row identity comes from getItemId; RecyclerView only accepts this setting before an
            // observer is registered, which is why it is made in the constructor.
            setHasStableIds(true);
            ContactUtils.refreshContactsIfNeeded(activity.getContentResolver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that the lambda posted by closeAllItems runs.
     */
    public static void runCloseAllItems(ThreadsAdapter threadsAdapter) {
        threadsAdapter.closeAllSwipes();
    }

    private void closeAllSwipes() {
        getSwipeItemManager().closeAllItems();
    }

    public void closeAllExcept(SwipeLayout layout) {
        getSwipeItemManager().closeAllExcept(layout);
    }

    public void closeAllItems() {
        // Posting defers the close to a later turn of the UI thread's message queue, so it runs
        // after the current layout or event handling rather than during it.
        getRecyclerView().post(() -> runCloseAllItems(this));
    }

    public void closeItem(int position) {
        getSwipeItemManager().closeItem(position);
    }

    /**
     * Linear scan that returns the first row whose d equals id. It returns null when nothing
     * matches or data is null, and when ids repeat, later rows are never found.
     */
    public ThreadListRow findCurrentItem(long id) {
        if (data == null) return null;
        for (ThreadListRow item : data) {
            if (item.d == id) return item;
        }
        return null;
    }

    /**
     * Returns -1 when the id is absent or data is null; with ids [5, 9, 12], id 9 gives 1.
     */
    public int findCurrentPosition(long id) {
        if (data == null) return -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).d == id) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        // RecyclerView treats rows with equal d as the same item across updates.
        return data.get(i).d;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose k is 70 get view type 1, which onCreateViewHolder builds as an ad row; any
        // other value gives 0.
        if (data.get(position).k == 70) return 1;
        return 0;
    }

    public List<Integer> getOpenItems() {
        // Returns a copy, so callers can change the result without touching the manager's own
        // collection.
        // Only the Multiple mode keeps a set of open rows; in the Single mode none is listed.
        return getSwipeItemManager().getMode() == Attributes.Mode.Multiple
                ? getSwipeItemManager().getOpenItems() : new ArrayList<>();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return getSwipeItemManager().getOpenLayouts();
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Counts rows whose c is set, rescanning the whole list on each call; a null list gives 0.
     */
    public int getSelectedCount() {
        if (data == null) return 0;
        int count = 0;
        for (ThreadListRow item : data) {
            if (item.c) count++;
        }
        return count;
    }

    public SwipeItemRecyclerMangerImpl getSwipeItemManager() {
        return this.swipeItemManager;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position returns the same id, and the swipe manager looks up that child inside
        // each row's view.
        return R.id.sl_swipe;
    }

    @Override
    public Attributes.Mode getMode() {
        return getSwipeItemManager().getMode();
    }

    /**
     * Exposes the mode as its enum ordinal, and setSwipeMode reverses it, so passing this result
     * back restores the same mode.
     */
    public int getSwipeMode() {
        return getSwipeItemManager().getMode().ordinal();
    }

    public boolean isOpen(int position) {
        return getSwipeItemManager().isOpen(position);
    }

    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position) {
        // For a position past the end of the list, the holder keeps whatever content it showed
        // before.
        if (data.size() <= position) {
            return;
        }
        if (holder instanceof NormalThreadViewHolder) {
            ((NormalThreadViewHolder) holder).bindData(activity, this, data, position, switchSelectListener, selectCountChangeListener);
            // Registers the row's view with the swipe manager under this position once the row's
            // data is bound. The root view must be a SwipeLayout for the cast that follows, and
            // swiping is turned off in selection mode. Ad rows are never registered, so they are
            // not swiped or tracked as open.
            getSwipeItemManager().bindView(holder.itemView, position);
            ((SwipeLayout) holder.itemView).setSwipeEnabled(!isInSelectionMode);
        } else if (holder instanceof AdThreadViewHolder) {
            ((AdThreadViewHolder) holder).bindData(activity, data, position);
        }
    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) { // Normal item
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread, parent, false);
            return new NormalThreadViewHolder(activity, view);
        } else if (viewType == 1) { // Ad item
            // The configured ad platform chooses between two wrapper layouts, and both are handed
            // to AdThreadViewHolder.
            if (AppConfigPreferences.instance.getAdvertisePlatform().equals(AdPlatform.TYPE_ADIVERY.getValue())) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread_adivery_wrapper, parent, false);
            } else
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread_ad_wrapper, parent, false);
            return new AdThreadViewHolder(activity, view);
        }
        return null;
    }

    public void openItem(int position) {
        getSwipeItemManager().openItem(position);
    }

    public void removeItem(int position) {
        recyclerView.findViewHolderForAdapterPosition(position);
        // Removes the row from the list the caller supplied, then notifies so the rows below shift
        // up; changing the list first keeps getItemCount consistent when RecyclerView reacts.
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void removeShownLayouts(SwipeLayout layout) {
        getSwipeItemManager().removeShownLayouts(layout);
    }

    /**
     * Swaps the list without telling RecyclerView, so updateItems or notifyDatasetChanged must
     * follow for the display to match.
     */
    public void setData(List<ThreadListRow> data) {
        this.data = data;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        getSwipeItemManager().setMode(mode);
    }

    public void setSwipeMode(int mode) {
        // Any int outside the ordinals of Attributes.Mode throws ArrayIndexOutOfBoundsException.
        getSwipeItemManager().setMode(Attributes.Mode.values()[mode]);
    }

    public void submitData(List<ThreadListRow> data) {
        List<ThreadListRow> oldData = this.data;
        // The diff runs between the current list and the new one with move detection on, before
        // the reference is swapped.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ThreadListDiffCallback(oldData, data), true);
        // The new list goes in before dispatching, so binds triggered by the dispatched updates
        // read the new rows.
        this.data = data;
        result.dispatchUpdatesTo(this);
    }

    public void updateItems() {
        notifyDataSetChanged();
    }

    /**
     * Identity marker: List.contains falls back to Object.equals, so only this exact instance
     * matches.
     */
    private static final Object PAYLOAD_RELATIVE_TIME = new Object();

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position, List<Object> payloads) {
        // Without the marker, the default path performs the full bind in the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty() || !payloads.contains(PAYLOAD_RELATIVE_TIME)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // With the marker, only the timestamp is rebound, and ad rows and out-of-range positions
        // stay as they are.
        if (holder instanceof NormalThreadViewHolder && position < data.size()) {
            ((NormalThreadViewHolder) holder).bindTimestamp(activity, data.get(position));
        }
    }

    public void refreshVisibleTimestamps() {
        if (recyclerView == null || data == null || data.isEmpty()) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager can report the visible range here, so with any other manager
        // nothing is refreshed.
        if (!(lm instanceof LinearLayoutManager)) return;
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstVisibleItemPosition();
        int last  = llm.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return;
        // The range is inclusive: first 3 and last 7 give a count of 5, covering positions 3
        // through 7.
        int count = last - first + 1;
        notifyItemRangeChanged(first, count, PAYLOAD_RELATIVE_TIME);
    }
}
