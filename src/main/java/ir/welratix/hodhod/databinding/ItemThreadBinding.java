/*
 * Binds the item_thread layout, whose root is a SwipeLayout, to 25 public typed fields plus the
 * private root. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up 24 children by id in declaration order and uses the root itself for
 * slSwipe; only when all are present does it call the private constructor. Otherwise it passes a
 * message with the first absent id's resource name to nd1.j and returns null, so every caller must
 * handle a null binding.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemThreadBinding implements ViewBinding {
  /**
   * Same object as slSwipe.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final ImageView ivTypeMessage;

  @NonNull
  public final RelativeLayout lThreadIcon;

  @NonNull
  public final LinearLayout llActionsContainer;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llThreadText;

  @NonNull
  public final ImageView lstIvColor;

  @NonNull
  public final ImageView rivThreadIcon;

  @NonNull
  public final RelativeLayout rlAddToBlackList;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDummyPin;

  @NonNull
  public final RelativeLayout rlItemContainer;

  /**
   * This is android.widget.TextView, unlike the custom TextView in ItemThreadAdBinding; any
   * subclass at this id satisfies the cast.
   */
  @NonNull
  public final TextView rlvNameView;

  @NonNull
  public final ImageView rlvShadow;

  /**
   * Plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View selectedCDView;

  /**
   * Not a child: bind assigns the root view itself.
   */
  @NonNull
  public final SwipeLayout slSwipe;

  @NonNull
  public final TextView tvConversationDatetimeText;

  @NonNull
  public final TextView tvThreadCount;

  @NonNull
  public final TextView tvThreadName;

  /**
   * EmojiTextView, unlike the other text fields; the layout must use that class or a subclass at
   * tv_thread_text, or bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvThreadText;

  /**
   * vSeparator1 through vSeparator4 are plain Views, each required: removing any of them from the
   * layout makes bind return null.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  @NonNull
  public final View vSeparator4;

  /**
   * Private, so instances come only from bind, which passes only found views; the fields are
   * final, so each stays non-null for the binding's lifetime.
   */
  private ItemThreadBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivPinned,
      @NonNull ImageView ivTypeMessage, @NonNull RelativeLayout lThreadIcon,
      @NonNull LinearLayout llActionsContainer, @NonNull LinearLayout llDivider,
      @NonNull LinearLayout llThreadText, @NonNull ImageView lstIvColor,
      @NonNull ImageView rivThreadIcon, @NonNull RelativeLayout rlAddToBlackList,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlDummyPin, @NonNull RelativeLayout rlItemContainer,
      @NonNull TextView rlvNameView, @NonNull ImageView rlvShadow, @NonNull View selectedCDView,
      @NonNull SwipeLayout slSwipe, @NonNull TextView tvConversationDatetimeText,
      @NonNull TextView tvThreadCount, @NonNull TextView tvThreadName,
      @NonNull EmojiTextView tvThreadText, @NonNull View vSeparator1, @NonNull View vSeparator2,
      @NonNull View vSeparator3, @NonNull View vSeparator4) {
    this.rootView = rootView;
    this.ivPinned = ivPinned;
    this.ivTypeMessage = ivTypeMessage;
    this.lThreadIcon = lThreadIcon;
    this.llActionsContainer = llActionsContainer;
    this.llDivider = llDivider;
    this.llThreadText = llThreadText;
    this.lstIvColor = lstIvColor;
    this.rivThreadIcon = rivThreadIcon;
    this.rlAddToBlackList = rlAddToBlackList;
    this.rlCall = rlCall;
    this.rlDelete = rlDelete;
    this.rlDummyPin = rlDummyPin;
    this.rlItemContainer = rlItemContainer;
    this.rlvNameView = rlvNameView;
    this.rlvShadow = rlvShadow;
    this.selectedCDView = selectedCDView;
    this.slSwipe = slSwipe;
    this.tvConversationDatetimeText = tvConversationDatetimeText;
    this.tvThreadCount = tvThreadCount;
    this.tvThreadName = tvThreadName;
    this.tvThreadText = tvThreadText;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
  }

  /**
   * Returns the SwipeLayout root, the view a caller places in a hierarchy.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, and nothing is
   * attached.
   */
  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the root; parent still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_thread, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException; the root is
    // attached before bind runs, so it stays in parent even if bind returns null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, but the view must be a SwipeLayout with all 24
   * ids among its descendants.
   */
  public static ItemThreadBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path names the id that broke out; if both iv_pinned
    // and rl_call are absent, only iv_pinned is reported, because the search stops at the first
    // miss.
    int id;
    missingId: {
      id = R.id.iv_pinned;
      // Searches rootView's descendants, not rootView itself; null means the id is absent.
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.iv_type_message;
      ImageView ivTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeMessage == null) {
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

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.ll_thread_text;
      LinearLayout llThreadText = ViewBindings.findChildViewById(rootView, id);
      if (llThreadText == null) {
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

      id = R.id.rl_add_to_black_list;
      RelativeLayout rlAddToBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToBlackList == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_dummy_pin;
      RelativeLayout rlDummyPin = ViewBindings.findChildViewById(rootView, id);
      if (rlDummyPin == null) {
        break missingId;
      }

      id = R.id.rl_item_container;
      RelativeLayout rlItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContainer == null) {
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

      // Placed after the selectedCDView lookup, so an absent earlier child is reported as a
      // missing id rather than as a ClassCastException from a root that is not a SwipeLayout.
      SwipeLayout slSwipe = (SwipeLayout) rootView;

      id = R.id.tv_conversation_datetime_text;
      TextView tvConversationDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationDatetimeText == null) {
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

      id = R.id.tv_thread_text;
      EmojiTextView tvThreadText = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadText == null) {
        break missingId;
      }

      id = R.id.v_separator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.v_separator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.v_separator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.v_separator4;
      View vSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator4 == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as slSwipe.
      return new ItemThreadBinding((SwipeLayout) rootView, ivPinned, ivTypeMessage, lThreadIcon,
          llActionsContainer, llDivider, llThreadText, lstIvColor, rivThreadIcon, rlAddToBlackList,
          rlCall, rlDelete, rlDummyPin, rlItemContainer, rlvNameView, rlvShadow, selectedCDView,
          slSwipe, tvConversationDatetimeText, tvThreadCount, tvThreadName, tvThreadText,
          vSeparator1, vSeparator2, vSeparator3, vSeparator4);
    }
    // For example, "ir.welratix.hodhod:id/tv_thread_count" when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If nd1.j returns, the method returns null and no binding exists to hold any field.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
