/*
 * Binds a conversation app-bar layout by looking up every required child view by id under a
 * LinearLayout root and keeping each one in a public final field. inflate creates the view tree
 * from the layout and passes it to bind. bind walks the ids in a fixed sequence and calls the
 * private constructor only once all of them are found. The first id with no matching view stops
 * the walk, and its resource name is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.RoundedLetterView;
import ir.welratix.hodhod.ui.widgets.tagview.TagView;
import ir.tapsell.plus.nd1;

public final class AppBarConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvInputContacts;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final View adOverlayView;

  @NonNull
  public final RelativeLayout autocompleteContainer;

  @NonNull
  public final Toolbar convToolbar;

  @NonNull
  public final ImageView ivAddCustomTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackNew;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGetContacts;

  @NonNull
  public final ImageView ivHodChat;

  @NonNull
  public final ImageView ivTMultiselectClose;

  @NonNull
  public final ImageView ivTMultiselectMarkAll;

  @NonNull
  public final LinearLayout llMultiItems;

  @NonNull
  public final LinearLayout llToolbarTextContact;

  @NonNull
  public final LinearLayout newMessageActionbar;

  @NonNull
  public final Toolbar newMessageToolbar;

  @NonNull
  public final ImageView rivContactPictureInToolbar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackNew;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlContactImageInToolbar;

  @NonNull
  public final RelativeLayout rlGetContacts;

  @NonNull
  public final RelativeLayout rlNormalItems;

  @NonNull
  public final RelativeLayout rlSwitchChat;

  @NonNull
  public final RelativeLayout rlTMultiselectClose;

  @NonNull
  public final RelativeLayout rlTMultiselectMarkAll;

  @NonNull
  public final RelativeLayout rlToolbarContact;

  @NonNull
  public final RoundedLetterView rlvContactLetterviewInToolbar;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final ScrollView tagContainer;

  @NonNull
  public final TagView tagview;

  @NonNull
  public final TextView tvMultiCounter;

  @NonNull
  public final android.widget.TextView tvTagCounter;

  @NonNull
  public final TextView tvToolbarNumber;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind after every lookup returned a
   * view. That is why no field is null.
   */
  private AppBarConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvInputContacts,
      @NonNull RelativeLayout adContainer, @NonNull View adOverlayView,
      @NonNull RelativeLayout autocompleteContainer, @NonNull Toolbar convToolbar,
      @NonNull ImageView ivAddCustomTag, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackNew, @NonNull ImageView ivCall, @NonNull ImageView ivGetContacts,
      @NonNull ImageView ivHodChat, @NonNull ImageView ivTMultiselectClose,
      @NonNull ImageView ivTMultiselectMarkAll, @NonNull LinearLayout llMultiItems,
      @NonNull LinearLayout llToolbarTextContact, @NonNull LinearLayout newMessageActionbar,
      @NonNull Toolbar newMessageToolbar, @NonNull ImageView rivContactPictureInToolbar,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBackNew,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlContactImageInToolbar,
      @NonNull RelativeLayout rlGetContacts, @NonNull RelativeLayout rlNormalItems,
      @NonNull RelativeLayout rlSwitchChat, @NonNull RelativeLayout rlTMultiselectClose,
      @NonNull RelativeLayout rlTMultiselectMarkAll, @NonNull RelativeLayout rlToolbarContact,
      @NonNull RoundedLetterView rlvContactLetterviewInToolbar,
      @NonNull RelativeLayout scrollContainer, @NonNull ScrollView tagContainer,
      @NonNull TagView tagview, @NonNull TextView tvMultiCounter,
      @NonNull android.widget.TextView tvTagCounter, @NonNull TextView tvToolbarNumber,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.actvInputContacts = actvInputContacts;
    this.adContainer = adContainer;
    this.adOverlayView = adOverlayView;
    this.autocompleteContainer = autocompleteContainer;
    this.convToolbar = convToolbar;
    this.ivAddCustomTag = ivAddCustomTag;
    this.ivBack = ivBack;
    this.ivBackNew = ivBackNew;
    this.ivCall = ivCall;
    this.ivGetContacts = ivGetContacts;
    this.ivHodChat = ivHodChat;
    this.ivTMultiselectClose = ivTMultiselectClose;
    this.ivTMultiselectMarkAll = ivTMultiselectMarkAll;
    this.llMultiItems = llMultiItems;
    this.llToolbarTextContact = llToolbarTextContact;
    this.newMessageActionbar = newMessageActionbar;
    this.newMessageToolbar = newMessageToolbar;
    this.rivContactPictureInToolbar = rivContactPictureInToolbar;
    this.rlBack = rlBack;
    this.rlBackNew = rlBackNew;
    this.rlCall = rlCall;
    this.rlContactImageInToolbar = rlContactImageInToolbar;
    this.rlGetContacts = rlGetContacts;
    this.rlNormalItems = rlNormalItems;
    this.rlSwitchChat = rlSwitchChat;
    this.rlTMultiselectClose = rlTMultiselectClose;
    this.rlTMultiselectMarkAll = rlTMultiselectMarkAll;
    this.rlToolbarContact = rlToolbarContact;
    this.rlvContactLetterviewInToolbar = rlvContactLetterviewInToolbar;
    this.scrollContainer = scrollContainer;
    this.tagContainer = tagContainer;
    this.tagview = tagview;
    this.tvMultiCounter = tvMultiCounter;
    this.tvTagCounter = tvTagCounter;
    this.tvToolbarNumber = tvToolbarNumber;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static AppBarConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the view gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params from
    // it without attaching. Attachment, if requested, happens below.
    View root = inflater.inflate(R.layout.app_bar_conversation, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarConversationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id that failed.
    missingId: {
      // The order of these lookups decides which id gets reported when several are missing. If
      // both iv_call and tv_toolbar_title are absent, only iv_call is named, because its check
      // runs first.
      id = R.id.actv_input_contacts;
      // The generic result takes the declared type, so a view with a matching id but another class
      // throws ClassCastException instead of breaking out.
      AppCompatAutoCompleteTextView actvInputContacts = ViewBindings.findChildViewById(rootView, id);
      if (actvInputContacts == null) {
        break missingId;
      }

      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its neighbours, and is used exactly as named.
      id = R.id.adOverlayView;
      View adOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayView == null) {
        break missingId;
      }

      id = R.id.autocomplete_container;
      RelativeLayout autocompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteContainer == null) {
        break missingId;
      }

      id = R.id.conv_toolbar;
      Toolbar convToolbar = ViewBindings.findChildViewById(rootView, id);
      if (convToolbar == null) {
        break missingId;
      }

      id = R.id.iv_add_custom_tag;
      ImageView ivAddCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCustomTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_new;
      ImageView ivBackNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNew == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // This id mixes camelCase into the underscore name, and rl_getContacts further down does the
      // same.
      id = R.id.iv_getContacts;
      ImageView ivGetContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivGetContacts == null) {
        break missingId;
      }

      id = R.id.iv_hod_chat;
      ImageView ivHodChat = ViewBindings.findChildViewById(rootView, id);
      if (ivHodChat == null) {
        break missingId;
      }

      id = R.id.iv_t_multiselect_close;
      ImageView ivTMultiselectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTMultiselectClose == null) {
        break missingId;
      }

      id = R.id.iv_t_multiselect_mark_all;
      ImageView ivTMultiselectMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (ivTMultiselectMarkAll == null) {
        break missingId;
      }

      id = R.id.ll_multi_items;
      LinearLayout llMultiItems = ViewBindings.findChildViewById(rootView, id);
      if (llMultiItems == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_text_contact;
      LinearLayout llToolbarTextContact = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTextContact == null) {
        break missingId;
      }

      id = R.id.new_message_actionbar;
      LinearLayout newMessageActionbar = ViewBindings.findChildViewById(rootView, id);
      if (newMessageActionbar == null) {
        break missingId;
      }

      id = R.id.new_message_toolbar;
      Toolbar newMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newMessageToolbar == null) {
        break missingId;
      }

      // This is an ImageView despite the riv prefix in its field name.
      id = R.id.riv_contact_picture_in_toolbar;
      ImageView rivContactPictureInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rivContactPictureInToolbar == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_back_new;
      RelativeLayout rlBackNew = ViewBindings.findChildViewById(rootView, id);
      if (rlBackNew == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_contact_image_in_toolbar;
      RelativeLayout rlContactImageInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlContactImageInToolbar == null) {
        break missingId;
      }

      id = R.id.rl_getContacts;
      RelativeLayout rlGetContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlGetContacts == null) {
        break missingId;
      }

      id = R.id.rl_normal_items;
      RelativeLayout rlNormalItems = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalItems == null) {
        break missingId;
      }

      id = R.id.rl_switch_chat;
      RelativeLayout rlSwitchChat = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchChat == null) {
        break missingId;
      }

      // This is the container paired with ivTMultiselectClose, fetched separately by its own id.
      id = R.id.rl_t_multiselect_close;
      RelativeLayout rlTMultiselectClose = ViewBindings.findChildViewById(rootView, id);
      if (rlTMultiselectClose == null) {
        break missingId;
      }

      id = R.id.rl_t_multiselect_mark_all;
      RelativeLayout rlTMultiselectMarkAll = ViewBindings.findChildViewById(rootView, id);
      if (rlTMultiselectMarkAll == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_contact;
      RelativeLayout rlToolbarContact = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarContact == null) {
        break missingId;
      }

      id = R.id.rlv_contact_letterview_in_toolbar;
      RoundedLetterView rlvContactLetterviewInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlvContactLetterviewInToolbar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      RelativeLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // This is a ScrollView, while scrollContainer just above is a RelativeLayout.
      id = R.id.tag_container;
      ScrollView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagview;
      TagView tagview = ViewBindings.findChildViewById(rootView, id);
      if (tagview == null) {
        break missingId;
      }

      id = R.id.tv_multi_counter;
      TextView tvMultiCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCounter == null) {
        break missingId;
      }

      id = R.id.tv_tag_counter;
      // The declared type here is the platform TextView, unlike the other tv fields.
      android.widget.TextView tvTagCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCounter == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_number;
      TextView tvToolbarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarNumber == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This is reached only when all lookups found a view. The arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swapped pair would
      // still compile.
      return new AppBarConversationBinding((LinearLayout) rootView, actvInputContacts, adContainer,
          adOverlayView, autocompleteContainer, convToolbar, ivAddCustomTag, ivBack, ivBackNew, ivCall,
          ivGetContacts, ivHodChat, ivTMultiselectClose, ivTMultiselectMarkAll, llMultiItems,
          llToolbarTextContact, newMessageActionbar, newMessageToolbar, rivContactPictureInToolbar,
          rlBack, rlBackNew, rlCall, rlContactImageInToolbar, rlGetContacts, rlNormalItems,
          rlSwitchChat, rlTMultiselectClose, rlTMultiselectMarkAll, rlToolbarContact,
          rlvContactLetterviewInToolbar, scrollContainer, tagContainer, tagview, tvMultiCounter,
          tvTagCounter, tvToolbarNumber, tvToolbarTitle);
    }
    // getResourceName yields the package:type/entry form. For example, a missing tv_tag_counter
    // gives the message "Missing required view with ID: " followed by the package, then
    // ":id/tv_tag_counter".
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // If nd1.j returns, the caller receives null and no binding.
    return null;
  }
}
