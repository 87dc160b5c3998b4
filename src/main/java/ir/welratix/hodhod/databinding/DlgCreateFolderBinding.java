/*
 * Inflates or binds the dlg_create_folder layout, whose root is a RelativeLayout, and keeps
 * references to a Button, an EditText, a TextView and three LinearLayout containers inside it.
 * Inflation goes through bind, which fetches the six children by id in field order. bind
 * constructs the binding only once all six are present; otherwise it reports the first missing id.
 * Unlike the LinearLayout-rooted bindings, getRoot and the cast in bind use RelativeLayout here.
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

public final class DlgCreateFolderBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, returned by getRoot so callers can place the inflated
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitNewFolderName;

  @NonNull
  public final EditText etNewFolderInput;

  @NonNull
  public final LinearLayout llInputNewFolderName;

  @NonNull
  public final LinearLayout llNewFolderTabel;

  @NonNull
  public final LinearLayout llSubmitNewFolderName;

  @NonNull
  public final TextView tvNewFolderTabel;

  private DlgCreateFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitNewFolderName, @NonNull EditText etNewFolderInput,
      @NonNull LinearLayout llInputNewFolderName, @NonNull LinearLayout llNewFolderTabel,
      @NonNull LinearLayout llSubmitNewFolderName, @NonNull TextView tvNewFolderTabel) {
    this.rootView = rootView;
    this.btnSubmitNewFolderName = btnSubmitNewFolderName;
    this.etNewFolderInput = etNewFolderInput;
    this.llInputNewFolderName = llInputNewFolderName;
    this.llNewFolderTabel = llNewFolderTabel;
    this.llSubmitNewFolderName = llSubmitNewFolderName;
    this.tvNewFolderTabel = tvNewFolderTabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The view is added explicitly
    // below, so bind works on the layout root rather than on parent; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCreateFolderBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // If, say, et_new_folder_input is absent, the lookup of btn_submit_new_folder_name succeeds
    // first. id is then set to R.id.et_new_folder_input, the null check breaks out, and the four
    // later lookups never run.
    missingId: {
      id = R.id.btn_submit_new_folder_name;
      Button btnSubmitNewFolderName = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNewFolderName == null) {
        break missingId;
      }

      id = R.id.et_new_folder_input;
      EditText etNewFolderInput = ViewBindings.findChildViewById(rootView, id);
      if (etNewFolderInput == null) {
        break missingId;
      }

      id = R.id.ll_input_new_folder_name;
      LinearLayout llInputNewFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llInputNewFolderName == null) {
        break missingId;
      }

      id = R.id.ll_new_folder_tabel;
      LinearLayout llNewFolderTabel = ViewBindings.findChildViewById(rootView, id);
      if (llNewFolderTabel == null) {
        break missingId;
      }

      id = R.id.ll_submit_new_folder_name;
      LinearLayout llSubmitNewFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitNewFolderName == null) {
        break missingId;
      }

      id = R.id.tv_new_folder_tabel;
      TextView tvNewFolderTabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFolderTabel == null) {
        break missingId;
      }

      // All six views exist at this point. The cast requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new DlgCreateFolderBinding((RelativeLayout) rootView, btnSubmitNewFolderName,
          etNewFolderInput, llInputNewFolderName, llNewFolderTabel, llSubmitNewFolderName,
          tvNewFolderTabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
