/*
 * Binds the item_thread_ad_adivery layout: inflate creates the tree, and bind resolves twelve
 * children by ID in a fixed order, reuses the RelativeLayout root as adiveryWrapper, and builds
 * the holder only when every lookup succeeds. On the first null lookup, bind stops, converts the
 * failing ID to its resource name, passes a message containing it to nd1.j and returns null. The
 * layout must declare its text views as ir.welratix.widgets.TextView, the call-to-action as a
 * Button and the icon as a RoundedImageView for the typed lookups to succeed.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ItemThreadAdAdiveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adiveryAdvertiser;

  @NonNull
  public final Button adiveryCallToAction;

  @NonNull
  public final TextView adiveryDescription;

  @NonNull
  public final TextView adiveryHeadline;

  /**
   * Declared as the com.makeramen RoundedImageView; a plain ImageView under adivery_icon would
   * fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView adiveryIcon;

  @NonNull
  public final RelativeLayout adiveryNativeadContainer;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout adiveryWrapper;

  @NonNull
  public final ImageView ivAdPlaceholder;

  @NonNull
  public final ImageView ivTypeMessage;

  @NonNull
  public final RelativeLayout lThreadIcon;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llThreadText;

  @NonNull
  public final ImageView rlvShadow;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemThreadAdAdiveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adiveryAdvertiser, @NonNull Button adiveryCallToAction,
      @NonNull TextView adiveryDescription, @NonNull TextView adiveryHeadline,
      @NonNull RoundedImageView adiveryIcon, @NonNull RelativeLayout adiveryNativeadContainer,
      @NonNull RelativeLayout adiveryWrapper, @NonNull ImageView ivAdPlaceholder,
      @NonNull ImageView ivTypeMessage, @NonNull RelativeLayout lThreadIcon,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llThreadText,
      @NonNull ImageView rlvShadow) {
    this.rootView = rootView;
    this.adiveryAdvertiser = adiveryAdvertiser;
    this.adiveryCallToAction = adiveryCallToAction;
    this.adiveryDescription = adiveryDescription;
    this.adiveryHeadline = adiveryHeadline;
    this.adiveryIcon = adiveryIcon;
    this.adiveryNativeadContainer = adiveryNativeadContainer;
    this.adiveryWrapper = adiveryWrapper;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.ivTypeMessage = ivTypeMessage;
    this.lThreadIcon = lThreadIcon;
    this.llDivider = llDivider;
    this.llThreadText = llThreadText;
    this.rlvShadow = rlvShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadAdAdiveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadAdAdiveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by the explicit addView below, so parent must be non-null
    // when attachToParent is true; passing parent still gives the root layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.item_thread_ad_adivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadAdAdiveryBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress; after a break it identifies the first absent
    // child.
    int id;
    // Any null result breaks out of this block, so later lookups and the constructor are skipped.
    missingId: {
      id = R.id.adivery_advertiser;
      TextView adiveryAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adiveryAdvertiser == null) {
        break missingId;
      }

      id = R.id.adivery_call_to_action;
      // The generic lookup is cast to Button here; a view of an unrelated class under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      Button adiveryCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adiveryCallToAction == null) {
        break missingId;
      }

      id = R.id.adivery_description;
      TextView adiveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (adiveryDescription == null) {
        break missingId;
      }

      id = R.id.adivery_headline;
      TextView adiveryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adiveryHeadline == null) {
        break missingId;
      }

      id = R.id.adivery_icon;
      RoundedImageView adiveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (adiveryIcon == null) {
        break missingId;
      }

      id = R.id.adivery_nativead_container;
      RelativeLayout adiveryNativeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (adiveryNativeadContainer == null) {
        break missingId;
      }

      // The wrapper is the root view itself
      RelativeLayout adiveryWrapper = (RelativeLayout) rootView;

      // The wrapper assignment above involves no lookup and cannot break to the error path; a root
      // that is not a RelativeLayout throws ClassCastException there.
      id = R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceholder == null) {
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

      id = R.id.rlv_shadow;
      ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlvShadow == null) {
        break missingId;
      }

      // rootView fills both the root and the adiveryWrapper arguments.
      return new ItemThreadAdAdiveryBinding((RelativeLayout) rootView, adiveryAdvertiser,
          adiveryCallToAction, adiveryDescription, adiveryHeadline, adiveryIcon,
          adiveryNativeadContainer, adiveryWrapper, ivAdPlaceholder, ivTypeMessage, lThreadIcon,
          llDivider, llThreadText, rlvShadow);
    }
    // Example: if the six adivery lookups succeed and iv_ad_placeholder is absent, id remains
    // R.id.iv_ad_placeholder, and its resource name completes the message for nd1.j; then null is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
