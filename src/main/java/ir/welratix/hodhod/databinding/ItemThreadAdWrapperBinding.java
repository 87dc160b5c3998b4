/*
 * Binds the item_thread_ad_wrapper layout, a RelativeLayout root with one required child,
 * adOverlayView. inflate inflates the layout, optionally adds it to parent, and calls bind. bind
 * finds the child and wraps the root; on a missing child it passes the id's resource name to nd1.j
 * and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemThreadAdWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View adOverlayView;

  private ItemThreadAdWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull View adOverlayView) {
    this.rootView = rootView;
    this.adOverlayView = adOverlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemThreadAdWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThreadAdWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root, not parent; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_thread_ad_wrapper, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThreadAdWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adOverlayView;
      // Typed as plain View, so any view class at this id passes.
      View adOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayView == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a RelativeLayout then
      // throws ClassCastException.
      return new ItemThreadAdWrapperBinding((RelativeLayout) rootView, adOverlayView);
    }
    // The name has the form "ir.welratix.hodhod:id/adOverlayView"; a null result follows.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
