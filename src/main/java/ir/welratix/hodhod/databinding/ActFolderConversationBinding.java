/*
 * Binds a layout with a RelativeLayout root holding a toolbar with back button and title, plus a
 * conversation row made of avatar views, name, message text, sticker, status icon and date.
 * inflate loads the layout resource and passes its root to bind, which looks up each of twenty-one
 * child views by ID in a fixed order and stores them in final fields. On the first lookup that
 * fails, bind stops, turns that ID into its resource name for the message, hands the message to
 * nd1.j and returns null. A built binding holds nothing beyond these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.tapsell.plus.nd1;

public final class ActFolderConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout backgroundContainer;

  @NonNull
  public final ImageView ivConversationStatusText;

  @NonNull
  public final ImageView ivConversationSticker;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final RelativeLayout lAvatarIcon;

  @NonNull
  public final ImageView lstIvColor;

  @NonNull
  public final RoundedImageView rivConversationIcon;

  @NonNull
  public final RelativeLayout rlAvatarContent;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlBodyContainer;

  @NonNull
  public final RelativeLayout rlContents;

  @NonNull
  public final LinearLayout rlConversationContent;

  @NonNull
  public final RelativeLayout rlConversationStatusDateText;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RoundedLetterView rlvConversationNameView;

  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Typed as the fontify TextView from the imports, while tvConversationName is a plain
   * android.widget.TextView; if the layout uses a different class for either view, bind fails with
   * a ClassCastException when it assigns the looked-up view.
   */
  @NonNull
  public final TextView tvConversationDatetimeText;

  /**
   * Fully qualified because the simple name TextView already refers to the fontify import.
   */
  @NonNull
  public final android.widget.TextView tvConversationName;

  @NonNull
  public final EmojiTextView tvConversationText;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which supplies the root twice, first as rootView
   * and again as backgroundContainer.
   */
  private ActFolderConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundContainer, @NonNull ImageView ivConversationStatusText,
      @NonNull ImageView ivConversationSticker, @NonNull ImageView ivTBack,
      @NonNull RelativeLayout lAvatarIcon, @NonNull ImageView lstIvColor,
      @NonNull RoundedImageView rivConversationIcon, @NonNull RelativeLayout rlAvatarContent,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlBodyContainer,
      @NonNull RelativeLayout rlContents, @NonNull LinearLayout rlConversationContent,
      @NonNull RelativeLayout rlConversationStatusDateText, @NonNull RelativeLayout rlTBack,
      @NonNull RoundedLetterView rlvConversationNameView, @NonNull View statusBarPadding,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull RelativeLayout toolbarContainer,
      @NonNull TextView tvConversationDatetimeText,
      @NonNull android.widget.TextView tvConversationName,
      @NonNull EmojiTextView tvConversationText, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.ivConversationStatusText = ivConversationStatusText;
    this.ivConversationSticker = ivConversationSticker;
    this.ivTBack = ivTBack;
    this.lAvatarIcon = lAvatarIcon;
    this.lstIvColor = lstIvColor;
    this.rivConversationIcon = rivConversationIcon;
    this.rlAvatarContent = rlAvatarContent;
    this.rlBackground = rlBackground;
    this.rlBodyContainer = rlBodyContainer;
    this.rlContents = rlContents;
    this.rlConversationContent = rlConversationContent;
    this.rlConversationStatusDateText = rlConversationStatusDateText;
    this.rlTBack = rlTBack;
    this.rlvConversationNameView = rlvConversationNameView;
    this.statusBarPadding = statusBarPadding;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvConversationDatetimeText = tvConversationDatetimeText;
    this.tvConversationName = tvConversationName;
    this.tvConversationText = tvConversationText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFolderConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolderConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root itself rather than
    // parent; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.act_folder_conversation, parent, false);
    // parent is only dereferenced when attachToParent is true, which is why the one-argument
    // overload can pass null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFolderConversationBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after it and skips the
    // constructor entirely.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked, and no missing-ID message is produced.
      RelativeLayout backgroundContainer = (RelativeLayout) rootView;

      id = R.id.iv_conversation_status_text;
      // findChildViewById searches the descendants of rootView for the ID; a null result means the
      // inflated layout has no view with that ID.
      ImageView ivConversationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationStatusText == null) {
        break missingId;
      }

      id = R.id.iv_conversation_sticker;
      ImageView ivConversationSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationSticker == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.l_avatar_icon;
      RelativeLayout lAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (lAvatarIcon == null) {
        break missingId;
      }

      id = R.id.lst_iv_color;
      ImageView lstIvColor = ViewBindings.findChildViewById(rootView, id);
      if (lstIvColor == null) {
        break missingId;
      }

      id = R.id.riv_conversation_icon;
      RoundedImageView rivConversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivConversationIcon == null) {
        break missingId;
      }

      id = R.id.rl_avatar_content;
      RelativeLayout rlAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarContent == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rl_body_container;
      RelativeLayout rlBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyContainer == null) {
        break missingId;
      }

      id = R.id.rl_contents;
      RelativeLayout rlContents = ViewBindings.findChildViewById(rootView, id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rl_conversation_content;
      LinearLayout rlConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationContent == null) {
        break missingId;
      }

      id = R.id.rl_conversation_status_date_text;
      RelativeLayout rlConversationStatusDateText = ViewBindings.findChildViewById(rootView, id);
      if (rlConversationStatusDateText == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.rlv_conversation_name_view;
      RoundedLetterView rlvConversationNameView = ViewBindings.findChildViewById(rootView, id);
      if (rlvConversationNameView == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this ID is accepted here.
      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fully qualified in the same way as the field and constructor parameter; it must be the
      // AppCompat Toolbar or the assignment fails.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_conversation_datetime_text;
      TextView tvConversationDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationDatetimeText == null) {
        break missingId;
      }

      id = R.id.tv_conversation_name;
      android.widget.TextView tvConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationName == null) {
        break missingId;
      }

      id = R.id.tv_conversation_text;
      EmojiTextView tvConversationText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; backgroundContainer appears twice
      // because it fills both the rootView and backgroundContainer slots.
      return new ActFolderConversationBinding(backgroundContainer, backgroundContainer,
          ivConversationStatusText, ivConversationSticker, ivTBack, lAvatarIcon, lstIvColor,
          rivConversationIcon, rlAvatarContent, rlBackground, rlBodyContainer, rlContents,
          rlConversationContent, rlConversationStatusDateText, rlTBack, rlvConversationNameView,
          statusBarPadding, toolbar, toolbarContainer, tvConversationDatetimeText, tvConversationName,
          tvConversationText, tvToolbarTitle);
    }
    // Example: if the sticker view were absent, id would still be R.id.iv_conversation_sticker,
    // and getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // If nd1.j returns, the caller gets null in place of a binding and never a partly filled
    // object.
    return null;
  }
}
