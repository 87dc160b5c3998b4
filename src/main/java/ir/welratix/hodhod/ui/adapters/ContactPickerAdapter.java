/*
 * Backs a fast-scroll contact picker list that mixes section headers, contacts and contact groups.
 * setItems fills both lists, while ContactPickerFilter, insert and remove change only the visible
 * one. Selection lives in selectedContacts. addToSelectedContacts and removeFromSelectedContacts
 * update it, post row refreshes on the attached FastScrollRecyclerView, and post a
 * ContactSelectionChangedEvent on EventBus. The view is captured in onAttachedToRecyclerView, so
 * selection changes and header lookups need the adapter to be attached first.
 */
package ir.welratix.hodhod.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.items.ContactHeaderItem;
import ir.welratix.hodhod.ui.adapters.items.ContactViewHolder;
import ir.welratix.hodhod.ui.widgets.FastScrollRecyclerView;
import ir.tapsell.plus.ContactPickerFilter;
import ir.tapsell.plus.ContactSelectionChangedEvent;
import ir.tapsell.plus.ContactPickerItem;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.ContactPickerGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Shows String headers, ContactPickerItem rows (ITEM) and ContactPickerGroup rows (GROUP) in one flat list. items keeps
 * everything. filteredItems is what is shown, and every position refers to it.
 */
public class ContactPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, FastScrollRecyclerView.MeasurableAdapter, FastScrollRecyclerView.SectionedAdapter {

    /**
     * These view-type codes come from getItemViewType, and getViewTypeHeight and
     * onCreateViewHolder switch on them. An object of any other type maps to -1.
     */
    public static final int HEADER = 0;
    public static final int ITEM = 1;
    public static final int GROUP = 2;

    private List<Object> filteredItems = new ArrayList<>();
    /**
     * Only ContactPickerItem objects are added here, and a group contributes its members.
     * Membership goes through equals, by way of List.contains and remove.
     */
    private List<Object> selectedContacts = new ArrayList<>();
    private List<Object> items = new ArrayList<>();
    /**
     * Set in onAttachedToRecyclerView and null before then. Every method that posts a refresh or
     * reads a Context dereferences it.
     */
    private FastScrollRecyclerView recyclerView;

    public ContactPickerAdapter() {
        super();
        // With stable ids on, getItemId returns each item's hashCode, so equal objects in the
        // visible list share an id.
        setHasStableIds(true);
    }

    /**
     * Static forwarders into private members. The lambdas posted by the selection methods call
     * these so that the refresh runs against the given adapter.
     */
    public static void addSelectedContact(ContactPickerAdapter adapter, ContactPickerItem contact) {
        adapter.selectContact(contact);
    }

    public static void notifyGroupSelected(ContactPickerAdapter adapter, ContactPickerGroup contactsGroup) {
        adapter.refreshGroupRow(contactsGroup);
    }

    public static boolean isContactItem(Object contact) {
        return isContactObject(contact);
    }

    public static void notifyContactSelected(ContactPickerAdapter adapter, ContactPickerItem contact) {
        adapter.refreshContactRow(contact);
    }

    /**
     * Same body as notifyContactSelected: the row is redrawn, and the direction of the change is
     * not passed on.
     */
    public static void notifyContactDeselected(ContactPickerAdapter adapter, ContactPickerItem contact) {
        adapter.refreshContactRow(contact);
    }

    public static void notifyGroupDeselected(ContactPickerAdapter adapter, ContactPickerGroup contactsGroup) {
        adapter.refreshGroupRow(contactsGroup);
    }

    public static void removeSelectedContact(ContactPickerAdapter adapter, ContactPickerItem contact) {
        adapter.deselectContact(contact);
    }

    /**
     * Returns the live backing list rather than a copy, and changes made through it send no notify
     * calls.
     */
    public static List getItems(ContactPickerAdapter adapter) {
        return adapter.items;
    }

    public static List getFilteredItems(ContactPickerAdapter adapter) {
        return adapter.filteredItems;
    }

    private boolean isHeader(Object item) {
        return item instanceof String;
    }

    public static String getHeaderText(ContactPickerAdapter adapter, int groupName) {
        return adapter.getHeader(groupName);
    }

    /**
     * If the group is not in the visible list, indexOf gives -1 and that value goes straight to
     * notifyItemChanged.
     */
    private void refreshGroupRow(ContactPickerGroup contactsGroup) {
        int index = getGlobalPositionOf(contactsGroup);
        notifyItemChanged(index);
    }

    private void refreshContactRow(ContactPickerItem contact) {
        int index = getGlobalPositionOf(contact);
        notifyItemChanged(index);
    }

