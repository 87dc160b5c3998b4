/*
 * Binds the item_thread_adivery_wrapper layout, whose root is an AdiveryNativeAdView holding one
 * required child, adOverlayView. inflate inflates the layout, optionally adds it to parent, and
 * calls bind. bind finds the child, then uses the root for both rootView and bannerAdiveryRoot.
 * When the child is absent, bind passes the id's resource name to nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryNativeAdView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemThreadAdiveryWrapperBinding implements ViewBinding {
  @NonNull
  private final AdiveryNativeAdView rootView;

  @NonNull
  public final View adOverlayView;

  /**
   * The root itself rather than a child, and the same object as rootView.
   */
  @NonNull
  public final AdiveryNativeAdView bannerAdiveryRoot;

  private ItemThreadAdiveryWrapperBinding(@NonNull AdiveryNativeAdView rootView,
      @NonNull View adOverlayView, @NonNull AdiveryNativeAdView bannerAdiveryRoot) {
    this.rootView = rootView;
    this.adOverlayView = adOverlayView;
    this.bannerAdiveryRoot = bannerAdiveryRoot;
  }

  @Override
  @NonNull
  public AdiveryNativeAdView getRoot() {
    return rootView;
  }

  public static ItemThreadAdiveryWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThreadAdiveryWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than parent because attachToRoot is false; addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_thread_adivery_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThreadAdiveryWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adOverlayView;
      View adOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayView == null) {
        break missingId;
      }

      // Cast after the child check, so a missing child is reported before a wrong root type would
      // throw ClassCastException.
      AdiveryNativeAdView bannerAdiveryRoot = (AdiveryNativeAdView) rootView;

      return new ItemThreadAdiveryWrapperBinding((AdiveryNativeAdView) rootView, adOverlayView,
          bannerAdiveryRoot);
    }
    // Reached only through the break, with id still R.id.adOverlayView, the single id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
