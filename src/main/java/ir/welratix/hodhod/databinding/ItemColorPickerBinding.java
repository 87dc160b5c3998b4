/*
 * Holds the four child views of the item_color_picker layout, whose root is a
 * SquareRelativeLayout. inflate creates the view tree and passes it to bind. bind may also be
 * called on a view inflated elsewhere, as long as that view carries all four ids.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.SquareRelativeLayout;
import ir.tapsell.plus.Preconditions2;

public final class ItemColorPickerBinding implements ViewBinding {
  private final SquareRelativeLayout rootView;

  public final ImageView ivClick;

  public final ImageView ivColor;

  public final RoundedImageView ivColorful;

  public final ImageView ivSelected;

  private ItemColorPickerBinding(SquareRelativeLayout rootView, ImageView ivClick, ImageView ivColor, RoundedImageView ivColorful, ImageView ivSelected) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivColor = ivColor;
    this.ivColorful = ivColorful;
    this.ivSelected = ivSelected;
  }

  @Override
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemColorPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it after
   * inflation rather than by the inflater.
   */
  public static ItemColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemColorPickerBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Views are checked in declaration order; if, for example, iv_click exists but iv_color does
      // not, id still holds iv_color's value when the block is left.
      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_colorful;
      // findChildViewById is generic, so a view with this id that is not a RoundedImageView throws
      // ClassCastException on assignment rather than returning null.
      RoundedImageView ivColorful = ViewBindings.findChildViewById(rootView, id);
      if (ivColorful == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ItemColorPickerBinding((SquareRelativeLayout) rootView, ivClick, ivColor, ivColorful, ivSelected);
    }
    // The numeric id is mapped to its resource name so the message identifies the layout entry;
    // bind returns null if the Preconditions2 call does not end the method.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions2.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
