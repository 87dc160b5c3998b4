/*
 * Gives typed references to the views of the row_frag_stickers_list layout: a RelativeLayout root,
 * an info RelativeLayout, a FrameLayout, three ImageViews and two TextViews. inflate inflates the
 * layout against the optional parent and then calls bind. bind searches under the root for each of
 * the seven child ids in a fixed order. Only if all seven are found does bind construct the
 * binding; the first absent id ends the search, and its resource name is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class RowFragStickersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Found by its own id under the root, so it is a child distinct from rootView rather than the
   * root itself.
   */
  @NonNull
  public final FrameLayout rowFragStickers;

  @NonNull
  public final ImageView rowFragStickersCoinIcon;

  @NonNull
  public final ImageView rowFragStickersImage;

  @NonNull
  public final ImageView rowFragStickersIsnew;

  @NonNull
  public final TextView rowFragStickersName;

  @NonNull
  public final TextView rowFragStickersPrice;

  /**
   * Private so the only way to obtain an instance is through bind, after every argument has been
   * checked for null.
   */
  private RowFragStickersListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlInfo, @NonNull FrameLayout rowFragStickers,
      @NonNull ImageView rowFragStickersCoinIcon, @NonNull ImageView rowFragStickersImage,
      @NonNull ImageView rowFragStickersIsnew, @NonNull TextView rowFragStickersName,
      @NonNull TextView rowFragStickersPrice) {
    this.rootView = rootView;
    this.rlInfo = rlInfo;
    this.rowFragStickers = rowFragStickers;
    this.rowFragStickersCoinIcon = rowFragStickersCoinIcon;
    this.rowFragStickersImage = rowFragStickersImage;
    this.rowFragStickersIsnew = rowFragStickersIsnew;
    this.rowFragStickersName = rowFragStickersName;
    this.rowFragStickersPrice = rowFragStickersPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFragStickersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFragStickersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_frag_stickers_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFragStickersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup both finds and casts; a view with this id whose type is not RelativeLayout
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.rl_info;
      RelativeLayout rlInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.row_frag_stickers;
      FrameLayout rowFragStickers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickers == null) {
        break missingId;
      }

      id = R.id.row_frag_stickers_coin_icon;
      ImageView rowFragStickersCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickersCoinIcon == null) {
        break missingId;
      }

      id = R.id.row_frag_stickers_image;
      ImageView rowFragStickersImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickersImage == null) {
        break missingId;
      }

      // Checked after the image lookup. If both the image and this view are absent, only
      // R.id.row_frag_stickers_image is reported, because the first failure ends the block.
      id = R.id.row_frag_stickers_isnew;
      ImageView rowFragStickersIsnew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickersIsnew == null) {
        break missingId;
      }

      id = R.id.row_frag_stickers_name;
      TextView rowFragStickersName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickersName == null) {
        break missingId;
      }

      id = R.id.row_frag_stickers_price;
      TextView rowFragStickersPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowFragStickersPrice == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the fields the constructor assigns.
      return new RowFragStickersListBinding((RelativeLayout) rootView, rlInfo, rowFragStickers,
          rowFragStickersCoinIcon, rowFragStickersImage, rowFragStickersIsnew, rowFragStickersName,
          rowFragStickersPrice);
    }
    // The message names only one id, even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
