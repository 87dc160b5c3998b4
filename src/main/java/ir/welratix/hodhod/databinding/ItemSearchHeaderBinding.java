/*
 * Binds item_search_header, whose whole layout is a single TextView: bind casts the given root to
 * TextView and stores that one view both as the root and as tvHeader, so no child lookup happens.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private ItemSearchHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
    // A null root is reported to nd1.j by the parameter name, and null is returned instead of a
    // binding.
    if (rootView == null) {
      nd1.j("rootView");
      return null;
    }

    // A root of any other class throws ClassCastException here.
    TextView tvHeader = (TextView) rootView;

    return new ItemSearchHeaderBinding((TextView) rootView, tvHeader);
  }
}
