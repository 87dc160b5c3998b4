/*
 * Wraps the dlg_loading layout, a RelativeLayout root with a ProgressBar and a text view, and
 * exposes both as final fields. inflate turns the layout into views and hands them to bind, which
 * looks up pb_loading and then tv_loading_desc, building the object only when both are found.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as com.danh32.fontify.TextView, so the view under tv_loading_desc must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvLoadingDesc;

  private DlgLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvLoadingDesc) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadingDesc = tvLoadingDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below only when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_desc;
      TextView tvLoadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      return new DlgLoadingBinding((RelativeLayout) rootView, pbLoading, tvLoadingDesc);
    }
    // id holds whichever of the two lookups failed, so a missing pb_loading is reported even if
    // tv_loading_desc is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
