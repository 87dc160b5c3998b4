/*
 * Holds typed references to the views of the act_cell_info layout, so screen code can reach its
 * buttons, number field, toolbar and text views without repeated lookups. A caller either uses
 * inflate, which inflates the layout and passes the root to bind, or calls bind on a root that is
 * already inflated. bind looks up fourteen child views by ID and builds an instance only if all of
 * them are present. Every field is final and set once in the private constructor.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActCellInfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the given root to RelativeLayout,
   * so the layout must start with one.
   */
  private final RelativeLayout rootView;

  public final Button btnDetectMethodsInfo;

  public final Button btnLastCrashLog;

  public final Button btnSendMethodsInfo;

  public final Button btnSendTelephonyInfoToServer;

  public final Button btnSendTest;

  public final Button btnViewConfigData;

  public final Button btnViewServices;

  public final Button btnViewSmsColumns;

  public final EditText editTextNumberTest;

  public final ImageView ivTBack;

  public final RelativeLayout rlTBack;

  public final Toolbar toolbar;

  public final TextView tvCellInfo;

  /**
   * Declared as the fontify TextView rather than the platform TextView, so the layout element with
   * this ID must be of that class for the lookup in bind to be assigned without a cast failure.
   */
  public final com.danh32.fontify.TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * not null.
   */
  private ActCellInfoBinding(RelativeLayout rootView,
      Button btnDetectMethodsInfo, Button btnLastCrashLog,
      Button btnSendMethodsInfo, Button btnSendTelephonyInfoToServer,
      Button btnSendTest, Button btnViewConfigData,
      Button btnViewServices, Button btnViewSmsColumns,
      EditText editTextNumberTest, ImageView ivTBack,
      RelativeLayout rlTBack, Toolbar toolbar, TextView tvCellInfo,
      com.danh32.fontify.TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnDetectMethodsInfo = btnDetectMethodsInfo;
    this.btnLastCrashLog = btnLastCrashLog;
    this.btnSendMethodsInfo = btnSendMethodsInfo;
    this.btnSendTelephonyInfoToServer = btnSendTelephonyInfoToServer;
    this.btnSendTest = btnSendTest;
    this.btnViewConfigData = btnViewConfigData;
    this.btnViewServices = btnViewServices;
    this.btnViewSmsColumns = btnViewSmsColumns;
    this.editTextNumberTest = editTextNumberTest;
    this.ivTBack = ivTBack;
    this.rlTBack = rlTBack;
    this.toolbar = toolbar;
    this.tvCellInfo = tvCellInfo;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActCellInfoBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the new hierarchy is left detached.
    return inflate(inflater, null, false);
  }

  public static ActCellInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's own
    // root instead of the parent, which bind needs; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_cell_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated act_cell_info layout; the lookups search only its
   * descendants.
   */
  public static ActCellInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.btn_detect_methods_info;
      Button btnDetectMethodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectMethodsInfo == null) {
        break missingId;
      }

      id = R.id.btn_last_crash_log;
      Button btnLastCrashLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLastCrashLog == null) {
        break missingId;
      }

      id = R.id.btn_send_methods_info;
      Button btnSendMethodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMethodsInfo == null) {
        break missingId;
      }

      id = R.id.btn_send_telephony_info_to_server;
      Button btnSendTelephonyInfoToServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTelephonyInfoToServer == null) {
        break missingId;
      }

      id = R.id.btn_send_test;
      Button btnSendTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTest == null) {
        break missingId;
      }

      id = R.id.btn_view_config_data;
      Button btnViewConfigData = ViewBindings.findChildViewById(rootView, id);
      if (btnViewConfigData == null) {
        break missingId;
      }

      id = R.id.btn_view_services;
      Button btnViewServices = ViewBindings.findChildViewById(rootView, id);
      if (btnViewServices == null) {
        break missingId;
      }

      id = R.id.btn_view_sms_columns;
      Button btnViewSmsColumns = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSmsColumns == null) {
        break missingId;
      }

      id = R.id.editText_number_test;
      EditText editTextNumberTest = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumberTest == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cell_info;
      TextView tvCellInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCellInfo == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      com.danh32.fontify.TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a RelativeLayout; other root types throw
      // ClassCastException here.
      return new ActCellInfoBinding((RelativeLayout) rootView, btnDetectMethodsInfo, btnLastCrashLog,
          btnSendMethodsInfo, btnSendTelephonyInfoToServer, btnSendTest, btnViewConfigData,
          btnViewServices, btnViewSmsColumns, editTextNumberTest, ivTBack, rlTBack, toolbar,
          tvCellInfo, tvToolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn_send_test is
    // reported by that full name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // When the nd1.j call returns, bind yields null, so code using bind or inflate must handle a
    // null binding.
    return null;
  }
}
