/*
 * Shows one conversation row and keeps its look in step with the row's state and the app settings.
 * The constructor looks up and caches the child views, records their layout text colors, scales
 * text sizes from the font_size setting and hides the four separators when show_divider is false.
 * Each bindData call takes the ThreadListRow at a position and fills body, count, date, initials,
 * avatar and name. It then styles the row through setItemTheme and finally installs new click
 * listeners that capture that row and the adapter. The delete, blacklist and call handlers find
 * the row again in the adapter by its d value, set c on that copy and post an EventBus event.
 */
package ir.welratix.hodhod.ui.adapters.threads.viewHolders;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.adapters.threads.ThreadsAdapter;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.ThreadClickListener;
import ir.tapsell.plus.ThreadSelectionCountListener;
import ir.tapsell.plus.CallThreadEvent;
import ir.tapsell.plus.ThreadListModeListener;
import ir.tapsell.plus.ThemeRegistry;
import ir.tapsell.plus.ContactUtils;
import ir.tapsell.plus.ThreadRowClickHandler;
import ir.tapsell.plus.ThreadListRow;
import ir.tapsell.plus.fk2;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.GlideImageLoader;
import ir.tapsell.plus.DeleteThreadEvent;
import ir.tapsell.plus.MessageThreadStore;
import ir.tapsell.plus.TimeFormatUtils;
import ir.tapsell.plus.ParsedSmsBody;
import ir.tapsell.plus.SenderAvatars;
import ir.tapsell.plus.ThemeBackground;
import ir.tapsell.plus.AppComponentImpl;
import ir.tapsell.plus.AddThreadToBlackListEvent;
import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.SizeUtils;
import org.greenrobot.eventbus.EventBus;
import ir.tapsell.plus.MessageBodyCodec;

import java.util.List;
import java.util.Set;

/**
 * Holder for one conversation row in the threads list. Each bind shows one ThreadListRow and themes it from
 * the app settings. The delete, blacklist and call views act on the adapter's current copy of that
 * thread.
 */
