/*
 * Holds the six child views of the item_white_black layout under a RelativeLayout root. Both
 * inflate methods create the layout and pass it to bind, which finds each child by id in a fixed
 * order. It builds the binding only when all six are present; otherwise it passes the first absent
 * id's name to nd1.j and returns null. The text views here are the fontify TextView class, not the
 * ir.welratix.widgets TextView used by ItemThreadFolderBinding, so the layout must declare
 * matching classes.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ItemWhiteBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemWhiteBlackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFolderIcon,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llFolder, @NonNull RelativeLayout rlRemove,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.ivRemove = ivRemove;
    this.llFolder = llFolder;
    this.rlRemove = rlRemove;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_white_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteBlackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; if, say, tv_name is absent, id is left at R.id.tv_name and
    // tv_number is never searched.
    missingId: {
      id = R.id.iv_folder_icon;
      // Only the root's children are searched, and the generic result is cast to the declared type
      // on assignment, so a child of the wrong class throws instead of breaking out.
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root other than a RelativeLayout throws
      // ClassCastException only after all six children have been found.
      return new ItemWhiteBlackBinding((RelativeLayout) rootView, ivFolderIcon, ivRemove, llFolder,
          rlRemove, tvName, tvNumber);
    }
    // Runs only after a break, turning the last assigned id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
