/*
 * Binds the dlg_access_to_file_permission layout, whose root is a RelativeLayout. inflate creates
 * the tree, and bind looks up one LinearLayout and three com.danh32.fontify TextViews: the
 * description, negative and positive labels. bind stores them with the root. The lookups stop at
 * the first absent id, whose name is passed to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgAccessToFilePermissionBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInputSetFolderName;

  /**
   * The three TextView fields are com.danh32.fontify.TextView, not the framework class. The layout
   * must declare that class for tv_description, tv_negative and tv_positive.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DlgAccessToFilePermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInputSetFolderName, @NonNull TextView tvDescription,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.llInputSetFolderName = llInputSetFolderName;
    this.tvDescription = tvDescription;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAccessToFilePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAccessToFilePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_access_to_file_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAccessToFilePermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are absent, the first in this order is
      // reported. For example, with both tv_negative and tv_positive absent, tv_negative is named.
      id = R.id.ll_input_set_folder_name;
      LinearLayout llInputSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llInputSetFolderName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here.
      return new DlgAccessToFilePermissionBinding((RelativeLayout) rootView, llInputSetFolderName,
          tvDescription, tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
