/*
 * Wraps the views of the act_about layout in one object, so callers reach each child through a
 * typed final field instead of repeated lookups. Callers either call an inflate overload, which
 * builds the view tree and hands its root to bind, or call bind on a tree they already have. bind
 * resolves all sixteen child ids in a fixed order and calls the private constructor only when
 * every one was found, so a built instance never holds a missing view. On the first failed lookup
 * it passes a message naming that id to nd1.j and returns null.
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

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.Button;
import ir.tapsell.plus.nd1;

public final class ActAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button is ir.welratix.widgets.Button from the imports, not the Android widget;
   * findChildViewById is generic, so a view of another class at this id throws ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final Button btnStartWizard;

  /**
   * TextView here and in the fields below is the fontify TextView from the imports, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView channelAddressTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView groupAddressTextView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final ImageView ivTSearch;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RelativeLayout rlTSearch;

  @NonNull
  public final TextView supportAccountTextView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView websiteTextView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references it is given.
   */
  private ActAboutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartWizard,
      @NonNull TextView channelAddressTextView, @NonNull TextView emailTextView,
      @NonNull TextView groupAddressTextView, @NonNull ImageView icLogo,
      @NonNull ImageView ivTBack, @NonNull ImageView ivTSearch, @NonNull RelativeLayout rlTBack,
      @NonNull RelativeLayout rlTSearch, @NonNull TextView supportAccountTextView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvVersionName,
      @NonNull TextView websiteTextView) {
    this.rootView = rootView;
    this.btnStartWizard = btnStartWizard;
    this.channelAddressTextView = channelAddressTextView;
    this.emailTextView = emailTextView;
    this.groupAddressTextView = groupAddressTextView;
    this.icLogo = icLogo;
    this.ivTBack = ivTBack;
    this.ivTSearch = ivTSearch;
    this.rlTBack = rlTBack;
    this.rlTSearch = rlTSearch;
    this.supportAccountTextView = supportAccountTextView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVersionName = tvVersionName;
    this.websiteTextView = websiteTextView;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater can use parent to build the root's layout
    // params while attaching is left to the step below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent by this point, so if bind fails the attached root
    // stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call, while id
    // still holds the id that failed.
    missingId: {
      id = R.id.btn_start_wizard;
      // If this lookup returns null, id equals R.id.btn_start_wizard when control leaves the
      // block, so the message names that entry.
      Button btnStartWizard = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWizard == null) {
        break missingId;
      }

      id = R.id.channelAddressTextView;
      TextView channelAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelAddressTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.groupAddressTextView;
      TextView groupAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressTextView == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.iv_t_search;
      ImageView ivTSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTSearch == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.rl_t_search;
      RelativeLayout rlTSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTSearch == null) {
        break missingId;
      }

      id = R.id.supportAccountTextView;
      TextView supportAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportAccountTextView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.websiteTextView;
      TextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; a root of another class throws
      // ClassCastException here, after every child was found.
      return new ActAboutBinding((RelativeLayout) rootView, btnStartWizard, channelAddressTextView,
          emailTextView, groupAddressTextView, icLogo, ivTBack, ivTSearch, rlTBack, rlTSearch,
          supportAccountTextView, textView3, textView4, toolbar, tvToolbarTitle, tvVersionName,
          websiteTextView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so a failed toolbar lookup gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads can therefore get null back when the inflated
    // tree lacks any of these ids.
    return null;
  }
}
