/*
 * Creates a binding for the item_search_contact layout: either overload of inflate produces the
 * view tree and passes its root to bind. bind resolves the children by ID in declaration order and
 * builds the holder only if every lookup succeeds; otherwise it reports the first missing ID and
 * yields null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * Holds the ConstraintLayout root and seven required children of item_search_contact. The TextView
 * fields are the ir.welratix.widgets type. A child with a matching ID but another class
 * throws ClassCastException at its assignment instead of reaching the missing-ID path.
 */
public final class ItemSearchContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rivThreadIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView rlvNameView;

  @NonNull
  public final ImageView rlvShadow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemSearchContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rivThreadIcon, @NonNull RelativeLayout rlIcon,
      @NonNull TextView rlvNameView, @NonNull ImageView rlvShadow, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rivThreadIcon = rivThreadIcon;
    this.rlIcon = rlIcon;
    this.rlvNameView = rlvNameView;
    this.rlvShadow = rlvShadow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout parameters, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout parameters matching it, but attachment
    // is left to the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so that, on leaving the block early, the failing ID
    // is known.
    int id;
    // Any null lookup breaks to the error path below; reaching the return means every child was
    // found under rootView.
    missingId: {
      id = R.id.riv_thread_icon;
      ImageView rivThreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivThreadIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rlv_name_view;
      TextView rlvNameView = ViewBindings.findChildViewById(rootView, id);
      if (rlvNameView == null) {
        break missingId;
      }

      id = R.id.rlv_shadow;
      ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlvShadow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a ConstraintLayout.
      return new ItemSearchContactBinding((ConstraintLayout) rootView, rivThreadIcon, rlIcon,
          rlvNameView, rlvShadow, tvSubtitle, tvTitle, vDivider);
    }
    // Example: if riv_thread_icon and rl_icon resolve but rlv_name_view does not, id equals
    // R.id.rlv_name_view. getResourceName turns it into its full package:type/name form, and that
    // text follows the fixed prefix in the message given to nd1.j before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
