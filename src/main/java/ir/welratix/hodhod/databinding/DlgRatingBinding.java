/*
 * Holds typed references to the views of the dlg_rating layout: a RelativeLayout root with a
 * fontify CheckBox, two LinearLayouts, a nested RelativeLayout and four fontify TextViews. Both
 * inflate overloads inflate the layout and end in bind, which can also bind a root that is already
 * inflated. bind fetches the eight children by id in a fixed order and constructs the holder only
 * if each one is found. A missing child makes it report that id through nd1.j and return null.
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

import com.danh32.fontify.CheckBox;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgRatingBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it, and any other root type
   * makes the cast throw.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckbxDontShow;

  @NonNull
  public final LinearLayout llInputSetFolderName;

  @NonNull
  public final LinearLayout llSubmitSetFolderName;

  @NonNull
  public final RelativeLayout rlDontShow;

  @NonNull
  public final TextView tvCancelRate;

  @NonNull
  public final TextView tvDontShow;

  @NonNull
  public final TextView tvRatingDesc;

  @NonNull
  public final TextView tvSumbitRate;

  /**
   * The constructor is private and reached only from bind, after all eight lookups have returned
   * non-null views.
   */
  private DlgRatingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckbxDontShow,
      @NonNull LinearLayout llInputSetFolderName, @NonNull LinearLayout llSubmitSetFolderName,
      @NonNull RelativeLayout rlDontShow, @NonNull TextView tvCancelRate,
      @NonNull TextView tvDontShow, @NonNull TextView tvRatingDesc, @NonNull TextView tvSumbitRate) {
    this.rootView = rootView;
    this.ckbxDontShow = ckbxDontShow;
    this.llInputSetFolderName = llInputSetFolderName;
    this.llSubmitSetFolderName = llSubmitSetFolderName;
    this.rlDontShow = rlDontShow;
    this.tvCancelRate = tvCancelRate;
    this.tvDontShow = tvDontShow;
    this.tvRatingDesc = tvRatingDesc;
    this.tvSumbitRate = tvSumbitRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and false, so the root is neither attached nor
   * given layout params from a parent.
   */
  @NonNull
  public static DlgRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attach false so that the explicit addView below is the only attach
   * step. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DlgRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups go from ckbx_dont_show to tv_sumbit_rate in the order written. For example, if
    // all are present except tv_rating_desc, the first six succeed, the block breaks with id equal
    // to R.id.tv_rating_desc, and tv_sumbit_rate is never searched.
    missingId: {
      id = R.id.ckbx_dont_show;
      CheckBox ckbxDontShow = ViewBindings.findChildViewById(rootView, id);
      if (ckbxDontShow == null) {
        break missingId;
      }

      id = R.id.ll_input_set_folder_name;
      LinearLayout llInputSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llInputSetFolderName == null) {
        break missingId;
      }

      id = R.id.ll_submit_set_folder_name;
      LinearLayout llSubmitSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitSetFolderName == null) {
        break missingId;
      }

      id = R.id.rl_dont_show;
      RelativeLayout rlDontShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDontShow == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rate;
      TextView tvCancelRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRate == null) {
        break missingId;
      }

      id = R.id.tv_dont_show;
      TextView tvDontShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDontShow == null) {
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

      // A cast failure here, from a root that is not a RelativeLayout, surfaces as a
      // ClassCastException rather than through the missing-view message.
      return new DlgRatingBinding((RelativeLayout) rootView, ckbxDontShow, llInputSetFolderName,
          llSubmitSetFolderName, rlDontShow, tvCancelRate, tvDontShow, tvRatingDesc, tvSumbitRate);
    }
    // The name in the message comes from id, which was left at the failed lookup when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
