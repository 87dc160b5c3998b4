/*
 * Binds the act_settings_customize layout to typed view fields, so callers reach each view without
 * their own lookups. A caller either uses inflate, which builds the view tree from the layout and
 * hands its root to bind, or calls bind directly on a tree it already has. bind looks up each
 * required id in a fixed order. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference in a final field. The first missing id ends the search
 * and is reported through nd1.j instead, and the object keeps no state beyond the references it
 * was given.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.larswerkman.holocolorpicker.ColorPicker;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * Instances exist only through bind, since the constructor is private, so every field is set once
 * from a view found under the same root.
 */
public final class ActSettingsCustomizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeAppColor;

  @NonNull
  public final ImageView ivChangeAppIcon;

  @NonNull
  public final ImageView ivChangeAppTheme;

  @NonNull
  public final ImageView ivCustomizeMainback;

  @NonNull
  public final ImageView ivCustomizePopupback;

  @NonNull
  public final ImageView ivCustomizeThreadback;

  @NonNull
  public final ImageView ivSpeechBubble;

  @NonNull
  public final ImageView ivTBack;

  /**
   * Declared as the library's ColorPicker type, so the view under R.id.picker in the layout must
   * be that class or a subclass; otherwise the lookup in bind fails with a ClassCastException
   * instead of a null check.
   */
  @NonNull
  public final ColorPicker picker;

  @NonNull
  public final RelativeLayout rlChangeAppColor;

  @NonNull
  public final RelativeLayout rlChangeAppIcon;

  @NonNull
  public final RelativeLayout rlChangeAppTheme;

  @NonNull
  public final RelativeLayout rlCustomizeAvatar;

  @NonNull
  public final RelativeLayout rlCustomizeConvBack;

  @NonNull
  public final RelativeLayout rlCustomizeFontSelect;

  @NonNull
  public final RelativeLayout rlCustomizeFontsize;

  @NonNull
  public final RelativeLayout rlCustomizePopupback;

  @NonNull
  public final RelativeLayout rlCustomizeThreadback;

  @NonNull
  public final RelativeLayout rlShowDivider;

  @NonNull
  public final RelativeLayout rlSpeechBubble;

  @NonNull
  public final RelativeLayout rlTBack;

  /**
   * Both SwitchCompat fields are plain references; bind attaches no listeners and sets no checked
   * state, so callers must do both.
   */
  @NonNull
  public final SwitchCompat scCustomizeSwitch;

  @NonNull
  public final SwitchCompat scShowDivider;

  /**
   * Uses the fontify TextView imported above, like most text fields here, so the layout's view
   * under this id must be of that class.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustomizeFontSelect;

  @NonNull
  public final TextView tvCustomizeFontSelectLabel;

  @NonNull
  public final TextView tvCustomizeFontsize;

  @NonNull
  public final TextView tvCustomizeFontsizeName;

  @NonNull
  public final TextView tvCustomizePopupback;

  @NonNull
  public final TextView tvNotificationAvatar;

  @NonNull
  public final TextView tvNotificationMainback;

  /**
   * The only field typed with ir.welratix.widgets.TextView instead of the imported fontify
   * TextView, so the view under tv_notification_onscreen_details must be of that other class.
   */
  @NonNull
  public final ir.welratix.widgets.TextView tvNotificationOnscreenDetails;

  @NonNull
  public final TextView tvNotificationOtherback;

  @NonNull
  public final TextView tvSpeechBubble;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes the root and 36 child views in the order bind finds them, and only stores them; it
   * performs no checks of its own.
   */
  private ActSettingsCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChangeAppColor, @NonNull ImageView ivChangeAppIcon,
      @NonNull ImageView ivChangeAppTheme, @NonNull ImageView ivCustomizeMainback,
      @NonNull ImageView ivCustomizePopupback, @NonNull ImageView ivCustomizeThreadback,
      @NonNull ImageView ivSpeechBubble, @NonNull ImageView ivTBack,
      @NonNull ColorPicker picker, @NonNull RelativeLayout rlChangeAppColor,
      @NonNull RelativeLayout rlChangeAppIcon, @NonNull RelativeLayout rlChangeAppTheme,
      @NonNull RelativeLayout rlCustomizeAvatar, @NonNull RelativeLayout rlCustomizeConvBack,
      @NonNull RelativeLayout rlCustomizeFontSelect, @NonNull RelativeLayout rlCustomizeFontsize,
      @NonNull RelativeLayout rlCustomizePopupback, @NonNull RelativeLayout rlCustomizeThreadback,
      @NonNull RelativeLayout rlShowDivider, @NonNull RelativeLayout rlSpeechBubble,
      @NonNull RelativeLayout rlTBack, @NonNull SwitchCompat scCustomizeSwitch,
      @NonNull SwitchCompat scShowDivider, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull TextView tvCustomizeFontSelect, @NonNull TextView tvCustomizeFontSelectLabel,
      @NonNull TextView tvCustomizeFontsize, @NonNull TextView tvCustomizeFontsizeName,
      @NonNull TextView tvCustomizePopupback, @NonNull TextView tvNotificationAvatar,
      @NonNull TextView tvNotificationMainback,
      @NonNull ir.welratix.widgets.TextView tvNotificationOnscreenDetails,
      @NonNull TextView tvNotificationOtherback, @NonNull TextView tvSpeechBubble,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivChangeAppColor = ivChangeAppColor;
    this.ivChangeAppIcon = ivChangeAppIcon;
    this.ivChangeAppTheme = ivChangeAppTheme;
    this.ivCustomizeMainback = ivCustomizeMainback;
    this.ivCustomizePopupback = ivCustomizePopupback;
    this.ivCustomizeThreadback = ivCustomizeThreadback;
    this.ivSpeechBubble = ivSpeechBubble;
    this.ivTBack = ivTBack;
    this.picker = picker;
    this.rlChangeAppColor = rlChangeAppColor;
    this.rlChangeAppIcon = rlChangeAppIcon;
    this.rlChangeAppTheme = rlChangeAppTheme;
    this.rlCustomizeAvatar = rlCustomizeAvatar;
    this.rlCustomizeConvBack = rlCustomizeConvBack;
    this.rlCustomizeFontSelect = rlCustomizeFontSelect;
    this.rlCustomizeFontsize = rlCustomizeFontsize;
    this.rlCustomizePopupback = rlCustomizePopupback;
    this.rlCustomizeThreadback = rlCustomizeThreadback;
    this.rlShowDivider = rlShowDivider;
    this.rlSpeechBubble = rlSpeechBubble;
    this.rlTBack = rlTBack;
    this.scCustomizeSwitch = scCustomizeSwitch;
    this.scShowDivider = scShowDivider;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvCustomizeFontSelect = tvCustomizeFontSelect;
    this.tvCustomizeFontSelectLabel = tvCustomizeFontSelectLabel;
    this.tvCustomizeFontsize = tvCustomizeFontsize;
    this.tvCustomizeFontsizeName = tvCustomizeFontsizeName;
    this.tvCustomizePopupback = tvCustomizePopupback;
    this.tvNotificationAvatar = tvNotificationAvatar;
    this.tvNotificationMainback = tvNotificationMainback;
    this.tvNotificationOnscreenDetails = tvNotificationOnscreenDetails;
    this.tvNotificationOtherback = tvNotificationOtherback;
    this.tvSpeechBubble = tvSpeechBubble;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received, so adding it to a window or removing it
    // affects the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static ActSettingsCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller must set layout params if it adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root and not
    // the parent, which bind needs; passing the parent still lets the root's layout params be
    // built for it.
    View root = inflater.inflate(R.layout.act_settings_customize, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point when asked, so a missing view reported by bind
    // leaves it inside the parent.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id and returns a filled binding, or reports
   * the first missing id and returns null; a root that is not a RelativeLayout fails at the cast
   * only after all lookups succeed.
   */
  @NonNull
  public static ActSettingsCustomizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found; reordering these two steps would report the wrong view.
      id = R.id.iv_change_app_color;
      // findChildViewById checks only the children of rootView and their descendants, not rootView
      // itself, and the target type is inferred from the local variable.
      ImageView ivChangeAppColor = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAppColor == null) {
        break missingId;
      }

      id = R.id.iv_change_app_icon;
      ImageView ivChangeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_change_app_theme;
      ImageView ivChangeAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAppTheme == null) {
        break missingId;
      }

      id = R.id.iv_customize_mainback;
      ImageView ivCustomizeMainback = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeMainback == null) {
        break missingId;
      }

      id = R.id.iv_customize_popupback;
      ImageView ivCustomizePopupback = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizePopupback == null) {
        break missingId;
      }

      id = R.id.iv_customize_threadback;
      ImageView ivCustomizeThreadback = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeThreadback == null) {
        break missingId;
      }

      id = R.id.iv_speech_bubble;
      ImageView ivSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechBubble == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.picker;
      ColorPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.rl_change_app_color;
      RelativeLayout rlChangeAppColor = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeAppColor == null) {
        break missingId;
      }

      id = R.id.rl_change_app_icon;
      RelativeLayout rlChangeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeAppIcon == null) {
        break missingId;
      }

      id = R.id.rl_change_app_theme;
      RelativeLayout rlChangeAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeAppTheme == null) {
        break missingId;
      }

      // For example, if every earlier view exists but rl_customize_avatar does not, the break
      // leaves id equal to R.id.rl_customize_avatar and no later lookup runs.
      id = R.id.rl_customize_avatar;
      RelativeLayout rlCustomizeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeAvatar == null) {
        break missingId;
      }

      id = R.id.rl_customize_conv_back;
      RelativeLayout rlCustomizeConvBack = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeConvBack == null) {
        break missingId;
      }

      id = R.id.rl_customize_font_select;
      RelativeLayout rlCustomizeFontSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeFontSelect == null) {
        break missingId;
      }

      id = R.id.rl_customize_fontsize;
      RelativeLayout rlCustomizeFontsize = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeFontsize == null) {
        break missingId;
      }

      id = R.id.rl_customize_popupback;
      RelativeLayout rlCustomizePopupback = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizePopupback == null) {
        break missingId;
      }

      id = R.id.rl_customize_threadback;
      RelativeLayout rlCustomizeThreadback = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeThreadback == null) {
        break missingId;
      }

      id = R.id.rl_show_divider;
      RelativeLayout rlShowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlShowDivider == null) {
        break missingId;
      }

      id = R.id.rl_speech_bubble;
      RelativeLayout rlSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeechBubble == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.sc_customize_switch;
      SwitchCompat scCustomizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scCustomizeSwitch == null) {
        break missingId;
      }

      id = R.id.sc_show_divider;
      SwitchCompat scShowDivider = ViewBindings.findChildViewById(rootView, id);
      if (scShowDivider == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_customize_font_select;
      TextView tvCustomizeFontSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeFontSelect == null) {
        break missingId;
      }

      id = R.id.tv_customize_font_select_label;
      TextView tvCustomizeFontSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeFontSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_customize_fontsize;
      TextView tvCustomizeFontsize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeFontsize == null) {
        break missingId;
      }

      id = R.id.tv_customize_fontsize_name;
      TextView tvCustomizeFontsizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeFontsizeName == null) {
        break missingId;
      }

      id = R.id.tv_customize_popupback;
      TextView tvCustomizePopupback = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizePopupback == null) {
        break missingId;
      }

      id = R.id.tv_notification_avatar;
      TextView tvNotificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAvatar == null) {
        break missingId;
      }

      id = R.id.tv_notification_mainback;
      TextView tvNotificationMainback = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMainback == null) {
        break missingId;
      }

      // The local type must match the field type; the value returned here is cast to
      // ir.welratix.widgets.TextView on assignment.
      id = R.id.tv_notification_onscreen_details;
      ir.welratix.widgets.TextView tvNotificationOnscreenDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationOnscreenDetails == null) {
        break missingId;
      }

      id = R.id.tv_notification_otherback;
      TextView tvNotificationOtherback = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationOtherback == null) {
        break missingId;
      }

      id = R.id.tv_speech_bubble;
      TextView tvSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechBubble == null) {
        break missingId;
      }

      // Last required lookup; passing this check means all 36 views were found under rootView.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching the type
      // returned by getRoot.
      return new ActSettingsCustomizeBinding((RelativeLayout) rootView, ivChangeAppColor,
          ivChangeAppIcon, ivChangeAppTheme, ivCustomizeMainback, ivCustomizePopupback,
          ivCustomizeThreadback, ivSpeechBubble, ivTBack, picker, rlChangeAppColor, rlChangeAppIcon,
          rlChangeAppTheme, rlCustomizeAvatar, rlCustomizeConvBack, rlCustomizeFontSelect,
          rlCustomizeFontsize, rlCustomizePopupback, rlCustomizeThreadback, rlShowDivider,
          rlSpeechBubble, rlTBack, scCustomizeSwitch, scShowDivider, textView8, toolbar,
          tvCustomizeFontSelect, tvCustomizeFontSelectLabel, tvCustomizeFontsize,
          tvCustomizeFontsizeName, tvCustomizePopupback, tvNotificationAvatar, tvNotificationMainback,
          tvNotificationOnscreenDetails, tvNotificationOtherback, tvSpeechBubble, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, such as one ending in id/tv_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so the resource name must be non-null; getResourceName
    // throws instead of returning null when the id is unknown.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers get null when a view is missing, so any use of the result needs a null check.
    return null;
  }
}
