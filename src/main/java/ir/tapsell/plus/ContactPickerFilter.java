package ir.tapsell.plus;

import android.widget.Filter;

import ir.welratix.hodhod.ui.adapters.ContactPickerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search of the contact picker: an empty text shows every row again; otherwise the contacts whose
 * name or number contains it, and the groups whose title does, without the section headers.
 */
public final class ContactPickerFilter extends Filter {
    public final ContactPickerAdapter a;

    public ContactPickerFilter(ContactPickerAdapter adapter) {
        this.a = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<Object> all = ContactPickerAdapter.getItems(a);
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<Object> matches = new ArrayList<>();
        for (Object item : all) {
            if (query.isEmpty()) {
                matches.add(item);
            } else if (item instanceof ContactPickerItem) {
                ContactPickerItem contact = (ContactPickerItem) item;
                if (contains(contact.b, query) || contains(contact.c, query)) {
                    matches.add(item);
                }
            } else if (item instanceof ContactPickerGroup && contains(((ContactPickerGroup) item).a, query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List<Object> shown = ContactPickerAdapter.getFilteredItems(a);
        shown.clear();
        shown.addAll((List<Object>) results.values);
        a.notifyDataSetChanged();
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
