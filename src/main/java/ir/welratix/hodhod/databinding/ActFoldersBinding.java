/*
 * Binds a layout with a RelativeLayout root, a toolbar holding a back button and title, a
 * RecyclerView for the folder list and a floating action button for adding a folder. inflate loads
 * the layout and delegates to bind. bind looks up eight child views by ID in order and, on the
 * first one missing, reports its resource name through nd1.j and returns null. The root is stored
 * twice: in the private rootView_, which getRoot returns, and in the public rootView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danh32.fontify.TextView;
import com.melnykov.fab.FloatingActionButton;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActFoldersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FloatingActionButton fabNewFolder;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final RelativeLayout rlTBack;

  /**
   * Same RelativeLayout as rootView_, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarPadding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which passes rootLayout for both rootView_ and
   * rootView.
   */
  private ActFoldersBinding(@NonNull RelativeLayout rootView_,
      @NonNull FloatingActionButton fabNewFolder, @NonNull RecyclerView folderList,
      @NonNull ImageView ivTBack, @NonNull RelativeLayout rlTBack,
      @NonNull RelativeLayout rootView, @NonNull View statusBarPadding, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView tvToolbarTitle) {
    this.rootView_ = rootView_;
    this.fabNewFolder = fabNewFolder;
    this.folderList = folderList;
    this.ivTBack = ivTBack;
    this.rlTBack = rlTBack;
    this.rootView = rootView;
    this.statusBarPadding = statusBarPadding;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root rather than
    // parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.act_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFoldersBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fab_new_folder;
      // The first lookup; a null here skips every later lookup and goes straight to the error
      // path.
      FloatingActionButton fabNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (fabNewFolder == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      // The cast comes after four successful lookups but does not change id; a root that is not a
      // RelativeLayout throws ClassCastException at this point instead of producing a missing-ID
      // message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // rootLayout fills both the rootView_ and rootView parameters, so getRoot() and the rootView
      // field return the same view.
      return new ActFoldersBinding(rootLayout, fabNewFolder, folderList, ivTBack,
          rlTBack, rootLayout, statusBarPadding, toolbar, toolbarContainer, tvToolbarTitle);
    }
    // Example: if the toolbar lookup failed, id is still R.id.toolbar, and getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // If nd1.j returns, null is handed back in place of a binding.
    return null;
  }
}
