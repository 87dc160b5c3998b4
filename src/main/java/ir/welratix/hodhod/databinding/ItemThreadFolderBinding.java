/*
 * Holds typed references to the views of the item_thread_folder layout, whose root is a
 * SwipeLayout. Both inflate methods end in bind, which is also the entry point for a view that
 * already exists. bind looks up every required child by id in a fixed order and calls the private
 * constructor only when all of them are found. At the first absent child it stops, passes that
 * view's resource name to nd1.j and returns null instead of a binding. The fields are final and
 * public, so callers read the views directly once bind has succeeded.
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

import com.daimajia.swipe.SwipeLayout;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ItemThreadFolderBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and slSwipe refers to this same object.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivOperatorIcon;

  @NonNull
  public final ImageView ivSim;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout lThreadIcon;

  @NonNull
  public final LinearLayout llActionsContainer;

  @NonNull
  public final LinearLayout llMessageSimStatus;

  @NonNull
  public final ImageView lstIvColor;

  @NonNull
  public final ImageView rivThreadIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final RelativeLayout rlMoveToAnotherFolder;

  @NonNull
  public final RelativeLayout rlMoveToWhitelist;

  @NonNull
  public final TextView rlvNameView;

  @NonNull
  public final ImageView rlvShadow;

  @NonNull
  public final View selectedCDView;

  /**
   * Not looked up by id: bind takes it by casting the root, so it always refers to the same
   * SwipeLayout as rootView.
   */
  @NonNull
  public final SwipeLayout slSwipe;

  @NonNull
  public final TextView tvConversationDatetimeText;

  @NonNull
  public final EmojiTextView tvConversationText;

  @NonNull
  public final TextView tvThreadCount;

  @NonNull
  public final TextView tvThreadName;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private ItemThreadFolderBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivOperatorIcon,
      @NonNull ImageView ivSim, @NonNull ImageView ivStatus, @NonNull RelativeLayout lThreadIcon,
      @NonNull LinearLayout llActionsContainer, @NonNull LinearLayout llMessageSimStatus,
      @NonNull ImageView lstIvColor, @NonNull ImageView rivThreadIcon,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlItemContainer,
      @NonNull RelativeLayout rlMoveToAnotherFolder, @NonNull RelativeLayout rlMoveToWhitelist,
      @NonNull TextView rlvNameView, @NonNull ImageView rlvShadow, @NonNull View selectedCDView,
      @NonNull SwipeLayout slSwipe, @NonNull TextView tvConversationDatetimeText,
      @NonNull EmojiTextView tvConversationText, @NonNull TextView tvThreadCount,
      @NonNull TextView tvThreadName, @NonNull View vBottomDivider, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivOperatorIcon = ivOperatorIcon;
    this.ivSim = ivSim;
    this.ivStatus = ivStatus;
    this.lThreadIcon = lThreadIcon;
    this.llActionsContainer = llActionsContainer;
    this.llMessageSimStatus = llMessageSimStatus;
    this.lstIvColor = lstIvColor;
    this.rivThreadIcon = rivThreadIcon;
    this.rlDelete = rlDelete;
    this.rlItemContainer = rlItemContainer;
    this.rlMoveToAnotherFolder = rlMoveToAnotherFolder;
    this.rlMoveToWhitelist = rlMoveToWhitelist;
    this.rlvNameView = rlvNameView;
    this.rlvShadow = rlvShadow;
    this.selectedCDView = selectedCDView;
    this.slSwipe = slSwipe;
    this.tvConversationDatetimeText = tvConversationDatetimeText;
    this.tvConversationText = tvConversationText;
    this.tvThreadCount = tvThreadCount;
    this.tvThreadName = tvThreadName;
    this.vBottomDivider = vBottomDivider;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Returns the SwipeLayout itself, narrowing the ViewBinding return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemThreadFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params and attaching is done by hand
    // below; a true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_thread_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as a view handed in from outside.
    return bind(root);
  }

  @NonNull
  public static ItemThreadFolderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks out at the first null, so the remaining lookups are
    // skipped; for example, if iv_sim is absent the block exits with id equal to R.id.iv_sim, and
    // ivStatus and the later views are never searched.
    missingId: {
      id = R.id.iv_operator_icon;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // yields null when nothing matches; the generic result is cast to ImageView on assignment.
      ImageView ivOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorIcon == null) {
        break missingId;
      }

      id = R.id.iv_sim;
      ImageView ivSim = ViewBindings.findChildViewById(rootView, id);
      if (ivSim == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.l_thread_icon;
      RelativeLayout lThreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIcon == null) {
        break missingId;
      }

      id = R.id.ll_actions_container;
      LinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_message_sim_status;
      LinearLayout llMessageSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSimStatus == null) {
        break missingId;
      }

      id = R.id.lst_iv_color;
      ImageView lstIvColor = ViewBindings.findChildViewById(rootView, id);
      if (lstIvColor == null) {
        break missingId;
      }

      id = R.id.riv_thread_icon;
      ImageView rivThreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivThreadIcon == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_item_container;
      RelativeLayout rlItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContainer == null) {
        break missingId;
      }

      id = R.id.rl_move_to_another_folder;
      RelativeLayout rlMoveToAnotherFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveToAnotherFolder == null) {
        break missingId;
      }

      id = R.id.rl_move_to_whitelist;
      RelativeLayout rlMoveToWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveToWhitelist == null) {
        break missingId;
      }

      id = R.id.rlv_name_view;
      TextView rlvNameView = ViewBindings.findChildViewById(rootView, id);
      if (rlvNameView == null) {
        break missingId;
      }

      id = R.id.rlv_shadow;
      ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlvShadow == null) {
        break missingId;
      }

      id = R.id.selectedCDView;
      View selectedCDView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCDView == null) {
        break missingId;
      }

      // The swipe layout is the root itself rather than a child, so it is taken by a cast instead
      // of a lookup; it leaves id unchanged, and a root of any other type throws
      // ClassCastException here instead of reaching the error path.
      SwipeLayout slSwipe = (SwipeLayout) rootView;

      // The text views from here on use the ir.welratix.widgets TextView class, so the layout must
      // declare that class, or a subclass, for these ids.
      id = R.id.tv_conversation_datetime_text;
      TextView tvConversationDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationDatetimeText == null) {
        break missingId;
      }

      id = R.id.tv_conversation_text;
      EmojiTextView tvConversationText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationText == null) {
        break missingId;
      }

      id = R.id.tv_thread_count;
      TextView tvThreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadCount == null) {
        break missingId;
      }

      id = R.id.tv_thread_name;
      TextView tvThreadName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadName == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one child lookups have succeeded; the root is passed twice,
      // once as rootView and once as slSwipe.
      return new ItemThreadFolderBinding((SwipeLayout) rootView, ivOperatorIcon, ivSim, ivStatus,
          lThreadIcon, llActionsContainer, llMessageSimStatus, lstIvColor, rivThreadIcon, rlDelete,
          rlItemContainer, rlMoveToAnotherFolder, rlMoveToWhitelist, rlvNameView, rlvShadow,
          selectedCDView, slSwipe, tvConversationDatetimeText, tvConversationText, tvThreadCount,
          tvThreadName, vBottomDivider, vDivider);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name, so the message names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If nd1.j returns, the method hands null to its caller, so code that continues past this
    // point gets no binding.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
