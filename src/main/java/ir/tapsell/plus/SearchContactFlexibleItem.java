/*
 * Shows one SearchResultItem as a FlexibleAdapter row, inflating item_search_contact into a
 * SearchContactViewHolder. Equality and hash code depend only on the item's address, so two
 * results with the same address count as the same row. bindViewHolder fills in the name and
 * address and loads the avatar over a drawable picked from the sender type. It then sets the text
 * and divider colours from night mode or the background mode, and finally applies the divider
 * preference.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import ir.welratix.hodhod.R;

import java.util.List;

public final class SearchContactFlexibleItem extends AbstractFlexibleItem {

    public final SearchResultItem item;

    public SearchContactFlexibleItem(SearchResultItem item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SearchContactFlexibleItem) {
            SearchContactFlexibleItem inItem = (SearchContactFlexibleItem) o;
            return this.item.address.equals(inItem.item.address); // items with the same address are equal
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal rows get equal hash codes; the two methods must
        // change together.
        return this.item.address.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_contact;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new SearchContactViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final RecyclerView.ViewHolder holder_, int position, List payloads) {
        SearchContactViewHolder holder = (SearchContactViewHolder) holder_;
        final SearchResultItem item = this.item;
        // If the name is the address itself, showing the address line would only repeat it.
        if (item.name.equals(item.address)) {
            holder.getAddressView(holder).setVisibility(View.GONE);
        } else {
            holder.getAddressView(holder).setText(item.address);
            // Holders are recycled, so a row can arrive with the address hidden by an earlier bind
            // and must be made visible again.
            holder.getAddressView(holder).setVisibility(View.VISIBLE);
        }
        holder.getNameView(holder).setText(item.name);
        int senderType = SpamFilter.getSenderType(item.category, item.address);
        Drawable defaultSystemImage = SenderAvatars.a(holder.itemView.getContext(), senderType);
        defaultSystemImage.setColorFilter(ThemeUtils.adjustColor(holder.itemView.getContext(), item.colorIndex), PorterDuff.Mode.SRC_IN);
        GlideImageLoader.c(holder.itemView.getContext(), defaultSystemImage, item.photo, holder.getAvatarView(holder));
        if (item.photo != null) { // a photo is shown, so hide the letter view
            holder.getLetterView(holder).setVisibility(View.INVISIBLE);
        } else {
            // Also reset on every bind because a recycled holder may still have the letter hidden.
            holder.getLetterView(holder).setVisibility(View.VISIBLE);
        }
        holder.getNameView(holder).setText(item.name);
        if (ThemeUtils.isNightMode()) {
            holder.getNameView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_blue_grey_100));
            holder.getAddressView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_blue_grey_200));
            holder.getDividerView(holder).setBackgroundResource(R.color.md_blue_grey_800);
        } else {
            // Background modes other than 1 and 2 leave the text and divider colours as they were,
            // which on a recycled holder can be colours from an earlier bind.
            int backgroundMode = ThemeUtils.getBackground(2).b;
            if (backgroundMode == 1) {
                holder.getNameView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_white));
                holder.getAddressView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_grey_50));
                holder.getDividerView(holder).setBackgroundResource(R.color.md_grey_100_a77);
            } else if (backgroundMode == 2) {
                holder.getNameView(holder).setTextColor(holder.getNameColor(holder));
                holder.getAddressView(holder).setTextColor(holder.getAddressColor(holder));
                holder.getDividerView(holder).setBackgroundResource(R.color.md_grey_800_trans_a88);
            }
        }
        holder.getLetterView(holder).setTextColor(ThemeUtils.adjustColor(holder.itemView.getContext(), item.colorIndex));
        SharedPreferences preferences = gd6.j;
        // With no preferences available, or no stored value for show_divider, the divider is
        // shown.
        boolean showList = preferences == null || preferences.getBoolean("show_divider", true);
        if (showList) {
            holder.getDividerView(holder).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so row height does not change
            // with the preference.
            holder.getDividerView(holder).setVisibility(View.INVISIBLE);
        }
    }

}
