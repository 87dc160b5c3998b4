/*
 * Renders one search-result row in a flexible adapter list, pairing a result record with a
 * highlighted HTML snippet. Binding fills the snippet, name, relative time and initials, and gets
 * a tinted avatar that is passed, with the thread's photo, to an image-loader call. It then sets
 * text, divider, type-icon and background colors from night mode, a light-theme style value and
 * the state of sent messages, and finally applies the divider preference. Two items are equal when
 * their results share an id.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import ir.welratix.hodhod.R;

import java.util.List;

public final class SearchThreadItem extends AbstractFlexibleItem {
    /**
     * Source of name, date, photo, category, address, color index and delivery fields; must be set
     * before binding.
     */
    public SearchResultItem result;
    /**
     * Its text is parsed as HTML, so markup in it becomes styled spans instead of literal tags.
     */
    public HighlightSpan highlight;

    @Override
    public final int getLayoutRes() {
        return R.layout.item_search_thread;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        // The holder created here is cast back in bindViewHolder, so both must agree on the type.
        return new ThreadViewHolder2(view, adapter);
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ThreadViewHolder2 viewHolder = (ThreadViewHolder2) holder;
        TextView snippetView = viewHolder.threadText;
        View containerLayout = viewHolder.itemContainer;
        TextView rlvNameView = viewHolder.nameView;
        // Default colors captured by the holder, reapplied only when the light-theme style value
        // is 2.
        int defaultDateColor = viewHolder.dateTimeColor;
        int defaultCountColor = viewHolder.countColor;
        int defaultSnippetColor = viewHolder.textColor;
        int defaultNameColor = viewHolder.nameColor;
        ImageView typeIconView = viewHolder.messageType;
        View dividerLayout = viewHolder.divider;
        snippetView.setText(Html.fromHtml(this.highlight.text.toString()));
        TextView nameView = viewHolder.threadName;
        SearchResultItem thread = this.result;
        nameView.setText(thread.name);
        TextView countView = viewHolder.threadCount;
        // The count view is hidden on every bind here, yet it is still recolored below along with
        // the other text views.
        countView.setVisibility(View.INVISIBLE);
        TextView dateView = viewHolder.dateTime;
        long date = thread.date;
        // Relative time is computed from the thread's stored timestamp using the row's context.
        dateView.setText(TimeFormatUtils.formatTimeAgo(viewHolder.itemView.getContext(), date));
        // Any exception from initials extraction is printed and swallowed, leaving the initials
        // view with whatever text it held before.
        try {
            rlvNameView.setText(ContactUtils.getInitials(thread.name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sender type derived from category and address is passed with the context to obtain
        // the avatar drawable.
        int iconRes = SpamFilter.getSenderType(thread.category, thread.address);
        Drawable avatarDrawable = SenderAvatars.a(viewHolder.itemView.getContext(), iconRes);

        // SRC_IN keeps the drawable's shape but paints it entirely with the thread's adjusted
        // color.
        avatarDrawable.setColorFilter(ThemeUtils.adjustColor(viewHolder.itemView.getContext(), thread.colorIndex), PorterDuff.Mode.SRC_IN);
        GlideImageLoader.c(viewHolder.itemView.getContext(), avatarDrawable, thread.photo, viewHolder.threadIcon);

        // Initials show only when there is no photo; INVISIBLE rather than GONE leaves the row
        // layout unchanged.
        if (thread.photo != null) {
            rlvNameView.setVisibility(View.INVISIBLE);
        } else {
            rlvNameView.setVisibility(View.VISIBLE);
        }

        nameView.setText(thread.name);

        // Get the thread kind and delivery state
        int messageType = thread.messageType;
        // These three values are compared with the thread's message type and delivery state in the
        // branches below.
        int deliveredState = fk2.i(0);
        int failedState = fk2.i(2);
        int sentType = fk2.h(2);

        // Set colors and icons based on theme and delivery state

        if (ThemeUtils.isNightMode()) {
            // At night every branch uses the same blue-grey text colors; only the type icon and
            // its content description vary.
            if (messageType == sentType && thread.deliveryState == deliveredState) {

                nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_100));
                snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));

                typeIconView.setImageResource(R.drawable.ic_thread_delivered_message);

                typeIconView.setContentDescription(viewHolder.itemView.getContext().getString(R.string.cd_delivered_message));

            } else if (messageType == sentType && thread.deliveryState == failedState) {

                nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_100));
                snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));

                typeIconView.setImageResource(R.drawable.ic_thread_failed_message);
                typeIconView.setContentDescription(viewHolder.itemView.getContext().getString(R.string.cd_failed_message));
            } else {
                nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_100));
                snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));
                dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_200));

                // Any other type or state clears the icon so a recycled row drops its old one.
                typeIconView.setImageDrawable(null);
            }

            // The night divider color is the same whatever the state.
            dividerLayout.setBackgroundResource(R.color.md_blue_grey_800);

            // Both branches set a background, so a recycled row never keeps the previous row's
            // highlight.
            if (thread.highlighted) {
                containerLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_blue_grey_700));
            } else {
                containerLayout.setBackgroundResource(R.drawable.background_transparent_button);
            }

        } else {
            // In the light theme each branch switches on the style value: 1 gives white and pale
            // grey text with a translucent light divider, 2 restores the holder's default colors
            // with a translucent dark divider, and any other value leaves colors and divider
            // untouched.
            ThemeBackground backgroundConfig = ThemeUtils.getBackground(2);

            // The four light-theme branches run the same color switch and differ only in the icon
            // chosen afterwards.
            if (messageType == sentType && thread.deliveryState == deliveredState) {
                switch (backgroundConfig.b) {
                    case 0:
                    default:
                        break;
                    case 1:
                        nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_white));
                        snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));

                        dividerLayout.setBackgroundResource(R.color.md_grey_100_a77);
                        break;
                    case 2:
                        nameView.setTextColor(defaultNameColor);
                        snippetView.setTextColor(defaultSnippetColor);
                        countView.setTextColor(defaultCountColor);
                        dateView.setTextColor(defaultDateColor);

                        dividerLayout.setBackgroundResource(R.color.md_grey_800_trans_a88);
                        break;
                }

                typeIconView.setImageResource(R.drawable.ic_thread_delivered_message);

            } else if (messageType == sentType && thread.deliveryState == fk2.i(1)) {
                switch (backgroundConfig.b) {
                    default:
                        break;
                    case 1:
                        nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_white));
                        snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));

                        dividerLayout.setBackgroundResource(R.color.md_grey_100_a77);
                        break;
                    case 2:
                        nameView.setTextColor(defaultNameColor);
                        snippetView.setTextColor(defaultSnippetColor);
                        countView.setTextColor(defaultCountColor);
                        dateView.setTextColor(defaultDateColor);

                        dividerLayout.setBackgroundResource(R.color.md_grey_800_trans_a88);
                        break;
                }

                // Reached for sent threads whose state equals the value computed inline above; the
                // night branch has no such case, so these rows show no icon at night.
                typeIconView.setImageResource(R.drawable.ic_thread_sending_message);

            } else if (messageType == sentType && thread.deliveryState == failedState) {
                switch (backgroundConfig.b) {
                    default:
                        break;
                    case 1:
                        nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_white));
                        snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));

                        dividerLayout.setBackgroundResource(R.color.md_grey_100_a77);
                        break;
                    case 2:
                        nameView.setTextColor(defaultNameColor);
                        snippetView.setTextColor(defaultSnippetColor);
                        countView.setTextColor(defaultCountColor);
                        dateView.setTextColor(defaultDateColor);

                        dividerLayout.setBackgroundResource(R.color.md_grey_800_trans_a88);
                        break;
                }

                typeIconView.setImageResource(R.drawable.ic_thread_failed_message);

            } else {
                switch (backgroundConfig.b) {
                    default:
                        break;
                    case 1:
                        nameView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_white));
                        snippetView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        countView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));
                        dateView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_50));

                        dividerLayout.setBackgroundResource(R.color.md_grey_100_a77);
                        break;
                    case 2:
                        nameView.setTextColor(defaultNameColor);
                        snippetView.setTextColor(defaultSnippetColor);
                        countView.setTextColor(defaultCountColor);
                        dateView.setTextColor(defaultDateColor);

                        dividerLayout.setBackgroundResource(R.color.md_grey_800_trans_a88);
                        break;
                }

                // Non-sent threads, or sent ones in any other state, get no icon.
                typeIconView.setImageDrawable(null);
            }

            // The light highlight uses a translucent grey instead of the night blue-grey.
            if (thread.highlighted) {
                containerLayout.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.md_grey_400_trans_a77));
            } else {
                containerLayout.setBackgroundResource(R.drawable.background_transparent_button);
            }
        }

        // Initials use the same adjusted color as the avatar tint, so the two match.
        rlvNameView.setTextColor(ThemeUtils.adjustColor(viewHolder.itemView.getContext(), thread.colorIndex));

        // Show or hide the divider
        SharedPreferences preferences = gd6.j;
        // If the preferences object is null the divider is shown, the same result as the key's
        // default of true.
        if (preferences != null ? preferences.getBoolean("show_divider", true) : true) {
            dividerLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so row height stays the same whichever way the
            // setting is.
            dividerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Only result ids are compared, so differing snippets still count as equal; both results
        // must be non-null.
        if (o instanceof SearchThreadItem) {
            SearchThreadItem other = (SearchThreadItem) o;
            return this.result.id == other.result.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }
}
