/*
 * Binds the views of the activity_search layout, whose root is a RelativeLayout, to nine public
 * fields. inflate inflates the layout unattached, adds it to parent on request, and passes it to
 * bind. bind can also take an already inflated root. bind searches the root's descendants for each
 * id in a fixed order, and on the first miss it passes the id's resource name to nd1.j and returns
 * null. Otherwise it stores every view through the private constructor.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

/**
 * @noinspection ALL
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a root of another class
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchBcg;

  @NonNull
  public final ImageView ivTBack;

  @NonNull
  public final ProgressBar pbSearchLoading;

  @NonNull
  public final RelativeLayout rlTBack;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * This is the appcompat SearchView. A layout using the framework android.widget.SearchView for
   * sv_search would fail the cast in bind.
   */
  @NonNull
  public final SearchView svSearch;

  /**
   * Also the appcompat Toolbar, so the layout must use that class for the toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * The custom TextView from ir.welratix.widgets, not the platform class, so the layout must
   * declare it for tv_empty_list.
   */
  @NonNull
  public final TextView tvEmptyList;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearchBcg,
      @NonNull ImageView ivTBack, @NonNull ProgressBar pbSearchLoading,
      @NonNull RelativeLayout rlTBack, @NonNull RecyclerView rvSearchResult,
      @NonNull SearchView svSearch, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.ivSearchBcg = ivSearchBcg;
    this.ivTBack = ivTBack;
    this.pbSearchLoading = pbSearchLoading;
    this.rlTBack = rlTBack;
    this.rvSearchResult = rvSearchResult;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first view that was
    // missing. For example, a missing pb_search_loading stops the lookups after iv_t_back.
    missingId: {
      id = R.id.iv_search_bcg;
      ImageView ivSearchBcg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBcg == null) {
        break missingId;
      }

      id = R.id.iv_t_back;
      ImageView ivTBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTBack == null) {
        break missingId;
      }

      id = R.id.pb_search_loading;
      ProgressBar pbSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchLoading == null) {
        break missingId;
      }

      id = R.id.rl_t_back;
      RelativeLayout rlTBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTBack == null) {
        break missingId;
      }

      // The id is spelled rv_search_Result with a capital R, while the field is rvSearchResult.
      // Renaming the id in the layout requires changing this line.
      id = R.id.rv_search_Result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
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

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Runs only when all nine lookups have found their views.
      return new ActivitySearchBinding((RelativeLayout) rootView, ivSearchBcg, ivTBack,
          pbSearchLoading, rlTBack, rvSearchResult, svSearch, toolbar, toolbarContainer,
          tvEmptyList);
    }
    // Only reached by a break. The name passed on comes from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
