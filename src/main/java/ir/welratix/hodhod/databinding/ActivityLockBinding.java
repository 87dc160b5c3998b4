/*
 * Binds the views of the activity_lock layout to typed fields so callers can reach them without
 * their own lookups. A caller either calls inflate, which builds the layout and hands its root to
 * bind, or calls bind on a root that already exists. bind looks up six child views by id in a
 * fixed order and wraps them together with the ConstraintLayout root. If a lookup fails, the
 * resource name of that id goes to nd1.j and null is returned.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.utils.helpers.patternlockview.PatternLockView;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * @noinspection ALL
 */
public final class ActivityLockBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ConstraintLayout, so a layout with
   * a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorDots idEnteredPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PatternLockView plvPattern;

  @NonNull
  public final PinLockView plvPin;

  @NonNull
  public final TextView tvInputPasswordLabel;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorDots idEnteredPassword, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShare, @NonNull PatternLockView plvPattern,
      @NonNull PinLockView plvPin, @NonNull TextView tvInputPasswordLabel) {
    this.rootView = rootView;
    this.idEnteredPassword = idEnteredPassword;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.plvPattern = plvPattern;
    this.plvPin = plvPin;
    this.tvInputPasswordLabel = tvInputPasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the view is added by hand because LayoutInflater
    // returns the parent, not the new root, when it attaches the view itself. parent still
    // supplies layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found. For example, if iv_logo is absent, id_entered_password is found, id becomes
    // R.id.iv_logo, and the lookups break there.
    missingId: {
      id = R.id.id_entered_password;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the local's declared type on assignment.
      IndicatorDots idEnteredPassword = ViewBindings.findChildViewById(rootView, id);
      if (idEnteredPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.plv_pattern;
      PatternLockView plvPattern = ViewBindings.findChildViewById(rootView, id);
      if (plvPattern == null) {
        break missingId;
      }

      id = R.id.plv_pin;
      PinLockView plvPin = ViewBindings.findChildViewById(rootView, id);
      if (plvPin == null) {
        break missingId;
      }

      id = R.id.tv_input_password_label;
      TextView tvInputPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordLabel == null) {
        break missingId;
      }

      return new ActivityLockBinding((ConstraintLayout) rootView, idEnteredPassword, ivLogo, ivShare,
          plvPattern, plvPin, tvInputPasswordLabel);
    }
    // getResourceName returns the qualified package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
