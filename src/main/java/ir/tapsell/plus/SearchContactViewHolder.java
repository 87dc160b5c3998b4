package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import ir.welratix.hodhod.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of a contact in the search results (item_search_contact, bound by
 * SearchContactFlexibleItem). The layout's own text colours are kept for the themes that restore
 * them. A click posts the row's result as a ThreadItemClickedEvent, which SearchActivity opens.
 */
public final class SearchContactViewHolder extends FlexibleViewHolder {
    private final TextView nameView;
    private final TextView addressView;
    private final ImageView avatarView;
    private final TextView letterView;
    private final View dividerView;
    private final int nameColor;
    private final int addressColor;

    public SearchContactViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        nameView = view.findViewById(R.id.tv_title);
        addressView = view.findViewById(R.id.tv_subtitle);
        avatarView = view.findViewById(R.id.riv_thread_icon);
        letterView = view.findViewById(R.id.rlv_name_view);
        dividerView = view.findViewById(R.id.v_divider);
        nameColor = nameView.getTextColors().getDefaultColor();
        addressColor = addressView.getTextColors().getDefaultColor();
        view.setOnClickListener(v -> {
            Object item = mAdapter.getItem(getAdapterPosition());
            if (item instanceof SearchContactFlexibleItem) {
                ThreadItemClickedEvent event = new ThreadItemClickedEvent();
                event.item = ((SearchContactFlexibleItem) item).item;
                EventBus.getDefault().post(event);
            }
        });
    }

    public static TextView getNameView(SearchContactViewHolder holder) {
        return holder.nameView;
    }

    public static TextView getAddressView(SearchContactViewHolder holder) {
        return holder.addressView;
    }

    public static ImageView getAvatarView(SearchContactViewHolder holder) {
        return holder.avatarView;
    }

    public static TextView getLetterView(SearchContactViewHolder holder) {
        return holder.letterView;
    }

    public static View getDividerView(SearchContactViewHolder holder) {
        return holder.dividerView;
    }

    public static int getNameColor(SearchContactViewHolder holder) {
        return holder.nameColor;
    }

    public static int getAddressColor(SearchContactViewHolder holder) {
        return holder.addressColor;
    }
}
