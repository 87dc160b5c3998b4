/*
 * Binds the folder threads layout to 31 typed view references under a `RelativeLayout` root. These
 * cover a toolbar group, an action-mode group, a thread list with loading and empty-preview
 * states, a switch and a floating action button. `inflate` creates the layout detached and passes
 * its root to `bind`. `bind` resolves each child by id in a fixed order, and `rlBack` is taken
 * from the root itself instead of being looked up. If every lookup succeeds, it returns the
 * holder. At the first missing id, it builds a message with that id's resource name, passes the
 * message to `nd1.j` and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ActivityFolderThreadsBinding implements ViewBinding {
  /**
   * The root passed to `bind`, narrowed to `RelativeLayout`.
   */
  private final RelativeLayout rootView;

  /**
   * Typed with the floating action button class from `com.melnykov.fab`, so the layout must
   * declare that class at this id.
   */
  public final FloatingActionButton fabBlackWhiteList;

  public final ImageView ivActionModeAddToWhitelist;

  public final ImageView ivActionModeDelete;

  public final ImageView ivActionModeMore;

  public final ImageView ivActionModeMoveToFolder;

  /**
   * `ivTBack` and `rlTBack` come from separate ids, `iv_t_back` and `rl_t_back`.
   */
  public final ImageView ivTBack;

  public final ImageView ivToolbarDeleteAll;

  public final ImageView ivToolbarReadAll;

  public final LinearLayout llActionModeIcons;

  public final LinearLayout llToolbarIcons;

  public final ProgressBar pbThreadLoading;

  public final RelativeLayout rlActionModeAddToWhitelist;

  public final RelativeLayout rlActionModeContent;

  public final RelativeLayout rlActionModeDelete;

  public final RelativeLayout rlActionModeMore;

  public final RelativeLayout rlActionModeMoveToFolder;

  /**
   * Refers to the same object as `rootView`; `bind` does not search for it by id.
   */
  public final RelativeLayout rlBack;

  public final RelativeLayout rlEmptyPreview;

  public final RelativeLayout rlTBack;

  public final RelativeLayout rlToolbarContent;

  public final RelativeLayout rlToolbarDeleteAll;

  public final RelativeLayout rlToolbarReadAll;

  public final RecyclerView rvThreads;

  /**
   * Declared as a plain `View`, so any view class at `status_bar_padding` satisfies the lookup.
   */
  public final View statusBarPadding;

  public final SwitchCompat swBlockerTrigger;

  public final Toolbar toolbar;

  public final RelativeLayout toolbarContainer;

  /**
   * Like the other two `TextView` fields, this is the `ir.welratix.widgets.TextView` type, not the
   * framework one.
   */
  public final TextView tvActionModeTitle;

  public final TextView tvEmptyPreview;

  public final TextView tvToolbarTitle;

  /**
   * Private constructor that only stores arguments; `bind` has already checked every argument
   * except `rlBack` for null.
   */
  private ActivityFolderThreadsBinding(RelativeLayout rootView,
      FloatingActionButton fabBlackWhiteList,
      ImageView ivActionModeAddToWhitelist, ImageView ivActionModeDelete,
      ImageView ivActionModeMore, ImageView ivActionModeMoveToFolder,
      ImageView ivTBack, ImageView ivToolbarDeleteAll,
      ImageView ivToolbarReadAll, LinearLayout llActionModeIcons,
      LinearLayout llToolbarIcons, ProgressBar pbThreadLoading,
      RelativeLayout rlActionModeAddToWhitelist,
      RelativeLayout rlActionModeContent, RelativeLayout rlActionModeDelete,
      RelativeLayout rlActionModeMore, RelativeLayout rlActionModeMoveToFolder,
      RelativeLayout rlBack, RelativeLayout rlEmptyPreview,
      RelativeLayout rlTBack, RelativeLayout rlToolbarContent,
      RelativeLayout rlToolbarDeleteAll, RelativeLayout rlToolbarReadAll,
      RecyclerView rvThreads, View statusBarPadding,
      SwitchCompat swBlockerTrigger, Toolbar toolbar,
      RelativeLayout toolbarContainer, TextView tvActionModeTitle,
      TextView tvEmptyPreview, TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.fabBlackWhiteList = fabBlackWhiteList;
    this.ivActionModeAddToWhitelist = ivActionModeAddToWhitelist;
    this.ivActionModeDelete = ivActionModeDelete;
    this.ivActionModeMore = ivActionModeMore;
    this.ivActionModeMoveToFolder = ivActionModeMoveToFolder;
    this.ivTBack = ivTBack;
    this.ivToolbarDeleteAll = ivToolbarDeleteAll;
    this.ivToolbarReadAll = ivToolbarReadAll;
    this.llActionModeIcons = llActionModeIcons;
    this.llToolbarIcons = llToolbarIcons;
    this.pbThreadLoading = pbThreadLoading;
    this.rlActionModeAddToWhitelist = rlActionModeAddToWhitelist;
    this.rlActionModeContent = rlActionModeContent;
    this.rlActionModeDelete = rlActionModeDelete;
    this.rlActionModeMore = rlActionModeMore;
    this.rlActionModeMoveToFolder = rlActionModeMoveToFolder;
    this.rlBack = rlBack;
    this.rlEmptyPreview = rlEmptyPreview;
    this.rlTBack = rlTBack;
    this.rlToolbarContent = rlToolbarContent;
    this.rlToolbarDeleteAll = rlToolbarDeleteAll;
    this.rlToolbarReadAll = rlToolbarReadAll;
    this.rvThreads = rvThreads;
    this.statusBarPadding = statusBarPadding;
    this.swBlockerTrigger = swBlockerTrigger;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvActionModeTitle = tvActionModeTitle;
    this.tvEmptyPreview = tvEmptyPreview;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFolderThreadsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, the returned root has no parent.
    return inflate(inflater, null, false);
  }

  public static ActivityFolderThreadsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, so `bind`
    // gets the right view. `parent` must be non-null when `attachToParent` is true, or `addView`
    // throws.
    View root = inflater.inflate(R.layout.activity_folder_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May return null when the inflated layout lacks a required id.
    return bind(root);
  }

  public static ActivityFolderThreadsBinding bind(View rootView) {
    // Tracks the id currently being resolved, so the failure path can report it.
    int id;
    // A `break` out of this labelled block skips the constructor call and lands on the error path
    // below.
    missingId: {
      id = R.id.fab_black_white_list;
      // `findChildViewById` searches the root's descendants; a view of another class at this id
      // would fail the implicit cast.
      FloatingActionButton fabBlackWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (fabBlackWhiteList == null) {
        break missingId;
      }

      id = R.id.iv_action_mode_add_to_whitelist;
      ImageView ivActionModeAddToWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (ivActionModeAddToWhitelist == null) {
        break missingId;
      }

      id = R.id.iv_action_mode_delete;
      ImageView ivActionModeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivActionModeDelete == null) {
        break missingId;
      }

      id = R.id.iv_action_mode_more;
      ImageView ivActionModeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionModeMore == null) {
        break missingId;
      }

      id = R.id.iv_action_mode_move_to_folder;
      ImageView ivActionModeMoveToFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivActionModeMoveToFolder == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_delete_all;
      ImageView ivToolbarDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_read_all;
      ImageView ivToolbarReadAll = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarReadAll == null) {
        break missingId;
      }

      // The two `LinearLayout` groups are required even though the individual icons inside them
      // are also looked up separately.
      id = R.id.ll_action_mode_icons;
      LinearLayout llActionModeIcons = ViewBindings.findChildViewById(rootView, id);
      if (llActionModeIcons == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_icons;
      LinearLayout llToolbarIcons = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarIcons == null) {
        break missingId;
      }

      id = R.id.pb_thread_loading;
      ProgressBar pbThreadLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbThreadLoading == null) {
        break missingId;
      }

      id = R.id.rl_action_mode_add_to_whitelist;
      RelativeLayout rlActionModeAddToWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (rlActionModeAddToWhitelist == null) {
        break missingId;
      }

      id = R.id.rl_action_mode_content;
      RelativeLayout rlActionModeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlActionModeContent == null) {
        break missingId;
      }

      id = R.id.rl_action_mode_delete;
      RelativeLayout rlActionModeDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlActionModeDelete == null) {
        break missingId;
      }

      id = R.id.rl_action_mode_more;
      RelativeLayout rlActionModeMore = ViewBindings.findChildViewById(rootView, id);
      if (rlActionModeMore == null) {
        break missingId;
      }

      id = R.id.rl_action_mode_move_to_folder;
      RelativeLayout rlActionModeMoveToFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlActionModeMoveToFolder == null) {
        break missingId;
      }

      // The cast runs before the lookups that follow it. A root that is not a `RelativeLayout`
      // throws a `ClassCastException` here instead of returning null, even if later ids are also
      // missing.
      RelativeLayout rlBack = (RelativeLayout) rootView;

      id = R.id.rl_empty_preview;
      RelativeLayout rlEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyPreview == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_content;
      RelativeLayout rlToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarContent == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_delete_all;
      RelativeLayout rlToolbarDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarDeleteAll == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_read_all;
      RelativeLayout rlToolbarReadAll = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarReadAll == null) {
        break missingId;
      }

      id = R.id.rv_threads;
      RecyclerView rvThreads = ViewBindings.findChildViewById(rootView, id);
      if (rvThreads == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      // `SwitchCompat` comes from AppCompat, so the layout must use that class or a subclass at
      // this id.
      id = R.id.sw_blocker_trigger;
      SwitchCompat swBlockerTrigger = ViewBindings.findChildViewById(rootView, id);
      if (swBlockerTrigger == null) {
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

      id = R.id.tv_action_mode_title;
      // TextView here is ir.welratix.widgets.TextView, so the layout's views with these ids
      // must be that class or a subclass.
      TextView tvActionModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_preview;
      TextView tvEmptyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPreview == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityFolderThreadsBinding((RelativeLayout) rootView, fabBlackWhiteList,
          ivActionModeAddToWhitelist, ivActionModeDelete, ivActionModeMore, ivActionModeMoveToFolder,
          ivTBack, ivToolbarDeleteAll, ivToolbarReadAll, llActionModeIcons, llToolbarIcons,
          pbThreadLoading, rlActionModeAddToWhitelist, rlActionModeContent, rlActionModeDelete,
          rlActionModeMore, rlActionModeMoveToFolder, rlBack, rlEmptyPreview, rlTBack, rlToolbarContent,
          rlToolbarDeleteAll, rlToolbarReadAll, rvThreads, statusBarPadding, swBlockerTrigger,
          toolbar, toolbarContainer, tvActionModeTitle, tvEmptyPreview, tvToolbarTitle);
    }
    // Reached only through a `break`, so `id` holds the first id in lookup order that was absent.
    // For example, with `rv_threads` and `toolbar` both missing, the message names `rv_threads`,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    nd1.j("Missing required view with ID: ".concat(missingId));
    // No partial binding is returned; callers receive null and must check for it.
    return null;
  }
}
