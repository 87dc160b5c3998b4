/*
 * Holds typed references to the views of the dlg_move_to_black_white_list layout: a LinearLayout
 * root with a check box, a nested row layout and four text views. Both inflate overloads inflate
 * that layout and hand the root to bind, which can also be called on its own with a root that is
 * already inflated. bind fetches six children by id in a fixed order and constructs the holder
 * only if none is missing. The first missing one makes it report the id through nd1.j and return
 * null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class DlgMoveToBlackWhiteListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A root of any other type makes that cast throw
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbMoveMessages;

  @NonNull
  public final LinearLayout llMoveMessages;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoveMessages;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked as
   * non-null.
   */
  private DlgMoveToBlackWhiteListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbMoveMessages, @NonNull LinearLayout llMoveMessages,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvMoveMessages,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbMoveMessages = cbMoveMessages;
    this.llMoveMessages = llMoveMessages;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvMoveMessages = tvMoveMessages;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMoveToBlackWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, even when attachToParent is true, and is added afterwards, so
   * the parent's LayoutParams still apply. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DlgMoveToBlackWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_move_to_black_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. For example, if cb_move_messages and ll_move_messages exist
   * but tv_cancel does not, id is R.id.tv_cancel at the break, and the views after it are never
   * searched.
   */
  @NonNull
  public static DlgMoveToBlackWhiteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_move_messages;
      AppCompatCheckBox cbMoveMessages = ViewBindings.findChildViewById(rootView, id);
      if (cbMoveMessages == null) {
        break missingId;
      }

      id = R.id.ll_move_messages;
      LinearLayout llMoveMessages = ViewBindings.findChildViewById(rootView, id);
      if (llMoveMessages == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_move_messages;
      TextView tvMoveMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveMessages == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Each local here is non-null, because every null lookup would already have left the block.
      return new DlgMoveToBlackWhiteListBinding((LinearLayout) rootView, cbMoveMessages,
          llMoveMessages, tvCancel, tvDesc, tvMoveMessages, tvOk);
    }
    // getResourceName throws if id is not a known resource; here id always comes from R, so it
    // resolves.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
