/*
 * Holds typed references to the views of the dlg_select_notif layout: a LinearLayout root with
 * eight ImageViews. Both inflate overloads build that tree and pass it to bind, which can also be
 * called on a root that is already inflated. bind resolves the eight ids in a fixed order and
 * creates the holder only when all are present. Otherwise it reports the first missing id through
 * nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgSelectNotifBinding implements ViewBinding {
  /**
   * The root from bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the seven ImageView fields below are set once in the constructor and are final, so
   * the holder always points at the same views.
   */
  @NonNull
  public final ImageView ivNotifBlue;

  @NonNull
  public final ImageView ivNotifCyan;

  @NonNull
  public final ImageView ivNotifGreen;

  @NonNull
  public final ImageView ivNotifPink;

  @NonNull
  public final ImageView ivNotifPurple;

  @NonNull
  public final ImageView ivNotifRed;

  @NonNull
  public final ImageView ivNotifWhite;

  @NonNull
  public final ImageView ivNotifYellow;

  /**
   * The constructor is private, so every instance comes from bind with eight views that were all
   * found.
   */
  private DlgSelectNotifBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotifBlue,
      @NonNull ImageView ivNotifCyan, @NonNull ImageView ivNotifGreen,
      @NonNull ImageView ivNotifPink, @NonNull ImageView ivNotifPurple,
      @NonNull ImageView ivNotifRed, @NonNull ImageView ivNotifWhite,
      @NonNull ImageView ivNotifYellow) {
    this.rootView = rootView;
    this.ivNotifBlue = ivNotifBlue;
    this.ivNotifCyan = ivNotifCyan;
    this.ivNotifGreen = ivNotifGreen;
    this.ivNotifPink = ivNotifPink;
    this.ivNotifPurple = ivNotifPurple;
    this.ivNotifRed = ivNotifRed;
    this.ivNotifWhite = ivNotifWhite;
    this.ivNotifYellow = ivNotifYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSelectNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then attached by hand when attachToParent is true, so a null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static DlgSelectNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_select_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSelectNotifBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The search order is blue, cyan, green, pink, purple, red, white, yellow. For example, if
    // green and red are both missing, the block breaks at green with id set to
    // R.id.iv_notif_green, and pink through yellow are never looked up.
    missingId: {
      id = R.id.iv_notif_blue;
      ImageView ivNotifBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifBlue == null) {
        break missingId;
      }

      id = R.id.iv_notif_cyan;
      ImageView ivNotifCyan = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifCyan == null) {
        break missingId;
      }

      id = R.id.iv_notif_green;
      ImageView ivNotifGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifGreen == null) {
        break missingId;
      }

      id = R.id.iv_notif_pink;
      ImageView ivNotifPink = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifPink == null) {
        break missingId;
      }

      id = R.id.iv_notif_purple;
      ImageView ivNotifPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifPurple == null) {
        break missingId;
      }

      id = R.id.iv_notif_red;
      ImageView ivNotifRed = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifRed == null) {
        break missingId;
      }

      id = R.id.iv_notif_white;
      ImageView ivNotifWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifWhite == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all eight views exist, and control falls through
      // to the constructor.
      id = R.id.iv_notif_yellow;
      ImageView ivNotifYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifYellow == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because all eight values
      // share the ImageView type and a swap would not be caught at compile time.
      return new DlgSelectNotifBinding((LinearLayout) rootView, ivNotifBlue, ivNotifCyan,
          ivNotifGreen, ivNotifPink, ivNotifPurple, ivNotifRed, ivNotifWhite, ivNotifYellow);
    }
    // Runs only after a break, so id is the id of the first view that was not found, and
    // getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
