/*
 * Wraps an inflated frag_item_pager_popup layout and holds typed, non-null references to its 25
 * ID-bearing child views, so callers can reach them without their own findViewById calls. Either
 * inflate overload inflates the layout resource and hands the root view to bind. bind looks up
 * every required child in a fixed order and builds the binding through the private constructor. If
 * any lookup comes back null, no binding is built: the first missing ID is reported through nd1.j
 * and bind returns null. Every reference is final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.MaxHeightScrollView;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.tapsell.plus.nd1;

/**
 * Instances come only from bind, directly or through inflate, so every public field points into
 * the single view tree whose root is rootView.
 */
public final class FragItemPagerPopupBinding implements ViewBinding {
  /**
   * Root of the bound tree. The cast in bind makes this a RelativeLayout, so getRoot can return
   * that type and not a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Typed as plain View because nothing beyond View is needed from it here; the same holds for
   * dummy and dummyBottom.
   */
  @NonNull
  public final View adOverlayView;

  @NonNull
  public final View dummy;

  @NonNull
  public final View dummyBottom;

  @NonNull
  public final ImageView ivDeleteMessage;

  @NonNull
  public final ImageView ivGetStickerPack;

  @NonNull
  public final ImageView ivOperatorIcon;

  @NonNull
  public final ImageView ivPopupSticker;

  @NonNull
  public final ImageView ivSimNum;

  @NonNull
  public final ImageView ivTClose;

  @NonNull
  public final LinearLayout llPopupSenderInfo;

  @NonNull
  public final ImageView rivPopupPhoto;

  @NonNull
  public final RelativeLayout rlContactImageInPopup;

  @NonNull
  public final RelativeLayout rlDeleteMessage;

  @NonNull
  public final RelativeLayout rlPopupContact;

  @NonNull
  public final RelativeLayout rlTClose;

  @NonNull
  public final RoundedLetterView rlvPopupName;

  /**
   * Project widget class from ui.widgets, bound under its own type so callers can use its methods
   * without a cast.
   */
  @NonNull
  public final MaxHeightScrollView svContent;

  @NonNull
  public final Toolbar tPopup;

  @NonNull
  public final RelativeLayout toolbarPopup;

  @NonNull
  public final TextView tvPopupDate;

  @NonNull
  public final TextView tvPopupName;

  @NonNull
  public final TextView tvPopupNumber;

  @NonNull
  public final TextView tvPopupPanelMessageCount;

  /**
   * Bound as the emoji library's EmojiTextView rather than the fontify TextView used for the other
   * text fields, so callers get that subclass's API directly.
   */
  @NonNull
  public final EmojiTextView tvPopupText;

