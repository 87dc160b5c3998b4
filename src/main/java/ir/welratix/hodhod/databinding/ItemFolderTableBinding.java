/*
 * Binds the item_folder_table layout, whose RelativeLayout root holds an icon, a LinearLayout, a
 * fontify TextView and a separator view. inflate builds the tree, and bind looks up the four
 * children in a fixed order. bind constructs the binding only when all four are found; otherwise
 * it passes the first absent id's name to nd1.j.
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

public final class ItemFolderTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final LinearLayout llFolder;

  /**
   * The fontify library's TextView, so the layout must declare that class for tv_FolderName, or
   * the lookup fails with a ClassCastException.
   */
  @NonNull
  public final TextView tvFolderName;

  /**
   * Declared as a plain View, so any view class under the id v_seprator satisfies the lookup.
   */
  @NonNull
  public final View vSeprator;

  private ItemFolderTableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFolderIcon,
      @NonNull LinearLayout llFolder, @NonNull TextView tvFolderName, @NonNull View vSeprator) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.llFolder = llFolder;
    this.tvFolderName = tvFolderName;
    this.vSeprator = vSeprator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_folder_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = R.id.iv_folder_icon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      // The id keeps its mixed case. Renaming it in the layout changes the generated R.id field,
      // and this reference must change with it.
      id = R.id.tv_FolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.v_seprator;
      View vSeprator = ViewBindings.findChildViewById(rootView, id);
      if (vSeprator == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ItemFolderTableBinding((RelativeLayout) rootView, ivFolderIcon, llFolder,
          tvFolderName, vSeprator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
