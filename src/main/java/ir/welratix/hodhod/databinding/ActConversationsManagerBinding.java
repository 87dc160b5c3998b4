/*
 * Wraps a layout whose root is itself a FrameLayout, so the binding exposes that one frame both as
 * its root and as flConversationsFragment. Callers either inflate the layout through one of the
 * two inflate methods, which end in bind, or pass an existing root view straight to bind.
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

public final class ActConversationsManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flConversationsFragment;

  private ActConversationsManagerBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout flConversationsFragment) {
    this.rootView = rootView;
    this.flConversationsFragment = flConversationsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConversationsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConversationsManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than
    // parent; parent only supplies layout params here, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.act_conversations_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConversationsManagerBinding bind(@NonNull View rootView) {
    // A null root is reported to nd1.j with the parameter name, and the method then returns null
    // instead of a binding.
    if (rootView == null) {
      nd1.j("rootView");
      return null;
    }

    FrameLayout flConversationsFragment = (FrameLayout) rootView;

    // The same FrameLayout fills both constructor slots because bind looks up no child views by
    // ID.
    return new ActConversationsManagerBinding(flConversationsFragment, flConversationsFragment);
  }
}