    /**
     * Reached for members of a group. It refreshes the contact's own row, not a group row, and it
     * posts no event itself.
     */
    private void selectContact(ContactPickerItem contact) {
        if (!isContactSelected(contact)) {

            getSelectedContacts().add(contact);

            // The refresh is posted to the view's queue, so it runs after the current call returns
            // rather than synchronously.
            getRecyclerView().post(() -> notifyContactSelected(this, contact));
        }
    }

    private void deselectContact(ContactPickerItem contact) {
        if (isContactSelected(contact)) {

            getSelectedContacts().remove(contact);

            getRecyclerView().post(() -> notifyContactDeselected(this, contact));
        }
    }

    private static boolean isContactObject(Object contact) {
        return (contact instanceof ContactPickerItem);
    }

    /**
     * headerRes is resolved to text through the view's Context, and the matching String from items
     * is returned. When no header has that text the result is null. The resource is looked up
     * again on each pass of the loop.
     */
    private String getHeader(int headerRes) {
        List<Object> headers = getHeaders();

        for (Object header : headers) {
            if ((header instanceof String) && header.equals(getRecyclerView().getContext().getString(headerRes))) {
                return (String) header;
            }
        }
        return null;
    }

    /**
     * The event carries no data, so receivers have to read the adapter's state themselves.
     */
    private void notifyActivity() {
        EventBus.getDefault().post(new ContactSelectionChangedEvent());
    }

    /**
     * A ContactPickerItem is added once, and its group row is refreshed when it has one. Any other object must
     * be a ContactPickerGroup. The activity is notified in both cases, even when nothing changed.
     */
    public void addToSelectedContacts(Object object) {
        if (object instanceof ContactPickerItem) {
            if (!isContactSelected(object)) {

                getSelectedContacts().add(object);

                // f holds the contact's group or null. Only that group row is refreshed here; the
                // contact's own row is not.
                ContactPickerGroup contactsGroup = ((ContactPickerItem) object).f;

                if (contactsGroup != null) {

                    getRecyclerView().post(() -> notifyGroupSelected(this, contactsGroup));
                }
            }
        } else {

            // The group's d list is expanded and subscribed synchronously, so each member passes
            // through selectContact before notifyActivity runs. Members that are already selected
            // are skipped there.
            Observable.just(((ContactPickerGroup) object).d).flatMap(list -> Observable.fromIterable((List) list)).subscribe(contact -> addSelectedContact(this, (ContactPickerItem) contact));
        }
        notifyActivity();
    }

    public void filter(CharSequence constraint) {
        getFilter().filter(constraint);
    }

    /**
     * True only when some rows are hidden from a non-empty full list. For example, 40 items with
     * 12 shown gives true, while a filter that keeps all 40 gives false.
     */
    public boolean filtered() {
        return items.size() != filteredItems.size() && items.size() != 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new ContactPickerFilter bound to this adapter.
        return new ContactPickerFilter(this);
    }

    public int getGlobalPositionOf(Object item) {
        // Matches with equals and returns -1 when the object is not in the visible list.
        return filteredItems.indexOf(item);
    }

    /**
     * Collected from items, not filteredItems, so headers hidden by a filter are still returned.
     */
    public List<Object> getHeaders() {
        List<Object> headers = new ArrayList<>();
        for (Object object : items) {
            if (object instanceof String) headers.add(object);
        }

        return headers;
    }

    public Object getItem(int global) {
        return filteredItems.get(global);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        if (hasStableIds()) {
            return getItem(position).hashCode();
        }

        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are Strings, so any String placed in the list renders as a header.
        if (filteredItems.get(position) instanceof String) return HEADER;
        else if (filteredItems.get(position) instanceof ContactPickerItem) return ITEM;
        else if (filteredItems.get(position) instanceof ContactPickerGroup) return GROUP;
        return -1;
    }

    public FastScrollRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public String getSectionName(int position) {
        // A header takes the initial of the row after it. For example, a header followed by a ContactPickerItem
        // whose b is "alice" gives "A". At position 0 that row may be a ContactPickerGroup. Elsewhere it is cast
        // to ContactPickerItem. Null or empty names give "#".
        Object item = getItem(position);
        if (isHeader(item)) {
            if (position == 0) {
                Object item2 = getItem(1);
                String name;
                if (item2 instanceof ContactPickerGroup) {
                    name = ((ContactPickerGroup) item2).a;
                    if (name != null && !name.isEmpty())
                        return name.substring(0, 1).toUpperCase();
                    return "#";
                } else {
                    name = ((ContactPickerItem) item2).b;
                    if (name != null && !name.isEmpty())
                        return name.substring(0, 1).toUpperCase();
                    return "#";
                }
            } else {
                Object item1 = getItem(position + 1);
                final String name = ((ContactPickerItem) item1).b;
                if (name != null && !name.isEmpty()) return name.substring(0, 1).toUpperCase();
                return "#";
            }
        } else if (item instanceof ContactPickerItem) {
            final String name = ((ContactPickerItem) item).b;
            if (name != null && !name.isEmpty()) return name.substring(0, 1).toUpperCase();
            return "#";
        } else if (item instanceof ContactPickerGroup) {
            final String name = ((ContactPickerGroup) item).a;
            if (name != null && !name.isEmpty()) return name.substring(0, 1).toUpperCase();
            return "#";
        }
        return "";
    }

