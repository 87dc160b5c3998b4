/*
 * Binds item_tagview, a LinearLayout holding an ImageView and a fontify TextView. inflate builds
 * the tree and bind looks up both children by ID. It returns a holder only if both are found;
 * otherwise it reports the first missing ID through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemTagviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagItemDelete;

  @NonNull
  public final TextView tvTagItemContain;

  private ItemTagviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTagItemDelete,
      @NonNull TextView tvTagItemContain) {
    this.rootView = rootView;
    this.ivTagItemDelete = ivTagItemDelete;
    this.tvTagItemContain = tvTagItemContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tagview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagviewBinding bind(@NonNull View rootView) {
    int id;
    // iv_tag_item_delete is checked first, so if both children are missing, only its name is
    // reported.
    missingId: {
      id = R.id.iv_tag_item_delete;
      ImageView ivTagItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTagItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag_item_contain;
      TextView tvTagItemContain = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItemContain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTagviewBinding((LinearLayout) rootView, ivTagItemDelete, tvTagItemContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
