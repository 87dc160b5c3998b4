/*
 * Shows the link spans found in a message as rows in a RecyclerView and sends each tap to the
 * matching opener. onCreateViewHolder inflates item_links rows into LinkViewHolder, and
 * onBindViewHolder fills in the text and sets a click listener that holds the span for that
 * position. A LinkSpan tap opens a conversation through ConversationOpener.c. The contact label is
 * passed along only when the stored preference allows it. A URLSpan tap passes the row's shown
 * text to LinkAndDialOpener.c. The adapter keeps the list it was given as its data.
 */
package ir.welratix.hodhod.ui.adapters.messageDetails;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.messageDetails.viewHolders.LinkViewHolder;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.LinkAndDialOpener;
import ir.tapsell.plus.LinkSpan;
import ir.tapsell.plus.ConversationOpener;
import ir.tapsell.plus.y20;

import java.util.List;

/**
 * Lists a message's link spans, one row each. Only LinkSpan and URLSpan entries get text and a click
 * action. Any other span type shows an empty row that does nothing when tapped.
 */
public class LinksAdapter extends RecyclerView.Adapter<LinkViewHolder> {

    List<CharacterStyle> data;
    Activity activity;

    public LinksAdapter(Activity activity, List<CharacterStyle> spans) {
        this.activity = activity;
        this.data = spans;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        final CharacterStyle style = data.get(position);
        // The theme colour is applied on every bind, so a recycled row also gets the colour that
        // ThemeRegistry currently returns.
        holder.linkTextView.setTextColor(ThemeRegistry.g().c);

        // The text starts empty, so a span of any other type clears the text left over from a
        // recycled row.
        String text = "";
        if (style instanceof LinkSpan)
            text = ((LinkSpan) style).text;
        else if (style instanceof URLSpan) {
            text = ((URLSpan) style).getURL();
        }
        holder.linkTextView.setText(text);
        // Each bind replaces the row's listener, and the new lambda holds this position's style,
        // so a recycled row never keeps the previous span's action.
        holder.itemView.setOnClickListener(view -> {
            // A URLSpan tap reads the TextView text, which bind set to getURL(), so the opener
            // gets the same URL string.
            if (style instanceof LinkSpan) {
                String number;
                // This defaults to true, and stays true when gd6.j is null or the key was never
                // stored.
                boolean showContactNameInsteadOfNumber = true;
                SharedPreferences sharedPreferences = gd6.j;
                if (sharedPreferences != null)
                    showContactNameInsteadOfNumber = sharedPreferences.getBoolean("key_show_contact_name_instead_number", true);
                // When the preference is false, null is passed as the contact name, giving
                // ConversationOpener.c(activity, y20.i(text), text, null). When it is true, the
                // span's label goes in that last argument.
                if (!showContactNameInsteadOfNumber) {
                    number = ((LinkSpan) style).text;
                    String normalizedNumber = y20.i(number);
                    ConversationOpener.c(activity, normalizedNumber, number, null);
                } else {
                    LinkSpan numberSpan = (LinkSpan) style;
                    number = numberSpan.text;
                    String normalizedNumber = y20.i(number);
                    String contactName = numberSpan.label;
                    ConversationOpener.c(activity, normalizedNumber, number, contactName);
                }
            } else if (style instanceof URLSpan)
                LinkAndDialOpener.c(activity, holder.linkTextView.getText().toString());
        });

    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params come from it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_links, parent, false);
        return new LinkViewHolder(view);
    }
}
