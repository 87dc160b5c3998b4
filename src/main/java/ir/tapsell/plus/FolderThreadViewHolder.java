/*
 * Holds the views of one swipeable row in the folder threads list and wires its actions. The
 * constructor finds the child views and stores each text view's default color as its tag. It also
 * scales text sizes from the font_size preference, enables swiping only for one folder id, and
 * installs click handlers. Each handler looks up the row's item by adapter position and does
 * nothing if the item is null; otherwise it posts an event on the default EventBus. Action buttons
 * then ask the FolderThreadsAdapter to remove the shown layouts for this row, while row taps
 * toggle activation.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.swipe.SwipeLayout;
import com.vanniktech.emoji.EmojiTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.greenrobot.eventbus.EventBus;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.FolderThreadsAdapter;
import ir.welratix.widgets.TextView;

public final class FolderThreadViewHolder extends FlexibleViewHolder{

    public final TextView threadNameView;
    public final EmojiTextView conversationTextView;
    public final TextView datetimeView;
    public final TextView nameView;
    public final ImageView threadIconView;
    public final ImageView statusIconView;
    public final ImageView simIconView;
    public final ImageView operatorIconView;
    public final View dividerView;
    public final RelativeLayout itemContainer;
    public final RelativeLayout deleteLayout;
    public final RelativeLayout moveToWhitelistLayout;
    public final RelativeLayout moveToFolderLayout;
    public final View selectedCardView;

    public FolderThreadViewHolder(View view, FlexibleAdapter flexibleAdapter) {
        super(view, flexibleAdapter);
        // itemView must be a SwipeLayout, because the constructor and handlers below cast it to
        // one.
        View view2 = this.itemView;
        TextView textView = (TextView) view2.findViewById(R.id.tv_thread_name);
        this.threadNameView = textView;
        EmojiTextView emojiTextView = (EmojiTextView) view2.findViewById(R.id.tv_conversation_text);
        this.conversationTextView = emojiTextView;
        TextView textView2 = (TextView) view2.findViewById(R.id.tv_conversation_datetime_text);
        this.datetimeView = textView2;
        this.nameView = (TextView) view2.findViewById(R.id.rlv_name_view);
        this.threadIconView = (ImageView) view2.findViewById(R.id.riv_thread_icon);
        this.statusIconView = (ImageView) view2.findViewById(R.id.iv_status);
        this.simIconView = (ImageView) view2.findViewById(R.id.iv_sim);
        this.operatorIconView = (ImageView) view2.findViewById(R.id.iv_operator_icon);
        this.dividerView = view2.findViewById(R.id.v_divider);
        this.itemContainer = (RelativeLayout) view2.findViewById(R.id.rl_item_container);
        this.deleteLayout = (RelativeLayout) view2.findViewById(R.id.rl_delete);
        this.moveToWhitelistLayout = (RelativeLayout) view2.findViewById(R.id.rl_move_to_whitelist);
        this.moveToFolderLayout = (RelativeLayout) view2.findViewById(R.id.rl_move_to_another_folder);
        this.selectedCardView = view2.findViewById(R.id.selectedCDView);
        TextView textView3 = this.threadNameView;
        // Each of the three text views keeps its layout-default text color as an Integer tag, read
        // before any later color change.
        textView3.setTag(Integer.valueOf(textView3.getTextColors().getDefaultColor()));
        EmojiTextView emojiTextView2 = this.conversationTextView;
        emojiTextView2.setTag(Integer.valueOf(emojiTextView2.getTextColors().getDefaultColor()));
        TextView textView4 = this.datetimeView;
        textView4.setTag(Integer.valueOf(textView4.getTextColors().getDefaultColor()));
        this.conversationTextView.setTypeface(bv2.j);
        float scale = 1.0f;
        // The stored preference is compared with four fixed strings that map to scales 0.9, 1.2,
        // 1.4 and 1.6; any value that matches none keeps the scale at 1.0.
        String fontSize = gd6.h("font_size", "");
        switch (fontSize) {
            case "\u06a9\u0648\u0686\u06a9":
                scale = 0.9f;
                break;
            case "\u0628\u0632\u0631\u06af":
                scale = 1.2f;
                break;
            case "\u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af":
                scale = 1.4f;
                break;
            case "\u062e\u06cc\u0644\u06cc \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af":
                scale = 1.6f;
                break;
        }
        // Unit 2 is scaled pixels; for example, scale 1.2 gives 13.2sp for the date, 16.8sp for
        // the name and 15.6sp for the message.
        this.datetimeView.setTextSize(2, 11.0f * scale);
        this.threadNameView.setTextSize(2, 14.0f * scale);
        float messageTextSize = scale * 13.0f;
        this.conversationTextView.setTextSize(2, messageTextSize);
        // The emoji size starts from 1.5 times the message size (23.4 at scale 1.2) and is
        // converted by SizeUtils.b using the row's context.
        this.conversationTextView.setEmojiSize((int) SizeUtils.b(messageTextSize * 1.5f, this.itemView.getContext()));
        // Swiping stays enabled only when the adapter's folder thread id equals fk2.o.
        if (((FolderThreadsAdapter) this.mAdapter).getFolderThreadId() != fk2.o) {
            ((SwipeLayout) this.itemView).setSwipeEnabled(false);
        }
        // Each lambda passes this holder to a static handler, so the row's adapter position is
        // read at click time, not when the holder is built.
        this.deleteLayout.setOnClickListener(v -> deleteItem(this));
        this.moveToFolderLayout.setOnClickListener(v -> moveItemToFolder(this));
        this.moveToWhitelistLayout.setOnClickListener(v -> moveItemToWhitelist(this));
        this.itemContainer.setOnLongClickListener(new LongClickAction(this, 1));
        this.itemContainer.setOnClickListener(v -> sendItemEvent(this));
    }

    /**
     * Posts a delete action event with the position and item, then calls removeShownLayouts for
     * this row's SwipeLayout; the position is read a second time for the event.
     */
    public static void deleteItem(FolderThreadViewHolder folderThreadViewHolder) {
        FolderThreadItem item = (FolderThreadItem) folderThreadViewHolder.mAdapter.getItem(folderThreadViewHolder.getAdapterPosition());
        if (item != null) {
            EventBus.getDefault().post(new FolderThreadActionClickedEvent(FolderThreadAction.ACTION_DELETE, folderThreadViewHolder.getAdapterPosition(), item));
            ((FolderThreadsAdapter) folderThreadViewHolder.mAdapter).removeShownLayouts((SwipeLayout) folderThreadViewHolder.itemView);
        }
    }

    /**
     * Same flow as deleteItem, using the move-to-folder action.
     */
    public static void moveItemToFolder(FolderThreadViewHolder folderThreadViewHolder) {
        FolderThreadItem item = (FolderThreadItem) folderThreadViewHolder.mAdapter.getItem(folderThreadViewHolder.getAdapterPosition());
        if (item != null) {
            EventBus.getDefault().post(new FolderThreadActionClickedEvent(FolderThreadAction.ACTION_MOVE_TO_FOLDER, folderThreadViewHolder.getAdapterPosition(), item));
            ((FolderThreadsAdapter) folderThreadViewHolder.mAdapter).removeShownLayouts((SwipeLayout) folderThreadViewHolder.itemView);
        }
    }

    /**
     * Acts only when nothing is selected and the row's swipe layout is closed. It posts a
     * FolderThreadItemLongClickedEvent with the item in a and the position in b, toggles
     * activation, and then closes all open swipe items.
     */
    public static void selectItem(FolderThreadViewHolder folderThreadViewHolder) {
        FolderThreadItem item = (FolderThreadItem) folderThreadViewHolder.mAdapter.getItem(folderThreadViewHolder.getAdapterPosition());
        if (item != null && folderThreadViewHolder.mAdapter.getSelectedItemCount() == 0 && ((SwipeLayout) folderThreadViewHolder.itemView).getOpenStatus() == SwipeLayout.Status.Close) {
            EventBus dispatcher = EventBus.getDefault();
            int adapterPosition = folderThreadViewHolder.getAdapterPosition();
            FolderThreadItemLongClickedEvent selectionEvent = new FolderThreadItemLongClickedEvent();
            selectionEvent.a = item;
            selectionEvent.b = adapterPosition;
            dispatcher.post(selectionEvent);
            folderThreadViewHolder.toggleActivation();
            ((FolderThreadsAdapter) folderThreadViewHolder.mAdapter).closeAllItems();
        }
    }

    /**
     * Same flow as deleteItem, using the move-to-whitelist action.
     */
    public static void moveItemToWhitelist(FolderThreadViewHolder folderThreadViewHolder) {
        FolderThreadItem item = (FolderThreadItem) folderThreadViewHolder.mAdapter.getItem(folderThreadViewHolder.getAdapterPosition());
        if (item != null) {
            EventBus.getDefault().post(new FolderThreadActionClickedEvent(FolderThreadAction.ACTION_MOVE_TO_WHITELIST, folderThreadViewHolder.getAdapterPosition(), item));
            ((FolderThreadsAdapter) folderThreadViewHolder.mAdapter).removeShownLayouts((SwipeLayout) folderThreadViewHolder.itemView);
        }
    }

    /**
     * Acts only when the swipe layout is closed, so tapping an open row does not activate it. The
     * event carries the position in a and the item in b, the reverse of the long-click event's
     * order.
     */
    public static void sendItemEvent(FolderThreadViewHolder folderThreadViewHolder) {
        FolderThreadItem item = (FolderThreadItem) folderThreadViewHolder.mAdapter.getItem(folderThreadViewHolder.getAdapterPosition());
        if (item != null && ((SwipeLayout) folderThreadViewHolder.itemView).getOpenStatus() == SwipeLayout.Status.Close) {
            EventBus dispatcher = EventBus.getDefault();
            int adapterPosition = folderThreadViewHolder.getAdapterPosition();
            FolderThreadItemClickedEvent activationEvent = new FolderThreadItemClickedEvent();
            activationEvent.a = adapterPosition;
            activationEvent.b = item;
            dispatcher.post(activationEvent);
            folderThreadViewHolder.toggleActivation();
        }
    }

}
