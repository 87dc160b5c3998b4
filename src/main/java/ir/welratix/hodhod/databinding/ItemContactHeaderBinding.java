/*
 * Wraps the item_contact_header layout, whose root is itself a TextView, so bind needs no child
 * lookup and both fields point at the same view.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.Preconditions2;

public final class ItemContactHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvHeader;

  private ItemContactHeaderBinding(TextView rootView, TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemContactHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContactHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemContactHeaderBinding bind(View rootView) {
    // A null root is reported through Preconditions2 and yields a null binding if that call
    // returns.
    if (rootView == null) {
      Preconditions2.throwNullPointerException("rootView");
      return null;
    }

    // tvHeader is the root view itself; a root of any other type throws ClassCastException here.
    TextView tvHeader = (TextView) rootView;

    return new ItemContactHeaderBinding((TextView) rootView, tvHeader);
  }
}
