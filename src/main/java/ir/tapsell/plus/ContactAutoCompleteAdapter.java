package ir.tapsell.plus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import ir.welratix.hodhod.databinding.ContactItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Contact suggestions of the recipient box: b holds every contact, c the rows shown. Typing keeps
 * the contacts whose name or number contains the text; the screen may also put its own
 * suggestions in c.
 */
public final class ContactAutoCompleteAdapter extends BaseAdapter implements Filterable {
    public final Context a;
    public final List<ContactPickerItem> b;
    public List<ContactPickerItem> c;

    public ContactAutoCompleteAdapter(Context context, List<ContactPickerItem> contacts) {
        this.a = context;
        this.b = contacts != null ? contacts : new ArrayList<>();
        this.c = this.b;
    }

    @Override
    public int getCount() {
        return c.size();
    }

    @Override
    public Object getItem(int position) {
        return c.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItemBinding row = convertView == null
                ? ContactItemBinding.inflate(LayoutInflater.from(a), parent, false)
                : ContactItemBinding.bind(convertView);
        ContactPickerItem contact = c.get(position);
        row.tvName.setText(contact.b);
        row.tvNumber.setText(contact.c);
        return row.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ContactPickerItem> matches = new ArrayList<>();
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                if (!query.isEmpty()) {
                    for (ContactPickerItem contact : b) {
                        if ((contact.b != null && contact.b.toLowerCase(Locale.ROOT).contains(query))
                                || (contact.c != null && contact.c.replace(" ", "").contains(query.replace(" ", "")))) {
                            matches.add(contact);
                        }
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
                c = (List<ContactPickerItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((ContactPickerItem) resultValue).b;
            }
        };
    }
}
