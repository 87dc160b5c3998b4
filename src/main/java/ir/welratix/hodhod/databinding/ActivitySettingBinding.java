/*
 * Gives typed, pre-looked-up access to the views of the activity_setting layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind finds thirty-one child views by
 * id in a fixed order and hands them all to the private constructor. A caller that already holds
 * an inflated root can call bind directly. The binding keeps final references to one view tree,
 * set once at construction. The root must be a RelativeLayout, because bind casts it.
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
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * The constructor is private, so instances come only from bind. bind reaches the constructor only
 * after every lookup has returned a view.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAboutIcon;

  @NonNull
  public final ImageView ivContactUsIcon;

  @NonNull
  public final ImageView ivDualSimIcon;

  @NonNull
  public final ImageView ivFaqIcon;

  @NonNull
  public final ImageView ivGeneralSetting;

  @NonNull
  public final ImageView ivNotifIcon;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final ImageView ivSecurityIcon;

  @NonNull
  public final ImageView ivSummarizeIcon;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlDualSim;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlGeneralSetting;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlSecurity;

  @NonNull
  public final RelativeLayout rlSummarize;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDualSim;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvGeneralSetting;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSummarize;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only stores what bind found and checks nothing itself, so any new view must be added to the
   * fields, this parameter list and the lookup sequence in bind together.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutIcon,
      @NonNull ImageView ivContactUsIcon, @NonNull ImageView ivDualSimIcon,
      @NonNull ImageView ivFaqIcon, @NonNull ImageView ivGeneralSetting,
      @NonNull ImageView ivNotifIcon, @NonNull ImageView ivReportIcon,
      @NonNull ImageView ivSecurityIcon, @NonNull ImageView ivSummarizeIcon,
      @NonNull ImageView ivTBack, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlContactUs,
      @NonNull RelativeLayout rlDualSim, @NonNull RelativeLayout rlFaq,
      @NonNull RelativeLayout rlGeneralSetting, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSecurity,
      @NonNull RelativeLayout rlSummarize, @NonNull RelativeLayout rlTBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvAbout, @NonNull TextView tvContactUs, @NonNull TextView tvDualSim,
      @NonNull TextView tvFaq, @NonNull TextView tvGeneralSetting, @NonNull TextView tvNotification,
      @NonNull TextView tvReport, @NonNull TextView tvSecurity, @NonNull TextView tvSummarize,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivAboutIcon = ivAboutIcon;
    this.ivContactUsIcon = ivContactUsIcon;
    this.ivDualSimIcon = ivDualSimIcon;
    this.ivFaqIcon = ivFaqIcon;
    this.ivGeneralSetting = ivGeneralSetting;
    this.ivNotifIcon = ivNotifIcon;
    this.ivReportIcon = ivReportIcon;
    this.ivSecurityIcon = ivSecurityIcon;
    this.ivSummarizeIcon = ivSummarizeIcon;
    this.ivTBack = ivTBack;
    this.rlAbout = rlAbout;
    this.rlContactUs = rlContactUs;
    this.rlDualSim = rlDualSim;
    this.rlFaq = rlFaq;
    this.rlGeneralSetting = rlGeneralSetting;
    this.rlNotification = rlNotification;
    this.rlReport = rlReport;
    this.rlSecurity = rlSecurity;
    this.rlSummarize = rlSummarize;
    this.rlTBack = rlTBack;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvContactUs = tvContactUs;
    this.tvDualSim = tvDualSim;
    this.tvFaq = tvFaq;
    this.tvGeneralSetting = tvGeneralSetting;
    this.tvNotification = tvNotification;
    this.tvReport = tvReport;
    this.tvSecurity = tvSecurity;
    this.tvSummarize = tvSummarize;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every child field refers to a view found beneath this root.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a non-null parent only supplies layout parameters for the
    // root. Attaching is done separately with addView, so bind still gets the layout's own root
    // rather than the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent to add the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The block's normal exit is the return at its end. Execution falls out of it only through a
    // break, so the code after the block runs only when a view was missing.
    missingId: {
      // Ids are checked alphabetically by resource name, so when several views are missing the
      // error names the earliest. For example, with iv_faq_icon and tv_about both absent, the
      // message names iv_faq_icon.
      id = R.id.iv_about_icon;
      // The generic lookup takes its type from this variable. A view that has this id but is of
      // another class fails at this assignment with a ClassCastException rather than taking the
      // missing-id path.
      ImageView ivAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutIcon == null) {
        break missingId;
      }

      id = R.id.iv_contact_us_icon;
      ImageView ivContactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUsIcon == null) {
        break missingId;
      }

      id = R.id.iv_dual_sim_icon;
      ImageView ivDualSimIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDualSimIcon == null) {
        break missingId;
      }

      id = R.id.iv_faq_icon;
      ImageView ivFaqIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqIcon == null) {
        break missingId;
      }

      id = R.id.iv_general_setting;
      ImageView ivGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSetting == null) {
        break missingId;
      }

      id = R.id.iv_notif_icon;
      ImageView ivNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_icon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      id = R.id.iv_security_icon;
      ImageView ivSecurityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityIcon == null) {
        break missingId;
      }

      id = R.id.iv_summarize_icon;
      ImageView ivSummarizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummarizeIcon == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_dual_sim;
      RelativeLayout rlDualSim = ViewBindings.findChildViewById(rootView, id);
      if (rlDualSim == null) {
        break missingId;
      }

      id = R.id.rl_faq;
      RelativeLayout rlFaq = ViewBindings.findChildViewById(rootView, id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rl_general_setting;
      RelativeLayout rlGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneralSetting == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rl_security;
      RelativeLayout rlSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurity == null) {
        break missingId;
      }

      id = R.id.rl_summarize;
      RelativeLayout rlSummarize = ViewBindings.findChildViewById(rootView, id);
      if (rlSummarize == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      // The layout must use the appcompat Toolbar for this id, since that is the class assigned
      // here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The text views are the project's ir.welratix.widgets.TextView, so the layout must declare
      // that class for these ids or the assignment fails.
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_dual_sim;
      TextView tvDualSim = ViewBindings.findChildViewById(rootView, id);
      if (tvDualSim == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_general_setting;
      TextView tvGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralSetting == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_summarize;
      TextView tvSummarize = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarize == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout. Any other root class throws
      // here even after all thirty-one children were found.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivAboutIcon, ivContactUsIcon,
          ivDualSimIcon, ivFaqIcon, ivGeneralSetting, ivNotifIcon, ivReportIcon, ivSecurityIcon,
          ivSummarizeIcon, ivTBack, rlAbout, rlContactUs, rlDualSim, rlFaq, rlGeneralSetting,
          rlNotification, rlReport, rlSecurity, rlSummarize, rlTBack, toolbar, tvAbout, tvContactUs,
          tvDualSim, tvFaq, tvGeneralSetting, tvNotification, tvReport, tvSecurity, tvSummarize,
          tvToolbarTitle);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name, so the message
    // identifies the view by the name used in the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
