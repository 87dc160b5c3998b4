/*
 * Inflates or binds the dlg_delete_all_ads layout, whose root is a RelativeLayout, and keeps three
 * LinearLayouts and three TextViews from inside it as fields. bind searches for each one by id in
 * field order and returns a new binding when all six exist. Otherwise it reports the resource name
 * of the first absent one. The three TextViews are com.danh32.fontify types, not the platform
 * widget.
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

public final class DlgDeleteAllAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInputSetFolderName;

  @NonNull
  public final LinearLayout llSetFolderNameTabel;

  @NonNull
  public final LinearLayout llSubmitSetFolderName;

  @NonNull
  public final TextView tvCancelRate;

  @NonNull
  public final TextView tvRatingDesc;

  @NonNull
  public final TextView tvSumbitRate;

  /**
   * Parameters follow field order. The three LinearLayouts share a type, as do the three
   * TextViews, so a swap within a group would still compile.
   */
  private DlgDeleteAllAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInputSetFolderName, @NonNull LinearLayout llSetFolderNameTabel,
      @NonNull LinearLayout llSubmitSetFolderName, @NonNull TextView tvCancelRate,
      @NonNull TextView tvRatingDesc, @NonNull TextView tvSumbitRate) {
    this.rootView = rootView;
    this.llInputSetFolderName = llInputSetFolderName;
    this.llSetFolderNameTabel = llSetFolderNameTabel;
    this.llSubmitSetFolderName = llSubmitSetFolderName;
    this.tvCancelRate = tvCancelRate;
    this.tvRatingDesc = tvRatingDesc;
    this.tvSumbitRate = tvSumbitRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDeleteAllAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeleteAllAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root unattached, and it is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_delete_all_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeleteAllAdsBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // id is updated before each lookup, and a null result breaks out with that id intact so
    // getResourceName below names it. For example, a missing tv_rating_desc is reported after the
    // three LinearLayouts and tv_cancel_rate were found, and tv_sumbit_rate is never searched.
    missingId: {
      id = R.id.ll_input_set_folder_name;
      LinearLayout llInputSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llInputSetFolderName == null) {
        break missingId;
      }

      id = R.id.ll_set_folder_name_tabel;
      LinearLayout llSetFolderNameTabel = ViewBindings.findChildViewById(rootView, id);
      if (llSetFolderNameTabel == null) {
        break missingId;
      }

      id = R.id.ll_submit_set_folder_name;
      LinearLayout llSubmitSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitSetFolderName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rate;
      TextView tvCancelRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRate == null) {
        break missingId;
      }

      id = R.id.tv_rating_desc;
      TextView tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      id = R.id.tv_sumbit_rate;
      TextView tvSumbitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbitRate == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DlgDeleteAllAdsBinding((RelativeLayout) rootView, llInputSetFolderName,
          llSetFolderNameTabel, llSubmitSetFolderName, tvCancelRate, tvRatingDesc, tvSumbitRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