    public List<Object> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, int viewType) {
        // These heights feed fast-scroll measuring. Contacts and groups share contact_item_height,
        // and unknown types count as 0 pixels.
        if (viewType == HEADER) {
            return recyclerView.getResources().getDimensionPixelSize(R.dimen.contact_header_height);
        } else if (viewType == ITEM || viewType == GROUP) {
            return recyclerView.getResources().getDimensionPixelSize(R.dimen.contact_item_height);
        }
        return 0;
    }

    public void insert(List<ContactPickerItem> contacts) {
        // Contacts must be non-empty, since get(0) is read. The new rows go right after the row of
        // the first contact's f. If that group is not visible, the index is -1 + 1 and the insert
        // lands at position 0.
        int positionInserted = getGlobalPositionOf(contacts.get(0).f) + 1;
        boolean wasAdded = filteredItems.addAll(positionInserted, contacts);
        if (wasAdded)
            notifyItemRangeInserted(positionInserted, contacts.size());
    }

    public boolean isContactSelected(Object object) {
        return getSelectedContacts().contains(object);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast ties the adapter to FastScrollRecyclerView, and any other RecyclerView throws
        // ClassCastException here.
        this.recyclerView = (FastScrollRecyclerView) recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type instead of checking the item again, which matches
        // the holder class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case HEADER:
                ContactHeaderItem headerItem = (ContactHeaderItem) holder;
                headerItem.bindViewHolder(headerItem, position, (String) getItem(position));
                return;

            case ITEM:
                ContactViewHolder contactItem = (ContactViewHolder) holder;
                contactItem.bindViewHolder(contactItem, position, (ContactPickerItem) getItem(position));
                return;
            case GROUP:
                // Groups reuse ContactViewHolder and the item_contact layout, and are bound
                // through its ContactPickerGroup overload.
                ContactViewHolder groupViewHolder = (ContactViewHolder) holder;
                groupViewHolder.bindViewHolder(groupViewHolder, position, (ContactPickerGroup) getItem(position));
                return;
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.item_contact_header, parent, false);
                return new ContactHeaderItem(view, this);

            case ITEM:
            case GROUP:
                view = inflater.inflate(R.layout.item_contact, parent, false);
                return new ContactViewHolder(view, this);

            default:
        }

        return null;
    }

    public void remove(List<ContactPickerItem> contacts) {
        // The notified range starts at the first contact's position and spans the list's size, so
        // the contacts must sit in one contiguous block. removeAll removes every equal occurrence,
        // wherever it is.
        int positionRemoved = getGlobalPositionOf(contacts.get(0));
        boolean wasRemoved = filteredItems.removeAll(contacts);
        if (wasRemoved)
            notifyItemRangeRemoved(positionRemoved, contacts.size());
    }

    /**
     * Works the inverse way to addToSelectedContacts. A contact is removed once and its group row
     * refreshed, while a group has each member removed through deselectContact. The event is
     * posted in both cases.
     */
    public void removeFromSelectedContacts(Object object) {
        if (object instanceof ContactPickerItem) {
            if (isContactSelected(object)) {

                getSelectedContacts().remove(object);

                ContactPickerGroup contactsGroup = ((ContactPickerItem) object).f;

                if (contactsGroup != null)
                    getRecyclerView().post(() -> notifyGroupDeselected(this, contactsGroup));
            }
        } else {

            Observable.just(((ContactPickerGroup) object).d)
                    .flatMap(list -> Observable.fromIterable((List) list))
                    .subscribe(contact -> removeSelectedContact(this, (ContactPickerItem) contact));
        }
        notifyActivity();
    }

    /**
     * Appends to both lists instead of replacing them, so a second call adds the rows again.
     */
    public void setItems(List<Object> items) {
        this.items.addAll(items);
        filteredItems.addAll(items);

        notifyDataSetChanged();
    }

    public int totalSelectionCount() {
        // Counts the selected entries that are ContactPickerItem. The stream is synchronous, so
        // blockingGet returns at once; for example, 5 selected contacts give 5.
        Observable contacts = Observable.just((List) getSelectedContacts()).flatMap(list -> Observable.fromIterable((List) list));
        Observable mapped = contacts.filter(ContactPickerAdapter::isContactItem);
        ObjectHelper.verifyPositive(16, "capacityHint");
        Single collected = mapped.toList();
        return (Integer) collected.map(list -> ((List) list).size()).blockingGet();
    }
}
