/*
 * Binds the act_share_via_sms layout, a RelativeLayout root holding a FlyRefreshLayout and a
 * ScrollView, to typed fields. inflate passes the new root to bind, which either builds the
 * binding or reports a missing id through nd1.j and returns null.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.race604.flyrefresh.FlyRefreshLayout;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ActShareViaSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same object as rootView, since bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout actShareViaSms;

  @NonNull
  public final FlyRefreshLayout flyLayout;

  @NonNull
  public final ScrollView list;

  private ActShareViaSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actShareViaSms, @NonNull FlyRefreshLayout flyLayout,
      @NonNull ScrollView list) {
    this.rootView = rootView;
    this.actShareViaSms = actShareViaSms;
    this.flyLayout = flyLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareViaSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareViaSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_share_via_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareViaSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException at once, and this view can never be reported as missing.
      RelativeLayout actShareViaSms = (RelativeLayout) rootView;

      id = R.id.fly_layout;
      // Searches only below the root, so the fly_layout view must be a descendant of the layout's
      // root element.
      FlyRefreshLayout flyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flyLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as actShareViaSms, so getRoot and the
      // field give the same view.
      return new ActShareViaSmsBinding((RelativeLayout) rootView, actShareViaSms, flyLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    // Reached only after a break, with id holding the lookup that failed, so callers must handle a
    // null result.
    return null;
  }
}
