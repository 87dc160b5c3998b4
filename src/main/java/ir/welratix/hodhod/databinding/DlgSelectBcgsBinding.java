/*
 * Binds the one RecyclerView of the dlg_select_bcgs layout under a LinearLayout root. inflate
 * creates the view tree and passes it to bind, which looks the list up by id and wraps it with the
 * root. If the list is absent, bind reports the id through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgSelectBcgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view found by bind; it is never null in a constructed holder.
   */
  @NonNull
  public final RecyclerView rvImages;

  private DlgSelectBcgsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSelectBcgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, shapes the layout params only; addView is called only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static DlgSelectBcgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_select_bcgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSelectBcgsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new DlgSelectBcgsBinding((LinearLayout) rootView, rvImages);
    }
    // Only one id is looked up, so a failure here always names rv_images.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
