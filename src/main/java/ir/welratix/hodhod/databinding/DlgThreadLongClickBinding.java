/*
 * Binds the dlg_thread_long_click layout, a LinearLayout holding three required buttons, to typed
 * final fields. inflate builds the view tree and hands it to bind. bind looks the buttons up one
 * at a time and builds the binding through the private constructor only when all three are found.
 * Otherwise it names the first missing id through nd1.j and returns null. The fields are set once,
 * so a binding keeps the views it was built from.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgThreadLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMenuAddToBlacklist;

  @NonNull
  public final Button btnMenuDelete;

  @NonNull
  public final Button btnMenuViewContact;

  private DlgThreadLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMenuAddToBlacklist, @NonNull Button btnMenuDelete,
      @NonNull Button btnMenuViewContact) {
    this.rootView = rootView;
    this.btnMenuAddToBlacklist = btnMenuAddToBlacklist;
    this.btnMenuDelete = btnMenuDelete;
    this.btnMenuViewContact = btnMenuViewContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DlgThreadLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgThreadLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_thread_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgThreadLongClickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if btn_menu_delete is
    // absent, the add-to-blacklist button is found and id becomes btn_menu_delete. The break then
    // skips the view-contact lookup, so btn_menu_delete is the id reported.
    missingId: {
      id = R.id.btn_menu_add_to_blacklist;
      Button btnMenuAddToBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddToBlacklist == null) {
        break missingId;
      }

      id = R.id.btn_menu_delete;
      Button btnMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDelete == null) {
        break missingId;
      }

      id = R.id.btn_menu_view_contact;
      Button btnMenuViewContact = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuViewContact == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three buttons are found, and any other
      // root type throws ClassCastException here.
      return new DlgThreadLongClickBinding((LinearLayout) rootView, btnMenuAddToBlacklist,
          btnMenuDelete, btnMenuViewContact);
    }
    // Only a break reaches this line, so id names the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
