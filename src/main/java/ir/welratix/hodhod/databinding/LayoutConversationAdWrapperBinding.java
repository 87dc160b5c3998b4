/*
 * Binds the layout_conversation_ad_wrapper layout, a RelativeLayout that holds an overlay view and
 * a nested banner subtree. bind finds both children by id and then passes the banner child to
 * PartialConversationAdBinding.bind. The result therefore holds a second binding object rather
 * than a plain view. Either absent id ends in a message to nd1.j and a null result.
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

public final class LayoutConversationAdWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View adOverlayDetailsView;

  /**
   * A nested binding built from the banner_root child, giving typed access to the views inside
   * that subtree.
   */
  @NonNull
  public final PartialConversationAdBinding bannerRoot;

  private LayoutConversationAdWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull View adOverlayDetailsView, @NonNull PartialConversationAdBinding bannerRoot) {
    this.rootView = rootView;
    this.adOverlayDetailsView = adOverlayDetailsView;
    this.bannerRoot = bannerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationAdWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationAdWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conversation_ad_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationAdWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adOverlayDetailsView;
      View adOverlayDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (adOverlayDetailsView == null) {
        break missingId;
      }

      id = R.id.banner_root;
      // Found as a plain View first so that the null check can happen before the nested binding is
      // built.
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside bannerRoot; how it reports an absent view
      // there is decided by that class, and its result is stored as it comes back.
      PartialConversationAdBinding binding_bannerRoot = PartialConversationAdBinding.bind(bannerRoot);

      return new LayoutConversationAdWrapperBinding((RelativeLayout) rootView,
          adOverlayDetailsView, binding_bannerRoot);
    }
    // Only this layout's two ids can end here; views inside the banner subtree are checked by the
    // nested bind, not by this method.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
