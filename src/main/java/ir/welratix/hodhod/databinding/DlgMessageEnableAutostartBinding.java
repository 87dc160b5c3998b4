/*
 * Binds dlg_message_enable_autostart into seven final fields: the root LinearLayout, a checkbox,
 * an image, a RelativeLayout and three text views. inflate turns the layout into views and passes
 * them to bind, which needs all six ids before constructing the wrapper. The checkbox and its
 * label are separate handles, so checked state is read through ckbxDontShow, not tvDontShow.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * Handles for dlg_message_enable_autostart: the title, message and image of DlgMessageBinding plus
 * a "don't show" row made of a RelativeLayout, a checkbox and a label. iv_image, tv_message and
 * tv_title are the same R.id constants that DlgMessageBinding uses.
 */
public final class DlgMessageEnableAutostartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under ckbx_dont_show must be an AppCompatCheckBox or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox ckbxDontShow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlDontShow;

  /**
   * This is ir.welratix.widgets.TextView, the same class as tvMessage and tvTitle.
   */
  @NonNull
  public final TextView tvDontShow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order follows the lookup order in bind, alphabetical by id: ckbx_dont_show, iv_image,
   * rl_dont_show, tv_dont_show, tv_message, tv_title.
   */
  private DlgMessageEnableAutostartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox ckbxDontShow, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlDontShow, @NonNull TextView tvDontShow, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ckbxDontShow = ckbxDontShow;
    this.ivImage = ivImage;
    this.rlDontShow = rlDontShow;
    this.tvDontShow = tvDontShow;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMessageEnableAutostartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMessageEnableAutostartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only provides LayoutParams. addView below attaches
    // the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_message_enable_autostart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMessageEnableAutostartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The labeled block exits early on the first null lookup. If a layout lacks both rl_dont_show
    // and tv_title, id is left at rl_dont_show (the third check), and that name is reported.
    missingId: {
      id = R.id.ckbx_dont_show;
      AppCompatCheckBox ckbxDontShow = ViewBindings.findChildViewById(rootView, id);
      if (ckbxDontShow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_dont_show;
      RelativeLayout rlDontShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDontShow == null) {
        break missingId;
      }

      id = R.id.tv_dont_show;
      TextView tvDontShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDontShow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DlgMessageEnableAutostartBinding((LinearLayout) rootView, ckbxDontShow, ivImage,
          rlDontShow, tvDontShow, tvMessage, tvTitle);
    }
    // Builds the message from the id kept by the failing lookup and passes it to nd1.j; bind then
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
