/*
 * Holds typed references to the views of the conversation screen layout, so they are looked up
 * once instead of on every use. Both inflate overloads build the view tree from
 * R.layout.act_conversation and pass its root to bind. bind looks up each required child by
 * resource id in a fixed order, wraps the app bar in its own nested binding, and passes the
 * results to the private constructor. If a lookup fails, bind stops at that id, passes a message
 * with the view's resource name to nd1.j and returns null instead of a binding. The root must be a
 * RelativeLayout, because it is cast to that type for both rootView and convRootView.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.danh32.fontify.TextView;
import com.vanniktech.emoji.EmojiEditText;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * Only bind creates instances. Every public field is final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from; inflating again gives a new binding
 * over new views.
 */
public final class ActConversationBinding implements ViewBinding {
  /**
   * getRoot returns this. bind passes the same root object here and to convRootView, so the two
   * are always the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a view. bind finds the view under R.id.app_bar and wraps it with
   * AppBarConversationBinding.bind, so the app bar's own children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final AppBarConversationBinding appBar;

  @NonNull
  public final ImageView btnInsert;

  @NonNull
  public final ImageView btnInsertSticker;

  /**
   * This is not a separate child view. bind casts the root itself into this field, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final RelativeLayout convRootView;

  @NonNull
  public final View dummyBottom;

  @NonNull
  public final EmojiEditText etInputText;

  @NonNull
  public final TextView hintActionButtonTextView;

  @NonNull
  public final RelativeLayout hintActionContainerRelativeLayout;

  @NonNull
  public final TextView hintActionMessageTextView;

  @NonNull
  public final RelativeLayout hintActionRelativeLayout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDefaultMessage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivMoveToFolder;

  @NonNull
  public final ImageView ivOperatorName;

  @NonNull
  public final ImageView ivOperatorNameSim2;

  @NonNull
  public final ImageView ivResend;

  @NonNull
  public final ImageView ivScheduleClose;

  @NonNull
  public final ImageView ivSchedulePreview;

  @NonNull
  public final ImageView ivSelfDestructAttachClose;

  @NonNull
  public final ImageView ivSelfDestructPreview;

  @NonNull
  public final ImageView ivSendSms;

  @NonNull
  public final ImageView ivSendSmsSecond;

  @NonNull
  public final ImageView ivSendSmsSim2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStickerAttachClose;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final ImageView ivSummarize;

  @NonNull
  public final LinearLayout llAttachPart;

  @NonNull
  public final LinearLayout llMultiselectItems;

  /**
   * Despite the ll prefix, this is a RelativeLayout. bind casts the view under R.id.ll_send_sms to
   * that type, so the layout element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llSendSms;

  @NonNull
  public final ProgressBar loadMoreMessagesProgressBar;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ProgressBar pbConvLoading;

  /**
   * Despite the pb prefix, this is a LinearLayout, not a ProgressBar. The element under
   * R.id.pb_load_more_conversation must therefore be a LinearLayout or a subclass of it, or the
   * cast in bind fails.
   */
  @NonNull
  public final LinearLayout pbLoadMoreConversation;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlDefaultSmsPanel;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlForward;

  @NonNull
  public final RelativeLayout rlMoveToFolder;

  @NonNull
  public final RelativeLayout rlRenend;

  @NonNull
  public final RelativeLayout rlSchedulePreview;

  @NonNull
  public final RelativeLayout rlSelfDestructPreview;

  /**
   * Despite the rl prefix, this is a LinearLayout. The view under R.id.rl_send_container must
   * match that type.
   */
  @NonNull
  public final LinearLayout rlSendContainer;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlStickerPreview;

  @NonNull
  public final ImageView rootBack;

  @NonNull
  public final RecyclerView rvConversationSimple;

  @NonNull
  public final View sepratorAttach;

  @NonNull
  public final View sepratorSend;

  @NonNull
  public final TextView tvAttachInfo;

  @NonNull
  public final TextView tvDefaultMessage;

  @NonNull
  public final TextView tvEmptyPreview;

  @NonNull
  public final TextView tvLoading;