  /**
   * Private, so the null checks in bind always run before an instance exists; arguments arrive in
   * the same order the IDs are looked up.
   */
  private FragItemPagerPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull View adOverlayView, @NonNull View dummy,
      @NonNull View dummyBottom, @NonNull ImageView ivDeleteMessage,
      @NonNull ImageView ivGetStickerPack, @NonNull ImageView ivOperatorIcon,
      @NonNull ImageView ivPopupSticker, @NonNull ImageView ivSimNum, @NonNull ImageView ivTClose,
      @NonNull LinearLayout llPopupSenderInfo, @NonNull ImageView rivPopupPhoto,
      @NonNull RelativeLayout rlContactImageInPopup, @NonNull RelativeLayout rlDeleteMessage,
      @NonNull RelativeLayout rlPopupContact, @NonNull RelativeLayout rlTClose,
      @NonNull RoundedLetterView rlvPopupName, @NonNull MaxHeightScrollView svContent,
      @NonNull Toolbar tPopup, @NonNull RelativeLayout toolbarPopup,
      @NonNull TextView tvPopupDate, @NonNull TextView tvPopupName, @NonNull TextView tvPopupNumber,
      @NonNull TextView tvPopupPanelMessageCount, @NonNull EmojiTextView tvPopupText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adOverlayView = adOverlayView;
    this.dummy = dummy;
    this.dummyBottom = dummyBottom;
    this.ivDeleteMessage = ivDeleteMessage;
    this.ivGetStickerPack = ivGetStickerPack;
    this.ivOperatorIcon = ivOperatorIcon;
    this.ivPopupSticker = ivPopupSticker;
    this.ivSimNum = ivSimNum;
    this.ivTClose = ivTClose;
    this.llPopupSenderInfo = llPopupSenderInfo;
    this.rivPopupPhoto = rivPopupPhoto;
    this.rlContactImageInPopup = rlContactImageInPopup;
    this.rlDeleteMessage = rlDeleteMessage;
    this.rlPopupContact = rlPopupContact;
    this.rlTClose = rlTClose;
    this.rlvPopupName = rlvPopupName;
    this.svContent = svContent;
    this.tPopup = tPopup;
    this.toolbarPopup = toolbarPopup;
    this.tvPopupDate = tvPopupDate;
    this.tvPopupName = tvPopupName;
    this.tvPopupNumber = tvPopupNumber;
    this.tvPopupPanelMessageCount = tvPopupPanelMessageCount;
    this.tvPopupText = tvPopupText;
  }

  /**
   * Satisfies ViewBinding; gives back the same root that bind was given, with no copy or
   * re-inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller adds getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragItemPagerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and binding in one call; the three-argument form lets the root pick up layout params
   * from the parent.
   */
  @NonNull
  public static FragItemPagerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the root is created with
    // parent-derived layout params but not added yet; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.frag_item_pager_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so it covers the root itself and not the parent
    // it may have been added to.
    return bind(root);
  }

  /**
   * Works on any already-inflated copy of this layout, for example one inflated elsewhere. The
   * passed view must be a RelativeLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static FragItemPagerPopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed and the code
    // after the block can name it.
    int id;
    // Labeled block used as an early exit. Any break jumps past the successful return straight to
    // the error report; falling through to the end is not possible, because the block ends in a
    // return.
    missingId: {
      id = R.id.ad_container;
      // Searches below rootView for a view with this ID; the result is assigned straight to the
      // declared type, so a view of another class under this ID would fail with ClassCastException
      // here.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adOverlayView;
      View adOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayView == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.dummy_bottom;
      View dummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottom == null) {
        break missingId;
      }

      id = R.id.iv_delete_message;
      ImageView ivDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMessage == null) {
        break missingId;
      }

      id = R.id.iv_get_sticker_pack;
      ImageView ivGetStickerPack = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStickerPack == null) {
        break missingId;
      }

      id = R.id.iv_operator_icon;
      ImageView ivOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorIcon == null) {
        break missingId;
      }

      id = R.id.iv_popup_sticker;
      ImageView ivPopupSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupSticker == null) {
        break missingId;
      }

      id = R.id.iv_sim_num;
      ImageView ivSimNum = ViewBindings.findChildViewById(rootView, id);
      if (ivSimNum == null) {
        break missingId;
      }

      id = R.id.iv_t_close;
      ImageView ivTClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTClose == null) {
        break missingId;
      }

      id = R.id.ll_popup_sender_info;
      LinearLayout llPopupSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPopupSenderInfo == null) {
        break missingId;
      }

      id = R.id.riv_popup_photo;
      ImageView rivPopupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rivPopupPhoto == null) {
        break missingId;
      }

      id = R.id.rl_contact_image_in_popup;
      RelativeLayout rlContactImageInPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlContactImageInPopup == null) {
        break missingId;
      }

      id = R.id.rl_delete_message;
      RelativeLayout rlDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteMessage == null) {
        break missingId;
      }

      id = R.id.rl_popup_contact;
      RelativeLayout rlPopupContact = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupContact == null) {
        break missingId;
      }

      id = R.id.rl_t_close;
      RelativeLayout rlTClose = ViewBindings.findChildViewById(rootView, id);
      if (rlTClose == null) {
        break missingId;
      }

      id = R.id.rlv_popup_name;
      RoundedLetterView rlvPopupName = ViewBindings.findChildViewById(rootView, id);
      if (rlvPopupName == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MaxHeightScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.t_popup;
      Toolbar tPopup = ViewBindings.findChildViewById(rootView, id);
      if (tPopup == null) {
        break missingId;
      }

      id = R.id.toolbar_popup;
      RelativeLayout toolbarPopup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPopup == null) {
        break missingId;
      }

      id = R.id.tv_popup_date;
      TextView tvPopupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDate == null) {
        break missingId;
      }

      id = R.id.tv_popup_name;
      TextView tvPopupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupName == null) {
        break missingId;
      }

      id = R.id.tv_popup_number;
      TextView tvPopupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNumber == null) {
        break missingId;
      }

      id = R.id.tv_popup_panel_message_count;
      TextView tvPopupPanelMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupPanelMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_text;
      EmojiTextView tvPopupText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The order of arguments must match the
      // constructor's parameter order exactly, since several share a type and a swap would still
      // compile.
      return new FragItemPagerPopupBinding((RelativeLayout) rootView, adContainer, adOverlayView,
          dummy, dummyBottom, ivDeleteMessage, ivGetStickerPack, ivOperatorIcon, ivPopupSticker,
          ivSimNum, ivTClose, llPopupSenderInfo, rivPopupPhoto, rlContactImageInPopup,
          rlDeleteMessage, rlPopupContact, rlTClose, rlvPopupName, svContent, tPopup,
          toolbarPopup, tvPopupDate, tvPopupName, tvPopupNumber, tvPopupPanelMessageCount,
          tvPopupText);
    }
    // Turns the numeric ID into its resource name (package:type/entry form), giving a readable
    // name for the first view that was missing; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers get null rather than a partial binding, so code using bind or inflate on a layout
    // without every listed view must handle a null result.
    return null;
  }
}
