/*
 * Gives typed access to the eight child views of the activity_setting_contact_us layout: three
 * project EditTexts, a project Button, an ImageView, a RelativeLayout, the appcompat Toolbar and a
 * project TextView. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds each view by id and builds the binding only when all are present; otherwise it reports the
 * first missing id. The root must be a RelativeLayout.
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

/**
 * The constructor is private, so every instance comes from bind and holds a non-null reference for
 * each of the eight views.
 */
public final class ActivitySettingContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivitySettingContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendReport, @NonNull EditText etInputEmail, @NonNull EditText etInputName,
      @NonNull EditText etInputReport, @NonNull ImageView ivTBack, @NonNull RelativeLayout rlTBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSendReport = btnSendReport;
    this.etInputEmail = etInputEmail;
    this.etInputName = etInputName;
    this.etInputReport = etInputReport;
    this.ivTBack = ivTBack;
    this.rlTBack = rlTBack;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is this layout's root, not the parent.
    // A parent here only supplies layout parameters, and a true attachToParent requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_setting_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingContactUsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so if et_input_name and toolbar are both missing,
      // the error names et_input_name.
      id = R.id.btn_send_report;
      // The type comes from this variable, so a view with this id that is not the project Button
      // throws ClassCastException here instead of being reported as missing.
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

      // Requires the layout root to be a RelativeLayout; any other class fails this cast after all
      // children were found.
      return new ActivitySettingContactUsBinding((RelativeLayout) rootView, btnSendReport,
          etInputEmail, etInputName, etInputReport, ivTBack, rlTBack, toolbar, tvToolbarTitle);
    }
    // Resolves the numeric id saved before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
