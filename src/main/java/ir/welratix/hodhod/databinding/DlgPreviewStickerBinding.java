/*
 * Binds the single ImageView of the dlg_preview_sticker layout under a LinearLayout root. inflate
 * creates the view tree and passes it to bind, which finds the image by id. On success bind wraps
 * the root and image in a new holder; if the image is not found, it reports the id through nd1.j
 * and returns null.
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

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgPreviewStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStickerPreview;

  /**
   * The constructor is private, so a holder exists only after bind has found the image.
   */
  private DlgPreviewStickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStickerPreview) {
    this.rootView = rootView;
    this.ivStickerPreview = ivStickerPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPreviewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; attaching happens explicitly through
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DlgPreviewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_preview_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPreviewStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_sticker_preview;
      ImageView ivStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      return new DlgPreviewStickerBinding((LinearLayout) rootView, ivStickerPreview);
    }
    // With a single lookup, id here is always R.id.iv_sticker_preview.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
