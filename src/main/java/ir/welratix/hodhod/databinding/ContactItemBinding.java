/*
 * Binds the contact_item layout. inflate builds the view tree, and bind fetches the name and
 * number TextViews under the LinearLayout root and keeps them in final fields. A missing id is
 * passed to nd1.j instead of producing a binding.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only gives layout params. If attachToParent
    // is true with a null parent, the call throws at addView.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_name;
      // TextView here is android.widget.TextView, so any TextView subclass under tv_name passes
      // the cast.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws a ClassCastException if the contact_item root is not a LinearLayout.
      return new ContactItemBinding((LinearLayout) rootView, tvName, tvNumber);
    }
    // id still holds the failed lookup; for example, it is R.id.tv_number when only tv_name was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
