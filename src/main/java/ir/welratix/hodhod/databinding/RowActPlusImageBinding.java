/*
 * Gives typed access to the row_act_plus_image layout: a LinearLayout root holding a
 * SquareImageView and a TextView. inflate creates the views and forwards the root to bind. bind
 * looks up the two children in order and builds the binding only if both exist; otherwise it
 * reports the missing id's resource name through nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.SquareImageView;
import ir.tapsell.plus.nd1;

public final class RowActPlusImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView plusItemText;

  private RowActPlusImageBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView image,
      @NonNull TextView plusItemText) {
    this.rootView = rootView;
    this.image = image;
    this.plusItemText = plusItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActPlusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActPlusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_act_plus_image, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActPlusImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup runs first, so if both views are absent the reported id is R.id.image.
      // The cast requires the view with this id to be a SquareImageView.
      id = R.id.image;
      SquareImageView image = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.plus_item_text;
      TextView plusItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plusItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // instead of reaching the missing-id path.
      return new RowActPlusImageBinding((LinearLayout) rootView, image, plusItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
