/*
 * Wraps the activity_set_default_and_permissions layout, whose root FrameLayout is the only bound
 * view. bind does no child lookup: it casts the root once and uses it for both rootView and
 * flSetDefaultMessengerAppFragment.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * @noinspection ALL
 */
public final class ActivitySetDefaultAndPermissionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSetDefaultMessengerAppFragment;

  private ActivitySetDefaultAndPermissionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSetDefaultMessengerAppFragment) {
    this.rootView = rootView;
    this.flSetDefaultMessengerAppFragment = flSetDefaultMessengerAppFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDefaultAndPermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDefaultAndPermissionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned, and added to parent only on
    // request.
    View root = inflater.inflate(R.layout.activity_set_default_and_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDefaultAndPermissionsBinding bind(@NonNull View rootView) {
    // A null root is passed by name to nd1.j and null is returned before any cast happens.
    if (rootView == null) {
      nd1.j("rootView");
      return null;
    }

    // This is the same object as rootView, so getRoot and this field refer to one FrameLayout. A
    // root of another class throws a ClassCastException here.
    FrameLayout flSetDefaultMessengerAppFragment = (FrameLayout) rootView;

    return new ActivitySetDefaultAndPermissionsBinding((FrameLayout) rootView,
        flSetDefaultMessengerAppFragment);
  }
}