  /**
   * This is the only text field typed as the platform android.widget.TextView. The other text
   * fields use the fontify TextView imported above, so the layout element under tv_message_count
   * must be compatible with the platform class.
   */
  @NonNull
  public final android.widget.TextView tvMessageCount;

  @NonNull
  public final TextView tvToolbarTitleMulti;

  @NonNull
  public final ViewPager vpPlusview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field receives a
   * non-null view. The argument order must match the call at the end of bind exactly. Many
   * parameters share a type, so a swapped pair would still compile but would wire the wrong views
   * to the fields.
   */
  private ActConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarConversationBinding appBar, @NonNull ImageView btnInsert,
      @NonNull ImageView btnInsertSticker, @NonNull RelativeLayout convRootView,
      @NonNull View dummyBottom, @NonNull EmojiEditText etInputText,
      @NonNull TextView hintActionButtonTextView,
      @NonNull RelativeLayout hintActionContainerRelativeLayout,
      @NonNull TextView hintActionMessageTextView,
      @NonNull RelativeLayout hintActionRelativeLayout, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDefaultMessage, @NonNull ImageView ivDelete, @NonNull ImageView ivForward,
      @NonNull ImageView ivMoveToFolder, @NonNull ImageView ivOperatorName,
      @NonNull ImageView ivOperatorNameSim2, @NonNull ImageView ivResend,
      @NonNull ImageView ivScheduleClose, @NonNull ImageView ivSchedulePreview,
      @NonNull ImageView ivSelfDestructAttachClose, @NonNull ImageView ivSelfDestructPreview,
      @NonNull ImageView ivSendSms, @NonNull ImageView ivSendSmsSecond,
      @NonNull ImageView ivSendSmsSim2, @NonNull ImageView ivShare,
      @NonNull ImageView ivStickerAttachClose, @NonNull ImageView ivStickerPreview,
      @NonNull ImageView ivSummarize, @NonNull LinearLayout llAttachPart,
      @NonNull LinearLayout llMultiselectItems, @NonNull RelativeLayout llSendSms,
      @NonNull ProgressBar loadMoreMessagesProgressBar, @NonNull LinearLayout panel,
      @NonNull ProgressBar pbConvLoading, @NonNull LinearLayout pbLoadMoreConversation,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlDefaultSmsPanel,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlForward,
      @NonNull RelativeLayout rlMoveToFolder, @NonNull RelativeLayout rlRenend,
      @NonNull RelativeLayout rlSchedulePreview, @NonNull RelativeLayout rlSelfDestructPreview,
      @NonNull LinearLayout rlSendContainer, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlStickerPreview, @NonNull ImageView rootBack,
      @NonNull RecyclerView rvConversationSimple, @NonNull View sepratorAttach,
      @NonNull View sepratorSend, @NonNull TextView tvAttachInfo, @NonNull TextView tvDefaultMessage,
      @NonNull TextView tvEmptyPreview, @NonNull TextView tvLoading,
      @NonNull android.widget.TextView tvMessageCount, @NonNull TextView tvToolbarTitleMulti,
      @NonNull ViewPager vpPlusview) {
    // These are plain field assignments. No view is inspected or changed here, so creating the
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnInsert = btnInsert;
    this.btnInsertSticker = btnInsertSticker;
    this.convRootView = convRootView;
    this.dummyBottom = dummyBottom;
    this.etInputText = etInputText;
    this.hintActionButtonTextView = hintActionButtonTextView;
    this.hintActionContainerRelativeLayout = hintActionContainerRelativeLayout;
    this.hintActionMessageTextView = hintActionMessageTextView;
    this.hintActionRelativeLayout = hintActionRelativeLayout;
    this.ivCopy = ivCopy;
    this.ivDefaultMessage = ivDefaultMessage;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.ivMoveToFolder = ivMoveToFolder;
    this.ivOperatorName = ivOperatorName;
    this.ivOperatorNameSim2 = ivOperatorNameSim2;
    this.ivResend = ivResend;
    this.ivScheduleClose = ivScheduleClose;
    this.ivSchedulePreview = ivSchedulePreview;
    this.ivSelfDestructAttachClose = ivSelfDestructAttachClose;
    this.ivSelfDestructPreview = ivSelfDestructPreview;
    this.ivSendSms = ivSendSms;
    this.ivSendSmsSecond = ivSendSmsSecond;
    this.ivSendSmsSim2 = ivSendSmsSim2;
    this.ivShare = ivShare;
    this.ivStickerAttachClose = ivStickerAttachClose;
    this.ivStickerPreview = ivStickerPreview;
    this.ivSummarize = ivSummarize;
    this.llAttachPart = llAttachPart;
    this.llMultiselectItems = llMultiselectItems;
    this.llSendSms = llSendSms;
    this.loadMoreMessagesProgressBar = loadMoreMessagesProgressBar;
    this.panel = panel;
    this.pbConvLoading = pbConvLoading;
    this.pbLoadMoreConversation = pbLoadMoreConversation;
    this.rlCopy = rlCopy;
    this.rlDefaultSmsPanel = rlDefaultSmsPanel;
    this.rlDelete = rlDelete;
    this.rlForward = rlForward;
    this.rlMoveToFolder = rlMoveToFolder;
    this.rlRenend = rlRenend;
    this.rlSchedulePreview = rlSchedulePreview;
    this.rlSelfDestructPreview = rlSelfDestructPreview;
    this.rlSendContainer = rlSendContainer;
    this.rlShare = rlShare;
    this.rlStickerPreview = rlStickerPreview;
    this.rootBack = rootBack;
    this.rvConversationSimple = rvConversationSimple;
    this.sepratorAttach = sepratorAttach;
    this.sepratorSend = sepratorSend;
    this.tvAttachInfo = tvAttachInfo;
    this.tvDefaultMessage = tvDefaultMessage;
    this.tvEmptyPreview = tvEmptyPreview;
    this.tvLoading = tvLoading;
    this.tvMessageCount = tvMessageCount;
    this.tvToolbarTitleMulti = tvToolbarTitleMulti;
    this.vpPlusview = vpPlusview;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed from the interface's View to
   * RelativeLayout, so callers can use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the XML root.
   * The caller must attach the returned root itself, for example as an activity's content view.
   * The result is null if a required view is missing.
   */
  @NonNull
  public static ActConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to create layout params for the root. The root is always
   * inflated unattached and is added with addView only when attachToParent is true, so parent must
   * be non-null in that case. The method returns whatever bind returns, including null.
   */
  @NonNull
  public static ActConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the returned View as the inflated root.
    // With true, LayoutInflater would return the parent instead, and bind would search the
    // parent's tree and cast the parent as the root.
    View root = inflater.inflate(R.layout.act_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches act_conversation, not only one built by inflate. Each
   * child is checked for null, and the first absent one ends the search, so views later in the
   * order are never looked up once one is missing.
   */
  @NonNull
  public static ActConversationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the view that was not found. The failure path below turns that id into a readable name.
    int id;
    // Each break missingId jumps past the return at the end of the block to the failure code.
    // Example: if app_bar is found but btn_insert is not, id is R.id.btn_insert when the break
    // happens, so the message ends in the resource name for btn_insert, such as a name ending in
    // :id/btn_insert.
    missingId: {
      id = R.id.app_bar;
      // The app bar is first looked up as a plain View, so a missing include is reported like any
      // other id before its nested binding is built.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarConversationBinding.bind receives only the app bar view, so its lookups are confined
      // to that subtree. Its result is passed to the constructor unchanged.
      AppBarConversationBinding binding_appBar = AppBarConversationBinding.bind(appBar);

      id = R.id.btn_insert;
      ImageView btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_insert_sticker;
      ImageView btnInsertSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnInsertSticker == null) {
        break missingId;
      }

      // The root is not searched for. findChildViewById looks only below rootView, so the root is
      // cast directly. A root that is not a RelativeLayout throws ClassCastException here instead
      // of taking the missing-id path.
      RelativeLayout convRootView = (RelativeLayout) rootView;

      id = R.id.dummy_bottom;
      View dummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottom == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      // The generic lookup returns whatever type it is assigned to, so the cast happens at this
      // assignment. If the view under et_input_text is not an EmojiEditText, a ClassCastException
      // is thrown, and the missing-id report is skipped. The same holds for every typed lookup in
      // this block.
      EmojiEditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.hintActionButtonTextView;
      TextView hintActionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintActionButtonTextView == null) {
        break missingId;
      }

      id = R.id.hintActionContainerRelativeLayout;
      RelativeLayout hintActionContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintActionContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.hintActionMessageTextView;
      TextView hintActionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintActionMessageTextView == null) {
        break missingId;
      }

      id = R.id.hintActionRelativeLayout;
      RelativeLayout hintActionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintActionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_default_message;
      ImageView ivDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultMessage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_move_to_folder;
      ImageView ivMoveToFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveToFolder == null) {
        break missingId;
      }

      id = R.id.iv_operator_name;
      ImageView ivOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorName == null) {
        break missingId;
      }

      id = R.id.iv_operator_name_sim_2;
      ImageView ivOperatorNameSim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorNameSim2 == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      ImageView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
        break missingId;
      }

      id = R.id.iv_schedule_close;
      ImageView ivScheduleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleClose == null) {
        break missingId;
      }

      id = R.id.iv_schedule_preview;
      ImageView ivSchedulePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulePreview == null) {
        break missingId;
      }

      id = R.id.iv_self_destruct_attach_close;
      ImageView ivSelfDestructAttachClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfDestructAttachClose == null) {
        break missingId;
      }

      id = R.id.iv_self_destruct_preview;
      ImageView ivSelfDestructPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfDestructPreview == null) {
        break missingId;
      }

      id = R.id.iv_send_sms;
      ImageView ivSendSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSms == null) {
        break missingId;
      }

      id = R.id.iv_send_sms_second;
      ImageView ivSendSmsSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSmsSecond == null) {
        break missingId;
      }

      id = R.id.iv_send_sms_sim_2;
      ImageView ivSendSmsSim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSendSmsSim2 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sticker_attach_close;
      ImageView ivStickerAttachClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerAttachClose == null) {
        break missingId;
      }

      id = R.id.iv_sticker_preview;
      ImageView ivStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.iv_summarize;
      ImageView ivSummarize = ViewBindings.findChildViewById(rootView, id);
      if (ivSummarize == null) {
        break missingId;
      }

      id = R.id.ll_attach_part;
      LinearLayout llAttachPart = ViewBindings.findChildViewById(rootView, id);
      if (llAttachPart == null) {
        break missingId;
      }

      id = R.id.ll_multiselect_items;
      LinearLayout llMultiselectItems = ViewBindings.findChildViewById(rootView, id);
      if (llMultiselectItems == null) {
        break missingId;
      }

      id = R.id.ll_send_sms;
      // The id uses the ll prefix but the lookup expects a RelativeLayout. Keep this type, the
      // field type and the layout element in agreement when changing any one of them.
      RelativeLayout llSendSms = ViewBindings.findChildViewById(rootView, id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.loadMoreMessagesProgressBar;
      ProgressBar loadMoreMessagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMessagesProgressBar == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pb_conv_loading;
      ProgressBar pbConvLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbConvLoading == null) {
        break missingId;
      }

      id = R.id.pb_load_more_conversation;
      // The type here must match the LinearLayout field and the constructor parameter. Changing
      // only the layout element to a ProgressBar would make this assignment throw.
      LinearLayout pbLoadMoreConversation = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMoreConversation == null) {
        break missingId;
      }

      id = R.id.rl_copy;
      RelativeLayout rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rl_default_sms_panel;
      RelativeLayout rlDefaultSmsPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultSmsPanel == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_forward;
      RelativeLayout rlForward = ViewBindings.findChildViewById(rootView, id);
      if (rlForward == null) {
        break missingId;
      }

      id = R.id.rl_move_to_folder;
      RelativeLayout rlMoveToFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveToFolder == null) {
        break missingId;
      }

      id = R.id.rl_renend;
      RelativeLayout rlRenend = ViewBindings.findChildViewById(rootView, id);
      if (rlRenend == null) {
        break missingId;
      }

      id = R.id.rl_schedule_preview;
      RelativeLayout rlSchedulePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedulePreview == null) {
        break missingId;
      }

      id = R.id.rl_self_destruct_preview;
      RelativeLayout rlSelfDestructPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfDestructPreview == null) {
        break missingId;
      }

      id = R.id.rl_send_container;
      LinearLayout rlSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSendContainer == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_sticker_preview;
      RelativeLayout rlStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerPreview == null) {
        break missingId;
      }

      id = R.id.root_back;
      ImageView rootBack = ViewBindings.findChildViewById(rootView, id);
      if (rootBack == null) {
        break missingId;
      }

      id = R.id.rv_conversation_simple;
      RecyclerView rvConversationSimple = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationSimple == null) {
        break missingId;
      }

      id = R.id.seprator_attach;
      View sepratorAttach = ViewBindings.findChildViewById(rootView, id);
      if (sepratorAttach == null) {
        break missingId;
      }

      id = R.id.seprator_send;
      View sepratorSend = ViewBindings.findChildViewById(rootView, id);
      if (sepratorSend == null) {
        break missingId;
      }

      id = R.id.tv_attach_info;
      TextView tvAttachInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachInfo == null) {
        break missingId;
      }

      id = R.id.tv_default_message;
      TextView tvDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMessage == null) {
        break missingId;
      }

      id = R.id.tv_empty_preview;
      TextView tvEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPreview == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      // This is the only lookup typed as android.widget.TextView. Changing this element's class in
      // the layout, or giving it the fontify type, requires changing this type, the field and the
      // constructor parameter together.
      android.widget.TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_multi;
      TextView tvToolbarTitleMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleMulti == null) {
        break missingId;
      }

      id = R.id.vp_plusview;
      // This is the last lookup. Reaching the line after this check means every required view was
      // found and id is no longer needed.
      ViewPager vpPlusview = ViewBindings.findChildViewById(rootView, id);
      if (vpPlusview == null) {
        break missingId;
      }

      // The cast repeats the one made for convRootView, so the private root and convRootView hold
      // the same RelativeLayout instance. The argument list follows the constructor's parameter
      // order one for one.
      return new ActConversationBinding((RelativeLayout) rootView, binding_appBar, btnInsert,
          btnInsertSticker, convRootView, dummyBottom, etInputText, hintActionButtonTextView,
          hintActionContainerRelativeLayout, hintActionMessageTextView, hintActionRelativeLayout,
          ivCopy, ivDefaultMessage, ivDelete, ivForward, ivMoveToFolder, ivOperatorName,
          ivOperatorNameSim2, ivResend, ivScheduleClose, ivSchedulePreview, ivSelfDestructAttachClose,
          ivSelfDestructPreview, ivSendSms, ivSendSmsSecond, ivSendSmsSim2, ivShare,
          ivStickerAttachClose, ivStickerPreview, ivSummarize, llAttachPart, llMultiselectItems,
          llSendSms, loadMoreMessagesProgressBar, panel, pbConvLoading, pbLoadMoreConversation,
          rlCopy, rlDefaultSmsPanel, rlDelete, rlForward, rlMoveToFolder, rlRenend,
          rlSchedulePreview, rlSelfDestructPreview, rlSendContainer, rlShare, rlStickerPreview,
          rootBack, rvConversationSimple, sepratorAttach, sepratorSend, tvAttachInfo,
          tvDefaultMessage, tvEmptyPreview, tvLoading, tvMessageCount, tvToolbarTitleMulti,
          vpPlusview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package:type/entry), and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, with the missing view's resource name appended, is passed to nd1.j before the
    // method returns.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Both inflate overloads return this result unchanged, so they also yield null when a required
    // view is absent. Callers of any of the three methods receive no partial binding.
    return null;
  }
}
