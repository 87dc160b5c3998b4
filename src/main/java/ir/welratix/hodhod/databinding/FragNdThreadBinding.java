/*
 * Wraps an inflated frag_nd_thread layout and exposes typed, non-null references to its 25 child
 * views with IDs, mostly ImageView, LinearLayout and TextView items, alongside a header and theme
 * containers. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind resolves every ID in a fixed order and only then calls the private constructor. When an ID
 * is not found, the code reports the first missing resource name through nd1.j and returns null,
 * with no fields set. The binding keeps no state besides these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

/**
 * Same shape as the other binding in this package: each instance is created by bind after all
 * lookups succeed, and its fields never change afterwards.
 */
public final class FragNdThreadBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind's cast guarantees it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlocker;

  @NonNull
  public final ImageView ivBlockerNotif;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareHodhod;

  @NonNull
  public final ImageView ivShareNotif;

  @NonNull
  public final ImageView ivTheme;

  /**
   * Bound separately from ivTheme, which has an ID of its own, so the two images can be changed
   * independently.
   */
  @NonNull
  public final ImageView ivThemeNewSign;

  @NonNull
  public final ImageView ivTypography;

  @NonNull
  public final LinearLayout llAntiSpam;

  @NonNull
  public final LinearLayout llFolders;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSettingPanel;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Typed as LinearLayout like the ll-prefixed fields; callers wanting the layout's children get
   * that API without a cast.
   */
  @NonNull
  public final LinearLayout menuFrame;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlIvTheme;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final TextView tvAntiSpam;

  @NonNull
  public final TextView tvFolders;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private so that no binding can exist with an unresolved field; argument order is the same as
   * the lookup order in bind.
   */
  private FragNdThreadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBlocker,
      @NonNull ImageView ivBlockerNotif, @NonNull ImageView ivFolder, @NonNull ImageView ivNight,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare, @NonNull ImageView ivShareHodhod,
      @NonNull ImageView ivShareNotif, @NonNull ImageView ivTheme, @NonNull ImageView ivThemeNewSign,
      @NonNull ImageView ivTypography, @NonNull LinearLayout llAntiSpam,
      @NonNull LinearLayout llFolders, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSettingPanel, @NonNull LinearLayout llShare,
      @NonNull LinearLayout menuFrame, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlIvTheme, @NonNull RelativeLayout rlTheme,
      @NonNull TextView tvAntiSpam, @NonNull TextView tvFolders, @NonNull TextView tvSetting,
      @NonNull TextView tvShare, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivBlocker = ivBlocker;
    this.ivBlockerNotif = ivBlockerNotif;
    this.ivFolder = ivFolder;
    this.ivNight = ivNight;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivShareHodhod = ivShareHodhod;
    this.ivShareNotif = ivShareNotif;
    this.ivTheme = ivTheme;
    this.ivThemeNewSign = ivThemeNewSign;
    this.ivTypography = ivTypography;
    this.llAntiSpam = llAntiSpam;
    this.llFolders = llFolders;
    this.llSetting = llSetting;
    this.llSettingPanel = llSettingPanel;
    this.llShare = llShare;
    this.menuFrame = menuFrame;
    this.rlHeader = rlHeader;
    this.rlIvTheme = rlIvTheme;
    this.rlTheme = rlTheme;
    this.tvAntiSpam = tvAntiSpam;
    this.tvFolders = tvFolders;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvTheme = tvTheme;
  }

  /**
   * Returns the exact view passed to bind, typed as RelativeLayout for callers that need its
   * layout API.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static FragNdThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from that parent before
   * it is ever attached.
   */
  @NonNull
  public static FragNdThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; passing false keeps the return value the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.frag_nd_thread, parent, false);
    // Calls addView on parent directly, so attachToParent set to true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment; a null result from bind is returned unchanged.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing views for all 25 IDs; lookups stop at the first
   * one that is absent.
   */
  @NonNull
  public static FragNdThreadBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was not found.
    int id;
    // Every null check breaks out of this block. Only a full run reaches the return inside it; any
    // break skips to the failure path after it.
    missingId: {
      id = R.id.iv_blocker;
      // Looks below the given root for this ID; the generic return is assigned to ImageView, so a
      // view of another type under the same ID would fail here with ClassCastException.
      ImageView ivBlocker = ViewBindings.findChildViewById(rootView, id);
      if (ivBlocker == null) {
        break missingId;
      }

      id = R.id.iv_blocker_notif;
      ImageView ivBlockerNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockerNotif == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_hodhod;
      ImageView ivShareHodhod = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHodhod == null) {
        break missingId;
      }

      id = R.id.iv_share_notif;
      ImageView ivShareNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNotif == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme_new_sign;
      ImageView ivThemeNewSign = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeNewSign == null) {
        break missingId;
      }

      id = R.id.iv_typography;
      ImageView ivTypography = ViewBindings.findChildViewById(rootView, id);
      if (ivTypography == null) {
        break missingId;
      }

      id = R.id.ll_anti_spam;
      LinearLayout llAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (llAntiSpam == null) {
        break missingId;
      }

      id = R.id.ll_folders;
      LinearLayout llFolders = ViewBindings.findChildViewById(rootView, id);
      if (llFolders == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting_panel;
      LinearLayout llSettingPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPanel == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.menu_frame;
      LinearLayout menuFrame = ViewBindings.findChildViewById(rootView, id);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_iv_theme;
      RelativeLayout rlIvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlIvTheme == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.tv_anti_spam;
      TextView tvAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiSpam == null) {
        break missingId;
      }

      id = R.id.tv_folders;
      TextView tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Neighbouring arguments often share a type, so
      // a reordering would compile but bind the wrong views; the order must match the constructor.
      return new FragNdThreadBinding((RelativeLayout) rootView, ivBlocker, ivBlockerNotif, ivFolder,
          ivNight, ivSetting, ivShare, ivShareHodhod, ivShareNotif, ivTheme, ivThemeNewSign,
          ivTypography, llAntiSpam, llFolders, llSetting, llSettingPanel, llShare, menuFrame,
          rlHeader, rlIvTheme, rlTheme, tvAntiSpam, tvFolders, tvSetting, tvShare, tvTheme);
    }
    // getResourceName maps the failed numeric ID back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name is appended to a fixed prefix before being handed to nd1.j.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Returned even though the method is annotated NonNull, so callers of bind and inflate should
    // still expect null when the layout lacks a required view.
    return null;
  }
}
