/*
 * Binds the act_bank layout, whose root must be a RelativeLayout, to sixteen typed fields covering
 * the toolbar, a view pager with two SmartTabLayout strips, and two LinearLayout groups with their
 * text and retry button. The inflate overloads create the tree and pass its root to bind, and bind
 * looks up every id in a fixed order before building the object. A binding exists only if all
 * sixteen views were found; on the first miss bind reports that id through nd1.j and returns null
 * instead.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActBankBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actBankDcLayout;

  /**
   * android.widget.Button per the imports, unlike the custom Button used by ActAboutBinding.
   */
  @NonNull
  public final Button actBankDcRetryButton;

  /**
   * android.widget.TextView, like actBankNewDataAvailable; only tvToolbarTitle uses the fontify
   * class.
   */
  @NonNull
  public final TextView actBankDcText;

  @NonNull
  public final TextView actBankNewDataAvailable;

  @NonNull
  public final LinearLayout actBankNewDataLayout;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final ImageView ivTSearch;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RelativeLayout rlTSearch;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any class at this id.
   */
  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Fully qualified because the import of android.widget.TextView already takes the short name in
   * this file.
   */
  @NonNull
  public final com.danh32.fontify.TextView tvToolbarTitle;

  @NonNull
  public final SmartTabLayout viewpagertab;

  @NonNull
  public final SmartTabLayout viewpagertabBlockerList;

  /**
   * Private, so the only way in is bind, which passes a non-null view for every argument.
   */
  private ActBankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actBankDcLayout,
      @NonNull Button actBankDcRetryButton, @NonNull TextView actBankDcText,
      @NonNull TextView actBankNewDataAvailable, @NonNull LinearLayout actBankNewDataLayout,
      @NonNull ImageView ivTBack, @NonNull ImageView ivTSearch, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlTBack, @NonNull RelativeLayout rlTSearch,
      @NonNull View statusBarPadding, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer, @NonNull com.danh32.fontify.TextView tvToolbarTitle,
      @NonNull SmartTabLayout viewpagertab, @NonNull SmartTabLayout viewpagertabBlockerList) {
    this.rootView = rootView;
    this.actBankDcLayout = actBankDcLayout;
    this.actBankDcRetryButton = actBankDcRetryButton;
    this.actBankDcText = actBankDcText;
    this.actBankNewDataAvailable = actBankNewDataAvailable;
    this.actBankNewDataLayout = actBankNewDataLayout;
    this.ivTBack = ivTBack;
    this.ivTSearch = ivTSearch;
    this.pager = pager;
    this.rlTBack = rlTBack;
    this.rlTSearch = rlTSearch;
    this.statusBarPadding = statusBarPadding;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpagertab = viewpagertab;
    this.viewpagertabBlockerList = viewpagertabBlockerList;
  }

  /**
   * Returns the root passed to bind, narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is not given any container's
   * layout params.
   */
  @NonNull
  public static ActBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only uses parent for layout params; attaching
    // happens just below, and a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.act_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed bind still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out of this labeled block, past the return, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.act_bank_dc_layout;
      LinearLayout actBankDcLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBankDcLayout == null) {
        break missingId;
      }

      id = R.id.act_bank_dc_retry_button;
      Button actBankDcRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (actBankDcRetryButton == null) {
        break missingId;
      }

      id = R.id.act_bank_dc_text;
      TextView actBankDcText = ViewBindings.findChildViewById(rootView, id);
      if (actBankDcText == null) {
        break missingId;
      }

      id = R.id.act_bank_new_data_available;
      TextView actBankNewDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (actBankNewDataAvailable == null) {
        break missingId;
      }

      id = R.id.act_bank_new_data_layout;
      LinearLayout actBankNewDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBankNewDataLayout == null) {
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

      id = R.id.pager;
      // ViewPager comes from androidx.viewpager; a view of another class at R.id.pager throws
      // ClassCastException on this assignment.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      // The assignment target fixes the type that findChildViewById casts to, here the fontify
      // class rather than the imported TextView.
      com.danh32.fontify.TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      id = R.id.viewpagertab_blocker_list;
      SmartTabLayout viewpagertabBlockerList = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertabBlockerList == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so act_bank must have that root class or this line
      // throws ClassCastException after all lookups passed.
      return new ActBankBinding((RelativeLayout) rootView, actBankDcLayout, actBankDcRetryButton,
          actBankDcText, actBankNewDataAvailable, actBankNewDataLayout, ivTBack, ivTSearch, pager,
          rlTBack, rlTSearch, statusBarPadding, toolbar, toolbarContainer, tvToolbarTitle,
          viewpagertab, viewpagertabBlockerList);
    }
    // Reached only by a break; for example, a missing pager leaves id at R.id.pager, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Null reaches callers of bind and of both inflate overloads whenever one of the sixteen ids
    // is absent.
    return null;
  }
}
