/*
 * Binds a list of MessageRow objects into conversation bubbles in a RecyclerView, and turns taps
 * on them into selection changes, detail dialogs, opened links and moves of scheduled SMS alarms.
 * The constructor stores the thread's contact data and callbacks, then initSetting reads theme and
 * preference values once into fields that every bind uses. onBindViewHolder runs makeMessageBody,
 * setMessageLayout, setSearch, setItemListeners and setFontSize in that order, and
 * setMessageLayout rebuilds four shared RelativeLayout.LayoutParams fields through setDateLayout
 * before it adds rules and applies them. Selection goes through each row's a field, toggled by
 * clicks in selection mode, together with the public count_select counter that each change reports
 * to the SelectionCounterListener. submitData swaps lists through DiffUtil, and
 * refreshVisibleTimestamps sends a payload that rebinds only the time text of visible rows.
 */
package ir.welratix.hodhod.ui.adapters.conversations;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Telephony;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.receivers.SmsScheduleReceiver;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.activities.MultiSelectStarter;
import ir.welratix.hodhod.ui.activities.SelectionCounterListener;
import ir.welratix.hodhod.ui.adapters.conversations.viewHolders.ConversationViewHolder;
import ir.welratix.hodhod.ui.views.search.SearchActivity;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.MessageListDiffCallback;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.MessageRowType;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.CancelMessageSendListener;
import ir.tapsell.plus.MessageSelectionCountListener;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.ParsedSmsBody;
import ir.tapsell.plus.MultiSelectStartListener;
import ir.tapsell.plus.SenderAvatars;
import ir.tapsell.plus.jh4;
import ir.tapsell.plus.MessageRow;
import ir.tapsell.plus.MessageDeliveryDetail;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.ScheduledSms;
import ir.tapsell.plus.MessageDetailsDialog;
import ir.tapsell.plus.SmsProviderHelper;
import ir.tapsell.plus.LinkActionHelper;
import ir.tapsell.plus.r71;
import ir.tapsell.plus.re4;
import ir.tapsell.plus.SimUtils;
import ir.tapsell.plus.ScheduleDateTimeDialog;
import ir.tapsell.plus.ParcelableMarshaller;
import ir.tapsell.plus.SizeUtils;
import ir.tapsell.plus.ThemePalette;
import ir.tapsell.plus.MessageRowClickHolder;
import ir.tapsell.plus.SmsDatabaseHelper;
import ir.tapsell.plus.MessageBodyCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Communicates between user interface and data source to fill the recyclerView
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder>
{
    /**
     * Identity token for partial binds: the payload overload of onBindViewHolder checks the
     * payload list with contains, which for a plain Object compares by identity, so only this
     * exact instance triggers the time-only rebind.
     */
    private static final Object PAYLOAD_RELATIVE_TIME = new Object();
    /**
     * Starts as an immutable empty list so getItemCount answers 0 before any data arrives; the
     * constructor and submitData replace it with the list they are given, without copying it.
     */
    private List<MessageRow> data = Collections.emptyList();
    /**
     * Shared by onBindViewHolder and performItemClick, each of which overwrites it from
     * getMessageType, so it only holds the type of the row most recently bound or clicked.
     */
    private MessageRowType mMessageType;
    /**
     * Image for the outgoing avatar; when it is null, setOutgoingImage shows the tinted default
     * drawable instead of loading anything.
     */
    private Uri Local_Image_Uri;
    Uri OwnerPhoto;
    private Context context;
    /**
     * KEY_FONT_SIZE holds the font-size preference string that setFontSize matches against its
     * case labels; the two operator names come from r71.k and are passed to SimUtils.a in
     * setOperatorIcon.
     */
    private String KEY_FONT_SIZE, operatorName_1, operatorName_2;
    private Activity activity;
    /**
     * Read once in initSetting, which only the constructor calls, so preference changes reach the
     * adapter only through a new instance; KEY_SPEECH_BUBBLE_INDEX selects one of five bubble
     * styles numbered 0 to 4.
     */
    private int KEY_SPEECH_BUBBLE_INDEX, KEY_DELIVERY_STATE, KEY_NIGHT_MODE, VALUE_DELAY_SEND_TIME;
    private boolean KEY_SHOW_AVATAR, VALUE_DELAY_SEND_ENABLE;
    private Uri contact_image_Uri;
    private ThemePalette mThemeColor;
    private ThemeBackground mBackground;
    /**
     * Defaults to false and changes only through setDualSimParam; while false, DualSimIconView and
     * setOperatorIcon hide every SIM and operator icon.
     */
    private boolean isDualSim;
    /**
     * Values returned by SimUtils.d for slots 0 and 1; DualSimIconView compares each message's n
     * against them to choose the first or second SIM icon.
     */
    private int KEY_SIM_1_DB_PARAM;
    private int KEY_SIM_2_DB_PARAM;
    /**
     * Rebuilt at the start of every setMessageLayout call by setDateLayout, then given alignment
     * rules and assigned to the holder's views; sharing them across binds works because each bind
     * creates fresh instances before any rule is added.
     */
    private RelativeLayout.LayoutParams LayoutParams_Body_Date_Text, LayoutParams_Body_Date_Sticker, LayoutParams_Body_Text, LayoutParams_Body_Sticker;
    private long thread_ID;
    private String number;
    private String name;
    private int conv_enter_type;
    /**
     * Public counter of marked rows, moved by the click handlers together with the rows' a field
     * and pushed to the SelectionCounterListener after each change.
     */
    public int count_select = 0;
    /**
     * While true, a plain click toggles a row instead of opening its details dialog.
     */
    public boolean selection_tab = false;
    /**
     * The switch and counter listeners are cast to MultiSelectStarter and SelectionCounterListener
     * before use, so they must implement those types; the cancel listener may stay null, and the
     * cancel button then does nothing.
     */
    private MultiSelectStartListener mSwitchSelectListener = null;
    private CancelMessageSendListener mOnCancelMessageSendListener = null;
    private MessageSelectionCountListener selection_item = null;
    /**
     * Passed to SenderAvatars.a to pick the default incoming avatar drawable for this
     * conversation.
     */
    private int mContactCategory = 5;

    /**
     * Stores references only and then reads theme and preferences once; activity must be a
     * ConversationsActivity for the paths that cast it, which are the selection reset, the
     * schedule editor and updateScheduleAlarm.
     */
    public ConversationAdapter(Context context, ArrayList<MessageRow> data,
                               String name, int conv_enter_type, String number, long id,
                               Uri contactImageUri, Uri PicUri, Activity activity,
                               MultiSelectStartListener switchSelectListener, MessageSelectionCountListener select_item,
                               int contactCategory)
    {
        this.context = context;
        this.data = data;
        this.name = name;
        this.conv_enter_type = conv_enter_type;
        this.number = number;
        this.thread_ID = id;
        this.selection_item = select_item;
        this.contact_image_Uri = contactImageUri;
        this.Local_Image_Uri = PicUri;
        this.activity = activity;
        this.mSwitchSelectListener = switchSelectListener;
        this.mContactCategory = contactCategory;

        // Runs after every field above is assigned, because it needs context for colors, SIM slot
        // values and preference defaults.
        initSetting();
    }

    /**
     * Shows, tints and fills the SIM icons beside the text and the sticker for one message, then
     * hands the operator icons to setOperatorIcon. Visibility is decided first from isDualSim, the
     * tint second from the direction in mMessageType.a, and the drawable last from message.n.
     */
    private void DualSimIconView(MessageRow message, ConversationViewHolder holder, MessageRowType mMessageType)
    {
        int TYPE_TEXT_WITH_STICKER = 1;
        int TYPE_TEXT_ONLY = 2;
        int TYPE_STICKER_ONLY = 3;

        //The case when a message has sticker .... 1: sticker and text  2:only text  3:only sticker
        int messageHasSticker = messageHasSticker(message, holder);

        // While dual SIM is on, the text icon shows unless the row is sticker-only, which shows
        // the sticker icon instead; while it is off, both icons are hidden.
        if (isDualSim)
        {
            if (messageHasSticker == TYPE_STICKER_ONLY)
            {
                holder.IV_SimCode_Text.setVisibility(View.GONE);
                holder.IV_SimCode_Sticker.setVisibility(View.VISIBLE);
            } else if (messageHasSticker == TYPE_TEXT_WITH_STICKER)
            {
                holder.IV_SimCode_Text.setVisibility(View.VISIBLE);
                holder.IV_SimCode_Sticker.setVisibility(View.GONE);
            } else if (messageHasSticker == TYPE_TEXT_ONLY)
            {
                holder.IV_SimCode_Text.setVisibility(View.VISIBLE);
                holder.IV_SimCode_Sticker.setVisibility(View.GONE);
            } else
            {
                holder.IV_SimCode_Text.setVisibility(View.VISIBLE);
                holder.IV_SimCode_Sticker.setVisibility(View.GONE);
            }
        } else
        {
            holder.IV_SimCode_Text.setVisibility(View.GONE);
            holder.IV_SimCode_Sticker.setVisibility(View.GONE);
        }

        // mutate gives these drawables their own state, so the color filters below tint only these
        // copies and not other users of the same SIM resources.
        Drawable sim1Drawable = ContextCompat.getDrawable(context, R.drawable.ic_sim1) ;
        Drawable sim2Drawable = ContextCompat.getDrawable(context, R.drawable.ic_sim2) ;
        Drawable sim1Icon = sim1Drawable.mutate();
        Drawable sim2Icon = sim2Drawable.mutate();

        // 2: incoming, 1: outgoing
        if (mMessageType.a == 2)
        {
            // Incoming rows tint both icons grey 50 or grey 800, chosen by mBackground.b for
            // sticker-only rows and by mThemeColor.d for text rows; any other value leaves the
            // icons untinted.
            if (messageHasSticker == TYPE_STICKER_ONLY)
            {
                if (mBackground.b == 1)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                } else if (mBackground.b == 2)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                }
            } else if (messageHasSticker == TYPE_TEXT_ONLY)
            {
                if (mThemeColor.d == 1)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                } else if (mThemeColor.d == 2)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                }
            } else if (messageHasSticker == TYPE_TEXT_WITH_STICKER)
            {
                if (mThemeColor.d == 1)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                } else if (mThemeColor.d == 2)
                {
                    sim1Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(ContextCompat.getColor(context, R.color.md_grey_800), PorterDuff.Mode.SRC_IN);
                }
            }
        } else if (mMessageType.a == 1)
        {
            // Outgoing rows give SIM 1 the palette color c and SIM 2 the message color passed
            // through getThemeColor, so a white or light grey message color is swapped for a theme
            // color.
            if (messageHasSticker == TYPE_STICKER_ONLY)
            {
                if (mBackground.b == 1)
                {
                    sim1Icon.setColorFilter(mThemeColor.c, PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(getThemeColor(message.l), PorterDuff.Mode.SRC_IN);
                } else if (mBackground.b == 2)
                {
                    sim1Icon.setColorFilter(mThemeColor.c, PorterDuff.Mode.SRC_IN);
                    sim2Icon.setColorFilter(getThemeColor(message.l), PorterDuff.Mode.SRC_IN);
                }
            } else if (messageHasSticker == TYPE_TEXT_ONLY)
            {
                sim1Icon.setColorFilter(mThemeColor.c, PorterDuff.Mode.SRC_IN);
                sim2Icon.setColorFilter(getThemeColor(message.l), PorterDuff.Mode.SRC_IN);
            } else if (messageHasSticker == TYPE_TEXT_WITH_STICKER)
            {
                sim1Icon.setColorFilter(mThemeColor.c, PorterDuff.Mode.SRC_IN);
                sim2Icon.setColorFilter(getThemeColor(message.l), PorterDuff.Mode.SRC_IN);
            }
        }

        // When n matches neither stored slot value, the SIM and operator views are all hidden,
        // overriding whatever the visibility step above chose.
        if (message.n == KEY_SIM_1_DB_PARAM)
        {
            holder.IV_SimCode_Sticker.setImageDrawable(sim1Icon);
            holder.IV_SimCode_Text.setImageDrawable(sim1Icon);

            holder.IV_SimCode_Sticker.setContentDescription(activity.getString(R.string.cd_sim_card_first));
            holder.IV_SimCode_Text.setContentDescription(activity.getString(R.string.cd_sim_card_first));
            setOperatorIcon(holder.IV_OperatorName, holder.IV_OperatorNameSticker, 0);
        } else if (message.n == KEY_SIM_2_DB_PARAM)
        {
            holder.IV_SimCode_Sticker.setImageDrawable(sim2Icon);
            holder.IV_SimCode_Text.setImageDrawable(sim2Icon);

            holder.IV_SimCode_Sticker.setContentDescription(activity.getString(R.string.cd_sim_card_second));
            holder.IV_SimCode_Text.setContentDescription(activity.getString(R.string.cd_sim_card_second));
            setOperatorIcon(holder.IV_OperatorName, holder.IV_OperatorNameSticker, 1);
        } else
        {
            holder.IV_SimCode_Text.setVisibility(View.GONE);
            holder.IV_SimCode_Sticker.setVisibility(View.GONE);
            holder.IV_OperatorName.setVisibility(View.GONE);
            holder.IV_OperatorNameSticker.setVisibility(View.GONE);
        }
    }

    private void HideDate(MessageRow message, int p)
    {
        message.m = false;
        notifyItemChanged(p);
    }

    private void ToggleShowHideDate(MessageRow message, int p)
    {
        if (message.m)
        {
            message.m = false;
        } else
        {
            message.m = true;
        }
        notifyItemChanged(p);
    }

    /**
     * Writes the same text to the text and sticker date views: full date and time while message.b
     * is true, relative time otherwise. The payload rebind reuses it, so a timestamp refresh keeps
     * the form each row was switched to.
     */
    private void bindTimestamp(ConversationViewHolder holder, MessageRow message)
    {
        String timeText = message.b
                ? TimeFormatUtils.formatDateAndTime(message.f)
                : TimeFormatUtils.formatTimeAgo(context, message.f);

        holder.TV_Conversation_DateTime_Text.setText(timeText);
        holder.TV_Conversation_DateTime_Sticker.setText(timeText);
    }

    /**
     * Linear scan of the current list for the first row whose k equals the argument; returns null
     * when none matches, and the earliest one when several share a k.
     */
    @Nullable
    private MessageRow findCurrentItem(long p)
    {
        for (MessageRow candidate : data)
        {
            if (candidate.k == p)
            {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Derives direction into a and status into b by comparing h and i with fk2 values. h equal to
     * fk2.h(1) gives a = 2; h equal to neither fk2.h(4) nor fk2.h(2) gives a = 0; otherwise a
     * stays 1 and b becomes 1, 2 or 3 for i equal to fk2.i(0), fk2.i(1) or fk2.i(2), else 0.
     * Incoming and unknown rows always get b = 0.
     */
    private MessageRowType getMessageType(MessageRow item)
    {
        // 2: incoming, 1: outgoing, 0: unknown
        int type = 1;
        int b = 0;
        if (item.h == fk2.h(1))
        {
            type = 2;
        } else if ((item.h != fk2.h(4)) && (item.h != fk2.h(2)))
        {
            type = 0;
        } else if (item.i == fk2.i(0))
        {
            b = 1;
        } else if (item.i == fk2.i(1))
        {
            b = 2;
        } else if (item.i == fk2.i(2))
        {
            b = 3;
        }
        MessageRowType messageType = new MessageRowType();
        messageType.a = type;
        messageType.b = b;
        return messageType;
    }

    private int getTextViewLineCount(String text)
    {
        String[] lines = text.split("\n");
        return lines.length - 1;
    }

    /**
     * get theme color
     *
     * @param color color
     * @return color
     */
    private int getThemeColor(int color)
    {

        // Colors other than white and greys 200, 400 and 500 come back unchanged. For those four
        // shades the result is primaryColor when the registry palette's b equals primaryColorDark
        // and black otherwise, so a white input never comes back as white.
        if (color != ContextCompat.getColor(context, R.color.md_white) && color != ContextCompat.getColor(context, R.color.md_grey_200)
                && color != ContextCompat.getColor(context, R.color.md_grey_400) &&
                color != ContextCompat.getColor(context, R.color.md_grey_500))
        {
            return color;
        }

        int style = ThemeRegistry.g().b;

        if (style == ContextCompat.getColor(context, R.color.primaryColorDark))
        {
            return ContextCompat.getColor(context, R.color.primaryColor);
        } else
        {
            return ContextCompat.getColor(context, R.color.md_black);
        }
    }

    /**
     * Flips item.b and rewrites both date views in place without notifying the adapter; because
     * bindTimestamp reads the same field, later full binds and timestamp refreshes keep the form
     * chosen here.
     */
    private void handleOnDateClicked(ConversationViewHolder holder, MessageRow item)
    {
        if (item.b)
        {
            item.b = false;
            holder.TV_Conversation_DateTime_Text.setText(TimeFormatUtils.formatTimeAgo(context, item.f));
            holder.TV_Conversation_DateTime_Sticker.setText(TimeFormatUtils.formatTimeAgo(context, item.f));
        } else
        {
            holder.TV_Conversation_DateTime_Text.setText(TimeFormatUtils.formatDateAndTime(item.f));
            holder.TV_Conversation_DateTime_Sticker.setText(TimeFormatUtils.formatDateAndTime(item.f));
            item.b = true;
        }
    }

    /**
     * initialize user preference settings.
     */

    private void initSetting()
    {
        //Get Theme Color
        mThemeColor = ThemeRegistry.g();
        mBackground = ThemeRegistry.h(1);

        // Slot values that DualSimIconView compares with each message's n.
        KEY_SIM_1_DB_PARAM = SimUtils.d(context, 0);
        KEY_SIM_2_DB_PARAM = SimUtils.d(context, 1);

        operatorName_1 = r71.k("network_operator_1", "");
        operatorName_2 = r71.k("network_operator_2", "");

        // gd6.j may be null; each read then falls back to the value after the colon, for example
        // bubble style 4, delivery state 1, avatars shown, night mode 0 and a 3000 delay with
        // delay sending on.
        SharedPreferences preferences = gd6.j;
        KEY_SPEECH_BUBBLE_INDEX = preferences != null ? preferences.getInt("speech_bubble_index", 4) : 4;
        KEY_DELIVERY_STATE = preferences != null ? preferences.getInt("delivery_state", 1) : 1;
        KEY_SHOW_AVATAR = preferences != null ? preferences.getBoolean("show_avatar", true) : true;
        KEY_NIGHT_MODE = preferences != null ? preferences.getInt("ui_mode2", 0) : 0;
        // The default string matches none of setFontSize's case labels, so it takes the default
        // branch and scale 1.0.
        KEY_FONT_SIZE = gd6.h("font_size", "معمولی");
        preferences = gd6.j;
        VALUE_DELAY_SEND_TIME = preferences != null ? preferences.getInt("key_delay_send_time", 3000) : 3000;
        VALUE_DELAY_SEND_ENABLE = preferences != null ? preferences.getBoolean("key_delay_send", true) : true;
    }

    /**
     * make message body
     *
     * @param message message
     * @param holder  holder
     */
    private boolean makeMessageBody(MessageRow message, ConversationViewHolder holder)
    {
        // Decodes e with MessageBodyCodec.m; the parsed h becomes the body text, and the parsed a
        // and c decide the schedule-edit and action buttons. The return value is true when the
        // delay wheel is used or the parsed a is set, and onBindViewHolder passes it to
        // setMessageLayout as hasImage.
        ParsedSmsBody messageInfo = MessageBodyCodec.m(message.e);

        holder.TV_Conversation_Body.setText(messageInfo.h);

        new Editable.Factory().newEditable(holder.TV_Conversation_Body.getText());
        // Integer division: the default 3000 gives speed 3, 2500 gives 2, and any delay under 1000
        // gives 0.
        holder.PW_DelaySendMessage.setSpinSpeed(VALUE_DELAY_SEND_TIME / 1000);

        if (messageInfo.c)
        {
            holder.Btn_MessageAction.setVisibility(View.VISIBLE);
        } else
        {
            holder.Btn_MessageAction.setVisibility(View.GONE);
        }

        boolean isScheduled = false;
        // Progress is set only while delay sending is enabled and o is true; setMessageLayout
        // shows the wheel and cancel icon under the same condition.
        if (VALUE_DELAY_SEND_ENABLE && message.o)
        {
            holder.PW_DelaySendMessage.setInstantProgress(message.g);
            isScheduled = true;
        }

        bindTimestamp(holder, message);
        // The sticker area is hidden on every bind, so setDateLayout takes its normal-message
        // branch and anchors the date below the text.
        holder.RL_Body_Sticker.setVisibility(View.GONE);

        if (messageInfo.a)
        {
            holder.IV_EditSchedule.setVisibility(View.VISIBLE);
        } else
        {
            holder.IV_EditSchedule.setVisibility(View.GONE);
        }

        // Reset on every bind so a recycled holder edits the row it now shows rather than an
        // earlier one.
        holder.IV_EditSchedule.setOnClickListener(v -> editSchedule(message));

        String tmpBody = "";
        if (messageInfo.h != null)
        {
            tmpBody = messageInfo.h.toString();
        }

        // A body that is empty or a single newline hides the text bubble; setDateLayout and the
        // margin choice below read this visibility, so it must be set before them.
        if (tmpBody.isEmpty() || "\n".equals(tmpBody))
        {
            holder.RL_Body_Text.setVisibility(View.GONE);
        } else
        {
            holder.RL_Body_Text.setVisibility(View.VISIBLE);
        }

        if (message.c == null)
        {
            int avatarState = GlideImageLoader.a;
        }

        // Fresh params per bind, because reused params would keep the margins and rules of
        // whichever row used this holder before.
        final RelativeLayout.LayoutParams ConvContainer_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Bubble style i from 0 to 4 gives equal left and right margins taken from
        // bubble_model_margin_(i+1); a hidden text bubble or any other style leaves the margins at
        // zero.
        if ((KEY_SPEECH_BUBBLE_INDEX == 0) && (holder.RL_Body_Text.getVisibility() != View.GONE))
        {
            ConvContainer_Params.setMargins((int)
                            (context.getResources().getDimension(R.dimen.bubble_model_margin_1)), 0,
                    (int) (context.getResources().getDimension(R.dimen.bubble_model_margin_1)), 0);

        } else if ((KEY_SPEECH_BUBBLE_INDEX == 1) && (holder.RL_Body_Text.getVisibility() != View.GONE))
        {
            ConvContainer_Params.setMargins((int)
                            (context.getResources().getDimension(R.dimen.bubble_model_margin_2)), 0,
                    (int) (context.getResources().getDimension(R.dimen.bubble_model_margin_2)), 0);

        } else if ((KEY_SPEECH_BUBBLE_INDEX == 2) && (holder.RL_Body_Text.getVisibility() != View.GONE))
        {
            ConvContainer_Params.setMargins((int)
                            (context.getResources().getDimension(R.dimen.bubble_model_margin_3)), 0,
                    (int) (context.getResources().getDimension(R.dimen.bubble_model_margin_3)), 0);

        } else if ((KEY_SPEECH_BUBBLE_INDEX == 3) && (holder.RL_Body_Text.getVisibility() != View.GONE))
        {
            ConvContainer_Params.setMargins((int)
                            (context.getResources().getDimension(R.dimen.bubble_model_margin_4)), 0,
                    (int) (context.getResources().getDimension(R.dimen.bubble_model_margin_4)), 0);

        } else if ((KEY_SPEECH_BUBBLE_INDEX == 4) && (holder.RL_Body_Text.getVisibility() != View.GONE))
        {
            ConvContainer_Params.setMargins((int)
                            (context.getResources().getDimension(R.dimen.bubble_model_margin_5)), 0,
                    (int) (context.getResources().getDimension(R.dimen.bubble_model_margin_5)), 0);

        }

        // The container sits between the incoming and outgoing avatar columns, so the widths
        // setIncomingImage and setOutgoingImage give those columns decide how much room the bubble
        // has.
        ConvContainer_Params.addRule(RelativeLayout.RIGHT_OF, R.id.l_thread_icon_incoming);
        ConvContainer_Params.addRule(RelativeLayout.LEFT_OF, R.id.l_thread_icon_outgoing);
        holder.RL_Conversation_Container.setLayoutParams(ConvContainer_Params);

        // A parsed a also counts as scheduled even when the delay wheel is not shown.
        if (messageInfo.a)
            isScheduled = true;
        return isScheduled;
    }

    /**
     * whether the message is sticker or has sticker
     *
     * @param message message
     * @param holder  holder
     * @return int value
     */
    private int messageHasSticker(MessageRow message, ConversationViewHolder holder)
    {
        int TYPE_TEXT_ONLY = 2;

        MessageBodyCodec.m(message.d);

        return TYPE_TEXT_ONLY;
    }

    /**
     * Sets blue-grey body and date colors when night mode is 1, or 2 while ThemeRegistry.l() is
     * true; in every other case the colors are left as they were.
     */
    public void nightMode(Context c, ConversationViewHolder holder)
    {
        //Night Mode********************************************************************************
        if (KEY_NIGHT_MODE == 1
                || (KEY_NIGHT_MODE == 2 && ThemeRegistry.l()))
        {
            holder.TV_Conversation_Body.setTextColor(activity.getResources().getColor(R.color.md_blue_grey_100));
            holder.TV_Conversation_DateTime_Text.setTextColor(activity.getResources().getColor(R.color.md_blue_grey_200));
        }
    }

    /**
     * remove schedule alarm of a message
     *
     * @param smsId sms id
     */
    public boolean removeScheduleAlarm(long smsId, MessageRow message)
    {
        try
        {
            // When Z returns null the field reads below throw, and the catch turns that into false
            // before any alarm is cancelled.
            ScheduledSms scheduleItem = SmsDatabaseHelper.W(context).Z(smsId);
            Intent scheduleIntent = new Intent(activity, SmsScheduleReceiver.class);
            scheduleIntent.putExtra("intent_id", scheduleItem.a);
            scheduleIntent.putExtra("uri", scheduleItem.e);
            scheduleIntent.putExtra("intent_sms_id", scheduleItem.c);
            scheduleIntent.putExtra("intent_number", number);
            scheduleIntent.putExtra("message", scheduleItem.i);
            scheduleIntent.putExtra("intent_threadID", thread_ID);
            scheduleIntent.putExtra("sim_id", scheduleItem.d);
            // A null AlarmManager skips the cancel, but the SMS and record deletions below still
            // run.
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null)
            {
                alarmManager.cancel(PendingIntent.getBroadcast(activity, (int) scheduleItem.c, scheduleIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // The alarm is cancelled before this delete. When SmsProviderHelper.m reports zero or fewer rows, the
            // method returns false even though the alarm is already gone, and the SmsDatabaseHelper record is
            // left as it was.
            int delete = SmsProviderHelper.m(activity, scheduleItem.c);
            if (delete <= 0)
                return false;

            // Reached only after the provider delete reported at least one row, so true means the
            // alarm, the SMS row and the SmsDatabaseHelper record were all handled.
            SmsDatabaseHelper.W(context).S(smsId);
            return true;
        } catch (Exception ignore)
        {
            // Any exception returns false; steps already done, such as a cancelled alarm or a
            // deleted SMS row, are not undone.
            ignore.printStackTrace();
            return false;
        }
    }

    /**
     * select all messages
     */
    public void selectAll()
    {
        // Only sets the counter to the list size and reports it; no row's a field and no view is
        // changed here.
        count_select = data.size();
        ((SelectionCounterListener) selection_item).a(count_select);
    }

    /**
     * set messages body
     *
     * @param mMessageType mMessageType
     * @param data         data
     * @param holder       holder
     * @param themeColors  themeColors
     * @param b            b
     * @param hasImage     hasImage
     */
    private void setMessageLayout(MessageRowType mMessageType, MessageRow data, ConversationViewHolder holder, ThemePalette themeColors, ThemeBackground b, boolean hasImage)
    {

        Drawable messagePic = ContextCompat.getDrawable(context, R.drawable.ic_default_pic).mutate();
        Drawable userPic = ContextCompat.getDrawable(context, R.drawable.ic_default_pic).mutate();

        Drawable frame = null;
        Drawable bg = null;
        Drawable messageSticker = null;
        Drawable defaultSticker = null;

        // Message color after getThemeColor, used for the avatar tint and the delay wheel bar, so
        // white or light grey becomes a theme color.
        int color = getThemeColor(data.l);

        // A null bitmap in c falls back to the sticker placeholder; messageSticker is a separate
        // mutated copy, so the tint for marked rows never reaches defaultSticker.
        if (data.c != null)
        {
            messageSticker = new BitmapDrawable(context.getResources(), data.c).getConstantState().newDrawable().mutate();
            defaultSticker = new BitmapDrawable(context.getResources(), data.c);
        } else
        {
            defaultSticker = ContextCompat.getDrawable(context, com.vanniktech.emoji.R.drawable.sticker_placeholder);
            messageSticker = ContextCompat.getDrawable(context, com.vanniktech.emoji.R.drawable.sticker_placeholder).mutate();
        }

        // Must run before the addRule calls below: it replaces the four params fields and places
        // the date from the visibilities makeMessageBody has just set.
        setDateLayout(holder, mMessageType);

        // Replaces the default pic loaded above with the avatar for mContactCategory; it and
        // userPic are then tinted with the message color.
        messagePic = SenderAvatars.a(context, mContactCategory);

        messagePic.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        userPic.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // 2: incoming, 1: outgoing, 0: unknown
        if (mMessageType.a == 2)
        {

            // Style 4 uses bubble_unknown_2 for incoming, outgoing and unknown rows alike.
            if (KEY_SPEECH_BUBBLE_INDEX == 0)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_recieve_1);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 1)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_recieve_2);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 2)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_recieve_3);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 3)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_recieve_4);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 4)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_2);
            }

            // frame is tinted with the raw message color, and bg is a mutated copy of the same
            // constant state tinted with jh4.b of that color, so either can change without
            // affecting the other. bg is shown when the row's a is set, frame otherwise.
            frame.setColorFilter(data.l, PorterDuff.Mode.MULTIPLY);
            bg = frame.getConstantState().newDrawable().mutate();
            bg.setColorFilter(jh4.b(data.l), PorterDuff.Mode.MULTIPLY);

            if (ThemeRegistry.k())
            {
                holder.TV_Conversation_Body.setLinkTextColor(context.getResources().getColor(R.color.md_cyan_200));
            } else
            {
                holder.TV_Conversation_Body.setLinkTextColor(themeColors.c);
            }

            // Text color follows the palette's d: 2 gives a black body and grey 700 date, 1 a
            // white body and grey 200 date, and other values keep what the recycled view already
            // had.
            if (themeColors.d == 2)
            {
                holder.TV_Conversation_Body.setTextColor(Color.BLACK);
                holder.TV_Conversation_DateTime_Text.setTextColor(ContextCompat.getColor(context, R.color.md_grey_700));
            } else if (themeColors.d == 1)
            {
                holder.TV_Conversation_Body.setTextColor(Color.WHITE);
                holder.TV_Conversation_DateTime_Text.setTextColor(ContextCompat.getColor(context, R.color.md_grey_200));
            }

            // Incoming rows never show the text status icon, whatever the delivery-state
            // preference.
            holder.IV_Conversation_Status_Text.setVisibility(View.GONE);
            holder.IV_Conversation_Status_Text.setImageDrawable(null);

            // Alignment rules go onto the params made in setDateLayout; the views receive them
            // only when the params are assigned after all branches.
            LayoutParams_Body_Text.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            LayoutParams_Body_Sticker.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            setIncomingImage(holder, data, messagePic);

            holder.messageTypeCDView.setContentDescription(context.getString(R.string.cd_message_received, data.d, TimeFormatUtils.formatDateAndTime(data.f)));
        } else if (mMessageType.a == 1)
        {

            if (KEY_SPEECH_BUBBLE_INDEX == 0)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_send_1);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 1)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_send_2);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 2)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_send_3);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 3)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_send_4);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 4)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_2);
            }

            // Outgoing and unknown bubbles ignore the message's own color: ThemeRegistry.k() picks blue-grey
            // tints, otherwise white with the jh4.b-derived shade for the selected copy.
            if (ThemeRegistry.k())
            {
                frame.setColorFilter(context.getResources().getColor(R.color.md_blue_grey_700), PorterDuff.Mode.MULTIPLY);
                bg = frame.getConstantState().newDrawable().mutate();
                bg.setColorFilter(context.getResources().getColor(R.color.md_blue_grey_800), PorterDuff.Mode.MULTIPLY);
                holder.TV_Conversation_Body.setLinkTextColor(context.getResources().getColor(R.color.md_cyan_200));
                holder.TV_Conversation_Body.setTextColor(context.getResources().getColor(R.color.md_blue_grey_100));
                holder.TV_Conversation_DateTime_Text.setTextColor(context.getResources().getColor(R.color.md_blue_grey_200));

            } else
            {
                frame.setColorFilter(context.getResources().getColor(R.color.md_white), PorterDuff.Mode.MULTIPLY);
                bg = frame.getConstantState().newDrawable().mutate();
                bg.setColorFilter(jh4.b(context.getResources().getColor(R.color.md_white)), PorterDuff.Mode.MULTIPLY);
                holder.TV_Conversation_Body.setTextColor(Color.BLACK);
                holder.TV_Conversation_DateTime_Text.setTextColor(ContextCompat.getColor(context, R.color.md_grey_700));
                holder.TV_Conversation_Body.setLinkTextColor(ContextCompat.getColor(context, R.color.accentColor));
            }

            LayoutParams_Body_Text.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            LayoutParams_Body_Sticker.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setOutgoingImage(holder, hasImage, userPic);

            // Delivery state 1 shows the status icon and 2 hides it; any other value keeps the
            // visibility from the previous bind of this holder.
            if (KEY_DELIVERY_STATE == 1)
            {
                holder.IV_Conversation_Status_Text.setVisibility(View.VISIBLE);
            } else if (KEY_DELIVERY_STATE == 2)
            {
                holder.IV_Conversation_Status_Text.setVisibility(View.GONE);
            }

            // 0: normal, 1: delivered, 2: sending, 3: failed
            if (mMessageType.b == 0)
            {
                holder.IV_Conversation_Status_Text.setImageDrawable(null);
                holder.IV_Conversation_Status_Sticker.setImageDrawable(null);
            } else if (mMessageType.b == 2)
            {
                holder.IV_Conversation_Status_Text.setImageResource(R.drawable.ic_thread_sending_message);
                holder.IV_Conversation_Status_Sticker.setImageResource(R.drawable.ic_thread_sending_message);

                holder.IV_Conversation_Status_Text.setContentDescription(context.getString(R.string.cd_sent_message));
                holder.IV_Conversation_Status_Sticker.setContentDescription(context.getString(R.string.cd_sent_message));
            } else if (mMessageType.b == 3)
            {
                holder.IV_Conversation_Status_Text.setImageResource(R.drawable.ic_thread_failed_message);
                holder.IV_Conversation_Status_Sticker.setImageResource(R.drawable.ic_thread_failed_message);

                holder.IV_Conversation_Status_Text.setContentDescription(context.getString(R.string.cd_failed_message));
                holder.IV_Conversation_Status_Sticker.setContentDescription(context.getString(R.string.cd_failed_message));
            } else if (mMessageType.b == 1)
            {
                holder.IV_Conversation_Status_Text.setImageResource(R.drawable.ic_thread_delivered_message);
                holder.IV_Conversation_Status_Sticker.setImageResource(R.drawable.ic_thread_delivered_message);

                holder.IV_Conversation_Status_Text.setContentDescription(context.getString(R.string.cd_delivered_message));
                holder.IV_Conversation_Status_Sticker.setContentDescription(context.getString(R.string.cd_delivered_message));
            }

            holder.messageTypeCDView.setContentDescription(context.getString(R.string.cd_message_sent, data.d, TimeFormatUtils.formatDateAndTime(data.f)));
        } else if (mMessageType.a == 0)
        {

            if (KEY_SPEECH_BUBBLE_INDEX == 0)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_1);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 1)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_2);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 2)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_3);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 3)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_4);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 4)
            {
                frame = ContextCompat.getDrawable(context, R.drawable.bubble_unknown_2);
            }

            if (ThemeRegistry.k())
            {
                frame.setColorFilter(context.getResources().getColor(R.color.md_blue_grey_700), PorterDuff.Mode.MULTIPLY);
                bg = frame.getConstantState().newDrawable().mutate();
                bg.setColorFilter(context.getResources().getColor(R.color.md_blue_grey_800), PorterDuff.Mode.MULTIPLY);
                holder.TV_Conversation_Body.setLinkTextColor(context.getResources().getColor(R.color.md_cyan_200));
                holder.TV_Conversation_Body.setTextColor(context.getResources().getColor(R.color.md_blue_grey_100));
                holder.TV_Conversation_DateTime_Text.setTextColor(context.getResources().getColor(R.color.md_blue_grey_200));

            } else
            {
                frame.setColorFilter(context.getResources().getColor(R.color.md_white), PorterDuff.Mode.MULTIPLY);
                bg = frame.getConstantState().newDrawable().mutate();
                bg.setColorFilter(jh4.b(context.getResources().getColor(R.color.md_white)), PorterDuff.Mode.MULTIPLY);
                holder.TV_Conversation_Body.setTextColor(Color.BLACK);
                holder.TV_Conversation_DateTime_Text.setTextColor(ContextCompat.getColor(context, R.color.md_grey_700));
                holder.TV_Conversation_Body.setLinkTextColor(ContextCompat.getColor(context, R.color.accentColor));
            }

            // Unknown rows are centered, and both avatar columns become INVISIBLE, which keeps
            // their space in the layout.
            LayoutParams_Body_Text.addRule(RelativeLayout.CENTER_IN_PARENT);
            LayoutParams_Body_Sticker.addRule(RelativeLayout.CENTER_IN_PARENT);

            holder.IV_Conversation_Status_Text.setImageDrawable(null);

            holder.RL_ConvPic_Incoming.setVisibility(View.INVISIBLE);
            holder.RL_ConvPic_Outgoing.setVisibility(View.INVISIBLE);

            holder.messageTypeCDView.setContentDescription(data.d + " " + TimeFormatUtils.formatDateAndTime(data.f));
        }

        // Assigned after every branch has added its rules, so each view gets the complete set for
        // this bind.
        holder.RL_Body_Sticker.setLayoutParams(LayoutParams_Body_Sticker);
        holder.RL_Body_Text.setLayoutParams(LayoutParams_Body_Text);
        holder.RL_Status_Date_Text.setLayoutParams(LayoutParams_Body_Date_Text);
        holder.RL_Status_Date_Sticker.setLayoutParams(LayoutParams_Body_Date_Sticker);

        // Each property set in one branch is also set in the other, so a recycled holder does not
        // keep the marked look of an earlier row.
        if (data.a)
        {
            holder.RL_Body_Text.setBackground(bg);
            messageSticker.setColorFilter(context.getResources().getColor(R.color.md_blue_grey_400), PorterDuff.Mode.MULTIPLY);
            holder.IV_Sticker.setImageDrawable(messageSticker);
            holder.RL_ConversationItemBcg.setBackgroundColor(ContextCompat.getColor(context, R.color.md_grey_400_trans_a33));
            holder.selectedCDView.setContentDescription(context.getString(R.string.cd_selected));
        } else
        {
            holder.RL_Body_Text.setBackground(frame);
            holder.RL_ConversationItemBcg.setBackgroundColor(Color.TRANSPARENT);
            holder.IV_Sticker.setImageDrawable(defaultSticker);
            holder.selectedCDView.setContentDescription("");
        }

        // Sticker date color is blue-grey 200 when ThemeRegistry.k() is true, otherwise black when
        // the background's b is 2 and white when it is 1.
        if (ThemeRegistry.k())
        {
            holder.TV_Conversation_DateTime_Sticker.setTextColor(ContextCompat.getColor(context, R.color.md_blue_grey_200));
        } else
        {
            if (b.b == 2)
            {
                holder.TV_Conversation_DateTime_Sticker.setTextColor(Color.BLACK);
            } else if (b.b == 1)
            {
                holder.TV_Conversation_DateTime_Sticker.setTextColor(Color.WHITE);
            }
        }

        holder.TV_Conversation_DateTime_Text.setTypeface(bv2.k);
        holder.TV_Conversation_Body.setTypeface(bv2.j);
        holder.TV_Conversation_DateTime_Sticker.setTypeface(bv2.k);

        //Delay Send Message
        if (VALUE_DELAY_SEND_ENABLE && data.o)
        {
            holder.PW_DelaySendMessage.setVisibility(View.VISIBLE);
            holder.IV_CancelSendMessage.setVisibility(View.VISIBLE);

        } else
        {
            holder.PW_DelaySendMessage.setVisibility(View.GONE);
            holder.IV_CancelSendMessage.setVisibility(View.GONE);

        }

        holder.Btn_MessageAction.setTypeface(bv2.j);
        holder.Btn_MessageAction.setTextColor(Color.WHITE);
        // The action button is tinted with palette color c through ThemeRegistry.m and gets white
        // 13 sp text.
        ThemeRegistry.m(holder.Btn_MessageAction, themeColors.c);
        holder.Btn_MessageAction.setTextSize(13);

        holder.PW_DelaySendMessage.setBarColor(color);
        holder.TV_Conversation_Body.setHighlightColor(Color.TRANSPARENT);

        // SIM icons are handled for every direction, including unknown rows.
        DualSimIconView(data, holder, mMessageType);
    }

    /**
     * Lets code outside the class reach the private click handler through an adapter reference.
     */
    public static void onItemClicked(ConversationAdapter adapter, ConversationViewHolder holder, MessageRow message)
    {
        adapter.performItemClick(message, holder);
    }

    /**
     * Same as onItemClicked, for long clicks.
     */
    public static void onItemLongClicked(ConversationAdapter adapter, ConversationViewHolder holder, MessageRow message)
    {
        adapter.performItemLongClick(message, holder);
    }

    /**
     * Plain click handler. In selection mode it flips a on the current row, moves count_select by
     * one, vibrates for 50 ms and redraws the list, and the activity leaves selection mode when
     * the count reaches 0. Otherwise it gathers delivery details and opens MessageDetailsDialog
     * with the links found in the body text.
     */
    private void performItemClick(MessageRow message, ConversationViewHolder holder)
    {
        // Marker written into c of the fallback entries built from number below.
        int INDEX_DONT_KNOW_WHICH_MESSAGE = fk2.i(-1);

        // Listeners keep the MessageRow captured at bind time. After submitData the list may hold a
        // different object with the same k, so the current object is looked up and all changes go
        // to it. If no item with that k is left, the click does nothing.
        MessageRow current = findCurrentItem(message.k);
        if (current == null) return;

        if (selection_tab)
        {
            /*
                when the selection mode is enabled the click changes to selection toggle.
             */
            current.a = !current.a;

            if (current.a)
            {
                count_select++;
            } else
            {
                count_select--;
                if (count_select == 0)
                {
                    ((ConversationsActivity) activity).switchSelectStateToNormal();
                }
            }
            ((SelectionCounterListener) selection_item).a(count_select);
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);

            // The full redraw lets every row pick up its marked look and content description.
            notifyDataSetChanged();
        } else
        {
            /*
                Show a dialog with the recipients of the clicked message, read from the database,
                together with the links found in the message body.
             */
            Context c = context;
            long threadIdOfClickedMessage = current.k;
            ContactUtils.refreshContactsIfNeeded(c.getContentResolver());
            ArrayList<MessageDeliveryDetail> nkmDetails = new ArrayList<>();
            try
            {
                SmsDatabaseHelper database = SmsDatabaseHelper.W(c);
                ArrayList<MessageDeliveryDetail> details = null;
                // A null database or null detail list leaves nkmDetails empty, which leads to the
                // fallback entries below.
                if (database != null)
                {
                    details = database.X(threadIdOfClickedMessage);
                }

                if (details != null)
                {

                    Iterator detailIterator = details.iterator();
                    while (detailIterator.hasNext())
                    {
                        MessageDeliveryDetail item = (MessageDeliveryDetail) detailIterator.next();
                        MessageDeliveryDetail kmDetail = new MessageDeliveryDetail();
                        kmDetail.a = item.a;
                        kmDetail.b = item.b;
                        // Only details whose address g resolves to a non-empty name are copied;
                        // three details where one name is null give a list of two.
                        String name = ContactUtils.getAddressName(item.g, c.getContentResolver());
                        int nameLen = name != null ? name.length() : 0;
                        if (nameLen > 0)
                        {
                            kmDetail.h = name;
                            kmDetail.d = item.d;
                            kmDetail.e = item.e;
                            kmDetail.c = item.c;
                            kmDetail.f = item.f;
                            nkmDetails.add(kmDetail);
                        }
                    }
                }
            } catch (Exception e)
            {
                // A failure while reading keeps the entries already added, and the dialog is still
                // shown.
                e.printStackTrace();

            }
            // Overwrites the shared mMessageType field with this row's type.
            mMessageType = getMessageType(current);

            Dialog d;

            if (mMessageType.a == 1)
            {
                // Fallback: one entry per ';'-separated part of number, so a number holding two
                // parts gives two entries, each with the row's h, its f in both d and e, and the
                // marker in c.
                if (nkmDetails.size() == 0)
                {
                    //The message is from a non contact source probably
                    String[] items = number.split(";");
                    for (String item : items)
                    {
                        MessageDeliveryDetail kmDetail = new MessageDeliveryDetail();
                        kmDetail.f = current.h;
                        kmDetail.d = kmDetail.e = current.f;
                        kmDetail.c = INDEX_DONT_KNOW_WHICH_MESSAGE;
                        kmDetail.h = item;
                        nkmDetails.add(kmDetail);
                    }
                }
                d = new MessageDetailsDialog(activity, nkmDetails,
                        LinkActionHelper.collectNonTelSpans(holder.TV_Conversation_Body.getText()));
                d.setCancelable(true);
                d.show();
                // After the outgoing dialog closes, the row is rebound at the holder's current
                // adapter position.
                d.setOnDismissListener(dialog -> notifyItemChanged(holder.getAdapterPosition()));
            } else
            {
                if (nkmDetails.size() == 0)
                {
                    //The message is from a non contact source probably
                    String[] items = number.split(";");
                    for (String item : items)
                    {
                        MessageDeliveryDetail kmDetail = new MessageDeliveryDetail();
                        // The incoming fallback reads h and f from the row captured at bind time
                        // and sets only d.
                        kmDetail.f = message.h;
                        kmDetail.d = message.f;
                        kmDetail.c = INDEX_DONT_KNOW_WHICH_MESSAGE;
                        kmDetail.h = item;
                        nkmDetails.add(kmDetail);
                    }
                }
                d = new MessageDetailsDialog(activity, nkmDetails,
                        LinkActionHelper.collectNonTelSpans(holder.TV_Conversation_Body.getText()));
                d.setCancelable(true);
                d.show();
            }
        }
    }

    /**
     * Long-click handler; it acts only when DefaultSmsApp.a is true and selection mode is off, so
     * a long click during selection mode does nothing.
     */
    private void performItemLongClick(MessageRow message, ConversationViewHolder holder)
    {
        MessageRow current = findCurrentItem(message.k);
        if (current == null) return;

        // When DefaultSmsApp.a reports false, a toast asks to become the default app and selection mode is
        // not entered.
        if (!DefaultSmsApp.a(activity))
        {
            // Shown on every long click while DefaultSmsApp.a is false; the row and counter are
            // left unchanged.
            Toast.makeText(context, context.getString(R.string.Should_Be_DefaultApp)
                    , Toast.LENGTH_LONG).show();
        } else if (!selection_tab)
        {
            /*
                a long click enables the selection mode and selects the clicked message.
             */
            ((MultiSelectStarter) mSwitchSelectListener).a();

            // From here on, plain clicks toggle rows instead of opening the details dialog.
            selection_tab = true;
            current.a = !current.a;
            // a is flipped rather than set, so a row whose a was already true ends false and the
            // counter is not raised.
            if (current.a)
            {
                ++count_select;
            }

            ((SelectionCounterListener) selection_item).a(count_select);
            // Full redraw so every row picks up the selection-mode look.
            notifyDataSetChanged();
        }
    }

    private void setDateAlign(ConversationViewHolder holder, int verb)
    {
        if (holder.RL_Body_Sticker.getVisibility() == 0)
        {
            if (holder.RL_Body_Text.getVisibility() == 8)
            {
                LayoutParams_Body_Date_Sticker.addRule(verb, R.id.iv_conversation_sticker);
            } else if (holder.RL_Body_Text.getVisibility() == 0)
            {
                LayoutParams_Body_Date_Text.addRule(verb, R.id.tv_conversation_text);
            }
        } else if (holder.RL_Body_Sticker.getVisibility() == 8)
        {
            LayoutParams_Body_Date_Text.addRule(verb, R.id.tv_conversation_text);
        }
    }

    /**
     * Creates four new wrap-content params and sets date visibility from the sticker and text
     * visibilities. A sticker without text shows the sticker date below the sticker and its status
     * icon only for non-incoming rows; sticker plus text puts the text below the sticker and the
     * date below the text; no sticker puts the date below the text and the text at the bottom of
     * its parent. A visible sticker with INVISIBLE text adds no rules.
     */
    private void setDateLayout(ConversationViewHolder holder, MessageRowType mMessageType)
    {

        //Layout Parameters
        LayoutParams_Body_Date_Text = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams_Body_Date_Sticker = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams_Body_Text = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutParams_Body_Sticker = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //if conversation item has an emoji

        if (holder.RL_Body_Sticker.getVisibility() == View.VISIBLE)
        {
            if (holder.RL_Body_Text.getVisibility() == View.GONE)
            {
                //Sticker Only Message********************************************************
                holder.RL_Status_Date_Text.setVisibility(View.GONE);
                holder.RL_Status_Date_Sticker.setVisibility(View.VISIBLE);
                if (mMessageType.a == 2)
                {
                    holder.IV_Conversation_Status_Sticker.setVisibility(View.GONE);
                } else
                {
                    holder.IV_Conversation_Status_Sticker.setVisibility(View.VISIBLE);
                }
                LayoutParams_Body_Date_Sticker.addRule(RelativeLayout.BELOW, R.id.iv_conversation_sticker);

            }/*End of Sticker Only Message*/ else if (holder.RL_Body_Text.getVisibility() == View.VISIBLE)
            {
                //Sticker and Text Message****************************************************
                holder.RL_Status_Date_Text.setVisibility(View.VISIBLE);
                holder.RL_Status_Date_Sticker.setVisibility(View.GONE);

                LayoutParams_Body_Text.addRule(RelativeLayout.BELOW, R.id.rl_body_sticker);
                LayoutParams_Body_Date_Text.addRule(RelativeLayout.BELOW, R.id.tv_conversation_text);
            }/*End of Sticker and Text Message*/
        }/*Check Emoji Status*/
        else if (holder.RL_Body_Sticker.getVisibility() == View.GONE)
        { //Normal Message *************************************************************************
            holder.RL_Status_Date_Text.setVisibility(View.VISIBLE);
            holder.RL_Status_Date_Sticker.setVisibility(View.GONE);

            LayoutParams_Body_Date_Text.addRule(RelativeLayout.BELOW, R.id.tv_conversation_text);
            LayoutParams_Body_Text.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
    }

    /**
     * set font size
     *
     * @param holder holder
     */
    private void setFontSize(ConversationViewHolder holder)
    {
        float scaleSize;

        // KEY_FONT_SIZE must equal a case label exactly; any other string, including the
        // initSetting default, gives scale 1.0.
        switch (KEY_FONT_SIZE)
        {
            case "بزرگ":
                scaleSize = 1.2f;
                break;
            case "کوچک":
                scaleSize = 0.9f;
                break;
            case "خیلی خیلی بزرگ":
                scaleSize = 1.6f;
                break;
            case "خیلی بزرگ":
                scaleSize = 1.4f;
                break;
            default:
                scaleSize = 1.0f;
                break;
        }

        // Body 13 sp and date 9 sp are scaled; the 1.4 case gives an 18.2 sp body and a 12.6 sp
        // date.
        float bodyTextSize = 13.0f * scaleSize;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, the same unit used for the emoji size below.
        holder.TV_Conversation_Body.setTextSize(2, bodyTextSize);

        float dateTextSize = 9.0f * scaleSize;
        holder.TV_Conversation_DateTime_Text.setTextSize(2, dateTextSize);
        holder.TV_Conversation_DateTime_Sticker.setTextSize(2, dateTextSize);


        // Emoji size is 1.5 times the body size converted to pixels and truncated; 18.2 sp gives
        // 27.3 sp, which at scaled density 2 is 54.6 and becomes 54 px.
        holder.TV_Conversation_Body.setEmojiSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, bodyTextSize * 1.5f, activity.getResources().getDisplayMetrics()));
    }

    /**
     * With avatars on, loads the contact image into the incoming avatar and fills the initials
     * view, which stays INVISIBLE when a contact image Uri exists and VISIBLE otherwise. With
     * avatars off both columns become invisible and their widths are set directly.
     */
    private void setIncomingImage(ConversationViewHolder holder, MessageRow message, Drawable messagePic)
    {

        if (KEY_SHOW_AVATAR)
        {
            GlideImageLoader.c(context, messagePic, contact_image_Uri, holder.IV_Avatar_Incoming);

            holder.RLV_Avatar_Incoming.setTitleText(ContactUtils.getInitials(name));

            holder.RLV_Avatar_Incoming.setTitleColor(getThemeColor(message.l));

            /*Show or Hide Contact Image*/

            if (contact_image_Uri != null)
            {
                holder.RLV_Avatar_Incoming.setVisibility(View.INVISIBLE);
            } else
            {
                holder.RLV_Avatar_Incoming.setVisibility(View.VISIBLE);
            }
            /*end of Contact Image*/
            holder.RL_ConvPic_Outgoing.setVisibility(View.INVISIBLE);
            holder.RL_ConvPic_Incoming.setVisibility(View.VISIBLE);

        } else
        {
            holder.RL_ConvPic_Outgoing.setVisibility(View.INVISIBLE);
            holder.RL_ConvPic_Incoming.setVisibility(View.INVISIBLE);

            int margin_no_image;

            if (KEY_SPEECH_BUBBLE_INDEX == 0)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_1);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 1)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_2);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 2)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_3);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 3)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_4);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 4)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_5);
            } else
            {
                margin_no_image = 0;
            }

            // With avatars off, the incoming column narrows to the bubble style's margin (0 for an
            // unknown style), while the outgoing column gets a width from SizeUtils.b(48).
            holder.RL_ConvPic_Incoming.getLayoutParams().width = margin_no_image;
            holder.RL_ConvPic_Outgoing.getLayoutParams().width = (int) SizeUtils.b(48.0f, context);
        }
    }

    /**
     * set item click listener
     *
     * @param message data
     * @param holder  holder
     */
    /**
     * The message's action button opens the first web link of its text, when it has one.
     */
    private void openMessageLink(MessageRow message)
    {
        // Decodes e again at click time and uses only the first WEB_URL match; a body with no
        // match does nothing.
        java.util.regex.Matcher link = android.util.Patterns.WEB_URL.matcher(MessageBodyCodec.m(message.e).h);
        if (link.find())
        {
            String url = link.group();
            try
            {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.contains("://") ? url : "http://" + url)));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the date picker for a scheduled message and moves its alarm to the picked time when
     * the picker closes.
     */
    private void editSchedule(MessageRow message)
    {
        ScheduleDateTimeDialog datePicker = new ScheduleDateTimeDialog((ConversationsActivity) activity);
        datePicker.show();
        datePicker.a.setVisibility(View.GONE);
        datePicker.setOnDismissListener(dialog -> {
            // The picked time is passed through the default preferences under Date_Picker, with -1
            // meaning nothing was picked.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            long picked = preferences.getLong("Date_Picker", -1L);
            // Reset with commit at once, so a later dismiss without a pick cannot reuse this
            // value.
            preferences.edit().putLong("Date_Picker", -1L).commit();
            // A refused or failed move leaves the list as it is; a successful one redraws all
            // rows.
            if (picked != -1L && updateScheduleAlarm(message.k, picked, message))
            {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Every listener captures this bind's row and holder; the click paths look the row up again by
     * k, while the date, link and cancel paths use the captured row directly.
     */
    private void setItemListeners(MessageRow message, ConversationViewHolder holder)
    {

        holder.TV_Conversation_Body.setOnLinkClickedListener((tag, text, contact) -> LinkActionHelper.showLinkActionDialog(activity, tag, text, contact));
        holder.IV_Sticker.setOnClickListener(v -> performItemClick(message, holder));
        holder.IV_Sticker.setOnLongClickListener(v -> {
            performItemLongClick(message, holder);
            return true;
        });
        holder.TV_Conversation_Body.setOnClickListener(v -> performItemClick(message, holder));
        holder.TV_Conversation_Body.setOnLongClickListener(v -> {
            performItemLongClick(message, holder);
            return true;
        });
        holder.TV_Conversation_DateTime_Text.setOnClickListener(v -> handleOnDateClicked(holder, message));
        holder.TV_Conversation_DateTime_Sticker.setOnClickListener(v -> handleOnDateClicked(holder, message));
        holder.setClickListener(new MessageRowClickHolder(this, 4, message, holder));
        holder.Btn_MessageAction.setOnClickListener(v -> openMessageLink(message));
        // Passes k to the cancel listener; with no listener set, the tap is ignored.
        holder.IV_CancelSendMessage.setOnClickListener(v -> {
            if (mOnCancelMessageSendListener != null) {
                mOnCancelMessageSendListener.a(message.k);
            }
        });
    }

    /**
     * show or hide the operator icons of the message's sim card
     *
     * @param operatorIcon        icon beside the text
     * @param operatorIconSticker icon beside the sticker
     * @param simIndex            0 for the first sim, 1 for the second
     */
    private void setOperatorIcon(ImageView operatorIcon, ImageView operatorIconSticker, int simIndex)
    {
        if (!isDualSim)
        {
            operatorIcon.setVisibility(View.GONE);
            operatorIconSticker.setVisibility(View.GONE);
            return;
        }

        // Read from gd6.j on every call, defaulting to shown when the preferences are null.
        SharedPreferences preferences = gd6.j;
        boolean showOperatorIcon = preferences != null ? preferences.getBoolean("show_operator_icon", true) : true;
        if (!showOperatorIcon)
        {
            operatorIcon.setVisibility(View.GONE);
            operatorIconSticker.setVisibility(View.GONE);
            return;
        }

        int iconResource;
        // A simIndex other than 0 or 1 returns without changing either view.
        if (simIndex == 0)
        {
            iconResource = SimUtils.a(operatorName_1);
        } else if (simIndex == 1)
        {
            iconResource = SimUtils.a(operatorName_2);
        } else
        {
            return;
        }

        // SimUtils.a returning 0 means no icon is available for that operator name, so both views are
        // hidden.
        if (iconResource != 0)
        {
            operatorIcon.setVisibility(View.VISIBLE);
            operatorIconSticker.setVisibility(View.VISIBLE);
            operatorIcon.setImageResource(iconResource);
            operatorIconSticker.setImageResource(iconResource);
        } else
        {
            operatorIcon.setVisibility(View.GONE);
            operatorIconSticker.setVisibility(View.GONE);
        }
    }

    /**
     * set image of what types of conversation item was
     *
     * @param holder     holder
     * @param hasImage   hasImage
     * @param normal_pic normal_pic
     */
    private void setOutgoingImage(ConversationViewHolder holder, boolean hasImage, Drawable normal_pic)
    {

        // The outgoing avatar is hidden only when avatars are off and hasImage is false; a row
        // that makeMessageBody reports as scheduled or delay-sending keeps the avatar even with
        // avatars off.
        if ((!KEY_SHOW_AVATAR) && (!hasImage))
        {
            holder.RL_ConvPic_Incoming.setVisibility(View.INVISIBLE);
            holder.RL_ConvPic_Outgoing.setVisibility(View.INVISIBLE);
            int margin_no_image = 0;

            if (KEY_SPEECH_BUBBLE_INDEX == 0)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_1);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 1)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_2);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 2)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_3);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 3)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_4);
            } else if (KEY_SPEECH_BUBBLE_INDEX == 4)
            {
                margin_no_image = (int) context.getResources().getDimension(R.dimen.bubble_model_margin_no_image_5);
            }

            // Mirror of setIncomingImage: here the outgoing column takes the style margin, 0 for a
            // style outside 0 to 4, and the incoming column takes SizeUtils.b(48).
            holder.RL_ConvPic_Outgoing.getLayoutParams().width = margin_no_image;
            holder.RL_ConvPic_Incoming.getLayoutParams().width = (int) SizeUtils.b(48.0f, context);
        } else
        {
            // Without a local image Uri, the tinted default pic is set directly.
            if (Local_Image_Uri != null)
            {
                GlideImageLoader.c(context, normal_pic, Local_Image_Uri, holder.IV_Avatar_Outgoing);
            } else
            {
                holder.IV_Avatar_Outgoing.setImageDrawable(normal_pic);
            }

            holder.RL_ConvPic_Outgoing.setVisibility(View.VISIBLE);
            holder.RL_ConvPic_Incoming.setVisibility(View.INVISIBLE);

            // Sets the outgoing column width again, since a previous no-avatar bind of this holder
            // may have changed it.
            holder.RL_ConvPic_Outgoing.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.conversation_image_size);
        }
    }

    /**
     * set search result item highlight
     *
     * @param item item
     * @param h    h
     */
    private void setSearch(MessageRow item, ConversationViewHolder h)
    {
        // Highlighting applies only when conv_enter_type is 3 and SearchActivity.searchContent is
        // non-empty; the static search text is read at bind time.
        if (conv_enter_type == 3)
        {
            if (!SearchActivity.searchContent.isEmpty())
            {
                // Pattern.quote makes the query literal, so characters such as '.' or '*' match
                // only themselves; matching ignores case, including non-ASCII letters through
                // UNICODE_CASE.
                Pattern pattern = Pattern.compile(Pattern.quote(SearchActivity.searchContent), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                // Spans are built on a copy of the row's e, and that copy becomes the body text.
                SpannableStringBuilder builder = new SpannableStringBuilder(item.e);
                Matcher matcher = pattern.matcher(builder);

                //change Background and ForeGround color of search word in message body
                int Highlight_BG_Color = 0x55000000 | (ContextCompat.getColor(activity, R.color.accentColor) & 0x00ffffff);
                // The foreground span reuses the body's current color, which setMessageLayout set
                // earlier in the same bind.
                int Highlight_FG_Color = h.TV_Conversation_Body.getCurrentTextColor();

                // Each non-overlapping match gets both spans; EXCLUSIVE_EXCLUSIVE spans do not
                // grow when text is inserted at their edges.
                while (matcher.find())
                {
                    builder.setSpan(new BackgroundColorSpan(Highlight_BG_Color),
                            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //Set Text Color
                    builder.setSpan(new ForegroundColorSpan(Highlight_FG_Color),
                            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                h.TV_Conversation_Body.setText(builder);
            }
        }
    }

    /**
     * apply theme colors to the message text
     *
     * @param type   type
     * @param holder holder
     */
    private void setTheme(int type, ConversationViewHolder holder)
    {
        if (type == fk2.h(1))
        {
            if (mThemeColor.d == 2)
            {
                holder.TV_Conversation_Body.setTextColor(ContextCompat.getColor(context, R.color.md_black));
                holder.RLV_Avatar_Incoming.setTitleColor(ContextCompat.getColor(context, R.color.md_black));
            } else if (mThemeColor.d == 1)
            {
                holder.TV_Conversation_Body.setTextColor(ContextCompat.getColor(context, R.color.md_white));
                holder.RLV_Avatar_Incoming.setTitleColor(ContextCompat.getColor(context, R.color.md_white));
            }
            holder.TV_Conversation_Body.setLinkTextColor(mThemeColor.c);
        } else
        {
            if (KEY_NIGHT_MODE == 1
                    || (KEY_NIGHT_MODE == 2 && ThemeRegistry.l()))
            {

                nightMode(context, holder);
            } else
            {
                holder.TV_Conversation_Body.setTextColor(ContextCompat.getColor(context, R.color.md_black));
            }
            holder.RLV_Avatar_Incoming.setTitleColor(ContextCompat.getColor(context, R.color.md_black));
        }
    }

    /**
     * Resets only the counter and reports 0; the rows' a fields and the views stay as they are.
     */
    public void deSelectAll()
    {
        count_select = 0;
        ((SelectionCounterListener) selection_item).a(0);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    public int getSelectedItemCount()
    {
        return count_select;
    }

    /**
     * Full bind. Order matters: makeMessageBody sets the visibilities and the return value that
     * setMessageLayout reads, setMessageLayout sets the text color that setSearch uses for
     * highlights, and setFontSize runs last.
     */
    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position)
    {
        // Returns without touching the holder when the list is empty.
        if (data.size() == 0)
        {
            return;
        }

        MessageRow item = data.get(position);

        /* read message type from the raw data */
        mMessageType = getMessageType(item);

        /*
         * Process message data and generate string that will be displayed in message body.
         * */
        boolean hasImage = makeMessageBody(item, holder);

        /**
         * Draw user interface based on the type of data to be rendered. If message is incoming
         * we have to use a specific layout and the same for outgoing message.
         * */
        setMessageLayout(mMessageType, item, holder, mThemeColor, mBackground, hasImage);

        /* highlight the searched text */
        setSearch(item, holder);

        setItemListeners(item, holder);

        /**
         * now check the size of sms and update it according to the current preferences if needed
         * */
        setFontSize(holder);

    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself while the
        // parent still supplies its layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_conversation, parent, false);
        ConversationViewHolder viewHolder = new ConversationViewHolder(view);
        return viewHolder;
    }

    /**
     * reload theme colors and redraw the list
     */
    public void refreshTheme()
    {
        // Reloads only the palette and background; the preference fields read by initSetting keep
        // their values.
        mThemeColor = ThemeRegistry.g();
        mBackground = ThemeRegistry.h(1);
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the time text of on-screen rows and needs a LinearLayoutManager, returning
     * quietly otherwise; with first visible 3 and last 7 it notifies 5 items with
     * PAYLOAD_RELATIVE_TIME.
     */
    public void refreshVisibleTimestamps(RecyclerView recyclerView)
    {
        if (recyclerView == null || data.isEmpty())
        {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager))
        {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // NO_POSITION at either end, as when nothing is laid out, skips the refresh.
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION
                || lastVisibleItemPosition == RecyclerView.NO_POSITION)
        {
            return;
        }

        notifyItemRangeChanged(
                firstVisibleItemPosition,
                lastVisibleItemPosition - firstVisibleItemPosition + 1,
                PAYLOAD_RELATIVE_TIME
        );
    }

    /**
     * set sim param type
     *
     * @param simParam simParam
     */
    public void setDualSimParam(boolean simParam)
    {
        // Full redraw so every row's SIM and operator icons follow the new flag.
        isDualSim = simParam;
        notifyDataSetChanged();
    }

    /**
     * list to multi select
     *
     * @param type type
     */
    public void setListToMultiSelect(boolean type)
    {
        // Only sets the flag; there is no redraw and count_select is unchanged.
        selection_tab = type;
    }

    public void setOnCancelMessageSendListener(CancelMessageSendListener listener)
    {
        mOnCancelMessageSendListener = listener;
    }

    /**
     * Sets and reports the counter without checking it against the rows.
     */
    public void setSelectedItemCount(int p)
    {
        count_select = p;
        ((SelectionCounterListener) selection_item).a(p);
    }

    public void submitData(@NonNull List<MessageRow> data)
    {
        List<MessageRow> oldData = this.data;
        // MessageListDiffCallback compares the old and new lists, with move detection on. The diff is computed on the
        // calling thread.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MessageListDiffCallback(oldData, data), true);
        // The list is replaced before dispatch so binds caused by the dispatched notifications
        // read the new rows; the old list is used only by the diff callback.
        this.data = data;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Moves a scheduled SMS to date. Returns false when date is less than a minute ahead, when Z
     * finds no record, when the SMS update changes no row, when g0 fails after the old body d is
     * written back, or on any exception; returns true after the alarm is set and re4.r is called.
     */
    public boolean updateScheduleAlarm(long msgId, long date, MessageRow message)
    {
        // Now plus 60000 ms: a date 59 seconds ahead is refused, one 61 seconds ahead passes.
        if (date < new Date().getTime() + 60000)
        {
            return false;
        }

        try
        {
            ScheduledSms scheduled = SmsDatabaseHelper.W(context).Z(msgId);
            if (scheduled != null)
            {
                // Decodes the row's d, sets a to true and e to date, and encodes it again with
                // MessageBodyCodec.e.
                ParsedSmsBody object = MessageBodyCodec.m(message.d);
                object.a = true;
                object.e = date;
                CharSequence text = MessageBodyCodec.e(object);
                ContentValues values = new ContentValues();
                // The SMS body is rewritten first, with the schedule flag and the new time encoded
                // by MessageBodyCodec.e. The schedule record is updated only after the provider confirms at
                // least one row changed.
                values.put(Telephony.TextBasedSmsColumns.BODY, text.toString());
                fk2.j();
                Uri uri = ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, message.k);
                int smsUpdated = activity.getContentResolver().update(uri,
                        values, null, null);
                if (smsUpdated > 0)
                {
                    scheduled.h = date;
                    int row = SmsDatabaseHelper.W(context).g0(scheduled);
                    if (row <= 0)
                    {
                        // Rollback: writes the original d back as the body so the SMS and the
                        // schedule record agree again.
                        values = new ContentValues();
                        values.put(Telephony.TextBasedSmsColumns.BODY, message.d);
                        activity.getContentResolver().update(uri, values, null,
                                null);
                        return false;
                    }

                    Intent intent = new Intent(activity, SmsScheduleReceiver.class);
                    intent.putExtra("intent_id", scheduled.a);
                    intent.putExtra("uri", scheduled.e);
                    intent.putExtra("intent_sms_id", scheduled.c);
                    intent.putExtra("intent_number", number);
                    intent.putExtra("message", scheduled.i);
                    intent.putExtra("intent_threadID", thread_ID);
                    intent.putExtra("sim_id", scheduled.d);
                    intent.putExtra("intent_analytics_sent_sms",
                            ParcelableMarshaller.i(((ConversationsActivity) activity).sentSmsAnalyticEvent));
                    AlarmManager alarmMgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    if (alarmMgr != null)
                    {
                        // The request code is the low 32 bits of scheduled.c. It and the receiver
                        // class must match what removeScheduleAlarm builds, or that cancel will
                        // not find this alarm. Extras do not take part in PendingIntent matching,
                        // and FLAG_UPDATE_CURRENT swaps in the new extras. Setting an alarm with
                        // an equal PendingIntent replaces the earlier one. RTC_WAKEUP takes
                        // wall-clock milliseconds; the alarm is exact where the system allows it.
                        PendingIntent scheduleIntent = PendingIntent.getBroadcast(activity, (int) scheduled.c, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        // From API 31, VERSION_CODES.S, an exact alarm needs
                        // canScheduleExactAlarms; without that permission set() is used and the
                        // system may deliver the alarm later than date.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmMgr.canScheduleExactAlarms())
                        {
                            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, scheduleIntent);
                        } else
                        {
                            alarmMgr.set(AlarmManager.RTC_WAKEUP, date, scheduleIntent);
                        }
                    }
                    re4.r(thread_ID, message.k);
                    return true;
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Partial bind: when the refresh token is present and the position is still inside the list,
     * only the time is rewritten; every other case goes to super, which calls the full
     * two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position, @NonNull List<Object> payloads)
    {
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_RELATIVE_TIME) && position < data.size())
        {
            bindTimestamp(holder, data.get(position));
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
