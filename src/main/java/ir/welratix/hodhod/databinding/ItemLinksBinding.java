/*
 * Binds the item_links layout, a LinearLayout root with a single TextView from
 * ir.welratix.widgets, to a typed field. inflate builds the tree and passes it to bind, which
 * performs one lookup. bind constructs the binding only when linkTextView is present; otherwise it
 * passes that id's name to nd1.j.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class ItemLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This TextView comes from the ir.welratix.widgets package, so the layout must declare that
   * class for the lookup in bind to succeed.
   */
  @NonNull
  public final TextView linkTextView;

  private ItemLinksBinding(@NonNull LinearLayout rootView, @NonNull TextView linkTextView) {
    this.rootView = rootView;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      // With just one lookup, a break here always leaves id as R.id.linkTextView, so the report
      // can only ever name that view.
      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different class throws ClassCastException
      // here.
      return new ItemLinksBinding((LinearLayout) rootView, linkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
