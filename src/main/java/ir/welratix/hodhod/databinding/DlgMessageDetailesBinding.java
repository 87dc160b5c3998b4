/*
 * Binds dlg_message_detailes, whose root is a NestedScrollView holding a card, two RecyclerViews
 * and two text views of different classes. bind takes the root itself as detailsNestedScrollView
 * without a lookup, then checks five child ids and builds the wrapper only if all are present. As
 * a result, getRoot and detailsNestedScrollView return the same object. inflate creates the tree
 * and passes it through bind.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.nd1;

public final class DlgMessageDetailesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind assigns it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView detailsNestedScrollView;

  @NonNull
  public final CardView linksCardView;

  @NonNull
  public final RecyclerView linksRecyclerView;

  /**
   * This is ir.welratix.widgets.TextView, while textView5 below is com.danh32.fontify.TextView.
   * The second is written fully qualified because both share the simple name TextView.
   */
  @NonNull
  public final TextView linksTitleTextView;

  @NonNull
  public final RecyclerView rvMessageDetails;

  @NonNull
  public final com.danh32.fontify.TextView textView5;

  private DlgMessageDetailesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView detailsNestedScrollView, @NonNull CardView linksCardView,
      @NonNull RecyclerView linksRecyclerView, @NonNull TextView linksTitleTextView,
      @NonNull RecyclerView rvMessageDetails, @NonNull com.danh32.fontify.TextView textView5) {
    this.rootView = rootView;
    this.detailsNestedScrollView = detailsNestedScrollView;
    this.linksCardView = linksCardView;
    this.linksRecyclerView = linksRecyclerView;
    this.linksTitleTextView = linksTitleTextView;
    this.rvMessageDetails = rvMessageDetails;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMessageDetailesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMessageDetailesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_message_detailes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMessageDetailesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException here, before any missing-id message can be produced.
      NestedScrollView detailsNestedScrollView = (NestedScrollView) rootView;

      // Ids are checked in alphabetical order by name, linksCardView first and textView5 last; the
      // first missing one is reported.
      id = R.id.linksCardView;
      CardView linksCardView = ViewBindings.findChildViewById(rootView, id);
      if (linksCardView == null) {
        break missingId;
      }

      id = R.id.linksRecyclerView;
      RecyclerView linksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linksRecyclerView == null) {
        break missingId;
      }

      id = R.id.linksTitleTextView;
      TextView linksTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (linksTitleTextView == null) {
        break missingId;
      }

      id = R.id.rv_message_details;
      RecyclerView rvMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageDetails == null) {
        break missingId;
      }

      id = R.id.textView5;
      com.danh32.fontify.TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This second cast of rootView yields the same reference already held in
      // detailsNestedScrollView.
      return new DlgMessageDetailesBinding((NestedScrollView) rootView, detailsNestedScrollView,
          linksCardView, linksRecyclerView, linksTitleTextView, rvMessageDetails, textView5);
    }
    // id is assigned only by the five lookups, so the reported name is always a child id, never
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
