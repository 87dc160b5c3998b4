/*
 * Binds the views of the activity_popup layout, whose root is a FrameLayout, to twenty-seven
 * public final fields. inflate builds the layout detached, optionally adds it to a parent, and
 * passes the root to bind; bind can also be called directly on an existing root. bind looks up
 * each view by id in the same order as the constructor parameters. It stops at the first view not
 * found, reports that view's resource name through nd1.j and returns null. Otherwise it hands
 * every view to the private constructor, which only stores them.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiEditText;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * @noinspection ALL
 */
public final class ActivityPopupBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so it is the very object passed to bind and
   * returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPopupBackground;

  /**
   * Typed as the emoji library's EmojiEditText. The layout must declare that class or a subclass
   * for et_popup_message, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EmojiEditText etPopupMessage;

  @NonNull
  public final ImageView ivOpenMessage;

  @NonNull
  public final ImageView ivOperatorIcon;

  /**
   * ivOperatorIcon, ivOperatorIconSim2, ivSendSms, ivSendSmsSecond and ivSendSmsSim2 each map to a
   * separate id. bind requires all five to be present in the layout.
   */
  @NonNull
  public final ImageView ivOperatorIconSim2;

  /**
   * Typed RoundedImageView, not ImageView, so the view for iv_popup_background must be that class
   * or a subclass.
   */
  @NonNull
  public final RoundedImageView ivPopupBackground;

  @NonNull
  public final ImageView ivSendSms;

  @NonNull
  public final ImageView ivSendSmsSecond;

  @NonNull
  public final ImageView ivSendSmsSim2;

  @NonNull
  public final ImageView ivStickerAttachClose;

  @NonNull
  public final ImageView ivStickerPanel;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final ImageView ivSummarize;

  @NonNull
  public final LinearLayout llAttachPart;

  @NonNull
  public final LinearLayout llPanel;

  /**
   * The field's type is RelativeLayout. What bind checks against the layout is this type, whatever
   * prefix the name carries; rlSendContainer below is likewise a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llSendSms;

  @NonNull
  public final ProgressBar pbPopupLoading;

  /**
   * Comes from androidx.viewpager, so the layout must use that ViewPager class or a subclass of
   * it.
   */
  @NonNull
  public final ViewPager popupPager;

  @NonNull
  public final RelativeLayout rlOpenMessage;

  @NonNull
  public final RelativeLayout rlPanelItems;

  @NonNull
  public final RelativeLayout rlPopupBackground;

  @NonNull
  public final LinearLayout rlSendContainer;

  @NonNull
  public final RelativeLayout rlStickerPanel;

  @NonNull
  public final RelativeLayout rlStickerPreview;

  /**
   * Declared as plain View, like vDimPopup, so any widget class with the seprator_attach id passes
   * the lookup.
   */
  @NonNull
  public final View sepratorAttach;

  /**
   * This is android.widget.TextView, unlike the ir.welratix.widgets.TextView used in the lock and
   * search bindings.
   */
  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final View vDimPopup;

  private ActivityPopupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPopupBackground, @NonNull EmojiEditText etPopupMessage,
      @NonNull ImageView ivOpenMessage, @NonNull ImageView ivOperatorIcon,
      @NonNull ImageView ivOperatorIconSim2, @NonNull RoundedImageView ivPopupBackground,
      @NonNull ImageView ivSendSms, @NonNull ImageView ivSendSmsSecond,
      @NonNull ImageView ivSendSmsSim2, @NonNull ImageView ivStickerAttachClose,
      @NonNull ImageView ivStickerPanel, @NonNull ImageView ivStickerPreview,
      @NonNull ImageView ivSummarize, @NonNull LinearLayout llAttachPart,
      @NonNull LinearLayout llPanel, @NonNull RelativeLayout llSendSms,
      @NonNull ProgressBar pbPopupLoading, @NonNull ViewPager popupPager,
      @NonNull RelativeLayout rlOpenMessage, @NonNull RelativeLayout rlPanelItems,
      @NonNull RelativeLayout rlPopupBackground, @NonNull LinearLayout rlSendContainer,
      @NonNull RelativeLayout rlStickerPanel, @NonNull RelativeLayout rlStickerPreview,
      @NonNull View sepratorAttach, @NonNull TextView tvMessageCount, @NonNull View vDimPopup) {
    this.rootView = rootView;
    this.cvPopupBackground = cvPopupBackground;
    this.etPopupMessage = etPopupMessage;
    this.ivOpenMessage = ivOpenMessage;
    this.ivOperatorIcon = ivOperatorIcon;
    this.ivOperatorIconSim2 = ivOperatorIconSim2;
    this.ivPopupBackground = ivPopupBackground;
    this.ivSendSms = ivSendSms;
    this.ivSendSmsSecond = ivSendSmsSecond;
    this.ivSendSmsSim2 = ivSendSmsSim2;
    this.ivStickerAttachClose = ivStickerAttachClose;
    this.ivStickerPanel = ivStickerPanel;
    this.ivStickerPreview = ivStickerPreview;
    this.ivSummarize = ivSummarize;
    this.llAttachPart = llAttachPart;
    this.llPanel = llPanel;
    this.llSendSms = llSendSms;
    this.pbPopupLoading = pbPopupLoading;
    this.popupPager = popupPager;
    this.rlOpenMessage = rlOpenMessage;
    this.rlPanelItems = rlPanelItems;
    this.rlPopupBackground = rlPopupBackground;
    this.rlSendContainer = rlSendContainer;
    this.rlStickerPanel = rlStickerPanel;
    this.rlStickerPreview = rlStickerPreview;
    this.sepratorAttach = sepratorAttach;
    this.tvMessageCount = tvMessageCount;
    this.vDimPopup = vDimPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the call returns the layout's own root rather than
    // parent, and is added below only on request.
    View root = inflater.inflate(R.layout.activity_popup, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves id naming the first missing
    // view. For example, if cv_popup_background is found but et_popup_message is not, id holds
    // R.id.et_popup_message and the remaining twenty-five lookups are skipped.
    missingId: {
      id = R.id.cv_popup_background;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // returned view is cast to CardView on assignment, so a different class under this id throws
      // instead of yielding null.
      CardView cvPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvPopupBackground == null) {
        break missingId;
      }

      id = R.id.et_popup_message;
      EmojiEditText etPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (etPopupMessage == null) {
        break missingId;
      }

      id = R.id.iv_open_message;
      ImageView ivOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessage == null) {
        break missingId;
      }

      id = R.id.iv_operator_icon;
      ImageView ivOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorIcon == null) {
        break missingId;
      }

      id = R.id.iv_operator_icon_sim_2;
      ImageView ivOperatorIconSim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorIconSim2 == null) {
        break missingId;
      }

      id = R.id.iv_popup_background;
      RoundedImageView ivPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupBackground == null) {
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

      id = R.id.iv_sticker_attach_close;
      ImageView ivStickerAttachClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerAttachClose == null) {
        break missingId;
      }

      id = R.id.iv_sticker_panel;
      ImageView ivStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPanel == null) {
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

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.ll_send_sms;
      // Found as RelativeLayout, matching the field's type. A LinearLayout with this id would fail
      // the cast.
      RelativeLayout llSendSms = ViewBindings.findChildViewById(rootView, id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.pb_popup_loading;
      ProgressBar pbPopupLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPopupLoading == null) {
        break missingId;
      }

      id = R.id.popup_pager;
      ViewPager popupPager = ViewBindings.findChildViewById(rootView, id);
      if (popupPager == null) {
        break missingId;
      }

      id = R.id.rl_open_message;
      RelativeLayout rlOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMessage == null) {
        break missingId;
      }

      id = R.id.rl_panel_items;
      RelativeLayout rlPanelItems = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelItems == null) {
        break missingId;
      }

      id = R.id.rl_popup_background;
      RelativeLayout rlPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupBackground == null) {
        break missingId;
      }

      id = R.id.rl_send_container;
      LinearLayout rlSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSendContainer == null) {
        break missingId;
      }

      id = R.id.rl_sticker_panel;
      RelativeLayout rlStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerPanel == null) {
        break missingId;
      }

      id = R.id.rl_sticker_preview;
      RelativeLayout rlStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerPreview == null) {
        break missingId;
      }

      id = R.id.seprator_attach;
      View sepratorAttach = ViewBindings.findChildViewById(rootView, id);
      if (sepratorAttach == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.v_dim_popup;
      View vDimPopup = ViewBindings.findChildViewById(rootView, id);
      if (vDimPopup == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups return non-null. The cast requires the
      // layout's root to be a FrameLayout.
      return new ActivityPopupBinding((FrameLayout) rootView, cvPopupBackground, etPopupMessage,
          ivOpenMessage, ivOperatorIcon, ivOperatorIconSim2, ivPopupBackground, ivSendSms,
          ivSendSmsSecond, ivSendSmsSim2, ivStickerAttachClose, ivStickerPanel, ivStickerPreview,
          ivSummarize, llAttachPart, llPanel, llSendSms, pbPopupLoading, popupPager, rlOpenMessage,
          rlPanelItems, rlPopupBackground, rlSendContainer, rlStickerPanel, rlStickerPreview,
          sepratorAttach, tvMessageCount, vDimPopup);
    }
    // Reached only by a break, with id holding the id that was not found. getResourceName turns it
    // into its qualified package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // The caller receives null here, so the result must be checked before its fields are used.
    return null;
  }
}
