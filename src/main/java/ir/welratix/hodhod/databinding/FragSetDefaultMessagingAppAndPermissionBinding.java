/*
 * Binds the views of the frag_set_default_messaging_app_and_permission layout to typed fields.
 * Either inflate method builds the view tree and passes it to bind, which looks up seven children
 * by id in a fixed order and constructs the binding only when all of them are found. The fields
 * are final and set once in the private constructor, so a binding never changes after creation.
 * Both inflate and bind return null when a child is missing, so callers must check the result.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heinrichreimersoftware.materialintro.view.parallax.ParallaxRelativeLayout;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class FragSetDefaultMessagingAppAndPermissionBinding implements ViewBinding {
  @NonNull
  private final ParallaxRelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetDefault;

  /**
   * Typed as plain View, so any widget class carrying the dummy_bottom id passes the lookup.
   */
  @NonNull
  public final View dummyBottom;

  @NonNull
  public final View dummyCenter;

  @NonNull
  public final ImageView ivShowcaseImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragSetDefaultMessagingAppAndPermissionBinding(@NonNull ParallaxRelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSetDefault, @NonNull View dummyBottom,
      @NonNull View dummyCenter, @NonNull ImageView ivShowcaseImage,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetDefault = btnSetDefault;
    this.dummyBottom = dummyBottom;
    this.dummyCenter = dummyCenter;
    this.ivShowcaseImage = ivShowcaseImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ParallaxRelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FragSetDefaultMessagingAppAndPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static FragSetDefaultMessagingAppAndPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for a
    // non-null parent without adding the view; attaching is done separately below. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_set_default_messaging_app_and_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragSetDefaultMessagingAppAndPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child. For
    // example, if btn_cancel is found but btn_set_default is not, the lookups stop there and the
    // message names btn_set_default.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_set_default;
      Button btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.dummy_bottom;
      View dummyBottom = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottom == null) {
        break missingId;
      }

      id = R.id.dummy_center;
      View dummyCenter = ViewBindings.findChildViewById(rootView, id);
      if (dummyCenter == null) {
        break missingId;
      }

      id = R.id.iv_showcase_image;
      ImageView ivShowcaseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowcaseImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ParallaxRelativeLayout; a view of another class throws
      // ClassCastException here instead of producing null.
      return new FragSetDefaultMessagingAppAndPermissionBinding((ParallaxRelativeLayout) rootView,
          btnCancel, btnSetDefault, dummyBottom, dummyCenter, ivShowcaseImage, tvDescription,
          tvTitle);
    }
    // Reached only through a break: the message with the missing id's resource name goes to nd1.j,
    // and if that call returns, bind returns null.
    nd1.j("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
