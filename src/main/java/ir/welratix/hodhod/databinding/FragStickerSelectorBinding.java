/*
 * Binds the frag_sticker_selector layout, a FrameLayout root whose one required child is the
 * stickers_list RecyclerView. inflate builds the view tree and passes it to bind. bind returns
 * null when that child is missing.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class FragStickerSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stickersList;

  private FragStickerSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView stickersList) {
    this.rootView = rootView;
    this.stickersList = stickersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragStickerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragStickerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params. Attaching happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_sticker_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragStickerSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stickers_list;
      RecyclerView stickersList = ViewBindings.findChildViewById(rootView, id);
      if (stickersList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of returning null.
      return new FragStickerSelectorBinding((FrameLayout) rootView, stickersList);
    }
    // Reached only when stickers_list was not found; id still holds its id for the message handed
    // to nd1.j.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
