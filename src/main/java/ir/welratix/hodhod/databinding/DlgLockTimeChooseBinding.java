/*
 * Binds the dlg_lock_time_choose layout, a LinearLayout root with seven pairs of an ImageView and
 * a RelativeLayout. By their ids the pairs are instantly, 20 sec, 1 minute, 5 minute, 1 hour, 5
 * hour and after device locked. inflate builds the view tree and passes it to bind, which must
 * find all fourteen ids before the private constructor runs. Fields pair up only by name suffix,
 * such as ivLockTime5Minute with rlLockTime5Minute; the code never checks how the two views relate
 * in the layout. Each call returns a new wrapper that holds no state beyond these final fields.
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

public final class DlgLockTimeChooseBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its LinearLayout type and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One ImageView handle per choice. The RelativeLayout handles below use the same suffixes in the
   * same order.
   */
  @NonNull
  public final ImageView ivLockAfterDeviceLocked;

  @NonNull
  public final ImageView ivLockTime1Hour;

  @NonNull
  public final ImageView ivLockTime1Minute;

  @NonNull
  public final ImageView ivLockTime20Sec;

  @NonNull
  public final ImageView ivLockTime5Hour;

  @NonNull
  public final ImageView ivLockTime5Minute;

  @NonNull
  public final ImageView ivLockTimeInstantly;

  /**
   * A caller matches a RelativeLayout to its ImageView only by the shared name suffix, such as
   * 1Hour, since each is a separate lookup.
   */
  @NonNull
  public final RelativeLayout rlLockAfterDeviceLocked;

  @NonNull
  public final RelativeLayout rlLockTime1Hour;

  @NonNull
  public final RelativeLayout rlLockTime1Minute;

  @NonNull
  public final RelativeLayout rlLockTime20Sec;

  @NonNull
  public final RelativeLayout rlLockTime5Hour;

  @NonNull
  public final RelativeLayout rlLockTime5Minute;

  @NonNull
  public final RelativeLayout rlLockTimeInstantly;

  /**
   * Takes the root and the fourteen handles in the order bind finds them, the iv_ group then the
   * rl_ group. Swapping two arguments of the same type would compile and cross the handles.
   */
  private DlgLockTimeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLockAfterDeviceLocked, @NonNull ImageView ivLockTime1Hour,
      @NonNull ImageView ivLockTime1Minute, @NonNull ImageView ivLockTime20Sec,
      @NonNull ImageView ivLockTime5Hour, @NonNull ImageView ivLockTime5Minute,
      @NonNull ImageView ivLockTimeInstantly, @NonNull RelativeLayout rlLockAfterDeviceLocked,
      @NonNull RelativeLayout rlLockTime1Hour, @NonNull RelativeLayout rlLockTime1Minute,
      @NonNull RelativeLayout rlLockTime20Sec, @NonNull RelativeLayout rlLockTime5Hour,
      @NonNull RelativeLayout rlLockTime5Minute, @NonNull RelativeLayout rlLockTimeInstantly) {
    this.rootView = rootView;
    this.ivLockAfterDeviceLocked = ivLockAfterDeviceLocked;
    this.ivLockTime1Hour = ivLockTime1Hour;
    this.ivLockTime1Minute = ivLockTime1Minute;
    this.ivLockTime20Sec = ivLockTime20Sec;
    this.ivLockTime5Hour = ivLockTime5Hour;
    this.ivLockTime5Minute = ivLockTime5Minute;
    this.ivLockTimeInstantly = ivLockTimeInstantly;
    this.rlLockAfterDeviceLocked = rlLockAfterDeviceLocked;
    this.rlLockTime1Hour = rlLockTime1Hour;
    this.rlLockTime1Minute = rlLockTime1Minute;
    this.rlLockTime20Sec = rlLockTime20Sec;
    this.rlLockTime5Hour = rlLockTime5Hour;
    this.rlLockTime5Minute = rlLockTime5Minute;
    this.rlLockTimeInstantly = rlLockTimeInstantly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLockTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLockTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams, but nothing is attached here; attaching is the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dlg_lock_time_choose, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLockTimeChooseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Fourteen lookups each store their id before searching, and the first null breaks out with
    // that id. Order is alphabetical by id name: all seven iv_ ids, then all seven rl_ ids. If
    // only rl_lock_time_5_hour and iv_lock_time_20_sec were missing, the error names
    // iv_lock_time_20_sec, since it is checked fourth and the rest never run.
    missingId: {
      id = R.id.iv_lock_after_device_locked;
      ImageView ivLockAfterDeviceLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAfterDeviceLocked == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_1_hour;
      ImageView ivLockTime1Hour = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime1Hour == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_1_minute;
      ImageView ivLockTime1Minute = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime1Minute == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_20_sec;
      ImageView ivLockTime20Sec = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime20Sec == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_5_hour;
      ImageView ivLockTime5Hour = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime5Hour == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_5_minute;
      ImageView ivLockTime5Minute = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTime5Minute == null) {
        break missingId;
      }

      id = R.id.iv_lock_time_instantly;
      ImageView ivLockTimeInstantly = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTimeInstantly == null) {
        break missingId;
      }

      id = R.id.rl_lock_after_device_locked;
      RelativeLayout rlLockAfterDeviceLocked = ViewBindings.findChildViewById(rootView, id);
      if (rlLockAfterDeviceLocked == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_1_hour;
      RelativeLayout rlLockTime1Hour = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTime1Hour == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_1_minute;
      RelativeLayout rlLockTime1Minute = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTime1Minute == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_20_sec;
      RelativeLayout rlLockTime20Sec = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTime20Sec == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_5_hour;
      RelativeLayout rlLockTime5Hour = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTime5Hour == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_5_minute;
      RelativeLayout rlLockTime5Minute = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTime5Minute == null) {
        break missingId;
      }

      id = R.id.rl_lock_time_instantly;
      RelativeLayout rlLockTimeInstantly = ViewBindings.findChildViewById(rootView, id);
      if (rlLockTimeInstantly == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the root of dlg_lock_time_choose is not a LinearLayout.
      return new DlgLockTimeChooseBinding((LinearLayout) rootView, ivLockAfterDeviceLocked,
          ivLockTime1Hour, ivLockTime1Minute, ivLockTime20Sec, ivLockTime5Hour, ivLockTime5Minute,
          ivLockTimeInstantly, rlLockAfterDeviceLocked, rlLockTime1Hour, rlLockTime1Minute,
          rlLockTime20Sec, rlLockTime5Hour, rlLockTime5Minute, rlLockTimeInstantly);
    }
    // Converts the failing int id to its full resource name for the message passed to nd1.j; bind
    // then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
