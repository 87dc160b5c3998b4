/*
 * Binds the item_search_thread layout, which has a RelativeLayout root. inflate creates the tree,
 * and bind resolves fourteen children by ID in a fixed order, adds the root itself as
 * rlItemContainer, and only then builds the holder. If any lookup returns null, the failing ID is
 * turned into its resource name and sent to nd1.j, and null is returned. The text fields here are
 * android.widget.TextView and tvThreadText is an EmojiTextView, so the layout must use those
 * classes.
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

import com.vanniktech.emoji.EmojiTextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemSearchThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final ImageView ivTypeMessage;

  @NonNull
  public final RelativeLayout lThreadIcon;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llThreadText;

  @NonNull
  public final ImageView lstIvColor;

  @NonNull
  public final ImageView rivThreadIcon;

  @NonNull
  public final RelativeLayout rlDummyPin;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final TextView rlvNameView;

  @NonNull
  public final ImageView rlvShadow;

  @NonNull
  public final TextView tvConversationDatetimeText;

  @NonNull
  public final TextView tvThreadCount;

  @NonNull
  public final TextView tvThreadName;

  /**
   * Typed as EmojiTextView, so bind requires the tv_thread_text view to be that class or a
   * subclass of it.
   */
  @NonNull
  public final EmojiTextView tvThreadText;

  private ItemSearchThreadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPinned,
      @NonNull ImageView ivTypeMessage, @NonNull RelativeLayout lThreadIcon,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llThreadText,
      @NonNull ImageView lstIvColor, @NonNull ImageView rivThreadIcon,
      @NonNull RelativeLayout rlDummyPin, @NonNull RelativeLayout rlItemContainer,
      @NonNull TextView rlvNameView, @NonNull ImageView rlvShadow,
      @NonNull TextView tvConversationDatetimeText, @NonNull TextView tvThreadCount,
      @NonNull TextView tvThreadName, @NonNull EmojiTextView tvThreadText) {
    this.rootView = rootView;
    this.ivPinned = ivPinned;
    this.ivTypeMessage = ivTypeMessage;
    this.lThreadIcon = lThreadIcon;
    this.llDivider = llDivider;
    this.llThreadText = llThreadText;
    this.lstIvColor = lstIvColor;
    this.rivThreadIcon = rivThreadIcon;
    this.rlDummyPin = rlDummyPin;
    this.rlItemContainer = rlItemContainer;
    this.rlvNameView = rlvNameView;
    this.rlvShadow = rlvShadow;
    this.tvConversationDatetimeText = tvConversationDatetimeText;
    this.tvThreadCount = tvThreadCount;
    this.tvThreadName = tvThreadName;
    this.tvThreadText = tvThreadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly; passing parent still lets the
    // inflater give the root layout parameters of the parent's type, and addView requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchThreadBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a lookup fails, it is left unchanged and names the
    // missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping every later lookup and the
    // constructor.
    missingId: {
      id = R.id.iv_pinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.iv_type_message;
      ImageView ivTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeMessage == null) {
        break missingId;
      }

      // RelativeLayout is inferred as the generic return type of findChildViewById, so a matching
      // view of another class throws ClassCastException rather than breaking to the missing-ID
      // path.
      id = R.id.l_thread_icon;
      RelativeLayout lThreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIcon == null) {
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

      id = R.id.rl_dummy_pin;
      RelativeLayout rlDummyPin = ViewBindings.findChildViewById(rootView, id);
      if (rlDummyPin == null) {
        break missingId;
      }

      // The item container is the root view itself
      RelativeLayout rlItemContainer = (RelativeLayout) rootView;

      // The root cast above is not a lookup, so it never breaks to the error path; a root that is
      // not a RelativeLayout throws ClassCastException there.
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

      // rootView is passed twice, once as the root and once as rlItemContainer.
      return new ItemSearchThreadBinding((RelativeLayout) rootView, ivPinned, ivTypeMessage,
          lThreadIcon, llDivider, llThreadText, lstIvColor, rivThreadIcon, rlDummyPin,
          rlItemContainer, rlvNameView, rlvShadow, tvConversationDatetimeText, tvThreadCount,
          tvThreadName, tvThreadText);
    }
    // Example: if all lookups through rl_dummy_pin succeed but rlv_name_view is absent, id still
    // equals R.id.rlv_name_view. Its full resource name is appended to the fixed prefix, the
    // message goes to nd1.j, and bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
