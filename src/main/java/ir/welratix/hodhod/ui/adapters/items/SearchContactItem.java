/*
 * Shows one contact from a search result as a row in a FlexibleAdapter list. The item gives the
 * row layout and builds a ViewHolder that caches the row's views and the default text colors of
 * the title and subtitle. Binding fills in the name, the number, the avatar and the colors.
 * Equality and hash use only the contact's number, so two items with the same number count as the
 * same row. Clicking a row posts a SearchContactClickEvent with that row's contact on the shared
 * EventDispatcher.
 */
package ir.welratix.hodhod.ui.adapters.items;

import avatar.AvatarUtils;
import bus.EventDispatcher;
import contact.SearchContact;
import events.SearchContactClickEvent;
import image.ImageLoader;
import image.DrawableHelper;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import flexibleitem.BaseFlexibleItem;
import flexibleitem.FlexibleItem;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.storage.preference.SettingPreferences;
import ir.welratix.widgets.TextView;

import java.util.List;

import rxclick.ViewClicks;

import theme.ThemeUtils;
import thememodel.AppTheme;

public class SearchContactItem extends BaseFlexibleItem {
    private SearchContact contact;

    public SearchContactItem(SearchContact contact) {
        this.contact = contact;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_master_search_result;
    }

    /**
     * Two items are equal when their contacts have equal numbers, whatever their names or photos
     * are. The contact's number must not be null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SearchContactItem) {
            SearchContactItem inItem = (SearchContactItem) o;
            return this.getContact().getNumber().equals(inItem.getContact().getNumber());
        }
        return false;
    }

    /**
     * Uses the same number that equals compares, so equal items always get equal hashes.
     */
    @Override
    public int hashCode() {
        return getContact().getNumber().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (ViewHolder) holder, position, payloads);
    }

    /**
     * @param adapter  the adapter this item belongs to
     * @param payloads List of one or many payloads that designate what specific elements of this holder
     *                 need to be changed;
     */
    public void bindContent(FlexibleAdapter adapter, SearchContactItem.ViewHolder holder, int position, List payloads) {
        // For example, if the name and the number are both "12345", the subtitle would repeat the
        // title, so it is hidden. Both branches set the visibility because holders are recycled
        // and may still show the state of an earlier row.
        if (getContact().getName().equals(getContact().getNumber())) {
            ViewHolder.getSubtitleView(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getSubtitleView(holder).setText(getContact().getNumber());
            ViewHolder.getSubtitleView(holder).setVisibility(View.VISIBLE);
        }
        ViewHolder.getTitleView(holder).setText(getContact().getName());

        // bindIconAndName sets the title again. applyTheme runs last, so the colors it picks are
        // the ones that stay.
        bindIconAndName(holder);
        applyTheme(holder);
    }

    private void applyTheme(ViewHolder holder) {
        // Night mode always wins. Otherwise, theme type 1 uses fixed light colors and type 2
        // restores the colors the holder captured from its layout. Any other type changes nothing,
        // so a recycled holder keeps the colors from its earlier bind.
        if (ThemeUtils.isNightMode()) {
            ViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.thread_title_on_night));
            ViewHolder.getSubtitleView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.masterContactBody_night));
            ViewHolder.getDivider(holder).setBackgroundResource(R.color.colorListDividerNight);
        } else {
            AppTheme color = ThemeUtils.getTheme(2);
            if (color.getType() == 1) {
                ViewHolder.getTitleView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.textColorPrimaryLight));

                ViewHolder.getSubtitleView(holder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorTextGrayLight));
                ViewHolder.getDivider(holder).setBackgroundResource(R.color.colorHiddenFile);
            } else if (color.getType() == 2) {
                ViewHolder.getTitleView(holder).setTextColor(ViewHolder.getNameDefaultColor(holder));
                ViewHolder.getSubtitleView(holder).setTextColor(ViewHolder.getBodyDefaultColor(holder));
                ViewHolder.getDivider(holder).setBackgroundResource(R.color.colorListDivider);
            }
        }

        // Colored with the contact's own color in every theme, the same color used to tint the
        // default avatar.
        ViewHolder.getNameView(holder).setTextColor(ThemeUtils.resolveColor(holder.itemView.getContext(), getContact().getColor()));
        // INVISIBLE hides the divider but keeps its space, so rows keep the same height whatever
        // the setting is.
        if (SettingPreferences.getBoolean("show_divider", true)) {
            ViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getDivider(holder).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the avatar image view and decides whether the name view is shown.
     */
    private void bindIconAndName(ViewHolder holder) {
        // Tint the default avatar with the contact's color and load the photo over it
        int defaultImageResource = AvatarUtils.getDefaultAvatarRes(getContact().getId(), getContact().getNumber());
        Drawable drawable = DrawableHelper.getDrawable(holder.itemView.getContext(), defaultImageResource);
        // SRC_IN replaces the drawable's color with the contact's color wherever the drawable is
        // not transparent.
        drawable.setColorFilter(ThemeUtils.resolveColor(holder.itemView.getContext(), getContact().getColor()), PorterDuff.Mode.SRC_IN);
        // The tinted default avatar and the photo URI are passed to ImageLoader together.
        ImageLoader.load(holder.itemView.getContext(), drawable, getContact().getPhotoUri(), ViewHolder.getThreadIcon(holder), true);

        // The name view is visible only for contacts without a photo URI. INVISIBLE keeps its
        // layout space when it is hidden.
        if (getContact().getPhotoUri() != null) {
            ViewHolder.getNameView(holder).setVisibility(View.INVISIBLE);
        } else {
            ViewHolder.getNameView(holder).setVisibility(View.VISIBLE);
        }
        ViewHolder.getTitleView(holder).setText(getContact().getName());
    }

    public SearchContact getContact() {
        return contact;
    }

    public static class ViewHolder extends FlexibleViewHolder {

        private TextView tvTitle;
        private TextView tvSubtitle;
        private ImageView rivThreadIcon;
        private TextView tvNameView;
        private View vDivider;
        private int nameDefaultColor;
        private int bodyDefaultColor;

        /**
         * Looks up the row's views once, so binds do not search the view tree again.
         */
        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            tvTitle = (TextView) itemView.findViewById(R.id.contactTitle);
            tvSubtitle = (TextView) itemView.findViewById(R.id.tvContactNumber);
            tvNameView = (TextView) itemView.findViewById(R.id.tvName);
            rivThreadIcon = (ImageView) itemView.findViewById(R.id.rivContactPhoto);
            vDivider = (View) itemView.findViewById(R.id.vDivider);

            // Read before any bind sets a color, so these hold the layout's own colors. Theme type
            // 2 in applyTheme depends on this to restore them.
            nameDefaultColor = tvTitle.getTextColors().getDefaultColor();
            bodyDefaultColor = tvSubtitle.getTextColors().getDefaultColor();
            initListeners();
        }

        /**
         * These static accessors give the outer item access to the holder's cached views and
         * colors.
         */
        static int getBodyDefaultColor(ViewHolder holder) {
            return holder.bodyDefaultColor;
        }

        static int getNameDefaultColor(ViewHolder holder) {
            return holder.nameDefaultColor;
        }

        static ImageView getThreadIcon(ViewHolder holder) {
            return holder.rivThreadIcon;
        }

        static TextView getNameView(ViewHolder holder) {
            return holder.tvNameView;
        }

        static TextView getSubtitleView(ViewHolder holder) {
            return holder.tvSubtitle;
        }

        static TextView getTitleView(ViewHolder holder) {
            return holder.tvTitle;
        }

        static View getDivider(ViewHolder holder) {
            return holder.vDivider;
        }

        /**
         * Subscribes once for each holder, not once for each bind, so a recycled row does not get
         * extra click handlers.
         */
        private void initListeners() {

            ViewClicks.clicks(itemView).subscribe(view -> {

                // The position is read when the click happens, not when the row was bound, so the
                // event carries the item that is in that place at click time. The null and type
                // checks skip clicks where no SearchContactItem is found.
                FlexibleItem item = mAdapter.getItem(getAdapterPosition());
                if (item != null && item instanceof SearchContactItem) {
                    EventDispatcher.getInstance().post(new SearchContactClickEvent(((SearchContactItem) item).getContact()));
                }
            });
        }
    }
}
