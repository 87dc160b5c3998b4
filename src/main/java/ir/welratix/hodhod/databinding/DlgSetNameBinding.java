/*
 * Holds typed references to the views of the dlg_set_name layout: a RelativeLayout root with a
 * fontify Button, a fontify EditText, three LinearLayouts and a fontify TextView. Either inflate
 * overload creates that tree and defers to bind, which also takes a root that is already inflated.
 * bind looks up the six ids in a fixed order and constructs the holder only if all six are found.
 * If one is missing, it reports that id through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.Button;
import com.danh32.fontify.EditText;
import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgSetNameBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; a root of another type makes bind throw at
   * the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fontify Button type is required here; findChildViewById returns a generic view, so a view
   * of a different class under this id fails with a ClassCastException on assignment.
   */
  @NonNull
  public final Button btnSubmitSetFolderName;

  @NonNull
  public final EditText etSetFolderNameInput;

  @NonNull
  public final LinearLayout llInputSetFolderName;

  @NonNull
  public final LinearLayout llSetFolderNameTabel;

  @NonNull
  public final LinearLayout llSubmitSetFolderName;

  @NonNull
  public final TextView tvFolderNameTabel;

  /**
   * The constructor is private and used only by bind, after every lookup has returned a view.
   */
  private DlgSetNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitSetFolderName, @NonNull EditText etSetFolderNameInput,
      @NonNull LinearLayout llInputSetFolderName, @NonNull LinearLayout llSetFolderNameTabel,
      @NonNull LinearLayout llSubmitSetFolderName, @NonNull TextView tvFolderNameTabel) {
    this.rootView = rootView;
    this.btnSubmitSetFolderName = btnSubmitSetFolderName;
    this.etSetFolderNameInput = etSetFolderNameInput;
    this.llInputSetFolderName = llInputSetFolderName;
    this.llSetFolderNameTabel = llSetFolderNameTabel;
    this.llSubmitSetFolderName = llSubmitSetFolderName;
    this.tvFolderNameTabel = tvFolderNameTabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always passes false for attach and calls addView itself, so the parent's layout params
   * apply either way. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DlgSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSetNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is button, edit text, then the three layouts, then the text view. If
    // et_set_folder_name_input is absent, only the button has been found, and id names the edit
    // text.
    missingId: {
      id = R.id.btn_submit_set_folder_name;
      Button btnSubmitSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSetFolderName == null) {
        break missingId;
      }

      id = R.id.et_set_folder_name_input;
      EditText etSetFolderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etSetFolderNameInput == null) {
        break missingId;
      }

      id = R.id.ll_input_set_folder_name;
      LinearLayout llInputSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llInputSetFolderName == null) {
        break missingId;
      }

      id = R.id.ll_set_folder_name_tabel;
      LinearLayout llSetFolderNameTabel = ViewBindings.findChildViewById(rootView, id);
      if (llSetFolderNameTabel == null) {
        break missingId;
      }

      id = R.id.ll_submit_set_folder_name;
      LinearLayout llSubmitSetFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitSetFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_name_tabel;
      TextView tvFolderNameTabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNameTabel == null) {
        break missingId;
      }

      // The three LinearLayout arguments share a type, so their order against the constructor's
      // parameters is not checked by the compiler.
      return new DlgSetNameBinding((RelativeLayout) rootView, btnSubmitSetFolderName,
          etSetFolderNameInput, llInputSetFolderName, llSetFolderNameTabel, llSubmitSetFolderName,
          tvFolderNameTabel);
    }
    // id keeps the value assigned just before the lookup that failed, so the message points to the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
