/*
 * Gives typed access to the views of the item_bcg_picker_images layout. Both inflate overloads end
 * in bind, which finds each of the four child views by id. It builds the holder only when all four
 * are present, and the fields then stay fixed for the binding's lifetime.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.SquareRelativeLayoutFrameLayout;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.Preconditions2;

public final class ItemBcgPickerImagesBinding implements ViewBinding {
  private final SquareRelativeLayoutFrameLayout rootView;

  public final LinearLayout flNewWallpaper;

  public final ImageView ivImg;

  public final ImageView ivSelected;

  public final TextView tvNewWallpaperLabel;

  private ItemBcgPickerImagesBinding(SquareRelativeLayoutFrameLayout rootView, LinearLayout flNewWallpaper, ImageView ivImg, ImageView ivSelected, TextView tvNewWallpaperLabel) {
    this.rootView = rootView;
    this.flNewWallpaper = flNewWallpaper;
    this.ivImg = ivImg;
    this.ivSelected = ivSelected;
    this.tvNewWallpaperLabel = tvNewWallpaperLabel;
  }

  @Override
  public SquareRelativeLayoutFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root gets no layout parameters resolved against a parent and is
   * left unattached.
   */
  public static ItemBcgPickerImagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBcgPickerImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is added
    // by hand below. That fails on a null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.item_bcg_picker_images, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBcgPickerImagesBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first lookup that returns null breaks out of this block, so the error names only that
    // view even if later ones are missing too.
    missingId: {
      id = R.id.fl_new_wallpaper;
      LinearLayout flNewWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (flNewWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_new_wallpaper_label;
      TextView tvNewWallpaperLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWallpaperLabel == null) {
        break missingId;
      }

      // A root that is not a SquareRelativeLayoutFrameLayout throws ClassCastException here.
      return new ItemBcgPickerImagesBinding((SquareRelativeLayoutFrameLayout) rootView, flNewWallpaper, ivImg, ivSelected, tvNewWallpaperLabel);
    }
    // Reached only by break: the recorded id becomes its resource name for the message, and if the
    // Preconditions2 call returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions2.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
