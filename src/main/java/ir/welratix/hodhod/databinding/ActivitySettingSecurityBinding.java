/*
 * Binds the layout R.layout.activity_setting_security to typed references for twenty-three views
 * (cards, linear layouts, radio buttons, a radio group, relative layouts, a scroll view, a switch,
 * a toolbar and text views) under a RelativeLayout root. The two inflate methods build the tree
 * from that layout and hand it to bind; callers holding a finished tree can call bind directly.
 * bind searches for each view by R.id in a fixed alphabetical order of the ID names and calls the
 * private constructor only once all twenty-three are found. The first ID that is not found stops
 * the search, and its resource name goes to nd1.j while bind returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ActivitySettingSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is assigned exactly once in the constructor, so swapping
   * views later means binding again.
   */
  @NonNull
  public final CardView cvLockEnable;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final LinearLayout llLockEnable;

  @NonNull
  public final LinearLayout llLockMechanismLayout;

  /**
   * This RadioButton is the android.widget class, while TextView in this file comes from
   * ir.welratix.widgets. The view in the layout must be of the declared class or bind fails at the
   * cast.
   */
  @NonNull
  public final RadioButton rbLockMechanismPattern;

  @NonNull
  public final RadioButton rbLockMechanismPin;

  /**
   * The radio group for the two lock mechanism radio buttons, looked up separately from them by
   * its own ID.
   */
  @NonNull
  public final RadioGroup rgLockMechanism;

  @NonNull
  public final RelativeLayout rlAutoLockDuration;

  @NonNull
  public final RelativeLayout rlChangePass;

  @NonNull
  public final RelativeLayout rlEnableLock;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final ScrollView scrollView;

  /**
   * SwitchCompat from AppCompat, so the layout must use that class and not the platform Switch.
   */
  @NonNull
  public final SwitchCompat swEnableLock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePasswordLabel;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvLockDuration;

  @NonNull
  public final TextView tvLockDurationDesc;

  @NonNull
  public final TextView tvLockDurationValue;

  @NonNull
  public final TextView tvLockMechanismPattern;

  @NonNull
  public final TextView tvLockMechanismPin;

  @NonNull
  public final TextView tvPasswordStatusLabel;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes the root followed by the twenty-three views, in the same order as bind's lookups and the
   * field declarations.
   */
  private ActivitySettingSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvLockEnable, @NonNull ImageView ivTBack, @NonNull LinearLayout llLockEnable,
      @NonNull LinearLayout llLockMechanismLayout, @NonNull RadioButton rbLockMechanismPattern,
      @NonNull RadioButton rbLockMechanismPin, @NonNull RadioGroup rgLockMechanism,
      @NonNull RelativeLayout rlAutoLockDuration, @NonNull RelativeLayout rlChangePass,
      @NonNull RelativeLayout rlEnableLock, @NonNull RelativeLayout rlTBack,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat swEnableLock, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangePasswordLabel, @NonNull TextView tvLockDesc,
      @NonNull TextView tvLockDuration, @NonNull TextView tvLockDurationDesc,
      @NonNull TextView tvLockDurationValue, @NonNull TextView tvLockMechanismPattern,
      @NonNull TextView tvLockMechanismPin, @NonNull TextView tvPasswordStatusLabel,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.cvLockEnable = cvLockEnable;
    this.ivTBack = ivTBack;
    this.llLockEnable = llLockEnable;
    this.llLockMechanismLayout = llLockMechanismLayout;
    this.rbLockMechanismPattern = rbLockMechanismPattern;
    this.rbLockMechanismPin = rbLockMechanismPin;
    this.rgLockMechanism = rgLockMechanism;
    this.rlAutoLockDuration = rlAutoLockDuration;
    this.rlChangePass = rlChangePass;
    this.rlEnableLock = rlEnableLock;
    this.rlTBack = rlTBack;
    this.scrollView = scrollView;
    this.swEnableLock = swEnableLock;
    this.toolbar = toolbar;
    this.tvChangePasswordLabel = tvChangePasswordLabel;
    this.tvLockDesc = tvLockDesc;
    this.tvLockDuration = tvLockDuration;
    this.tvLockDurationDesc = tvLockDurationDesc;
    this.tvLockDurationValue = tvLockDurationValue;
    this.tvLockMechanismPattern = tvLockMechanismPattern;
    this.tvLockMechanismPin = tvLockMechanismPin;
    this.tvPasswordStatusLabel = tvPasswordStatusLabel;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose. The parent, if any, only provides layout params here, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding covers the same view tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block, bypassing the constructor and reaching the
    // error path with id still naming the failed view.
    missingId: {
      // id is updated before each search so the error path can report it. Because the searches run
      // in this order, when several views are missing the one reported is the first in the list.
      // For example, with both rb_lock_mechanism_pin and tv_lock_desc absent, the message names
      // rb_lock_mechanism_pin and the search stops there.
      id = R.id.cv_lock_enable;
      // The generic return value is cast to CardView at this assignment. A view with this ID but
      // of another class throws ClassCastException; it does not take the null branch.
      CardView cvLockEnable = ViewBindings.findChildViewById(rootView, id);
      if (cvLockEnable == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_lock_enable;
      LinearLayout llLockEnable = ViewBindings.findChildViewById(rootView, id);
      if (llLockEnable == null) {
        break missingId;
      }

      id = R.id.ll_lock_mechanism_layout;
      LinearLayout llLockMechanismLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLockMechanismLayout == null) {
        break missingId;
      }

      id = R.id.rb_lock_mechanism_pattern;
      RadioButton rbLockMechanismPattern = ViewBindings.findChildViewById(rootView, id);
      if (rbLockMechanismPattern == null) {
        break missingId;
      }

      id = R.id.rb_lock_mechanism_pin;
      RadioButton rbLockMechanismPin = ViewBindings.findChildViewById(rootView, id);
      if (rbLockMechanismPin == null) {
        break missingId;
      }

      id = R.id.rg_lock_mechanism;
      RadioGroup rgLockMechanism = ViewBindings.findChildViewById(rootView, id);
      if (rgLockMechanism == null) {
        break missingId;
      }

      id = R.id.rl_auto_lock_duration;
      RelativeLayout rlAutoLockDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoLockDuration == null) {
        break missingId;
      }

      id = R.id.rl_change_pass;
      RelativeLayout rlChangePass = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePass == null) {
        break missingId;
      }

      id = R.id.rl_enable_lock;
      RelativeLayout rlEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableLock == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      // The ID name keeps its camelCase form as written in the layout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_enable_lock;
      SwitchCompat swEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (swEnableLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_password_label;
      TextView tvChangePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_lock_desc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_duration;
      TextView tvLockDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDuration == null) {
        break missingId;
      }

      id = R.id.tv_lock_duration_desc;
      TextView tvLockDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_duration_value;
      TextView tvLockDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_lock_mechanism_pattern;
      TextView tvLockMechanismPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMechanismPattern == null) {
        break missingId;
      }

      id = R.id.tv_lock_mechanism_pin;
      TextView tvLockMechanismPin = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMechanismPin == null) {
        break missingId;
      }

      id = R.id.tv_password_status_label;
      TextView tvPasswordStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The constructor call is reached only when all twenty-three locals are non-null. The cast
      // requires the root to be a RelativeLayout.
      return new ActivitySettingSecurityBinding((RelativeLayout) rootView, cvLockEnable, ivTBack,
          llLockEnable, llLockMechanismLayout, rbLockMechanismPattern, rbLockMechanismPin,
          rgLockMechanism, rlAutoLockDuration, rlChangePass, rlEnableLock, rlTBack, scrollView,
          swEnableLock, toolbar, tvChangePasswordLabel, tvLockDesc, tvLockDuration,
          tvLockDurationDesc, tvLockDurationValue, tvLockMechanismPattern, tvLockMechanismPin,
          tvPasswordStatusLabel, tvToolbarTitle);
    }
    // Converts the numeric id left by the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // After reporting through nd1.j, this returns null and no binding object is created.
    return null;
  }
}
