/*
 * Binds dlg_vibrate_options, a LinearLayout root holding six ImageViews and seven RelativeLayouts,
 * to typed final fields. inflate creates the view tree and defers to bind, which needs all
 * thirteen children. If any one is absent, bind reports that id through nd1.j and returns null
 * instead of a binding. The ImageView and RelativeLayout fields pair up by suffix, one of each per
 * option, except rlChooseVibrate, which has no ImageView partner.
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

public final class DlgVibrateOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVibrateAndroidDefault;

  @NonNull
  public final ImageView ivVibrateLongOnce;

  @NonNull
  public final ImageView ivVibrateNormalMultiple;

  @NonNull
  public final ImageView ivVibrateNormalOnce;

  @NonNull
  public final ImageView ivVibrateTinyMultiple;

  @NonNull
  public final ImageView ivVibrateTinyTwo;

  /**
   * Unlike the other six RelativeLayouts, this one has no ImageView with the same suffix.
   */
  @NonNull
  public final RelativeLayout rlChooseVibrate;

  @NonNull
  public final RelativeLayout rlVibrateAndroidDefault;

  @NonNull
  public final RelativeLayout rlVibrateLongOnce;

  @NonNull
  public final RelativeLayout rlVibrateNormalMultiple;

  @NonNull
  public final RelativeLayout rlVibrateNormalOnce;

  @NonNull
  public final RelativeLayout rlVibrateTinyMultiple;

  @NonNull
  public final RelativeLayout rlVibrateTinyTwo;

  /**
   * bind passes the views in this same parameter order, ImageViews first. Swapping two arguments
   * of one type would still compile but would point the fields at the wrong views.
   */
  private DlgVibrateOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVibrateAndroidDefault, @NonNull ImageView ivVibrateLongOnce,
      @NonNull ImageView ivVibrateNormalMultiple, @NonNull ImageView ivVibrateNormalOnce,
      @NonNull ImageView ivVibrateTinyMultiple, @NonNull ImageView ivVibrateTinyTwo,
      @NonNull RelativeLayout rlChooseVibrate, @NonNull RelativeLayout rlVibrateAndroidDefault,
      @NonNull RelativeLayout rlVibrateLongOnce, @NonNull RelativeLayout rlVibrateNormalMultiple,
      @NonNull RelativeLayout rlVibrateNormalOnce, @NonNull RelativeLayout rlVibrateTinyMultiple,
      @NonNull RelativeLayout rlVibrateTinyTwo) {
    this.rootView = rootView;
    this.ivVibrateAndroidDefault = ivVibrateAndroidDefault;
    this.ivVibrateLongOnce = ivVibrateLongOnce;
    this.ivVibrateNormalMultiple = ivVibrateNormalMultiple;
    this.ivVibrateNormalOnce = ivVibrateNormalOnce;
    this.ivVibrateTinyMultiple = ivVibrateTinyMultiple;
    this.ivVibrateTinyTwo = ivVibrateTinyTwo;
    this.rlChooseVibrate = rlChooseVibrate;
    this.rlVibrateAndroidDefault = rlVibrateAndroidDefault;
    this.rlVibrateLongOnce = rlVibrateLongOnce;
    this.rlVibrateNormalMultiple = rlVibrateNormalMultiple;
    this.rlVibrateNormalOnce = rlVibrateNormalOnce;
    this.rlVibrateTinyMultiple = rlVibrateTinyMultiple;
    this.rlVibrateTinyTwo = rlVibrateTinyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DlgVibrateOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgVibrateOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root without attaching
    // it. Attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.dlg_vibrate_options, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgVibrateOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // All ImageViews are looked up before any RelativeLayout, so a missing ImageView is reported
    // even when a RelativeLayout is also missing. For example, if only rl_vibrate_long_once is
    // absent, the six ImageViews, rl_choose_vibrate and rl_vibrate_android_default are found. The
    // ninth lookup returns null, id names rl_vibrate_long_once, and the last four lookups never
    // run.
    missingId: {
      id = R.id.iv_vibrate_android_default;
      ImageView ivVibrateAndroidDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateAndroidDefault == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_long_once;
      ImageView ivVibrateLongOnce = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateLongOnce == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_normal_multiple;
      ImageView ivVibrateNormalMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateNormalMultiple == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_normal_once;
      ImageView ivVibrateNormalOnce = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateNormalOnce == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_tiny_multiple;
      ImageView ivVibrateTinyMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateTinyMultiple == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_tiny_two;
      ImageView ivVibrateTinyTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateTinyTwo == null) {
        break missingId;
      }

      id = R.id.rl_choose_vibrate;
      RelativeLayout rlChooseVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseVibrate == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_android_default;
      RelativeLayout rlVibrateAndroidDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateAndroidDefault == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_long_once;
      RelativeLayout rlVibrateLongOnce = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateLongOnce == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_normal_multiple;
      RelativeLayout rlVibrateNormalMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateNormalMultiple == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_normal_once;
      RelativeLayout rlVibrateNormalOnce = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateNormalOnce == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_tiny_multiple;
      RelativeLayout rlVibrateTinyMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateTinyMultiple == null) {
        break missingId;
      }

      id = R.id.rl_vibrate_tiny_two;
      RelativeLayout rlVibrateTinyTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrateTinyTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all thirteen lookups succeed. A root of another
      // type throws ClassCastException here rather than producing a binding.
      return new DlgVibrateOptionsBinding((LinearLayout) rootView, ivVibrateAndroidDefault,
          ivVibrateLongOnce, ivVibrateNormalMultiple, ivVibrateNormalOnce, ivVibrateTinyMultiple,
          ivVibrateTinyTwo, rlChooseVibrate, rlVibrateAndroidDefault, rlVibrateLongOnce,
          rlVibrateNormalMultiple, rlVibrateNormalOnce, rlVibrateTinyMultiple, rlVibrateTinyTwo);
    }
    // Only a break reaches this line, so id holds the first lookup that returned null, not the
    // last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // If nd1.j returns, the caller gets null instead of a partly filled binding. A result from
    // inflate or bind therefore needs checking before its fields are read.
    return null;
  }
}
