package ir.welratix.hodhod.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

/**
 * The swipe manager (SwipeItemRecyclerMangerImpl) takes an adapter that is the swipe library's
 * item manager interface. A FlexibleAdapter can't be one (both declare getMode()), so this
 * adapter, never shown, stands in for FolderThreadsAdapter: it hands on the swipe layout id, the
 * item calls and every change.
 */
final class FolderSwipeBridge extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    private final FolderThreadsAdapter adapter;

    FolderSwipeBridge(FolderThreadsAdapter adapter) {
        this.adapter = adapter;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return adapter.getSwipeLayoutResourceId(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return adapter.getSwipeItemManager().getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        adapter.getSwipeItemManager().setMode(mode);
    }

    @Override
    public void openItem(int position) {
        adapter.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        adapter.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        adapter.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        adapter.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return adapter.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return adapter.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        adapter.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return adapter.isOpen(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("the bridge is never attached to a list");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
