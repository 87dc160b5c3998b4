/*
 * Inflates R.layout.activity_setting_notification and keeps a final, typed reference to each view
 * in it that carries one of the listed ids, so callers reach a view through a field instead of
 * repeated lookups. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up every id in a fixed order, and only when all of them are found does
 * it call the private constructor, which stores the views. If any lookup comes back null, bind
 * stops at that id, passes a message naming it to nd1.j and returns null, so both inflate and bind
 * can return null. The root must also be a RelativeLayout, because bind casts it to one before
 * building the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * The only state is the set of references assigned once in the constructor, and every field is
 * final, so a freshly inflated layout needs a new binding object from inflate or bind. Fields
 * cannot be pointed at other views later.
 */
public final class ActivitySettingNotificationBinding implements ViewBinding {
  /**
   * This holds the same root object that bind received, typed as RelativeLayout after the cast
   * there. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Button and TextView fields use the ir.welratix.widgets classes, not the
   * android.widget ones. The layout must declare those classes, or subclasses of them, for these
   * ids, or binding fails with ClassCastException.
   */
  @NonNull
  public final Button btnSpecialPermission;

  @NonNull
  public final CardView cardNotificationPanel;

  @NonNull
  public final CardView cardNotificationSystemEnable;

  /**
   * A plain android.widget.ImageView field accepts any subclass of ImageView in the layout, so a
   * more specific image view under this id still binds.
   */
  @NonNull
  public final ImageView ivNotificationIcon;

  /**
   * RoundedImageView comes from the com.makeramen library. The view under
   * R.id.iv_notification_ledcolor must be that class or a subclass, because bind casts the lookup
   * result to it.
   */
  @NonNull
  public final RoundedImageView ivNotificationLedcolor;

  @NonNull
  public final ImageView ivTBack;

  /**
   * Any LinearLayout, or a subclass of it, under R.id.ll_notif_params satisfies this field.
   */
  @NonNull
  public final LinearLayout llNotifParams;

  /**
   * This field is typed as plain View, so any view class in the layout satisfies its id. bind only
   * checks that the view is present, never its type; the same holds for the other View-typed
   * separator fields.
   */
  @NonNull
  public final View notifSeprator;

  @NonNull
  public final View notifSeprator2;

  @NonNull
  public final View notifSeprator3;

  @NonNull
  public final View notifSepratorPopup;

  @NonNull
  public final View notifSepratorSystem;

  /**
   * The RelativeLayout fields accept only RelativeLayout or its subclasses. Another container
   * class under one of these ids fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlNotificationEnable;

  @NonNull
  public final RelativeLayout rlNotificationFlash;

  @NonNull
  public final RelativeLayout rlNotificationIcon;

  @NonNull
  public final RelativeLayout rlNotificationLedcolor;

  @NonNull
  public final RelativeLayout rlNotificationOnscreen;

  @NonNull
  public final RelativeLayout rlNotificationRing;

  @NonNull
  public final RelativeLayout rlNotificationShow;

  @NonNull
  public final RelativeLayout rlNotificationShowMessage;

  @NonNull
  public final RelativeLayout rlNotificationShowName;

  @NonNull
  public final RelativeLayout rlNotificationShowPopup;

  @NonNull
  public final RelativeLayout rlNotificationVibratePattern;

  @NonNull
  public final RelativeLayout rlNotificationVibration;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final View sepratorNotifIcon;

  @NonNull
  public final View sepratorNotifVibrator;

  /**
   * SwitchCompat is the androidx.appcompat class. A platform android.widget.Switch under this id
   * fails the cast in bind, because the two classes are unrelated apart from sharing
   * CompoundButton as a base.
   */
  @NonNull
  public final SwitchCompat swNotificationFlash;

  @NonNull
  public final SwitchCompat swNotificationOnscreenSwitch;

  @NonNull
  public final SwitchCompat swNotificationShow;

  @NonNull
  public final SwitchCompat swNotificationShowMessage;

  @NonNull
  public final SwitchCompat swNotificationShowName;

