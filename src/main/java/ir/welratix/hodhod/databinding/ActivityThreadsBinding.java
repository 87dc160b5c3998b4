/*
 * Binds a screen whose root is a DrawerLayout and which holds a nested app-bar binding, a
 * background image and a custom view pager. inflate builds the tree from the layout and hands it
 * to bind. bind looks up each child by id, wraps the app bar through AppBarThreadsBinding.bind,
 * and constructs the object only when every lookup succeeds.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.widgets.CustomViewPager;
import ir.tapsell.plus.nd1;

public final class ActivityThreadsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarThreadsBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivThreadBcg;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityThreadsBinding(@NonNull DrawerLayout rootView, @NonNull AppBarThreadsBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivThreadBcg,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.ivThreadBcg = ivThreadBcg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it is created even when
      // iv_thread_bcg or viewpager turns out to be missing.
      AppBarThreadsBinding binding_appBar = AppBarThreadsBinding.bind(appBar);

      // findChildViewById searches below the root's children, so the root itself is taken by a
      // cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_thread_bcg;
      ImageView ivThreadBcg = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadBcg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityThreadsBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          ivThreadBcg, viewpager);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
