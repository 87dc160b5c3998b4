/*
 * Holds typed references to the views of the activity_setting_general layout so that a settings
 * screen can read and change them without repeated id lookups. Callers start with inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a view that is already
 * inflated. bind looks up each id in turn. Only when every lookup succeeds does it pass the views
 * to the private constructor, which stores them in final fields, and getRoot then gives back the
 * RelativeLayout root. If a lookup fails, bind reports the resource name of the first missing id
 * and returns null instead of a binding.
 */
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
 * Every field is final and set once by the private constructor. Instances therefore come only from
 * bind, reached directly or through either inflate overload, and a built binding never changes
 * which views it points to.
 */
public final class ActivitySettingGeneralBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot. bind casts the
   * view it is given to RelativeLayout, so a root of any other type fails there and never reaches
   * this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These are ir.welratix.widgets.Button, not android.widget.Button, so code that holds these
   * references must use that type. Like every public field below, this is non-null in any built
   * binding, because bind returns before construction when any lookup comes back null.
   */
  @NonNull
  public final Button btnAutoStart;

  @NonNull
  public final Button btnDisableBatteryOptimisation;

  /**
   * Looked up under its own id, apart from rlTBack, so a caller can reach this ImageView and that
   * RelativeLayout separately, for example to set a click listener on one and an image on the
   * other.
   */
  @NonNull
  public final ImageView ivTBack;

  /**
   * LinearLayout containers grouping parts of the screen. A caller can show, hide or disable a
   * whole group through these without touching each child view.
   */
  @NonNull
  public final LinearLayout llAutoStartContainer;

  @NonNull
  public final LinearLayout llDeliveryReportType;

  @NonNull
  public final LinearLayout llOtherSetting;

  @NonNull
  public final LinearLayout llSentReportType;

  @NonNull
  public final LinearLayout llSettingDateType;

  /**
   * The RadioButton type is the one imported from the fontify package, not
   * android.widget.RadioButton. The four fields form two pairs, message/notification for delivery
   * reports and message/sound for sent reports; nothing in this class links the members of a pair.
   */
  @NonNull
  public final RadioButton rbDeliveryReportTypeMessage;

  @NonNull
  public final RadioButton rbDeliveryReportTypeNotification;

  @NonNull
  public final RadioButton rbSentReportTypeMessage;

  @NonNull
  public final RadioButton rbSentReportTypeSound;

  /**
   * RelativeLayout rows, each looked up by its own id. A listener set on a row, a switch or a
   * radio button acts only on the view it was set on.
   */
  @NonNull
  public final RelativeLayout rlDelaySendMessageTime;

  @NonNull
  public final RelativeLayout rlDeliveryReportTypeMessage;

  @NonNull
  public final RelativeLayout rlDeliveryReportTypeNotification;

  @NonNull
  public final RelativeLayout rlEnableContactNameLink;

  @NonNull
  public final RelativeLayout rlEnableDelaySendMessage;

  @NonNull
  public final RelativeLayout rlSentReportTypeMessage;

  @NonNull
  public final RelativeLayout rlSentReportTypeSound;

  @NonNull
  public final RelativeLayout rlSettingsDelivery;

  @NonNull
  public final RelativeLayout rlSettingsSent;

  @NonNull
  public final RelativeLayout rlTBack;

  /**
   * androidx SwitchCompat instances. Their checked state is whatever the caller writes; this class
   * reads and sets none of it.
   */
  @NonNull
  public final SwitchCompat swEnableContactNameLink;

  @NonNull
  public final SwitchCompat swEnableDelaySendMessage;

  @NonNull
  public final SwitchCompat swSettingsDateType;

  @NonNull
  public final SwitchCompat swSettingsDeliveryReport;

  @NonNull
  public final SwitchCompat swSettingsSentReport;

  /**
   * The appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * These are ir.welratix.widgets.TextView, not android.widget.TextView.
   */
  @NonNull
  public final TextView tvAutoStartDescription;

  @NonNull
  public final TextView tvAutoStartTitle;

  @NonNull
  public final TextView tvDelaySendMessage;

  @NonNull
  public final TextView tvDelaySendMessageTime;

  @NonNull
  public final TextView tvDelaySendMessageTimeSelection;

  @NonNull
  public final TextView tvDeliveryTypeMessage;

  @NonNull
  public final TextView tvDeliveryTypeNotification;

  @NonNull
  public final TextView tvEnableContactNameLink;

  @NonNull
  public final TextView tvEnableDelaySendMessage;

  @NonNull
  public final TextView tvSendDelivery;

  @NonNull
  public final TextView tvSettingsDateType;

  @NonNull
  public final TextView tvSettingsDelivery;

  @NonNull
  public final TextView tvSettingsSent;

  @NonNull
  public final TextView tvSettingsTime;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so every argument has already passed its null check in bind. The parameter order
   * matches the call at the end of bind. Adding a view means changing the field, this list, the
   * assignments and that call together.
   */
  private ActivitySettingGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAutoStart, @NonNull Button btnDisableBatteryOptimisation,
      @NonNull ImageView ivTBack, @NonNull LinearLayout llAutoStartContainer,
      @NonNull LinearLayout llDeliveryReportType, @NonNull LinearLayout llOtherSetting,
      @NonNull LinearLayout llSentReportType, @NonNull LinearLayout llSettingDateType,
      @NonNull RadioButton rbDeliveryReportTypeMessage,
      @NonNull RadioButton rbDeliveryReportTypeNotification,
      @NonNull RadioButton rbSentReportTypeMessage, @NonNull RadioButton rbSentReportTypeSound,
      @NonNull RelativeLayout rlDelaySendMessageTime,
      @NonNull RelativeLayout rlDeliveryReportTypeMessage,
      @NonNull RelativeLayout rlDeliveryReportTypeNotification,
      @NonNull RelativeLayout rlEnableContactNameLink,
      @NonNull RelativeLayout rlEnableDelaySendMessage,
      @NonNull RelativeLayout rlSentReportTypeMessage,
      @NonNull RelativeLayout rlSentReportTypeSound, @NonNull RelativeLayout rlSettingsDelivery,
      @NonNull RelativeLayout rlSettingsSent, @NonNull RelativeLayout rlTBack,
      @NonNull SwitchCompat swEnableContactNameLink,
      @NonNull SwitchCompat swEnableDelaySendMessage, @NonNull SwitchCompat swSettingsDateType,
      @NonNull SwitchCompat swSettingsDeliveryReport,
      @NonNull SwitchCompat swSettingsSentReport, @NonNull Toolbar toolbar,
      @NonNull TextView tvAutoStartDescription, @NonNull TextView tvAutoStartTitle,
      @NonNull TextView tvDelaySendMessage, @NonNull TextView tvDelaySendMessageTime,
      @NonNull TextView tvDelaySendMessageTimeSelection, @NonNull TextView tvDeliveryTypeMessage,
      @NonNull TextView tvDeliveryTypeNotification, @NonNull TextView tvEnableContactNameLink,
      @NonNull TextView tvEnableDelaySendMessage, @NonNull TextView tvSendDelivery,
      @NonNull TextView tvSettingsDateType, @NonNull TextView tvSettingsDelivery,
      @NonNull TextView tvSettingsSent, @NonNull TextView tvSettingsTime,
      @NonNull TextView tvToolbarTitle) {
    // No checks are made here. Non-null values rest entirely on the lookups in bind.
    this.rootView = rootView;
    this.btnAutoStart = btnAutoStart;
    this.btnDisableBatteryOptimisation = btnDisableBatteryOptimisation;
    this.ivTBack = ivTBack;
    this.llAutoStartContainer = llAutoStartContainer;
    this.llDeliveryReportType = llDeliveryReportType;
    this.llOtherSetting = llOtherSetting;
    this.llSentReportType = llSentReportType;
    this.llSettingDateType = llSettingDateType;
    this.rbDeliveryReportTypeMessage = rbDeliveryReportTypeMessage;
    this.rbDeliveryReportTypeNotification = rbDeliveryReportTypeNotification;
    this.rbSentReportTypeMessage = rbSentReportTypeMessage;
    this.rbSentReportTypeSound = rbSentReportTypeSound;
    this.rlDelaySendMessageTime = rlDelaySendMessageTime;
    this.rlDeliveryReportTypeMessage = rlDeliveryReportTypeMessage;
    this.rlDeliveryReportTypeNotification = rlDeliveryReportTypeNotification;
    this.rlEnableContactNameLink = rlEnableContactNameLink;
    this.rlEnableDelaySendMessage = rlEnableDelaySendMessage;
    this.rlSentReportTypeMessage = rlSentReportTypeMessage;
    this.rlSentReportTypeSound = rlSentReportTypeSound;
    this.rlSettingsDelivery = rlSettingsDelivery;
    this.rlSettingsSent = rlSettingsSent;
    this.rlTBack = rlTBack;
    this.swEnableContactNameLink = swEnableContactNameLink;
    this.swEnableDelaySendMessage = swEnableDelaySendMessage;
    this.swSettingsDateType = swSettingsDateType;
    this.swSettingsDeliveryReport = swSettingsDeliveryReport;
    this.swSettingsSentReport = swSettingsSentReport;
    this.toolbar = toolbar;
    this.tvAutoStartDescription = tvAutoStartDescription;
    this.tvAutoStartTitle = tvAutoStartTitle;
    this.tvDelaySendMessage = tvDelaySendMessage;
    this.tvDelaySendMessageTime = tvDelaySendMessageTime;
    this.tvDelaySendMessageTimeSelection = tvDelaySendMessageTimeSelection;
    this.tvDeliveryTypeMessage = tvDeliveryTypeMessage;
    this.tvDeliveryTypeNotification = tvDeliveryTypeNotification;
    this.tvEnableContactNameLink = tvEnableContactNameLink;
    this.tvEnableDelaySendMessage = tvEnableDelaySendMessage;
    this.tvSendDelivery = tvSendDelivery;
    this.tvSettingsDateType = tvSettingsDateType;
    this.tvSettingsDelivery = tvSettingsDelivery;
    this.tvSettingsSent = tvSettingsSent;
    this.tvSettingsTime = tvSettingsTime;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Meets ViewBinding with a covariant RelativeLayout return type, so callers get the concrete
   * root type without a cast, for instance to pass to setContentView after inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build layout
   * params from, which is the usual case for an activity content view set afterwards.
   */
  @NonNull
  public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the root's layout params be made for that parent.
    View root = inflater.inflate(R.layout.activity_setting_general, parent, false);
    // Attaching is done by hand after inflation. addView with no index appends the root after any
    // children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind returns null when a view is missing, and this method passes that result on unchanged.
    return bind(root);
  }

  /**
   * Takes any view whose subtree holds the expected ids, not only one just inflated by this class.
   * The view itself still has to be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivitySettingGeneralBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call. Because
    // id is reassigned before each lookup, after a break it holds the id of the lookup that
    // failed.
    missingId: {
      // Lookups run in field-name order: btn, iv, ll, rb, rl, sw, toolbar, tv. If both iv_t_back
      // and tv_toolbar_title are absent, the break comes at iv_t_back, only that name is reported,
      // and the later lookups never run.
      id = R.id.btn_auto_start;
      // findChildViewById returns null when no view under rootView carries this id. The result is
      // generic, so the declared type of the local variable decides the cast. A view with the
      // right id but a different class throws ClassCastException on this line rather than yielding
      // null.
      Button btnAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoStart == null) {
        break missingId;
      }

      id = R.id.btn_disable_battery_optimisation;
      Button btnDisableBatteryOptimisation = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableBatteryOptimisation == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_auto_start_container;
      LinearLayout llAutoStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStartContainer == null) {
        break missingId;
      }

      id = R.id.ll_delivery_report_type;
      LinearLayout llDeliveryReportType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryReportType == null) {
        break missingId;
      }

      id = R.id.ll_other_setting;
      LinearLayout llOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSetting == null) {
        break missingId;
      }

      id = R.id.ll_sent_report_type;
      LinearLayout llSentReportType = ViewBindings.findChildViewById(rootView, id);
      if (llSentReportType == null) {
        break missingId;
      }

      id = R.id.ll_setting_date_type;
      LinearLayout llSettingDateType = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDateType == null) {
        break missingId;
      }

      // The declared type here is the fontify RadioButton. A plain android RadioButton with this
      // id would fail the cast instead of counting as missing.
      id = R.id.rb_delivery_report_type_message;
      RadioButton rbDeliveryReportTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryReportTypeMessage == null) {
        break missingId;
      }

      id = R.id.rb_delivery_report_type_notification;
      RadioButton rbDeliveryReportTypeNotification = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryReportTypeNotification == null) {
        break missingId;
      }

      id = R.id.rb_sent_report_type_message;
      RadioButton rbSentReportTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbSentReportTypeMessage == null) {
        break missingId;
      }

      id = R.id.rb_sent_report_type_sound;
      RadioButton rbSentReportTypeSound = ViewBindings.findChildViewById(rootView, id);
      if (rbSentReportTypeSound == null) {
        break missingId;
      }

      id = R.id.rl_delay_send_message_time;
      RelativeLayout rlDelaySendMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDelaySendMessageTime == null) {
        break missingId;
      }

      id = R.id.rl_delivery_report_type_message;
      RelativeLayout rlDeliveryReportTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryReportTypeMessage == null) {
        break missingId;
      }

      id = R.id.rl_delivery_report_type_notification;
      RelativeLayout rlDeliveryReportTypeNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryReportTypeNotification == null) {
        break missingId;
      }

      id = R.id.rl_enable_contact_name_link;
      RelativeLayout rlEnableContactNameLink = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableContactNameLink == null) {
        break missingId;
      }

      id = R.id.rl_enable_delay_send_message;
      RelativeLayout rlEnableDelaySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableDelaySendMessage == null) {
        break missingId;
      }

      id = R.id.rl_sent_report_type_message;
      RelativeLayout rlSentReportTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSentReportTypeMessage == null) {
        break missingId;
      }

      id = R.id.rl_sent_report_type_sound;
      RelativeLayout rlSentReportTypeSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSentReportTypeSound == null) {
        break missingId;
      }

      id = R.id.rl_settings_delivery;
      RelativeLayout rlSettingsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsDelivery == null) {
        break missingId;
      }

      id = R.id.rl_settings_sent;
      RelativeLayout rlSettingsSent = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsSent == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      // The SwitchCompat lookups follow the same pattern. A platform Switch with one of these ids
      // would fail the cast, not the null check.
      id = R.id.sw_enable_contact_name_link;
      SwitchCompat swEnableContactNameLink = ViewBindings.findChildViewById(rootView, id);
      if (swEnableContactNameLink == null) {
        break missingId;
      }

      id = R.id.sw_enable_delay_send_message;
      SwitchCompat swEnableDelaySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDelaySendMessage == null) {
        break missingId;
      }

      id = R.id.sw_settings_date_type;
      SwitchCompat swSettingsDateType = ViewBindings.findChildViewById(rootView, id);
      if (swSettingsDateType == null) {
        break missingId;
      }

      id = R.id.sw_settings_delivery_report;
      SwitchCompat swSettingsDeliveryReport = ViewBindings.findChildViewById(rootView, id);
      if (swSettingsDeliveryReport == null) {
        break missingId;
      }

      id = R.id.sw_settings_sent_report;
      SwitchCompat swSettingsSentReport = ViewBindings.findChildViewById(rootView, id);
      if (swSettingsSentReport == null) {
        break missingId;
      }

      // This id has no type prefix, unlike the others, so renaming it in the layout means changing
      // this line and the field name to match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_description;
      TextView tvAutoStartDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartDescription == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_title;
      TextView tvAutoStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_delay_send_message;
      TextView tvDelaySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDelaySendMessage == null) {
        break missingId;
      }

      id = R.id.tv_delay_send_message_time;
      TextView tvDelaySendMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelaySendMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_delay_send_message_time_selection;
      TextView tvDelaySendMessageTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvDelaySendMessageTimeSelection == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_message;
      TextView tvDeliveryTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeMessage == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_notification;
      TextView tvDeliveryTypeNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeNotification == null) {
        break missingId;
      }

      id = R.id.tv_enable_contact_name_link;
      TextView tvEnableContactNameLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableContactNameLink == null) {
        break missingId;
      }

      id = R.id.tv_enable_delay_send_message;
      TextView tvEnableDelaySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDelaySendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_delivery;
      TextView tvSendDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDelivery == null) {
        break missingId;
      }

      id = R.id.tv_settings_date_type;
      TextView tvSettingsDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDateType == null) {
        break missingId;
      }

      id = R.id.tv_settings_delivery;
      TextView tvSettingsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDelivery == null) {
        break missingId;
      }

      id = R.id.tv_settings_sent;
      TextView tvSettingsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSent == null) {
        break missingId;
      }

      id = R.id.tv_settings_time;
      TextView tvSettingsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTime == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all forty-three child views were found.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast of rootView is not guarded by the
      // code above, so a root of another type throws ClassCastException here, after all lookups
      // have already run.
      return new ActivitySettingGeneralBinding((RelativeLayout) rootView, btnAutoStart,
          btnDisableBatteryOptimisation, ivTBack, llAutoStartContainer, llDeliveryReportType,
          llOtherSetting, llSentReportType, llSettingDateType, rbDeliveryReportTypeMessage,
          rbDeliveryReportTypeNotification, rbSentReportTypeMessage, rbSentReportTypeSound,
          rlDelaySendMessageTime, rlDeliveryReportTypeMessage, rlDeliveryReportTypeNotification,
          rlEnableContactNameLink, rlEnableDelaySendMessage, rlSentReportTypeMessage,
          rlSentReportTypeSound, rlSettingsDelivery, rlSettingsSent, rlTBack, swEnableContactNameLink,
          swEnableDelaySendMessage, swSettingsDateType, swSettingsDeliveryReport,
          swSettingsSentReport, toolbar, tvAutoStartDescription, tvAutoStartTitle, tvDelaySendMessage,
          tvDelaySendMessageTime, tvDelaySendMessageTimeSelection, tvDeliveryTypeMessage,
          tvDeliveryTypeNotification, tvEnableContactNameLink, tvEnableDelaySendMessage, tvSendDelivery,
          tvSettingsDateType, tvSettingsDelivery, tvSettingsSent, tvSettingsTime, tvToolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, giving the message a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed text joined with that name is passed to nd1.j. Callers of bind get no exception
    // and no id back, only the null below.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive this null, so they need to check the
    // result before reading any field.
    return null;
  }
}