  @NonNull
  public final SwitchCompat swNotificationShowPopup;

  @NonNull
  public final SwitchCompat swNotificationVibration;

  /**
   * The R.id names for this field and the next three are camelCase, unlike the snake_case ids
   * elsewhere. bind looks them up under exactly these names, so they must match the layout's
   * android:id values as written.
   */
  @NonNull
  public final Button systemNotificationButton;

  @NonNull
  public final Button systemNotificationEnableButton;

  @NonNull
  public final LinearLayout systemNotificationLinearLayout;

  @NonNull
  public final TextView systemNotificationTextView;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The view under
   * R.id.toolbar must be the androidx class or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotificationCustomize;

  @NonNull
  public final TextView tvNotificationEnable;

  @NonNull
  public final TextView tvNotificationFlash;

  @NonNull
  public final TextView tvNotificationIcon;

  @NonNull
  public final TextView tvNotificationLedcolor;

  @NonNull
  public final TextView tvNotificationOnscreen;

  @NonNull
  public final TextView tvNotificationOnscreenDetails;

  @NonNull
  public final TextView tvNotificationPublic;

  @NonNull
  public final TextView tvNotificationRing;

  @NonNull
  public final TextView tvNotificationRingName;

  @NonNull
  public final TextView tvNotificationShow;

  @NonNull
  public final TextView tvNotificationShowMessage;

  @NonNull
  public final TextView tvNotificationShowMessageDetails;

  @NonNull
  public final TextView tvNotificationShowName;

  @NonNull
  public final TextView tvNotificationShowNameDetails;

  @NonNull
  public final TextView tvNotificationShowPopup;

  @NonNull
  public final TextView tvNotificationVibratePatternName;

  @NonNull
  public final TextView tvNotificationVibration;

  @NonNull
  public final TextView tvSpecialPermissionDescription;

