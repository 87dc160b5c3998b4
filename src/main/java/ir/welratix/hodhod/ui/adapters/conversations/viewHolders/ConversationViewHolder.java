/*
 * Holds the views of one conversation row and turns taps and long presses on that row into calls
 * on ConversationAdapter. The constructor looks up every child view once by id, so code that fills
 * the row reaches them through the public fields without searching again. Most fields come in
 * pairs: one set for text bodies and one for sticker bodies, and one avatar set for incoming rows
 * and one for outgoing rows. A MessageRowClickHolder must be attached with setClickListener before
 * the row is touched. Both handlers cast the stored listener and read its fields d, c and b as the
 * adapter, holder and item.
 */
package ir.welratix.hodhod.ui.adapters.conversations.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.conversations.ConversationAdapter;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.welratix.widgets.Button;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.MessageRowClickListener;
import ir.tapsell.plus.MessageRowClickHolder;

/**
 * Implements both click interfaces itself and registers as the item view's listener, so one
 * instance answers every tap and long press on its own row.
 */
public class ConversationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    ///<summary>
    /// برای پیام‌های متنی اصلی
    ///</summary>
    public EmojiTextView TV_Conversation_Body = null;

    ///<summary>
    /// برای پیام‌های زمان‌بندی شده
    ///</summary>
    public ImageView IV_EditSchedule = null;

    ///<summary>
    /// زمان برای پیام‌های متنی
    ///</summary>
    public TextView TV_Conversation_DateTime_Text = null;

    ///<summary>
    /// وضعیت پیام‌های متنی
    ///</summary>
    public ImageView IV_Conversation_Status_Text = null;

    ///<summary>
    /// زمان برای پیام‌های استیکر
    ///</summary>
    public TextView TV_Conversation_DateTime_Sticker = null;

    ///<summary>
    /// وضعیت پیام‌های استیکر
    ///</summary>
    public ImageView IV_Conversation_Status_Sticker = null;

    public ImageView IV_Color = null;

    ///<summary>
    /// استیکر پیام‌های استیکر
    ///</summary>
    public ImageView IV_Sticker = null;

    ///<summary>
    /// اسلات سیمکارت برای پیام‌های متنی
    ///</summary>
    public ImageView IV_SimCode_Text = null;

    ///<summary>
    /// اسلات سیمکارت برای پیام‌های استیکر
    ///</summary>
    public ImageView IV_SimCode_Sticker = null;

    ///<summary>
    /// آیکن اپراتور سیمکارت برای پیام‌های متنی
    ///</summary>
    public ImageView IV_OperatorName = null;

    ///<summary>
    /// آیکن اپراتور سیمکارت برای پیام‌های استیکر
    ///</summary>
    public ImageView IV_OperatorNameSticker = null;


    /**
     * Looked up from iv_cancel_send_message, next to PW_DelaySendMessage, which comes from
     * pb_cancel_send_message.
     */
    public ImageView IV_CancelSendMessage = null;

    public Button Btn_MessageAction = null;
    public View selectedCDView  = null;
    public View messageTypeCDView = null;
    public ImageView IV_Avatar_Incoming = null;
    public RoundedLetterView RLV_Avatar_Incoming = null;

    public ImageView IV_Avatar_Outgoing = null;
    public RoundedLetterView RLV_Avatar_Outgoing = null;

    public RelativeLayout RL_Body_Container = null;

    public RelativeLayout RL_ConversationItemBcg = null;
    public RelativeLayout RL_Conversation_Container = null;
    public RelativeLayout RL_Body_Sticker = null;
    public RelativeLayout RL_Body_Text = null;

    public RelativeLayout RL_Status_Date_Text = null;
    public RelativeLayout RL_Status_Date_Sticker = null;

    public ProgressWheel PW_DelaySendMessage = null;

    public RelativeLayout RL_ConvPic_Incoming = null;
    public RelativeLayout RL_ConvPic_Outgoing = null;
    public ImageView Get_Sticker = null;

    /**
     * Stored only through setClickListener. onClick and onLongClick cast it to
     * MessageRowClickHolder, so it must be of that type. If it is still null when a tap arrives,
     * reading its fields throws a NullPointerException.
     */
    private MessageRowClickListener clickListener;

    public Context mContext;

    /**
     * Expects a view inflated from the conversation row layout. An id missing from that layout
     * leaves its field null. The exception is tv_conversation_text, which must exist because
     * setLinkable is called on it before the constructor returns.
     */
    public ConversationViewHolder(View itemView) {
        super(itemView);

        TV_Conversation_Body = itemView.findViewById(R.id.tv_conversation_text);
        TV_Conversation_DateTime_Text = itemView.findViewById(R.id.tv_conversation_datetime_text);
        TV_Conversation_DateTime_Sticker = itemView.findViewById(R.id.tv_conversation_datetime_sticker);
        IV_EditSchedule = itemView.findViewById(R.id.iv_schedule_close);
        IV_Conversation_Status_Text = itemView.findViewById(R.id.iv_conversation_status_text);
        IV_Conversation_Status_Sticker = itemView.findViewById(R.id.iv_conversation_status_sticker);
        IV_Color = itemView.findViewById(R.id.lst_iv_color);
        IV_Sticker = itemView.findViewById(R.id.iv_conversation_sticker);
        IV_CancelSendMessage = itemView.findViewById(R.id.iv_cancel_send_message);
        // The sticker variants of the sim and operator icons use the plain ids iv_sim and
        // iv_operator_name. The text variants use ids that end in plain_text or plan_text, so a
        // layout change must keep both spellings.
        IV_SimCode_Sticker = itemView.findViewById(R.id.iv_sim);
        IV_SimCode_Text = itemView.findViewById(R.id.iv_sim_plan_text);
        IV_OperatorName = itemView.findViewById(R.id.iv_operator_name_plain_text);
        IV_OperatorNameSticker = itemView.findViewById(R.id.iv_operator_name);
        Btn_MessageAction = itemView.findViewById(R.id.btn_message_action);
        IV_Avatar_Incoming = itemView.findViewById(R.id.riv_conversation_icon_incoming);
        RLV_Avatar_Incoming = itemView.findViewById(R.id.rlv_conversation_name_view_incoming);

        IV_Avatar_Outgoing = itemView.findViewById(R.id.riv_conversation_icon_outgoing);
        RLV_Avatar_Outgoing = itemView.findViewById(R.id.rlv_conversation_name_view_outgoing);

        RL_ConversationItemBcg = itemView.findViewById(R.id.rl_conversation_item_bcg);
        RL_Body_Container = itemView.findViewById(R.id.rl_body_container);
        RL_Conversation_Container = itemView.findViewById(R.id.rl_conversation_content);
        RL_Body_Sticker = itemView.findViewById(R.id.rl_body_sticker);
        RL_Body_Text = itemView.findViewById(R.id.rl_body_text);
        RL_Status_Date_Text = itemView.findViewById(R.id.rl_conversation_status_date_text);
        RL_Status_Date_Sticker = itemView.findViewById(R.id.rl_conversation_status_date_sticker);


        RL_ConvPic_Incoming = itemView.findViewById(R.id.l_thread_icon_incoming);
        RL_ConvPic_Outgoing = itemView.findViewById(R.id.l_thread_icon_outgoing);
        PW_DelaySendMessage = itemView.findViewById(R.id.pb_cancel_send_message);
        selectedCDView  = itemView.findViewById(R.id.selectedCDView);
        messageTypeCDView = itemView.findViewById(R.id.messageTypeCDView);

        Get_Sticker = itemView.findViewById(R.id.iv_get_sticker_pack);

        TV_Conversation_Body.setLinkable(true);

        // Listeners go on the whole item view, not on a child. A tap anywhere on the row reaches
        // onClick unless a clickable child view takes it first.
        itemView.setOnClickListener(this);

        itemView.setOnLongClickListener(this);

    }

    /**
     * Does not use v or the adapter position. The adapter, holder and item all come from the
     * listener set by setClickListener, so a stale listener sends the click for the item it was
     * built with.
     */
    public void onClick(View v) {
        // the position is read but not used; the listener forwards holder and item to the adapter
        getAdapterPosition();
        MessageRowClickHolder listener = (MessageRowClickHolder) clickListener;
        ConversationViewHolder holder = (ConversationViewHolder) listener.c;
        MessageRow item = (MessageRow) listener.b;
        ConversationAdapter.onItemClicked((ConversationAdapter) listener.d, holder, item);
    }

    /**
     * Follows the same steps as onClick but calls onItemLongClicked. Returning true marks the long
     * press as consumed, so Android does not also deliver a click to onClick when the finger
     * lifts.
     */
    public boolean onLongClick(View v) {
        // the position is read but not used; the listener forwards holder and item to the adapter
        getAdapterPosition();
        MessageRowClickHolder listener = (MessageRowClickHolder) clickListener;
        ConversationViewHolder holder = (ConversationViewHolder) listener.c;
        MessageRow item = (MessageRow) listener.b;
        ConversationAdapter.onItemLongClicked((ConversationAdapter) listener.d, holder, item);
        return true;
    }

    /**
     * Replaces any earlier listener. Call it again whenever the holder is bound to another item,
     * because both handlers take the item from this listener rather than from the adapter
     * position.
     */
    public void setClickListener(MessageRowClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
