/*
 * Binds the act_bank_category_dialog layout to ten typed fields: a toolbar with back and search
 * areas, a status bar spacer, a progress bar and a RecyclerView. inflate builds the tree and
 * forwards its root to bind, which resolves each id in declaration order. Only when all ten are
 * found does the private constructor run; otherwise bind passes a message naming the first missing
 * id to nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActBankCategoryDialogBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor and returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final ImageView ivTSearch;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RelativeLayout rlTSearch;

  /**
   * RecyclerView from androidx; a view of another class at this id throws ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final RecyclerView rvCatsBank;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * The fontify TextView from the imports, not the Android one.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so instances come from bind alone, after every reference has been found.
   */
  private ActBankCategoryDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTBack,
      @NonNull ImageView ivTSearch, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout rlTBack, @NonNull RelativeLayout rlTSearch,
      @NonNull RecyclerView rvCatsBank, @NonNull View statusBarPadding, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivTBack = ivTBack;
    this.ivTSearch = ivTSearch;
    this.loadingProgress = loadingProgress;
    this.rlTBack = rlTBack;
    this.rlTSearch = rlTSearch;
    this.rvCatsBank = rvCatsBank;
    this.statusBarPadding = statusBarPadding;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, leaving the root detached and without a container's
   * layout params.
   */
  @NonNull
  public static ActBankCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout params; a true attachToParent needs
    // a non-null parent since addView is then called on it.
    View root = inflater.inflate(R.layout.act_bank_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBankCategoryDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Any null lookup exits this labeled block early, with id still set to the failed id.
    missingId: {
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

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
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

      id = R.id.rv_cats_bank;
      RecyclerView rvCatsBank = ViewBindings.findChildViewById(rootView, id);
      if (rvCatsBank == null) {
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
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root has
      // another class.
      return new ActBankCategoryDialogBinding((RelativeLayout) rootView, ivTBack, ivTSearch,
          loadingProgress, rlTBack, rlTSearch, rvCatsBank, statusBarPadding, toolbar,
          toolbarContainer, tvToolbarTitle);
    }
    // Reached only by a break; a missing rv_cats_bank, for example, leaves id at
    // R.id.rv_cats_bank, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers of bind and both inflate overloads get null whenever any of the ten ids is absent.
    return null;
  }
}
