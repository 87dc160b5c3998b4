/*
 * Binds the layout_toolbar_ad_conversation_wrapper layout, whose root is a Google NativeAdView
 * that also serves as bannerRoot. Both inflate methods route the new view into bind. bind fetches
 * the ad container, the placeholder image, the icon holder, the shadow and the four tapsell-named
 * ad asset views by id, stopping at the first one that is absent. On success every field is filled
 * from the same root; on failure the absent id's resource name is passed to nd1.j and null is
 * returned.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class LayoutToolbarAdConversationWrapperBinding implements ViewBinding {
  /**
   * The same object as bannerRoot; both come from the root passed to bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final NativeAdView bannerRoot;

  @NonNull
  public final ImageView ivAdPlaceholder;

  @NonNull
  public final RelativeLayout lThreadIcon;

  @NonNull
  public final ImageView rlvShadow;

  /**
   * Typed as a plain Button, so the layout element with this id must be a Button or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Button tapsellNativeadCtaView;

  @NonNull
  public final TextView tapsellNativeadDescription;

  /**
   * A RoundedImageView from the makeramen library; the layout must declare that class for this id.
   */
  @NonNull
  public final RoundedImageView tapsellNativeadLogo;

  @NonNull
  public final TextView tapsellNativeadTitle;

  private LayoutToolbarAdConversationWrapperBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout adContainer, @NonNull NativeAdView bannerRoot,
      @NonNull ImageView ivAdPlaceholder, @NonNull RelativeLayout lThreadIcon,
      @NonNull ImageView rlvShadow, @NonNull Button tapsellNativeadCtaView,
      @NonNull TextView tapsellNativeadDescription, @NonNull RoundedImageView tapsellNativeadLogo,
      @NonNull TextView tapsellNativeadTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerRoot = bannerRoot;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.lThreadIcon = lThreadIcon;
    this.rlvShadow = rlvShadow;
    this.tapsellNativeadCtaView = tapsellNativeadCtaView;
    this.tapsellNativeadDescription = tapsellNativeadDescription;
    this.tapsellNativeadLogo = tapsellNativeadLogo;
    this.tapsellNativeadTitle = tapsellNativeadTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAdConversationWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAdConversationWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the code below, so the parent only supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_ad_conversation_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAdConversationWrapperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // naming the view that failed; for example, an absent tapsell_nativead_logo leaves id at
    // R.id.tapsell_nativead_logo and skips the title lookup.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The banner is the root itself, so it is taken by a cast between the lookups; the cast does
      // not change id, and a root of another type throws ClassCastException rather than reaching
      // the error path.
      NativeAdView bannerRoot = (NativeAdView) rootView;

      id = R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.l_thread_icon;
      RelativeLayout lThreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (lThreadIcon == null) {
        break missingId;
      }

      id = R.id.rlv_shadow;
      ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlvShadow == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_cta_view;
      // The generic lookup result is cast to Button on assignment, so an element of another class
      // with this id throws here instead of breaking out.
      Button tapsellNativeadCtaView = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadCtaView == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_description;
      TextView tapsellNativeadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadDescription == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_logo;
      RoundedImageView tapsellNativeadLogo = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadLogo == null) {
        break missingId;
      }

      id = R.id.tapsell_nativead_title;
      TextView tapsellNativeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tapsellNativeadTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, as rootView and as
      // bannerRoot, so both fields point to the same NativeAdView.
      return new LayoutToolbarAdConversationWrapperBinding((NativeAdView) rootView, adContainer,
          bannerRoot, ivAdPlaceholder, lThreadIcon, rlvShadow, tapsellNativeadCtaView,
          tapsellNativeadDescription, tapsellNativeadLogo, tapsellNativeadTitle);
    }
    // Reached only through a break; the resource name of the last assigned id identifies the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
