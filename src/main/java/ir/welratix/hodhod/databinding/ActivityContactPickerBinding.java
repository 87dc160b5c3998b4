/*
 * Binds the contact picker layout, whose root is a `RelativeLayout`, to ten typed view references.
 * The `inflate` overloads create the layout and pass its root to `bind`. `bind` looks up each
 * required child by id in a fixed order. When every lookup succeeds, it builds the immutable
 * holder. At the first child it cannot find, it stops and formats a message naming that id's
 * resource. It passes the message to `nd1.j` and returns null instead of a binding.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.FastScrollRecyclerView;
import ir.welratix.widgets.Button;
import ir.tapsell.plus.nd1;

public final class ActivityContactPickerBinding implements ViewBinding {
  /**
   * The same view object that `bind` received, narrowed to `RelativeLayout`.
   */
  private final RelativeLayout rootView;

  public final Button btnSelectContacts;

  public final ImageView ivTBack;

  public final ProgressBar pbciProgress;

  public final RelativeLayout rlTBack;

  public final FastScrollRecyclerView rvList;

  public final Toolbar searchToolbar;

  public final View statusBarPadding;

  public final SearchView svContactSearch;

  public final RelativeLayout toolbarContainer;

  public final TextView tvToolbarTitle;

  /**
   * Private, so an instance is only created from `bind`, and only after all ten lookups have
   * succeeded.
   */
  private ActivityContactPickerBinding(RelativeLayout rootView,
      Button btnSelectContacts, ImageView ivTBack, ProgressBar pbciProgress,
      RelativeLayout rlTBack, FastScrollRecyclerView rvList,
      Toolbar searchToolbar, View statusBarPadding,
      SearchView svContactSearch, RelativeLayout toolbarContainer,
      TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSelectContacts = btnSelectContacts;
    this.ivTBack = ivTBack;
    this.pbciProgress = pbciProgress;
    this.rlTBack = rlTBack;
    this.rvList = rvList;
    this.searchToolbar = searchToolbar;
    this.statusBarPadding = statusBarPadding;
    this.svContactSearch = svContactSearch;
    this.toolbarContainer = toolbarContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityContactPickerBinding inflate(LayoutInflater inflater) {
    // Without a parent, the returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  public static ActivityContactPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes `inflate` return the layout root itself, which is what
    // `bind` expects; the root is then added manually. `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can return null when a required child is absent.
    return bind(root);
  }

  public static ActivityContactPickerBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the failure path knows which one missed.
    int id;
    // Each failed lookup breaks out of this block and jumps past the successful return to the
    // error path.
    missingId: {
      id = R.id.btn_select_contacts;
      // Searches the root's descendants for the id; the target type is inferred from the
      // assignment.
      Button btnSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContacts == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.pbci_progress;
      ProgressBar pbciProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbciProgress == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      FastScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.status_bar_padding;
      View statusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPadding == null) {
        break missingId;
      }

      id = R.id.sv_contact_search;
      SearchView svContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (svContactSearch == null) {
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

      // `rootView` must be a `RelativeLayout`, or this cast throws a `ClassCastException`.
      return new ActivityContactPickerBinding((RelativeLayout) rootView, btnSelectContacts, ivTBack,
          pbciProgress, rlTBack, rvList, searchToolbar, statusBarPadding, svContactSearch,
          toolbarContainer, tvToolbarTitle);
    }
    // Reached only through a `break`, so `id` is the first id that was not found. For example, if
    // both `rv_list` and `tv_toolbar_title` are missing, the message names `rv_list`.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Callers must handle a null binding.
    return null;
  }
}
