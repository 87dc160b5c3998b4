/*
 * Inflates or binds the dlg_delay_time_selection layout and keeps its root LinearLayout plus five
 * ImageView and five RelativeLayout children, numbered 1 to 5 in their names. bind fetches all
 * five ImageViews first and then all five RelativeLayouts, each by id, and constructs the binding
 * only when all ten are found. A missing id ends the lookups at once, and its resource name is
 * reported.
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

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgDelayTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1Sec;

  @NonNull
  public final ImageView iv2Sec;

  @NonNull
  public final ImageView iv3Sec;

  @NonNull
  public final ImageView iv4Sec;

  @NonNull
  public final ImageView iv5Sec;

  @NonNull
  public final RelativeLayout rl1Sec;

  @NonNull
  public final RelativeLayout rl2Sec;

  @NonNull
  public final RelativeLayout rl3Sec;

  @NonNull
  public final RelativeLayout rl4Sec;

  @NonNull
  public final RelativeLayout rl5Sec;

  /**
   * Argument order is root, then iv1Sec through iv5Sec, then rl1Sec through rl5Sec. Each group
   * shares one type, so swapping two arguments within a group would still compile but mix up the
   * fields.
   */
  private DlgDelayTimeSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1Sec,
      @NonNull ImageView iv2Sec, @NonNull ImageView iv3Sec, @NonNull ImageView iv4Sec,
      @NonNull ImageView iv5Sec, @NonNull RelativeLayout rl1Sec, @NonNull RelativeLayout rl2Sec,
      @NonNull RelativeLayout rl3Sec, @NonNull RelativeLayout rl4Sec,
      @NonNull RelativeLayout rl5Sec) {
    this.rootView = rootView;
    this.iv1Sec = iv1Sec;
    this.iv2Sec = iv2Sec;
    this.iv3Sec = iv3Sec;
    this.iv4Sec = iv4Sec;
    this.iv5Sec = iv5Sec;
    this.rl1Sec = rl1Sec;
    this.rl2Sec = rl2Sec;
    this.rl3Sec = rl3Sec;
    this.rl4Sec = rl4Sec;
    this.rl5Sec = rl5Sec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDelayTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned unattached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDelayTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the layout root that bind expects.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_delay_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDelayTimeSelectionBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // The ten lookups run in a fixed order, ImageViews before RelativeLayouts. For example, if
    // only rl_3_sec were absent, the five ImageViews, rl_1_sec and rl_2_sec are found, id becomes
    // R.id.rl_3_sec, and the break skips rl_4_sec and rl_5_sec.
    missingId: {
      id = R.id.iv_1_sec;
      ImageView iv1Sec = ViewBindings.findChildViewById(rootView, id);
      if (iv1Sec == null) {
        break missingId;
      }

      id = R.id.iv_2_sec;
      ImageView iv2Sec = ViewBindings.findChildViewById(rootView, id);
      if (iv2Sec == null) {
        break missingId;
      }

      id = R.id.iv_3_sec;
      ImageView iv3Sec = ViewBindings.findChildViewById(rootView, id);
      if (iv3Sec == null) {
        break missingId;
      }

      id = R.id.iv_4_sec;
      ImageView iv4Sec = ViewBindings.findChildViewById(rootView, id);
      if (iv4Sec == null) {
        break missingId;
      }

      id = R.id.iv_5_sec;
      ImageView iv5Sec = ViewBindings.findChildViewById(rootView, id);
      if (iv5Sec == null) {
        break missingId;
      }

      id = R.id.rl_1_sec;
      RelativeLayout rl1Sec = ViewBindings.findChildViewById(rootView, id);
      if (rl1Sec == null) {
        break missingId;
      }

      id = R.id.rl_2_sec;
      RelativeLayout rl2Sec = ViewBindings.findChildViewById(rootView, id);
      if (rl2Sec == null) {
        break missingId;
      }

      id = R.id.rl_3_sec;
      RelativeLayout rl3Sec = ViewBindings.findChildViewById(rootView, id);
      if (rl3Sec == null) {
        break missingId;
      }

      id = R.id.rl_4_sec;
      RelativeLayout rl4Sec = ViewBindings.findChildViewById(rootView, id);
      if (rl4Sec == null) {
        break missingId;
      }

      id = R.id.rl_5_sec;
      RelativeLayout rl5Sec = ViewBindings.findChildViewById(rootView, id);
      if (rl5Sec == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new DlgDelayTimeSelectionBinding((LinearLayout) rootView, iv1Sec, iv2Sec, iv3Sec, iv4Sec,
          iv5Sec, rl1Sec, rl2Sec, rl3Sec, rl4Sec, rl5Sec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
