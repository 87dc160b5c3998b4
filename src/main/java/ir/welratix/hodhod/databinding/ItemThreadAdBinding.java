/*
 * Binds the views of the item_thread_ad layout, whose root is a NativeAdView, to typed final
 * fields. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is found;
 * the root itself fills both rootView and bannerRoot. When a child is absent, bind passes a
 * message naming the first absent id to nd1.j and returns null, so callers of inflate and bind can
 * receive null.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ItemThreadAdBinding implements ViewBinding {
  /**
   * Same object as bannerRoot, since bind uses the one root view for both.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Not looked up by id: bind casts the root itself to NativeAdView, so this is the root, not a
   * child.
   */
  @NonNull
  public final NativeAdView bannerRoot;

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

  @NonNull
  public final RelativeLayout tapsellNativeadCtaView;

  /**
   * These text fields use ir.welratix.widgets.TextView, not android.widget.TextView. The
   * layout must declare that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tapsellNativeadDescription;

  /**
   * A separate view from tapsellNativeadDescription, and bind requires both ids to be present.
   */
  @NonNull
  public final TextView tapsellNativeadDescriptionTemp;

  /**
   * RoundedImageView rather than ImageView; the layout must declare that class or a subclass at
   * this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView tapsellNativeadLogo;

  @NonNull
  public final TextView tapsellNativeadSponsored;

  @NonNull
  public final TextView tapsellNativeadTitle;

  @NonNull
  public final TextView tapsellNativeadTitleTemp;

  /**
   * Private, so instances come only from bind after every child was found; it stores the
   * references without checks.
   */
  private ItemThreadAdBinding(@NonNull NativeAdView rootView, @NonNull RelativeLayout adContainer,
      @NonNull NativeAdView bannerRoot, @NonNull ImageView ivAdPlaceholder,
      @NonNull ImageView ivTypeMessage, @NonNull RelativeLayout lThreadIcon,
      @NonNull LinearLayout llDivider, @NonNull LinearLayout llThreadText,
      @NonNull ImageView rlvShadow, @NonNull RelativeLayout tapsellNativeadCtaView,
      @NonNull TextView tapsellNativeadDescription,
      @NonNull TextView tapsellNativeadDescriptionTemp,
      @NonNull RoundedImageView tapsellNativeadLogo, @NonNull TextView tapsellNativeadSponsored,
      @NonNull TextView tapsellNativeadTitle, @NonNull TextView tapsellNativeadTitleTemp) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerRoot = bannerRoot;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.ivTypeMessage = ivTypeMessage;
    this.lThreadIcon = lThreadIcon;
    this.llDivider = llDivider;
    this.llThreadText = llThreadText;
    this.rlvShadow = rlvShadow;
    this.tapsellNativeadCtaView = tapsellNativeadCtaView;
    this.tapsellNativeadDescription = tapsellNativeadDescription;
    this.tapsellNativeadDescriptionTemp = tapsellNativeadDescriptionTemp;
    this.tapsellNativeadLogo = tapsellNativeadLogo;
    this.tapsellNativeadSponsored = tapsellNativeadSponsored;
    this.tapsellNativeadTitle = tapsellNativeadTitle;
    this.tapsellNativeadTitleTemp = tapsellNativeadTitleTemp;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, and the view is left
   * unattached.
   */
  public static ItemThreadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, addView
   * throws NullPointerException.
   */
  public static ItemThreadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, while parent
    // still shapes the root's LayoutParams; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_thread_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes on bind's null when a child is missing, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  public static ItemThreadAdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed, and later ids are
    // never tried.
    int id;
    // Any break leaves this labeled block, skipping the constructor call and falling through to
    // the error path below.
    missingId: {
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, and
      // returns null when the id is not found; its generic result is cast to the declared type at
      // the assignment.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Comes after the adContainer check, so a missing adContainer is reported even when the root
      // is not a NativeAdView; otherwise this cast throws ClassCastException.
      NativeAdView bannerRoot = (NativeAdView) rootView;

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

      id = R.id.tapsell_nativead_cta_view;
      RelativeLayout tapsellNativeadCtaView = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadCtaView == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_description;
      TextView tapsellNativeadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadDescription == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_description_temp;
      TextView tapsellNativeadDescriptionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadDescriptionTemp == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_logo;
      RoundedImageView tapsellNativeadLogo = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadLogo == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_sponsored;
      TextView tapsellNativeadSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadSponsored == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_title;
      TextView tapsellNativeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadTitle == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_title_temp;
      TextView tapsellNativeadTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadTitleTemp == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as bannerRoot.
      return new ItemThreadAdBinding((NativeAdView) rootView, adContainer, bannerRoot,
          ivAdPlaceholder, ivTypeMessage, lThreadIcon, llDivider, llThreadText, rlvShadow,
          tapsellNativeadCtaView, tapsellNativeadDescription, tapsellNativeadDescriptionTemp,
          tapsellNativeadLogo, tapsellNativeadSponsored, tapsellNativeadTitle, tapsellNativeadTitleTemp);
    }
    // Reached only through break missingId. The name has the form "package:type/entry", for
    // example "ir.welratix.hodhod:id/iv_ad_placeholder".
    String missingId = rootView.getResources().getResourceName(id);
    // If this call returns, bind yields null instead of a binding.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
