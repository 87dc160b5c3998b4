/*
 * Binds the item_font_selector layout, a RelativeLayout holding an ImageView and a platform
 * TextView. bind looks up the two children and takes the root itself as rlFontContainer. It builds
 * the binding only when both lookups succeed; otherwise the first missing id's name goes to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemFontSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFontSelected;

  /**
   * Same object as rootView: bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlFontContainer;

  @NonNull
  public final TextView tvFont;

  private ItemFontSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFontSelected, @NonNull RelativeLayout rlFontContainer,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.ivFontSelected = ivFontSelected;
    this.rlFontContainer = rlFontContainer;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSelectorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = R.id.iv_font_selected;
      ImageView ivFontSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSelected == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the container is the root cast directly. The
      // cast throws ClassCastException when the root is not a RelativeLayout, and it runs before
      // tv_font is searched.
      RelativeLayout rlFontContainer = (RelativeLayout) rootView;

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // rootView and rlFontContainer are passed as the same object, so getRoot() and this field
      // can be used interchangeably.
      return new ItemFontSelectorBinding((RelativeLayout) rootView, ivFontSelected, rlFontContainer,
          tvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
