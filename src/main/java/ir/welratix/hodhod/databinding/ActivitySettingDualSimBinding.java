package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.RadioButton;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * Holds typed references to the views of the activity_setting_dual_sim layout: automatic or manual
 * dual-SIM detection, the one/two SIM choice and the operator-icon switch.
 */
public final class ActivitySettingDualSimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final Button btnSendSimDataToServer;
  @NonNull
  public final ImageView ivTBack;
  @NonNull
  public final LinearLayout llDualSimAutoDetails;
  @NonNull
  public final LinearLayout llDualSimManualDetails;
  @NonNull
  public final RadioButton rbDualSimDetectAuto;
  @NonNull
  public final RadioButton rbDualSimDetectManual;
  @NonNull
  public final RadioButton rbDualSimManualOneSim;
  @NonNull
  public final RadioButton rbDualSimManualTwoSim;
  @NonNull
  public final RelativeLayout rlDualSimAuto;
  @NonNull
  public final RelativeLayout rlDualSimManual;
  @NonNull
  public final RelativeLayout rlDualSimManualOneSim;
  @NonNull
  public final RelativeLayout rlDualSimManualTwoSim;
  @NonNull
  public final RelativeLayout rlEnableOperatorIcons;
  @NonNull
  public final RelativeLayout rlTBack;
  @NonNull
  public final SwitchCompat swEnableOperatorIcons;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvDualSimAutoCount;
  @NonNull
  public final TextView tvDualSimAutoStatus;
  @NonNull
  public final TextView tvDualSimFirstOperatorName;
  @NonNull
  public final TextView tvDualSimSecondOperatorName;
  @NonNull
  public final TextView tvToolbarTitle;
  private ActivitySettingDualSimBinding(@NonNull RelativeLayout rootView, @NonNull Button
      btnSendSimDataToServer, @NonNull ImageView ivTBack, @NonNull LinearLayout
      llDualSimAutoDetails, @NonNull LinearLayout llDualSimManualDetails, @NonNull RadioButton
      rbDualSimDetectAuto, @NonNull RadioButton rbDualSimDetectManual, @NonNull RadioButton
      rbDualSimManualOneSim, @NonNull RadioButton rbDualSimManualTwoSim, @NonNull RelativeLayout
      rlDualSimAuto, @NonNull RelativeLayout rlDualSimManual, @NonNull RelativeLayout
      rlDualSimManualOneSim, @NonNull RelativeLayout rlDualSimManualTwoSim, @NonNull RelativeLayout
      rlEnableOperatorIcons, @NonNull RelativeLayout rlTBack, @NonNull SwitchCompat
      swEnableOperatorIcons, @NonNull Toolbar toolbar, @NonNull TextView tvDualSimAutoCount,
      @NonNull TextView tvDualSimAutoStatus, @NonNull TextView tvDualSimFirstOperatorName, @NonNull
      TextView tvDualSimSecondOperatorName, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSendSimDataToServer = btnSendSimDataToServer;
    this.ivTBack = ivTBack;
    this.llDualSimAutoDetails = llDualSimAutoDetails;
    this.llDualSimManualDetails = llDualSimManualDetails;
    this.rbDualSimDetectAuto = rbDualSimDetectAuto;
    this.rbDualSimDetectManual = rbDualSimDetectManual;
    this.rbDualSimManualOneSim = rbDualSimManualOneSim;
    this.rbDualSimManualTwoSim = rbDualSimManualTwoSim;
    this.rlDualSimAuto = rlDualSimAuto;
    this.rlDualSimManual = rlDualSimManual;
    this.rlDualSimManualOneSim = rlDualSimManualOneSim;
    this.rlDualSimManualTwoSim = rlDualSimManualTwoSim;
    this.rlEnableOperatorIcons = rlEnableOperatorIcons;
    this.rlTBack = rlTBack;
    this.swEnableOperatorIcons = swEnableOperatorIcons;
    this.toolbar = toolbar;
    this.tvDualSimAutoCount = tvDualSimAutoCount;
    this.tvDualSimAutoStatus = tvDualSimAutoStatus;
    this.tvDualSimFirstOperatorName = tvDualSimFirstOperatorName;
    this.tvDualSimSecondOperatorName = tvDualSimSecondOperatorName;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDualSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDualSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_dual_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDualSimBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_send_sim_data_to_server;
      Button btnSendSimDataToServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSimDataToServer == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_dual_sim_auto_details;
      LinearLayout llDualSimAutoDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDualSimAutoDetails == null) {
        break missingId;
      }

      id = R.id.ll_dual_sim_manual_details;
      LinearLayout llDualSimManualDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDualSimManualDetails == null) {
        break missingId;
      }

      id = R.id.rb_dual_sim_detect_auto;
      RadioButton rbDualSimDetectAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbDualSimDetectAuto == null) {
        break missingId;
      }

      id = R.id.rb_dual_sim_detect_manual;
      RadioButton rbDualSimDetectManual = ViewBindings.findChildViewById(rootView, id);
      if (rbDualSimDetectManual == null) {
        break missingId;
      }

      id = R.id.rb_dual_sim_manual_one_sim;
      RadioButton rbDualSimManualOneSim = ViewBindings.findChildViewById(rootView, id);
      if (rbDualSimManualOneSim == null) {
        break missingId;
      }

      id = R.id.rb_dual_sim_manual_two_sim;
      RadioButton rbDualSimManualTwoSim = ViewBindings.findChildViewById(rootView, id);
      if (rbDualSimManualTwoSim == null) {
        break missingId;
      }

      id = R.id.rl_dual_sim_auto;
      RelativeLayout rlDualSimAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlDualSimAuto == null) {
        break missingId;
      }

      id = R.id.rl_dual_sim_manual;
      RelativeLayout rlDualSimManual = ViewBindings.findChildViewById(rootView, id);
      if (rlDualSimManual == null) {
        break missingId;
      }

      id = R.id.rl_dual_sim_manual_one_sim;
      RelativeLayout rlDualSimManualOneSim = ViewBindings.findChildViewById(rootView, id);
      if (rlDualSimManualOneSim == null) {
        break missingId;
      }

      id = R.id.rl_dual_sim_manual_two_sim;
      RelativeLayout rlDualSimManualTwoSim = ViewBindings.findChildViewById(rootView, id);
      if (rlDualSimManualTwoSim == null) {
        break missingId;
      }

      id = R.id.rl_enable_operator_icons;
      RelativeLayout rlEnableOperatorIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableOperatorIcons == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.sw_enable_operator_icons;
      SwitchCompat swEnableOperatorIcons = ViewBindings.findChildViewById(rootView, id);
      if (swEnableOperatorIcons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dual_sim_auto_count;
      TextView tvDualSimAutoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSimAutoCount == null) {
        break missingId;
      }

      id = R.id.tv_dual_sim_auto_status;
      TextView tvDualSimAutoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSimAutoStatus == null) {
        break missingId;
      }

      id = R.id.tv_dual_sim_first_operator_name;
      TextView tvDualSimFirstOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSimFirstOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_dual_sim_second_operator_name;
      TextView tvDualSimSecondOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSimSecondOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivitySettingDualSimBinding((RelativeLayout) rootView,
          btnSendSimDataToServer, ivTBack, llDualSimAutoDetails, llDualSimManualDetails,
          rbDualSimDetectAuto, rbDualSimDetectManual, rbDualSimManualOneSim, rbDualSimManualTwoSim,
          rlDualSimAuto, rlDualSimManual, rlDualSimManualOneSim, rlDualSimManualTwoSim,
          rlEnableOperatorIcons, rlTBack, swEnableOperatorIcons, toolbar, tvDualSimAutoCount,
          tvDualSimAutoStatus, tvDualSimFirstOperatorName, tvDualSimSecondOperatorName,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
