/*
 * Binds the layout R.layout.activity_setting_report_bugs to typed references for ten of its views
 * plus its RelativeLayout root. Callers either use an inflate method, which builds the view tree
 * and passes it to bind, or call bind directly on a tree that already exists. bind looks up the
 * views one at a time in a fixed order and builds the binding only after every lookup has found
 * its view. On the first missing view, bind passes that view's resource name to nd1.j and returns
 * null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.EditText;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ActivitySettingReportBugsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLastCrashLog;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputReport;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivitySettingReportBugsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLastCrashLog, @NonNull Button btnSendReport,
      @NonNull EditText etInputEmail, @NonNull EditText etInputName,
      @NonNull EditText etInputReport, @NonNull ImageView ivTBack,
      @NonNull RelativeLayout rlTBack, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnLastCrashLog = btnLastCrashLog;
    this.btnSendReport = btnSendReport;
    this.etInputEmail = etInputEmail;
    this.etInputName = etInputName;
    this.etInputReport = etInputReport;
    this.ivTBack = ivTBack;
    this.rlTBack = rlTBack;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingReportBugsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingReportBugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent only supplies layout params during inflation,
    // and the addView below does the attaching, so bind gets the same root in both cases.
    View root = inflater.inflate(R.layout.activity_setting_report_bugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingReportBugsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // drops into the error path below.
    missingId: {
      // id is set before each lookup, so after a break it holds the ID of the view that was
      // missing. For example, if et_input_name is absent, id is R.id.et_input_name and the lookups
      // after it never run.
      id = R.id.btn_last_crash_log;
      // The generic result is cast to Button at this assignment, so a view with this ID but of
      // another class throws ClassCastException; it does not produce null.
      Button btnLastCrashLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLastCrashLog == null) {
        break missingId;
      }

      id = R.id.btn_send_report;
      Button btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_report;
      EditText etInputReport = ViewBindings.findChildViewById(rootView, id);
      if (etInputReport == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. The arguments must stay in the
      // constructor's parameter order.
      return new ActivitySettingReportBugsBinding((RelativeLayout) rootView, btnLastCrashLog,
          btnSendReport, etInputEmail, etInputName, etInputReport, ivTBack, rlTBack, textView2,
          toolbar, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
