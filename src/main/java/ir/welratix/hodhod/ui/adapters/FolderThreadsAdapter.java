package ir.welratix.hodhod.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import ir.welratix.hodhod.R;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import ir.tapsell.plus.fk2;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.FolderThreadItem;
import ir.tapsell.plus.FolderMessage;
import ir.tapsell.plus.SmsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for folder threads list.
 * Manages SMS conversation threads within a specific folder with swipe functionality.
 * Displays messages and handles removal and marking as read.
 */
public class FolderThreadsAdapter extends FlexibleAdapter<IFlexible> implements SwipeAdapterInterface {

    /**
     * Default shared preferences.
     */
    private final SharedPreferences preferences;

    /**
     * The folder thread ID this adapter displays.
     */
    private final int folderThreadId;
    
    /**
     * Swipe item manager for handling swipe gestures.
     */
    private SwipeItemRecyclerMangerImpl swipeItemManager = new SwipeItemRecyclerMangerImpl(new FolderSwipeBridge(this));
    
    /**
     * Flag indicating if only one SIM is active.
     */
    private boolean isOneSimActive;
    
    /**
     * Database parameter key for SIM 1.
     */
    private int KEY_SIM_1_DB_PARAM;
    
    /**
     * Database parameter key for SIM 2.
     */
    private int KEY_SIM_2_DB_PARAM;

    /**
     * Constructor for FolderThreadsAdapter.
     * Initializes the adapter with SIM information and folder configuration.
     *
     * @param context         Application context
     * @param isOneSimActive  Whether only one SIM is active
     * @param folderThreadId  The folder thread ID this adapter manages
     */
    public FolderThreadsAdapter(Context context, boolean isOneSimActive, int folderThreadId) {
        // Starts with no items and no listeners. The third argument turns on stable ids.
        super(null, null, true);
        this.isOneSimActive = isOneSimActive;
        this.folderThreadId = folderThreadId;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both SIM keys are resolved once, from slot indexes 0 and 1, and are not refreshed
        // afterwards.
        KEY_SIM_1_DB_PARAM = SimUtils.d(context, 0);
        KEY_SIM_2_DB_PARAM = SimUtils.d(context, 1);
    }


