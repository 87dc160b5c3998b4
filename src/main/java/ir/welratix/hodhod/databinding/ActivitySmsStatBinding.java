/*
 * Binds the layout R.layout.activity_sms_stat, whose root is a FrameLayout, with no child lookups.
 * The inflate methods build the tree and pass it to bind, which exposes that same root both
 * through getRoot and as flSmsStatsFragment.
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

public final class ActivitySmsStatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSmsStatsFragment;

  private ActivitySmsStatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSmsStatsFragment) {
    this.rootView = rootView;
    this.flSmsStatsFragment = flSmsStatsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_stat, parent, false);
    // The view is inflated detached and added here only on request, so bind gets the same root
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsStatBinding bind(@NonNull View rootView) {
    // A null root is passed to nd1.j with the text "rootView", and null is returned before the
    // casts below run.
    if (rootView == null) {
      nd1.j("rootView");
      return null;
    }

    // No search is done: the root itself is this field's view, so the field and getRoot refer to
    // one object, and the root must be a FrameLayout.
    FrameLayout flSmsStatsFragment = (FrameLayout) rootView;

    return new ActivitySmsStatBinding((FrameLayout) rootView, flSmsStatsFragment);
  }
}
