/*
 * Binds the app_bar_threads layout. inflate builds the view tree, and bind then finds twenty
 * required child views by id. bind passes those views and the LinearLayout root to the private
 * constructor, so callers reach each child through a final field instead of repeated lookups. The
 * lookups run in a fixed order and stop at the first id that is not found. That id's resource name
 * is passed to nd1.j, and no binding is built.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class AppBarThreadsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is typed LinearLayout because
   * bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine ImageView fields take the iv_t_* ids and iv_typography. Each is non-null once set,
   * because bind calls the constructor only after every lookup found a view.
   */
  @NonNull
  public final ImageView ivTBlacklist;

  @NonNull
  public final ImageView ivTDelete;

  @NonNull
  public final ImageView ivTHome;

  /**
   * ivTNotif has no matching rl_t_* RelativeLayout field, unlike most other iv_t_* images, but
   * bind still requires its id.
   */
  @NonNull
  public final ImageView ivTNotif;

  @NonNull
  public final ImageView ivTPinContact;

  @NonNull
  public final ImageView ivTSearch;

  @NonNull
  public final ImageView ivTUpdate;

  @NonNull
  public final ImageView ivTViewAddContact;

  @NonNull
  public final ImageView ivTypography;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class or a subclass
   * under main_toolbar. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RelativeLayout rlTBlacklist;

  @NonNull
  public final RelativeLayout rlTDelete;

  @NonNull
  public final RelativeLayout rlTHome;

  @NonNull
  public final RelativeLayout rlTPinContact;

  @NonNull
  public final RelativeLayout rlTSearch;

  @NonNull
  public final RelativeLayout rlTUpdate;

  @NonNull
  public final RelativeLayout rlTViewAddContact;

  /**
   * Typed as plain View, so any view class under status_bar_padding is accepted.
   */
  @NonNull
  public final View statusBarPadding;

  /**
   * This is com.danh32.fontify.TextView, not android.widget.TextView, and the layout has to use
   * that class for tv_toolbar_title.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final SmartTabLayout viewpagertab;

  /**
   * Only bind calls this constructor. Its arguments follow the field order, and swapping two
   * same-typed arguments would compile but bind the wrong views.
   */
  private AppBarThreadsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTBlacklist,
      @NonNull ImageView ivTDelete, @NonNull ImageView ivTHome, @NonNull ImageView ivTNotif,
      @NonNull ImageView ivTPinContact, @NonNull ImageView ivTSearch,
      @NonNull ImageView ivTUpdate, @NonNull ImageView ivTViewAddContact,
      @NonNull ImageView ivTypography, @NonNull Toolbar mainToolbar,
      @NonNull RelativeLayout rlTBlacklist, @NonNull RelativeLayout rlTDelete,
      @NonNull RelativeLayout rlTHome, @NonNull RelativeLayout rlTPinContact,
      @NonNull RelativeLayout rlTSearch, @NonNull RelativeLayout rlTUpdate,
      @NonNull RelativeLayout rlTViewAddContact, @NonNull View statusBarPadding,
      @NonNull TextView tvToolbarTitle, @NonNull SmartTabLayout viewpagertab) {
    this.rootView = rootView;
    this.ivTBlacklist = ivTBlacklist;
    this.ivTDelete = ivTDelete;
    this.ivTHome = ivTHome;
    this.ivTNotif = ivTNotif;
    this.ivTPinContact = ivTPinContact;
    this.ivTSearch = ivTSearch;
    this.ivTUpdate = ivTUpdate;
    this.ivTViewAddContact = ivTViewAddContact;
    this.ivTypography = ivTypography;
    this.mainToolbar = mainToolbar;
    this.rlTBlacklist = rlTBlacklist;
    this.rlTDelete = rlTDelete;
    this.rlTHome = rlTHome;
    this.rlTPinContact = rlTPinContact;
    this.rlTSearch = rlTSearch;
    this.rlTUpdate = rlTUpdate;
    this.rlTViewAddContact = rlTViewAddContact;
    this.statusBarPadding = statusBarPadding;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpagertab = viewpagertab;
  }

  /**
   * Returns the exact view bind was given, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no parent-derived layout params and is never attached.
   */
  @NonNull
  public static AppBarThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies layout params for the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.app_bar_threads, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids. The lookups search the descendants of rootView,
   * not rootView itself.
   */
  @NonNull
  public static AppBarThreadsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the failing id. For example, if iv_t_delete is absent, id equals R.id.iv_t_delete when
    // control reaches the reporting code.
    missingId: {
      id = R.id.iv_t_blacklist;
      // findChildViewById is generic, so its result is cast to the declared type. A view of
      // another class under this id throws a ClassCastException here rather than being reported as
      // missing.
      ImageView ivTBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (ivTBlacklist == null) {
        break missingId;
      }

      id = R.id.iv_t_delete;
      ImageView ivTDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTDelete == null) {
        break missingId;
      }

      id = R.id.iv_t_home;
      ImageView ivTHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTHome == null) {
        break missingId;
      }

      id = R.id.iv_t_notif;
      ImageView ivTNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivTNotif == null) {
        break missingId;
      }

      id = R.id.iv_t_pin_contact;
      ImageView ivTPinContact = ViewBindings.findChildViewById(rootView, id);
      if (ivTPinContact == null) {
        break missingId;
      }

      id = R.id.iv_t_search;
      ImageView ivTSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTSearch == null) {
        break missingId;
      }

      id = R.id.iv_t_update;
      ImageView ivTUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivTUpdate == null) {
        break missingId;
      }

      id = R.id.iv_t_view_add_contact;
      ImageView ivTViewAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivTViewAddContact == null) {
        break missingId;
      }

      id = R.id.iv_typography;
      ImageView ivTypography = ViewBindings.findChildViewById(rootView, id);
      if (ivTypography == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.rl_t_blacklist;
      RelativeLayout rlTBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlTBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_t_delete;
      RelativeLayout rlTDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlTDelete == null) {
        break missingId;
      }

      id = R.id.rl_t_home;
      RelativeLayout rlTHome = ViewBindings.findChildViewById(rootView, id);
      if (rlTHome == null) {
        break missingId;
      }

      id = R.id.rl_t_pin_contact;
      RelativeLayout rlTPinContact = ViewBindings.findChildViewById(rootView, id);
      if (rlTPinContact == null) {
        break missingId;
      }

      id = R.id.rl_t_search;
      RelativeLayout rlTSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTSearch == null) {
        break missingId;
      }

      id = R.id.rl_t_update;
      RelativeLayout rlTUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlTUpdate == null) {
        break missingId;
      }

      id = R.id.rl_t_view_add_contact;
      RelativeLayout rlTViewAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rlTViewAddContact == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, even after all twenty
      // children were found.
      return new AppBarThreadsBinding((LinearLayout) rootView, ivTBlacklist, ivTDelete, ivTHome,
          ivTNotif, ivTPinContact, ivTSearch, ivTUpdate, ivTViewAddContact, ivTypography,
          mainToolbar, rlTBlacklist, rlTDelete, rlTHome, rlTPinContact, rlTSearch, rlTUpdate,
          rlTViewAddContact, statusBarPadding, tvToolbarTitle, viewpagertab);
    }
    // Reached only through a break. The numeric id becomes its full resource name, in the
    // package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If nd1.j returns normally, the caller receives null instead of a binding.
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