  /**
   * This view is bound on its own, separately from toolbar. bind never checks whether it sits
   * inside the toolbar, only that it is somewhere below the root.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument after
   * checking it is not null. Many parameters share a type, so the parameter order must match the
   * argument list at the end of bind; a swap would still compile but would bind views to the wrong
   * fields.
   */
  private ActivitySettingNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSpecialPermission, @NonNull CardView cardNotificationPanel,
      @NonNull CardView cardNotificationSystemEnable, @NonNull ImageView ivNotificationIcon,
      @NonNull RoundedImageView ivNotificationLedcolor, @NonNull ImageView ivTBack,
      @NonNull LinearLayout llNotifParams,
      @NonNull View notifSeprator, @NonNull View notifSeprator2, @NonNull View notifSeprator3,
      @NonNull View notifSepratorPopup, @NonNull View notifSepratorSystem,
      @NonNull RelativeLayout rlNotificationEnable, @NonNull RelativeLayout rlNotificationFlash,
      @NonNull RelativeLayout rlNotificationIcon, @NonNull RelativeLayout rlNotificationLedcolor,
      @NonNull RelativeLayout rlNotificationOnscreen, @NonNull RelativeLayout rlNotificationRing,
      @NonNull RelativeLayout rlNotificationShow, @NonNull RelativeLayout rlNotificationShowMessage,
      @NonNull RelativeLayout rlNotificationShowName,
      @NonNull RelativeLayout rlNotificationShowPopup,
      @NonNull RelativeLayout rlNotificationVibratePattern,
      @NonNull RelativeLayout rlNotificationVibration, @NonNull RelativeLayout rlTBack,
      @NonNull View sepratorNotifIcon, @NonNull View sepratorNotifVibrator,
      @NonNull SwitchCompat swNotificationFlash,
      @NonNull SwitchCompat swNotificationOnscreenSwitch, @NonNull SwitchCompat swNotificationShow,
      @NonNull SwitchCompat swNotificationShowMessage,
      @NonNull SwitchCompat swNotificationShowName,
      @NonNull SwitchCompat swNotificationShowPopup,
      @NonNull SwitchCompat swNotificationVibration, @NonNull Button systemNotificationButton,
      @NonNull Button systemNotificationEnableButton,
      @NonNull LinearLayout systemNotificationLinearLayout,
      @NonNull TextView systemNotificationTextView, @NonNull Toolbar toolbar,
      @NonNull TextView tvNotificationCustomize,
      @NonNull TextView tvNotificationEnable, @NonNull TextView tvNotificationFlash,
      @NonNull TextView tvNotificationIcon, @NonNull TextView tvNotificationLedcolor,
      @NonNull TextView tvNotificationOnscreen, @NonNull TextView tvNotificationOnscreenDetails,
      @NonNull TextView tvNotificationPublic, @NonNull TextView tvNotificationRing,
      @NonNull TextView tvNotificationRingName, @NonNull TextView tvNotificationShow,
      @NonNull TextView tvNotificationShowMessage,
      @NonNull TextView tvNotificationShowMessageDetails,
      @NonNull TextView tvNotificationShowName, @NonNull TextView tvNotificationShowNameDetails,
      @NonNull TextView tvNotificationShowPopup,
      @NonNull TextView tvNotificationVibratePatternName, @NonNull TextView tvNotificationVibration,
      @NonNull TextView tvSpecialPermissionDescription, @NonNull TextView tvToolbarTitle) {
    // The constructor only stores references. It does not inflate, copy or change any view.
    this.rootView = rootView;
    this.btnSpecialPermission = btnSpecialPermission;
    this.cardNotificationPanel = cardNotificationPanel;
    this.cardNotificationSystemEnable = cardNotificationSystemEnable;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivNotificationLedcolor = ivNotificationLedcolor;
    this.ivTBack = ivTBack;
    this.llNotifParams = llNotifParams;
    this.notifSeprator = notifSeprator;
    this.notifSeprator2 = notifSeprator2;
    this.notifSeprator3 = notifSeprator3;
    this.notifSepratorPopup = notifSepratorPopup;
    this.notifSepratorSystem = notifSepratorSystem;
    this.rlNotificationEnable = rlNotificationEnable;
    this.rlNotificationFlash = rlNotificationFlash;
    this.rlNotificationIcon = rlNotificationIcon;
    this.rlNotificationLedcolor = rlNotificationLedcolor;
    this.rlNotificationOnscreen = rlNotificationOnscreen;
    this.rlNotificationRing = rlNotificationRing;
    this.rlNotificationShow = rlNotificationShow;
    this.rlNotificationShowMessage = rlNotificationShowMessage;
    this.rlNotificationShowName = rlNotificationShowName;
    this.rlNotificationShowPopup = rlNotificationShowPopup;
    this.rlNotificationVibratePattern = rlNotificationVibratePattern;
    this.rlNotificationVibration = rlNotificationVibration;
    this.rlTBack = rlTBack;
    this.sepratorNotifIcon = sepratorNotifIcon;
    this.sepratorNotifVibrator = sepratorNotifVibrator;
    this.swNotificationFlash = swNotificationFlash;
    this.swNotificationOnscreenSwitch = swNotificationOnscreenSwitch;
    this.swNotificationShow = swNotificationShow;
    this.swNotificationShowMessage = swNotificationShowMessage;
    this.swNotificationShowName = swNotificationShowName;
    this.swNotificationShowPopup = swNotificationShowPopup;
    this.swNotificationVibration = swNotificationVibration;
    this.systemNotificationButton = systemNotificationButton;
    this.systemNotificationEnableButton = systemNotificationEnableButton;
    this.systemNotificationLinearLayout = systemNotificationLinearLayout;
    this.systemNotificationTextView = systemNotificationTextView;
    this.toolbar = toolbar;
    this.tvNotificationCustomize = tvNotificationCustomize;
    this.tvNotificationEnable = tvNotificationEnable;
    this.tvNotificationFlash = tvNotificationFlash;
    this.tvNotificationIcon = tvNotificationIcon;
    this.tvNotificationLedcolor = tvNotificationLedcolor;
    this.tvNotificationOnscreen = tvNotificationOnscreen;
    this.tvNotificationOnscreenDetails = tvNotificationOnscreenDetails;
    this.tvNotificationPublic = tvNotificationPublic;
    this.tvNotificationRing = tvNotificationRing;
    this.tvNotificationRingName = tvNotificationRingName;
    this.tvNotificationShow = tvNotificationShow;
    this.tvNotificationShowMessage = tvNotificationShowMessage;
    this.tvNotificationShowMessageDetails = tvNotificationShowMessageDetails;
    this.tvNotificationShowName = tvNotificationShowName;
    this.tvNotificationShowNameDetails = tvNotificationShowNameDetails;
    this.tvNotificationShowPopup = tvNotificationShowPopup;
    this.tvNotificationVibratePatternName = tvNotificationVibratePatternName;
    this.tvNotificationVibration = tvNotificationVibration;
    this.tvSpecialPermissionDescription = tvSpecialPermissionDescription;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied at inflation. attachToParent is false here because
    // there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself rather than the parent,
    // while a non-null parent is still used to create the root's layout params. Attaching by hand
    // on the next lines means bind always receives the layout's root.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs. If bind then
    // returns null, the inflated views stay attached. Whatever bind returns, null included, is
    // passed straight back to the caller.
    return bind(root);
  }

  @Nullable
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit, with id still holding the id
    // that failed. Execution never falls out of the block's end, because the block finishes with a
    // return.
    missingId: {
      // Lookups follow the field declaration order. When several ids are absent, the message names
      // the first one in this sequence; for example, with both this id and R.id.toolbar missing,
      // only btn_special_permission is reported.
      id = R.id.btn_special_permission;
      Button btnSpecialPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialPermission == null) {
        break missingId;
      }

      // If an id occurs more than once below rootView, the first match found in the search is
      // bound and the rest are ignored. No error is raised for the duplicate.
      id = R.id.card_notification_panel;
      CardView cardNotificationPanel = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationPanel == null) {
        break missingId;
      }

      id = R.id.card_notification_system_enable;
      CardView cardNotificationSystemEnable = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationSystemEnable == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification_ledcolor;
      RoundedImageView ivNotificationLedcolor = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationLedcolor == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.ll_notif_params;
      LinearLayout llNotifParams = ViewBindings.findChildViewById(rootView, id);
      if (llNotifParams == null) {
        break missingId;
      }

      // Plain View locals accept any view class, so these separator lookups fail only when a view
      // is absent, never because of its type.
      id = R.id.notif_seprator;
      View notifSeprator = ViewBindings.findChildViewById(rootView, id);
      if (notifSeprator == null) {
        break missingId;
      }

      id = R.id.notif_seprator2;
      View notifSeprator2 = ViewBindings.findChildViewById(rootView, id);
      if (notifSeprator2 == null) {
        break missingId;
      }

      id = R.id.notif_seprator3;
      View notifSeprator3 = ViewBindings.findChildViewById(rootView, id);
      if (notifSeprator3 == null) {
        break missingId;
      }

      id = R.id.notif_seprator_popup;
      View notifSepratorPopup = ViewBindings.findChildViewById(rootView, id);
      if (notifSepratorPopup == null) {
        break missingId;
      }

      id = R.id.notif_seprator_system;
      View notifSepratorSystem = ViewBindings.findChildViewById(rootView, id);
      if (notifSepratorSystem == null) {
        break missingId;
      }

      id = R.id.rl_notification_enable;
      RelativeLayout rlNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationEnable == null) {
        break missingId;
      }

      id = R.id.rl_notification_flash;
      RelativeLayout rlNotificationFlash = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationFlash == null) {
        break missingId;
      }

      id = R.id.rl_notification_icon;
      RelativeLayout rlNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationIcon == null) {
        break missingId;
      }

      id = R.id.rl_notification_ledcolor;
      RelativeLayout rlNotificationLedcolor = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationLedcolor == null) {
        break missingId;
      }

      id = R.id.rl_notification_onscreen;
      RelativeLayout rlNotificationOnscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationOnscreen == null) {
        break missingId;
      }

      id = R.id.rl_notification_ring;
      RelativeLayout rlNotificationRing = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationRing == null) {
        break missingId;
      }

      id = R.id.rl_notification_show;
      RelativeLayout rlNotificationShow = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationShow == null) {
        break missingId;
      }

      id = R.id.rl_notification_show_message;
      RelativeLayout rlNotificationShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationShowMessage == null) {
        break missingId;
      }

      id = R.id.rl_notification_show_name;
      RelativeLayout rlNotificationShowName = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationShowName == null) {
        break missingId;
      }

      id = R.id.rl_notification_show_popup;
      RelativeLayout rlNotificationShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationShowPopup == null) {
        break missingId;
      }

      id = R.id.rl_notification_vibrate_pattern;
      RelativeLayout rlNotificationVibratePattern = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationVibratePattern == null) {
        break missingId;
      }

      id = R.id.rl_notification_vibration;
      RelativeLayout rlNotificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationVibration == null) {
        break missingId;
      }

      // R.id.rl_t_back and R.id.iv_t_back are separate required ids. The layout must contain both,
      // or bind returns null at whichever of them is missing first.
      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.seprator_notif_icon;
      View sepratorNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (sepratorNotifIcon == null) {
        break missingId;
      }

      id = R.id.seprator_notif_vibrator;
      View sepratorNotifVibrator = ViewBindings.findChildViewById(rootView, id);
      if (sepratorNotifVibrator == null) {
        break missingId;
      }

      id = R.id.sw_notification_flash;
      SwitchCompat swNotificationFlash = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationFlash == null) {
        break missingId;
      }

      id = R.id.sw_notification_onscreen_switch;
      SwitchCompat swNotificationOnscreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationOnscreenSwitch == null) {
        break missingId;
      }

      id = R.id.sw_notification_show;
      SwitchCompat swNotificationShow = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationShow == null) {
        break missingId;
      }

      id = R.id.sw_notification_show_message;
      SwitchCompat swNotificationShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationShowMessage == null) {
        break missingId;
      }

      id = R.id.sw_notification_show_name;
      SwitchCompat swNotificationShowName = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationShowName == null) {
        break missingId;
      }

      id = R.id.sw_notification_show_popup;
      SwitchCompat swNotificationShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationShowPopup == null) {
        break missingId;
      }

      id = R.id.sw_notification_vibration;
      SwitchCompat swNotificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationVibration == null) {
        break missingId;
      }

      // These lookups use the same ViewBindings call as the snake_case ids before them. Only the
      // spelling of the R.id names differs.
      id = R.id.systemNotificationButton;
      Button systemNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationButton == null) {
        break missingId;
      }

      id = R.id.systemNotificationEnableButton;
      Button systemNotificationEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationEnableButton == null) {
        break missingId;
      }

      id = R.id.systemNotificationLinearLayout;
      LinearLayout systemNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationLinearLayout == null) {
        break missingId;
      }

      id = R.id.systemNotificationTextView;
      TextView systemNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationTextView == null) {
        break missingId;
      }

      // R.id.toolbar is a short, common id. A second view with this id anywhere under rootView
      // would be bound instead of the intended one if the search reaches it first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notification_customize;
      TextView tvNotificationCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCustomize == null) {
        break missingId;
      }

      id = R.id.tv_notification_enable;
      TextView tvNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationEnable == null) {
        break missingId;
      }

      id = R.id.tv_notification_flash;
      TextView tvNotificationFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationFlash == null) {
        break missingId;
      }

      id = R.id.tv_notification_icon;
      TextView tvNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_ledcolor;
      TextView tvNotificationLedcolor = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLedcolor == null) {
        break missingId;
      }

      id = R.id.tv_notification_onscreen;
      TextView tvNotificationOnscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationOnscreen == null) {
        break missingId;
      }

      id = R.id.tv_notification_onscreen_details;
      TextView tvNotificationOnscreenDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationOnscreenDetails == null) {
        break missingId;
      }

      id = R.id.tv_notification_public;
      TextView tvNotificationPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPublic == null) {
        break missingId;
      }

      id = R.id.tv_notification_ring;
      TextView tvNotificationRing = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRing == null) {
        break missingId;
      }

      id = R.id.tv_notification_ring_name;
      TextView tvNotificationRingName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRingName == null) {
        break missingId;
      }

      id = R.id.tv_notification_show;
      TextView tvNotificationShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShow == null) {
        break missingId;
      }

      id = R.id.tv_notification_show_message;
      TextView tvNotificationShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShowMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_show_message_details;
      TextView tvNotificationShowMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShowMessageDetails == null) {
        break missingId;
      }

      id = R.id.tv_notification_show_name;
      TextView tvNotificationShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShowName == null) {
        break missingId;
      }

      id = R.id.tv_notification_show_name_details;
      TextView tvNotificationShowNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShowNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_notification_show_popup;
      TextView tvNotificationShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationShowPopup == null) {
        break missingId;
      }

      id = R.id.tv_notification_vibrate_pattern_name;
      TextView tvNotificationVibratePatternName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationVibratePatternName == null) {
        break missingId;
      }

      id = R.id.tv_notification_vibration;
      TextView tvNotificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationVibration == null) {
        break missingId;
      }

      id = R.id.tv_special_permission_description;
      TextView tvSpecialPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPermissionDescription == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means every id in the sequence was found.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups have succeeded. A root that is
      // some other ViewGroup therefore throws ClassCastException here rather than returning null.
      // The arguments are listed in the constructor's parameter order.
      return new ActivitySettingNotificationBinding((RelativeLayout) rootView, btnSpecialPermission,
          cardNotificationPanel, cardNotificationSystemEnable, ivNotificationIcon,
          ivNotificationLedcolor, ivTBack, llNotifParams, notifSeprator,
          notifSeprator2, notifSeprator3, notifSepratorPopup, notifSepratorSystem,
          rlNotificationEnable, rlNotificationFlash, rlNotificationIcon, rlNotificationLedcolor,
          rlNotificationOnscreen, rlNotificationRing,
          rlNotificationShow, rlNotificationShowMessage, rlNotificationShowName,
          rlNotificationShowPopup, rlNotificationVibratePattern, rlNotificationVibration,
          rlTBack, sepratorNotifIcon, sepratorNotifVibrator, swNotificationFlash,
          swNotificationOnscreenSwitch, swNotificationShow,
          swNotificationShowMessage, swNotificationShowName, swNotificationShowPopup,
          swNotificationVibration, systemNotificationButton, systemNotificationEnableButton,
          systemNotificationLinearLayout, systemNotificationTextView, toolbar,
          tvNotificationCustomize, tvNotificationEnable, tvNotificationFlash, tvNotificationIcon,
          tvNotificationLedcolor, tvNotificationOnscreen,
          tvNotificationOnscreenDetails, tvNotificationPublic, tvNotificationRing,
          tvNotificationRingName, tvNotificationShow, tvNotificationShowMessage,
          tvNotificationShowMessageDetails, tvNotificationShowName, tvNotificationShowNameDetails,
          tvNotificationShowPopup, tvNotificationVibratePatternName, tvNotificationVibration,
          tvSpecialPermissionDescription, tvToolbarTitle);
    }
    // getResourceName yields the full resource name. For example, if the toolbar lookup failed,
    // this is ir.welratix.hodhod:id/toolbar, which names the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break. id holds the value assigned just before the lookup
    // that returned null. concat joins the fixed prefix and the resource name, and the result is
    // passed to nd1.j.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // No exception is thrown for a missing view, so callers of bind and inflate must check the
    // result for null before using any field.
    return null;
  }
}
