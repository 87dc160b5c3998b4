/*
 * Wraps a layout whose root is a single FrameLayout and exposes that root twice: once as the
 * binding root and once as the fragment container. inflate builds the view tree and passes it to
 * bind, which does the casting.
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

public final class ActivitySpamScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivitySpamScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpamScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpamScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spam_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpamScannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      nd1.j("rootView");
      return null;
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flFragmentContainer = (FrameLayout) rootView;

    return new ActivitySpamScannerBinding((FrameLayout) rootView, flFragmentContainer);
  }
}