    public Completable markAllAsRead(int threadId) {
        return Completable.fromAction(() -> markAllThreadsRead(this, threadId)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void closeAllSwipeLayouts(FolderThreadsAdapter adapter) {
        adapter.closeAllSwipes();
    }

    public static void markAllThreadsRead(FolderThreadsAdapter adapter, int i) {
        adapter.markAllThreadsReadNow(i);
    }

    /**
     * Closes all swipe layouts.
     */
    private void closeAllSwipes() {
        getSwipeItemManager().closeAllItems();
    }

    /**
     * Marks all threads in the folder as read synchronously.
     * Updates the database and refreshes the UI.
     *
     * @param threadId The folder thread ID
     */
    private void markAllThreadsReadNow(int threadId) {
        // The database is updated first. Then d.e is set to 0 on every current item so rows redraw
        // without a reload. Every item must be a FolderThreadItem.
        SmsDatabaseHelper helper = SmsDatabaseHelper.W(getRecyclerView().getContext());
        helper.b0(threadId);
        for (IFlexible obj : getCurrentItems()) {
            FolderThreadItem threadObj = (FolderThreadItem) obj;
            threadObj.d.e = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Closes all swipe layouts except the specified one.
     *
     * @param item SwipeLayout to keep open
     */
    public void closeAllExcept(SwipeLayout item) {
        getSwipeItemManager().closeAllExcept(item);
    }

    public void closeAllItems() {
        // Posted, so closing runs later on the RecyclerView's queue instead of inside the caller.
        getRecyclerView().post(() -> closeAllSwipeLayouts(this));
    }

    public void closeItem(int position) {
        getSwipeItemManager().closeItem(position);
    }

    /**
     * Gets the folder thread ID.
     *
     * @return The folder thread ID
     */
    public int getFolderThreadId() {
        return folderThreadId;
    }

    /**
     * Gets the database parameter key for SIM 1.
     *
     * @return SIM 1 database parameter
     */
    public int getKEY_SIM_1_DB_PARAM() {
        return KEY_SIM_1_DB_PARAM;
    }

    /**
     * Gets the database parameter key for SIM 2.
     *
     * @return SIM 2 database parameter
     */
    public int getKEY_SIM_2_DB_PARAM() {
        return KEY_SIM_2_DB_PARAM;
    }

    public List<Integer> getOpenItems() {
        // Returns copies, so callers can iterate while the manager changes its own collections.
        // Only the Multiple mode keeps a set of open rows; in the Single mode none is listed.
        return getSwipeItemManager().getMode() == Attributes.Mode.Multiple
                ? getSwipeItemManager().getOpenItems() : new ArrayList<>();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return getSwipeItemManager().getOpenLayouts();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SwipeItemRecyclerMangerImpl getSwipeItemManager() {
        return swipeItemManager;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.sl_swipe;
    }

    public int getSwipeMode() {
        return getSwipeItemManager().getMode().ordinal();
    }

    public boolean isOneSimActive() {
        return isOneSimActive;
    }

    public boolean isOpen(int position) {
        return getSwipeItemManager().isOpen(position);
    }

    /**
     * Creates FlexibleItem wrappers for SMS message objects.
     * Enriches each FolderThreadItem with current SIM operator names.
     *
     * @param items List of SMS message objects from database
     * @param from  Unused
     * @return List of FolderThreadItem wrapper items
     */
    public List<IFlexible> makeItems(List<FolderMessage> items, int from) {
        // Each item reads both operator names, with "" as the default. from is not used.
        List<IFlexible> smsItems = new ArrayList<>();
        for (FolderMessage m : items) {
            FolderThreadItem obj = new FolderThreadItem();
            obj.d = m;
            obj.e = r71.k("network_operator_1", "");
            obj.f = r71.k("network_operator_2", "");
            smsItems.add(obj);
        }
        return smsItems;

    }

    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Super binds first, then non-null items are attached to the swipe manager. In folder
        // fk2.o swiping is enabled only while nothing is selected, and itemView must be a
        // SwipeLayout.
        super.onBindViewHolder(holder, position, payloads);
        if ((FolderThreadItem) getItem(position) != null) {
            getSwipeItemManager().bindView(holder.itemView, position);
        }
        if (getFolderThreadId() == fk2.o) {
            ((SwipeLayout) holder.itemView).setSwipeEnabled(getSelectedItemCount() == 0);
        }
    }

    public void openItem(int position) {
        getSwipeItemManager().openItem(position);
    }

    /**
     * Removes all messages with a specific address from the adapter.
     * Used when blocking or deleting an address.
     *
     * @param address Phone number or address to remove
     * @return List of removed FolderThreadItem items
     */
    public List<FolderThreadItem> removeMessageWithThisAddress(String address) {
        // Matches are collected first. The second pass keeps only items for which databaseHelper.G
        // returns more than 0. Adapter items themselves are left in place.
        List<FolderThreadItem> candid = new ArrayList<>();
        for (int i = 0; i < getCurrentItems().size(); i++) {
            FolderThreadItem item = (FolderThreadItem) getCurrentItems().get(i);
            if (item != null && item.d.c.equals(address)) {
                candid.add(item);
            }
        }
        List<FolderThreadItem> removed = new ArrayList<>();
        for (int i = 0; i < candid.size(); i++) {

            FolderThreadItem item = candid.get(i);
            // If no helper is returned, nothing is added and the result is empty.
            SmsDatabaseHelper databaseHelper = SmsDatabaseHelper.W(getRecyclerView().getContext());
            if (null != databaseHelper) {
                if (databaseHelper.G(item.d.a, item.d.b) > 0) {
                    removed.add(item);
                }
            }
        }
        return removed;
    }

    public void removeShownLayouts(SwipeLayout layout) {
        // Only forgets the layout. Nothing is closed.
        getSwipeItemManager().removeShownLayouts(layout);
    }

    public void setSwipeMode(int mode) {
        getSwipeItemManager().setMode(Attributes.Mode.values()[mode]);
    }
}