public final class NormalThreadViewHolder extends ThreadViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Name text. The constructor fixes its size and selected state once, and setItemTheme sets its
     * color and typeface on every bind.
     */
    private TextView tvMessageName;
    /**
     * Body text with emoji support. setFontSize sets its text size and emoji size together, and
     * setItemTheme rewrites its RIGHT_OF rule and left margin at the end of every bind.
     */
    private EmojiTextView tvMessageBody;
    /**
     * Shows thread.e as a String inside threads_x_inside_parentheses.
     */
    private TextView tvMessageCount;
    /**
     * Relative time from thread.j. bindTimestamp can rewrite it without touching the rest of the
     * row.
     */
    private TextView tvDate;
    /**
     * Visible only when thread.m is true. Its tint follows the text color of whichever theme
     * branch ran.
     */
    private ImageView ivPinned;

    /**
     * Shows ContactUtils.getInitials(thread.a). It is made INVISIBLE, keeping its layout space,
     * whenever thread.n is non-null.
     */
    private TextView rlvContactFirstName;
    /**
     * Looked up without the getClass() check, so this field can be null. The error path in
     * bindDataToView tests it before clearing the image.
     */
    private ImageView ivContactAvatar;
    /**
     * This field and ivContactColor are only looked up and exposed through accessors; no bind code
     * in this file reads them.
     */
    private ImageView ivContactAvatarFrame;
    private ImageView ivContactColor;

    /**
     * Type icon chosen by setItemTheme: draft, delivered, sending, failed, unread dot, or none.
     * Its visibility, read at the end of setItemTheme, decides the body's left margin.
     */
    private ImageView ivMessageType;
    /**
     * Row container. It takes the holder's click and long-click listeners, and its background
     * shows the c and m states.
     */
    private RelativeLayout rlMessageBackground;
    /**
     * Row divider. Its color comes from the theme branch, and its visibility is re-read from
     * show_divider on every bind.
     */
    private LinearLayout llMessageDivider;
    /**
     * Not null-checked at lookup and used only through its getter and setter.
     */
    private LinearLayout llActionsContainer;
    /**
     * For rlDelete, rlAddToBlackList and rlCall, the first child is cast to ImageView and tinted
     * by setItemTheme. Their click listeners are replaced on every bind.
     */
    private RelativeLayout rlDelete;
    private RelativeLayout rlAddToBlackList;
    private RelativeLayout rlCall;
    /**
     * The four separators are recolored on every bind, but nothing in this file makes them visible
     * again after the constructor hides them.
     */
    private View vSeparator1;
    private View vSeparator2;
    private View vSeparator3;
    private View vSeparator4;

    /*
    that view used for content description.
     */
    private View selectedCDView;

    /**
     * The four default colors are the layout's default text colors, captured before any bind. The
     * second theme restores them when b == 2, and bodyDefaultColor also tints the draft icon
     * there.
     */
    private int nameDefaultColor;
    private int countDefaultColor;
    private int bodyDefaultColor;
    private int dateDefaultColor;

    public NormalThreadViewHolder(Context context, View itemView) {
        super(itemView);
        // Each getClass() call is a null check: a null parameter or a missing view throws
        // NullPointerException before the field is assigned.
        context.getClass();
        itemView.getClass();
        View findViewById = itemView.findViewById(R.id.tv_thread_name);
        findViewById.getClass();
        this.tvMessageName = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_thread_text);
        findViewById2.getClass();
        this.tvMessageBody = (EmojiTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_thread_count);
        findViewById3.getClass();
        this.tvMessageCount = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_conversation_datetime_text);
        findViewById4.getClass();
        this.tvDate = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.iv_pinned);
        findViewById5.getClass();
        this.ivPinned = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.rlv_name_view);
        findViewById6.getClass();
        this.rlvContactFirstName = (TextView) findViewById6;
        // These lookups, like the one for ll_actions_container, skip the getClass() check. A
        // layout without these ids leaves the fields null instead of failing here.
        this.ivContactAvatar = (ImageView) itemView.findViewById(R.id.riv_thread_icon);
        this.ivContactAvatarFrame = (ImageView) itemView.findViewById(R.id.rlv_shadow);
        this.ivContactColor = (ImageView) itemView.findViewById(R.id.lst_iv_color);
        View findViewById7 = itemView.findViewById(R.id.iv_type_message);
        findViewById7.getClass();
        this.ivMessageType = (ImageView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.rl_item_container);
        findViewById8.getClass();
        this.rlMessageBackground = (RelativeLayout) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.ll_divider);
        findViewById9.getClass();
        this.llMessageDivider = (LinearLayout) findViewById9;
        this.llActionsContainer = (LinearLayout) itemView.findViewById(R.id.ll_actions_container);
        View findViewById10 = itemView.findViewById(R.id.rl_delete);
        findViewById10.getClass();
        this.rlDelete = (RelativeLayout) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.rl_add_to_black_list);
        findViewById11.getClass();
        this.rlAddToBlackList = (RelativeLayout) findViewById11;
        View findViewById12 = itemView.findViewById(R.id.rl_call);
        findViewById12.getClass();
        this.rlCall = (RelativeLayout) findViewById12;
        View findViewById13 = itemView.findViewById(R.id.v_separator1);
        findViewById13.getClass();
        this.vSeparator1 = findViewById13;
        View findViewById14 = itemView.findViewById(R.id.v_separator2);
        findViewById14.getClass();
        this.vSeparator2 = findViewById14;
        View findViewById15 = itemView.findViewById(R.id.v_separator3);
        findViewById15.getClass();
        this.vSeparator3 = findViewById15;
        View findViewById16 = itemView.findViewById(R.id.v_separator4);
        findViewById16.getClass();
        this.vSeparator4 = findViewById16;
        View findViewById17 = itemView.findViewById(R.id.selectedCDView);
        findViewById17.getClass();
        this.selectedCDView = findViewById17;
        // Read before anything changes the colors, so the values are the layout's own.
        // setItemTheme needs them to undo the colors of an earlier bind when b == 2.
        this.nameDefaultColor = this.tvMessageName.getTextColors().getDefaultColor();
        this.countDefaultColor = this.tvMessageCount.getTextColors().getDefaultColor();
        this.bodyDefaultColor = this.tvMessageBody.getTextColors().getDefaultColor();
        this.dateDefaultColor = this.tvDate.getTextColors().getDefaultColor();

        // Set once here; no bind code changes the selected state again.
        tvMessageName.setSelected(true);
        // The holder registers itself once as click and long-click listener on the row container.
        // Rebinding does not replace these two, unlike the action views' listeners.
        rlMessageBackground.setOnClickListener(this);
        rlMessageBackground.setOnLongClickListener(this);
        // setFontSize runs only here, so a holder keeps the text sizes from its construction even
        // if font_size changes later.
        setFontSize(context);
        // When gd6.j is null the separators stay visible, which matches show_divider defaulting to
        // true.
        SharedPreferences sharedPreferences = gd6.j;
        if (sharedPreferences != null) {
            if (!sharedPreferences.getBoolean("show_divider", true)) {
                vSeparator1.setVisibility(View.GONE);
                vSeparator2.setVisibility(View.GONE);
                vSeparator3.setVisibility(View.GONE);
                vSeparator4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The accessors below only return cached fields. They do no lookup, so they return whatever
     * the constructor or a setter stored, null included for the unchecked views.
     */
    public final ImageView getIvContactAvatar() {
        return this.ivContactAvatar;
    }

    public final ImageView getIvContactAvatarFrame() {
        return this.ivContactAvatarFrame;
    }

    public final ImageView getIvContactColor() {
        return this.ivContactColor;
    }

    public final ImageView getIvPinned() {
        return this.ivPinned;
    }

    public final ImageView getIvMessageType() {
        return this.ivMessageType;
    }

    public final TextView getTvMessageName() {
        return this.tvMessageName;
    }

    public final EmojiTextView getTvMessageBody() {
        return this.tvMessageBody;
    }

    /**
     * Returns the name color captured at construction, or the value of the last
     * setNameDefaultColor call.
     */
    public final int getNameDefaultColor() {
        return this.nameDefaultColor;
    }

    public final int getCountDefaultColor() {
        return this.countDefaultColor;
    }

    public final int getBodyDefaultColor() {
        return this.bodyDefaultColor;
    }

    public final TextView getTvMessageCount() {
        return this.tvMessageCount;
    }

    public final TextView getTvDate() {
        return this.tvDate;
    }

    public final RelativeLayout getRlMessageBackground() {
        return this.rlMessageBackground;
    }

    public final LinearLayout getLlMessageDivider() {
        return this.llMessageDivider;
    }

    public final LinearLayout getLlActionsContainer() {
        return this.llActionsContainer;
    }

    public final RelativeLayout getRlDelete() {
        return this.rlDelete;
    }

    public final RelativeLayout getRlAddToBlackList() {
        return this.rlAddToBlackList;
    }

    public final RelativeLayout getRlCall() {
        return this.rlCall;
    }

    public final int getDateDefaultColor() {
        return this.dateDefaultColor;
    }

    public final TextView getRlvContactFirstName() {
        return this.rlvContactFirstName;
    }

    public final View getVSeparator1() {
        return this.vSeparator1;
    }

    public final View getVSeparator2() {
        return this.vSeparator2;
    }

    public final View getVSeparator3() {
        return this.vSeparator3;
    }

    public final View getVSeparator4() {
        return this.vSeparator4;
    }

    /**
     * The font_size value comes from gd6.h, and its default argument is the same string the fourth
     * test compares against. So an absent setting gives ratio 1.0, and an unmatched value also
     * leaves ratio at 1.0. The five known values give 1.6, 1.4, 1.2, 1.0 and 0.9.
     */
    private void setFontSize(Context context) {
        float ratio = 1.0f;
        if (gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u062e\u06cc\u0644\u06cc \u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af")) {
            ratio = 1.6f;
        } else if (gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u062e\u06cc\u0644\u06cc \u0628\u0632\u0631\u06af")) {
            ratio = 1.4f;
        } else if (gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u0628\u0632\u0631\u06af")) {
            ratio = 1.2f;
        } else if (gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u0645\u0639\u0645\u0648\u0644\u06cc")) {
            ratio = 1.0f;
        } else if (gd6.h("font_size", "\u0645\u0639\u0645\u0648\u0644\u06cc").equals("\u06a9\u0648\u0686\u06a9")) {
            ratio = 0.9f;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. With ratio 1.4, date and count become 15.4sp, the
        // name 19.6sp and the body 18.2sp.
        tvDate.setTextSize(2, 11.0f * ratio);
        tvMessageCount.setTextSize(2, 11.0f * ratio);
        tvMessageName.setTextSize(2, 14.0f * ratio);
        tvMessageBody.setTextSize(2, 13.0f * ratio);
        // The emoji size is 1.5 times the body size, converted from sp to pixels and truncated to
        // int. At ratio 1.0 that is 19.5sp before conversion.
        tvMessageBody.setEmojiSize((int) TypedValue.applyDimension(2,
                13.0f * ratio * 1.5f,
                context.getResources().getDisplayMetrics()));
    }


    /**
     * threads.get(position) throws IndexOutOfBoundsException for a position outside the list,
     * before any view changes. Data is bound before listeners, and both use the same row object.
     */
    public final void bindData(Activity activity, ThreadsAdapter adapter, List<ThreadListRow> threads, int position, ThreadListModeListener selectionListener, ThreadSelectionCountListener selectionCallback) {
        // Null checks by getClass(). A null selectionListener or selectionCallback is not checked
        // here and is passed on unchanged.
        activity.getClass();
        adapter.getClass();
        threads.getClass();
        ThreadListRow thread = threads.get(position);
        bindDataToView(activity, thread);
        initListeners(activity, thread, adapter, selectionListener, selectionCallback);
    }

    /**
     * The view parameter is not read. The blacklist action only marks the current item and posts a
     * new AddThreadToBlackListEvent.
     */
    public static final void onAddToBlackListClick(ThreadsAdapter adapter, ThreadListRow thread, View view) {
        // A null result or a position of -1 ends the call with nothing changed and no event
        // posted, for example when the thread was removed after this holder was bound.
        ThreadListRow current = adapter.findCurrentItem(thread.d);
        if ((current == null) || (adapter.findCurrentPosition(current.d) == -1)) {
            return;
        }
        // setItemTheme reads c to choose the selected background and the cd_selected description.
        // No notify call is made here, so the row's look changes only when it is bound again.
        current.c = true;
        // The AddThreadToBlackListEvent is posted with no field set.
        EventBus.getDefault().post(new AddThreadToBlackListEvent());

    }

    /**
     * Same lookup and guard as the blacklist action. It differs only in copying b from the current
     * item into CallThreadEvent.a.
     */
    public static final void onCallClick(ThreadsAdapter adapter, ThreadListRow thread, View view) {
        ThreadListRow current = adapter.findCurrentItem(thread.d);
        if ((current == null) || (adapter.findCurrentPosition(current.d) == -1)) {
            return;
        }
        current.c = true;
        EventBus eventBus = EventBus.getDefault();
        String address = current.b;
        // getClass() throws NullPointerException when the current item has no b, so a CallThreadEvent is never
        // posted without an address. The address comes from the adapter's instance, not from the
        // captured thread.
        address.getClass();
        CallThreadEvent callEvent = new CallThreadEvent();
        callEvent.a = address;
        eventBus.post(callEvent);
    }

    public static final void onDeleteClick(ThreadsAdapter adapter, ThreadListRow thread, View view) {
        // Lookup and guard are the same in all three action handlers, so a change to how rows are
        // matched has to be made in each one.
        ThreadListRow current = adapter.findCurrentItem(thread.d);
        if ((current == null) || (adapter.findCurrentPosition(current.d) == -1)) {
            return;
        }
        // Marks the current item like the other actions, then posts a new DeleteThreadEvent.
        current.c = true;
        EventBus.getDefault().post(new DeleteThreadEvent());
    }

    private void bindDataToView(Activity activity, ThreadListRow thread) {
        // Any exception is printed, and the row's text, avatar, icons and selection state are
        // cleared so a recycled holder shows nothing of the previous thread.
        try {
            // MessageBodyCodec.m parses the raw body thread.i. SpamFilter.getSenderType derives a
            // sender type from the body and b, which setProfilePicAndName uses to pick the
            // placeholder.
            ParsedSmsBody timedMessage = MessageBodyCodec.m(thread.i);
            int senderType = SpamFilter.getSenderType(thread.i, thread.b);
            // When a is set, a and e are cleared and passed to MessageBodyCodec.e before the body shows
            // threads_x_timed_message built from h instead of the raw text.
            if (timedMessage.a) {
                timedMessage.a = false;
                timedMessage.e = 0L;
                MessageBodyCodec.e(timedMessage);
                // The timed-message text is filled from the parsed h value, not from thread.i.
                this.tvMessageBody.setText(activity.getString(R.string.threads_x_timed_message, timedMessage.h));
            } else {
                tvMessageBody.setText(thread.i);
            }

            // For e = 7, the string "7" is formatted into threads_x_inside_parentheses.
            tvMessageCount.setText(activity.getString(R.string.threads_x_inside_parentheses, String.valueOf(thread.e)));
            bindTimestamp(activity, thread);

            // The initials are set before setProfilePicAndName decides whether they stay visible.
            rlvContactFirstName.setText(ContactUtils.getInitials(thread.a));
            setProfilePicAndName(activity, thread, senderType);
            // The repository is fetched from the application component on each bind, and its h
            // value is cast to Set before d is looked up in it.
            MessageThreadStore repository = (MessageThreadStore) ((AppComponentImpl) HodHodApplication.Companion.getInstance().getAppComponent()).i.get();
            // When d is in that set, fk2.h(3) is passed instead of thread.k. That is the value
            // setItemTheme names TYPE_MESSAGE_DRAFT, so the row takes the draft style whatever k
            // holds.
            if (((Set) repository.h.getValue()).contains(thread.d)) {
                setItemTheme(activity, fk2.h(3), thread.l, thread);
            } else {
                setItemTheme(activity, thread.k, thread.l, thread);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvMessageName.setText("");
            tvMessageBody.setText("");
            tvMessageCount.setText("");
            tvDate.setText("");
            rlvContactFirstName.setText("");
            if (ivContactAvatar != null) {
                ivContactAvatar.setImageDrawable(null);
            }
            // Both icons are hidden so that the margin and pin state of the previous thread do not
            // stay on screen.
            ivMessageType.setVisibility(View.GONE);
            ivPinned.setVisibility(View.GONE);
            // This is the same drawable setItemTheme uses for a row with neither c nor m set.
            rlMessageBackground.setBackgroundResource(R.drawable.background_transparent_button);
            selectedCDView.setContentDescription("");
        }
    }


    /**
     * Listeners are rebuilt on every bind because the holder is reused for other threads. Each ThreadClickListener
     * carries the adapter and this bind's thread.
     */
    private void initListeners(Activity activity, ThreadListRow thread, ThreadsAdapter adapter, ThreadListModeListener selectionListener, ThreadSelectionCountListener selectionCallback) {
        // The last argument tells the three listeners apart: 0 for rlDelete, 1 for
        // rlAddToBlackList, 2 for rlCall. Each listener holds this bind's thread, not the item
        // found later by the handlers.
        this.rlDelete.setOnClickListener(new ThreadClickListener(adapter, thread, 0));
        this.rlAddToBlackList.setOnClickListener(new ThreadClickListener(adapter, thread, 1));
        this.rlCall.setOnClickListener(new ThreadClickListener(adapter, thread, 2));
        // The row handler also gets this holder, the activity and both selection callbacks. It is
        // passed to the superclass's setClickListener.
        setClickListener(new ThreadRowClickHandler(this, adapter, thread, activity, selectionListener, selectionCallback));
    }

    /**
     * Uses GONE rather than INVISIBLE, so an unpinned row frees the icon's space.
     */
    private void setPinVisibility(ThreadListRow thread) {
        if (thread.m) {
            this.ivPinned.setVisibility(View.VISIBLE);
        } else {
            this.ivPinned.setVisibility(View.GONE);
        }
    }

    private void setProfilePicAndName(Activity activity, ThreadListRow thread, int senderType) {
        // The placeholder depends on the senderType computed in bindDataToView.
        Drawable drawable = SenderAvatars.a(activity, senderType);
        // The placeholder is tinted with the same ThemeRegistry.f(activity, thread.f) color that
        // rlvContactFirstName receives at the end of setItemTheme.
        drawable.setColorFilter(ThemeRegistry.f(activity, thread.f), PorterDuff.Mode.SRC_IN);
        // GlideImageLoader.c gets the tinted placeholder, thread.n and ivContactAvatar.
        GlideImageLoader.c(activity, drawable, thread.n, ivContactAvatar);
        // A non-null n hides the initials with INVISIBLE; a null n shows them again, because a
        // recycled holder may have hidden them.
        if (thread.n != null) {
            rlvContactFirstName.setVisibility(View.INVISIBLE);
        } else {
            rlvContactFirstName.setVisibility(View.VISIBLE);
        }
        tvMessageName.setText(thread.a);
    }

    /**
     * Public and separate from bindDataToView, so the date text can be refreshed on its own. It
     * reads only thread.j.
     */
    public final void bindTimestamp(Activity activity, ThreadListRow thread) {
        activity.getClass();
        thread.getClass();
        tvDate.setText(TimeFormatUtils.formatTimeAgo(activity, thread.j));
    }

    /**
     * Picks colors, typefaces and the type icon from ThemeRegistry.k(). In the second theme, b == 1 gives
     * white text and b == 2 gives black or layout-default text. Branch order decides precedence:
     * draft, hidden, sent by status, unread, then read. So an unread draft is styled as a draft.
     */
    private void setItemTheme(Activity activity, int messageType, boolean isRead, ThreadListRow thread) {
        Drawable drawable;
        Drawable drawable2;
        // The type and status codes are computed again on every call. The status fk2.i(1) is
        // compared only in the second theme, so in the first theme a sent row with that status
        // falls through to the unread or read style.
        int TYPE_MESSAGE_HIDDEN = fk2.h(5);
        int TYPE_MESSAGE_DRAFT = fk2.h(3);
        int STATUS_FAILED = fk2.i(2);
        int TYPE_MESSAGE_SENT = fk2.h(2);
        int STATUS_DELIVERED = fk2.i(0);
        // Tints the unread dot in both themes.
        int unreadColor2 = ThemeRegistry.g().c;
        // When ThemeRegistry.k() is true, every color comes from blue-grey resources, and
        // ThemeRegistry.h(2) is not consulted.
        if (ThemeRegistry.k()) {
            // Each action view's first child must exist and be an ImageView. Otherwise getClass()
            // or the cast throws, and bindDataToView's catch clears the row.
            View childAt = this.rlCall.getChildAt(0);
            childAt.getClass();
            DrawableCompat.setTint(((ImageView) childAt).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
            View childAt2 = this.rlAddToBlackList.getChildAt(0);
            childAt2.getClass();
            DrawableCompat.setTint(((ImageView) childAt2).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
            View childAt3 = this.rlDelete.getChildAt(0);
            childAt3.getClass();
            DrawableCompat.setTint(((ImageView) childAt3).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
            this.vSeparator1.setBackgroundResource(R.color.md_blue_grey_800);
            this.vSeparator2.setBackgroundResource(R.color.md_blue_grey_800);
            this.vSeparator3.setBackgroundResource(R.color.md_blue_grey_800);
            this.vSeparator4.setBackgroundResource(R.color.md_blue_grey_800);
            // In this theme the draft style uses bold-style typeface bv2.k for name and body and
            // bv2.j for count and date.
            if (messageType == TYPE_MESSAGE_DRAFT) {
                this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_200), PorterDuff.Mode.SRC_IN);
                Drawable drawable3 = ContextCompat.getDrawable(activity, R.drawable.ic_draft_mode);
                if (drawable3 != null) {
                    // mutate() gives this drawable its own state, so the color filter does not
                    // change other drawables loaded from ic_draft_mode.
                    drawable3 = drawable3.mutate();
                    drawable3.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_100), PorterDuff.Mode.SRC_IN);
                } else {
                    drawable3 = null;
                }
                this.ivMessageType.setImageDrawable(drawable3);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.k);
                this.tvMessageBody.setTypeface(bv2.k);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (messageType == TYPE_MESSAGE_HIDDEN) {
                // Only the icon is hidden. Colors, typefaces and the pin tint stay as the previous
                // bind left them.
                this.ivMessageType.setVisibility(View.GONE);
            } else if (messageType == TYPE_MESSAGE_SENT && thread.g == STATUS_DELIVERED) {
                this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_100));
                this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_200), PorterDuff.Mode.SRC_IN);
                this.ivMessageType.setImageResource(R.drawable.ic_thread_delivered_message);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (messageType == TYPE_MESSAGE_SENT && thread.g == STATUS_FAILED) {
                this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_100));
                this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_200), PorterDuff.Mode.SRC_IN);
                this.ivMessageType.setImageResource(R.drawable.ic_thread_failed_message);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (!isRead) {
                this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_50));
                this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_50), PorterDuff.Mode.SRC_IN);
                Drawable drawable4 = ContextCompat.getDrawable(activity, R.drawable.circle_cyan);
                if (drawable4 != null) {
                    // Mutated for the same reason before being tinted with ThemeRegistry.g().c, so other
                    // uses of circle_cyan keep their color.
                    drawable4 = drawable4.mutate();
                    drawable4.setColorFilter(unreadColor2, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable4 = null;
                }
                this.ivMessageType.setImageDrawable(drawable4);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription(activity.getString(R.string.cd_unread_message));
                this.tvMessageName.setTypeface(bv2.k);
                this.tvMessageBody.setTypeface(bv2.k);
                this.tvMessageCount.setTypeface(bv2.k);
                this.tvDate.setTypeface(bv2.k);
            } else {
                this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_100));
                this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_blue_grey_200));
                this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_200), PorterDuff.Mode.SRC_IN);
                this.ivMessageType.setImageDrawable(null);
                this.ivMessageType.setVisibility(View.GONE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            }
            // In this theme the divider color is set once after all branches. In the second theme
            // each branch sets it itself.
            this.llMessageDivider.setBackgroundResource(R.color.md_blue_grey_800);
            // When c is true the row gets a solid md_blue_grey_700 background and cd_selected.
            // Otherwise m picks the drawable, and the description is cleared.
            if (thread.c) {
                this.rlMessageBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.md_blue_grey_700));
                this.selectedCDView.setContentDescription(this.itemView.getContext().getString(R.string.cd_selected));
            } else {
                if (thread.m) {
                    this.rlMessageBackground.setBackgroundResource(R.drawable.background_poor_dark_button);
                } else {
                    this.rlMessageBackground.setBackgroundResource(R.drawable.background_transparent_button);
                }
                this.selectedCDView.setContentDescription("");
            }
        } else {
            // The config may be null. Null, or any b other than 1, takes the black action tint and
            // dark separators.
            ThemeBackground backgroundConfig = ThemeRegistry.h(2);
            if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                View childAt4 = this.rlCall.getChildAt(0);
                childAt4.getClass();
                DrawableCompat.setTint(((ImageView) childAt4).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
                View childAt5 = this.rlAddToBlackList.getChildAt(0);
                childAt5.getClass();
                DrawableCompat.setTint(((ImageView) childAt5).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
                View childAt6 = this.rlDelete.getChildAt(0);
                childAt6.getClass();
                DrawableCompat.setTint(((ImageView) childAt6).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_white));
                this.vSeparator1.setBackgroundResource(R.color.md_grey_100_a77);
                this.vSeparator2.setBackgroundResource(R.color.md_grey_100_a77);
                this.vSeparator3.setBackgroundResource(R.color.md_grey_100_a77);
                this.vSeparator4.setBackgroundResource(R.color.md_grey_100_a77);
            } else {
                View childAt7 = this.rlCall.getChildAt(0);
                childAt7.getClass();
                DrawableCompat.setTint(((ImageView) childAt7).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_black));
                View childAt8 = this.rlAddToBlackList.getChildAt(0);
                childAt8.getClass();
                DrawableCompat.setTint(((ImageView) childAt8).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_black));
                View childAt9 = this.rlDelete.getChildAt(0);
                childAt9.getClass();
                DrawableCompat.setTint(((ImageView) childAt9).getDrawable(), ContextCompat.getColor(this.itemView.getContext(), R.color.md_black));
                this.vSeparator1.setBackgroundResource(R.color.md_grey_800_trans_a88);
                this.vSeparator2.setBackgroundResource(R.color.md_grey_800_trans_a88);
                this.vSeparator3.setBackgroundResource(R.color.md_grey_800_trans_a88);
                this.vSeparator4.setBackgroundResource(R.color.md_grey_800_trans_a88);
            }
            // With no config, or b other than 1 or 2, the draft branch sets no colors and no icon
            // drawable. The previous bind's colors and image stay, and only visibility,
            // description and typefaces are written.
            if (messageType == TYPE_MESSAGE_DRAFT) {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    drawable2 = ContextCompat.getDrawable(activity, R.drawable.ic_draft_mode);
                    if (drawable2 != null) {
                        drawable2 = drawable2.mutate();
                        drawable2.setColorFilter(ContextCompat.getColor(activity, R.color.md_blue_grey_100), PorterDuff.Mode.SRC_IN);
                    } else {
                        drawable2 = null;
                    }
                    this.ivMessageType.setImageDrawable(drawable2);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_black), PorterDuff.Mode.SRC_IN);
                    drawable = ContextCompat.getDrawable(activity, R.drawable.ic_draft_mode);
                    if (drawable != null) {
                        drawable = drawable.mutate();
                        // Tinted with the layout's body color rather than a fixed resource.
                        drawable.setColorFilter(bodyDefaultColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        drawable = null;
                    }
                    this.ivMessageType.setImageDrawable(drawable);
                }
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.k);
                this.tvMessageBody.setTypeface(bv2.k);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (messageType == TYPE_MESSAGE_HIDDEN) {
                // Hidden threads leave the type icon as it is in this theme.
            } else if (messageType == TYPE_MESSAGE_SENT && thread.g == STATUS_DELIVERED) {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    // These defaults undo any colors a previous bind set on this recycled holder.
                    this.tvMessageName.setTextColor(this.nameDefaultColor);
                    this.tvMessageBody.setTextColor(this.bodyDefaultColor);
                    this.tvMessageCount.setTextColor(this.countDefaultColor);
                    this.tvDate.setTextColor(this.dateDefaultColor);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(this.dateDefaultColor, PorterDuff.Mode.SRC_IN);
                }
                this.ivMessageType.setImageResource(R.drawable.ic_thread_delivered_message);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (messageType == TYPE_MESSAGE_SENT && thread.g == fk2.i(1)) {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    this.tvMessageName.setTextColor(this.nameDefaultColor);
                    this.tvMessageBody.setTextColor(this.bodyDefaultColor);
                    this.tvMessageCount.setTextColor(this.countDefaultColor);
                    this.tvDate.setTextColor(this.dateDefaultColor);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(this.dateDefaultColor, PorterDuff.Mode.SRC_IN);
                }
                this.ivMessageType.setImageResource(R.drawable.ic_thread_sending_message);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (messageType == TYPE_MESSAGE_SENT && thread.g == STATUS_FAILED) {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    this.tvMessageName.setTextColor(this.nameDefaultColor);
                    this.tvMessageBody.setTextColor(this.bodyDefaultColor);
                    this.tvMessageCount.setTextColor(this.countDefaultColor);
                    this.tvDate.setTextColor(this.dateDefaultColor);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(this.dateDefaultColor, PorterDuff.Mode.SRC_IN);
                }
                this.ivMessageType.setImageResource(R.drawable.ic_thread_failed_message);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            } else if (!isRead) {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_white), PorterDuff.Mode.SRC_IN);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_black));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_black), PorterDuff.Mode.SRC_IN);
                }
                Drawable drawable5 = ContextCompat.getDrawable(activity, R.drawable.circle_cyan);
                if (drawable5 != null) {
                    drawable5 = drawable5.mutate();
                    drawable5.setColorFilter(unreadColor2, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable5 = null;
                }
                this.ivMessageType.setImageDrawable(drawable5);
                this.ivMessageType.setVisibility(View.VISIBLE);
                this.ivMessageType.setContentDescription(activity.getString(R.string.cd_unread_message));
                this.tvMessageName.setTypeface(bv2.k);
                this.tvMessageBody.setTypeface(bv2.k);
                this.tvMessageCount.setTypeface(bv2.k);
                this.tvDate.setTypeface(bv2.k);
            } else {
                if ((backgroundConfig != null) && (backgroundConfig.b == 1)) {
                    this.tvMessageName.setTextColor(ContextCompat.getColor(activity, R.color.md_white));
                    this.tvMessageBody.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvMessageCount.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_50));
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_100_a77);
                    this.ivPinned.setColorFilter(ContextCompat.getColor(activity, R.color.md_grey_50), PorterDuff.Mode.SRC_IN);
                } else if ((backgroundConfig != null) && (backgroundConfig.b == 2)) {
                    this.tvMessageName.setTextColor(this.nameDefaultColor);
                    this.tvMessageBody.setTextColor(this.bodyDefaultColor);
                    this.tvMessageCount.setTextColor(this.countDefaultColor);
                    this.tvDate.setTextColor(this.dateDefaultColor);
                    this.llMessageDivider.setBackgroundResource(R.color.md_grey_800_trans_a88);
                    this.ivPinned.setColorFilter(this.dateDefaultColor, PorterDuff.Mode.SRC_IN);
                }
                this.ivMessageType.setImageDrawable(null);
                this.ivMessageType.setVisibility(View.GONE);
                this.ivMessageType.setContentDescription("");
                this.tvMessageName.setTypeface(bv2.j);
                this.tvMessageBody.setTypeface(bv2.j);
                this.tvMessageCount.setTypeface(bv2.j);
                this.tvDate.setTypeface(bv2.j);
            }
            // The selected background here is md_grey_400_trans_a77, where the first theme uses
            // md_blue_grey_700. The m and plain drawables are the same in both themes.
            if (thread.c) {
                this.rlMessageBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.md_grey_400_trans_a77));
                this.selectedCDView.setContentDescription(this.itemView.getContext().getString(R.string.cd_selected));
            } else {
                if (thread.m) {
                    this.rlMessageBackground.setBackgroundResource(R.drawable.background_poor_dark_button);
                } else {
                    this.rlMessageBackground.setBackgroundResource(R.drawable.background_transparent_button);
                }
                this.selectedCDView.setContentDescription("");
            }
        }
        // Runs for both themes and every thread state, hidden included.
        this.rlvContactFirstName.setTextColor(ThemeRegistry.f(activity, thread.f));
        // Unlike the separators, the divider's visibility is read again on every bind. INVISIBLE
        // keeps its space when show_divider is false.
        SharedPreferences sharedPreferences = gd6.j;
        boolean isDevided = true;
        if (sharedPreferences != null) {
            isDevided = sharedPreferences.getBoolean("show_divider", true);
        }
        if (isDevided) {
            this.llMessageDivider.setVisibility(View.VISIBLE);
        } else {
            this.llMessageDivider.setVisibility(View.INVISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = this.tvMessageBody.getLayoutParams();
        layoutParams.getClass();
        // The cast expects RelativeLayout.LayoutParams. Any other type throws, and
        // bindDataToView's catch handles it.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
        // Adding RIGHT_OF again overwrites the earlier anchor for that rule, so repeated binds do
        // not pile up rules.
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, this.ivMessageType.getId());
        this.tvMessageBody.setLayoutParams(layoutParams2);
        // This must run after the theme branches, because it reads the visibility they set on
        // ivMessageType. With no type icon the body gets a left margin of SizeUtils.a(15); otherwise the
        // margin is 0.
        if (this.ivMessageType.getVisibility() == View.GONE) {
            layoutParams2.setMargins(SizeUtils.a(15), layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin);
        } else {
            layoutParams2.setMargins(0, layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin);
        }
        // Pin visibility is set last and depends only on m, not on the theme branch.
        setPinVisibility(thread);
    }


    /**
     * Setters replace cached references. Most reject null through getClass(), but the avatar,
     * frame, color and actions-container setters accept null, like the unchecked lookups in the
     * constructor.
     */
    public final void setRlvContactFirstName(TextView textView) {
        textView.getClass();
        this.rlvContactFirstName = textView;
    }

    /**
     * Accepts null. The error path in bindDataToView checks this field before using it.
     */
    public final void setIvContactAvatar(ImageView imageView) {
        this.ivContactAvatar = imageView;
    }

    public final void setIvContactAvatarFrame(ImageView imageView) {
        this.ivContactAvatarFrame = imageView;
    }

    public final void setIvContactColor(ImageView imageView) {
        this.ivContactColor = imageView;
    }


    /**
     * A replacement name view keeps its own size; setFontSize is not run again.
     */
    public final void setTvMessageName(TextView textView) {
        textView.getClass();
        this.tvMessageName = textView;
    }

    /**
     * The new body view keeps its own text and emoji size. setItemTheme will change its layout
     * params on the next bind.
     */
    public final void setTvMessageBody(EmojiTextView emojiTextView) {
        emojiTextView.getClass();
        this.tvMessageBody = emojiTextView;
    }

    /**
     * A new default color affects only later binds in the b == 2 branches; the current row keeps
     * its colors until it is bound again.
     */
    public final void setNameDefaultColor(int i) {
        this.nameDefaultColor = i;
    }

    public final void setCountDefaultColor(int i) {
        this.countDefaultColor = i;
    }

    /**
     * Also changes the tint of the draft icon on the next bind when b == 2.
     */
    public final void setBodyDefaultColor(int i) {
        this.bodyDefaultColor = i;
    }

    public final void setTvMessageCount(TextView textView) {
        textView.getClass();
        this.tvMessageCount = textView;
    }

    public final void setTvDate(TextView textView) {
        textView.getClass();
        this.tvDate = textView;
    }

    /**
     * setItemTheme and the error path write cd_selected or an empty content description to this
     * view.
     */
    public final void setSelectedCDView(View view) {
        view.getClass();
        this.selectedCDView = view;
    }

    /**
     * The replacement's visibility decides the body's left margin on the next bind, and its id
     * becomes the anchor for the body's RIGHT_OF rule.
     */
    public final void setIvMessageType(ImageView imageView) {
        imageView.getClass();
        this.ivMessageType = imageView;
    }

    public final void setRlMessageBackground(RelativeLayout relativeLayout) {
        relativeLayout.getClass();
        this.rlMessageBackground = relativeLayout;
    }

    public final void setLlMessageDivider(LinearLayout linearLayout) {
        linearLayout.getClass();
        this.llMessageDivider = linearLayout;
    }

    public final void setLlActionsContainer(LinearLayout linearLayout) {
        this.llActionsContainer = linearLayout;
    }

    /**
     * The first child of the new view must be an ImageView, or the next bind fails in setItemTheme
     * and the row is cleared.
     */
    public final void setRlDelete(RelativeLayout relativeLayout) {
        relativeLayout.getClass();
        this.rlDelete = relativeLayout;
    }

    public final void setRlAddToBlackList(RelativeLayout relativeLayout) {
        relativeLayout.getClass();
        this.rlAddToBlackList = relativeLayout;
    }

    public final void setRlCall(RelativeLayout relativeLayout) {
        relativeLayout.getClass();
        this.rlCall = relativeLayout;
    }

    /**
     * A replacement separator is not hidden even when show_divider is false, since that check runs
     * only in the constructor.
     */
    public final void setVSeparator1(View view) {
        view.getClass();
        this.vSeparator1 = view;
    }

    public final void setVSeparator2(View view) {
        view.getClass();
        this.vSeparator2 = view;
    }

    public final void setVSeparator3(View view) {
        view.getClass();
        this.vSeparator3 = view;
    }

    public final void setVSeparator4(View view) {
        view.getClass();
        this.vSeparator4 = view;
    }

    /**
     * Besides the date text, this color tints ivPinned in the second theme when b == 2.
     */
    public final void setDateDefaultColor(int i) {
        this.dateDefaultColor = i;
    }
}
