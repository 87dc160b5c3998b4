/*
 * Binds the item_contact layout, a ConstraintLayout holding nine required child views, to the
 * final fields of one holder object. The public inflate overloads create the view tree and
 * delegate to bind. bind resolves every child by id in declaration order and constructs the holder
 * only once all nine lookups succeed.
 */
package ir.welratix.hodhod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.buildware.widget.indeterm.IndeterminateCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.Preconditions2;

public final class ItemContactBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * downShadow, selectedCDView, separator and upShadow are typed as plain View, so any widget
   * carrying those ids satisfies bind, and callers get only the View API for them.
   */
  public final View downShadow;

  public final IndeterminateCheckBox paIcbSelect;

  public final RoundedImageView rivContactIcon;

  public final ImageView rlvShadow;

  public final View selectedCDView;

  public final View separator;

  public final TextView tvName;

  public final TextView tvNumber;

  public final View upShadow;

  /**
   * Private: instances come only from bind, which reaches this call only after every argument has
   * been checked as non-null.
   */
  private ItemContactBinding(ConstraintLayout rootView, View downShadow,
      IndeterminateCheckBox paIcbSelect, RoundedImageView rivContactIcon, ImageView rlvShadow,
      View selectedCDView, View separator, TextView tvName, TextView tvNumber, View upShadow) {
    this.rootView = rootView;
    this.downShadow = downShadow;
    this.paIcbSelect = paIcbSelect;
    this.rivContactIcon = rivContactIcon;
    this.rlvShadow = rlvShadow;
    this.selectedCDView = selectedCDView;
    this.separator = separator;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.upShadow = upShadow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static ItemContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from
    // it, while the explicit addView below decides attachment.
    View view = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemContactBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // With nine lookups, a layout lacking both tv_name and up_shadow reports only tv_name, since
    // the block is left at the first null.
    missingId: {
      id = R.id.down_shadow;
      View downShadow = ViewBindings.findChildViewById(rootView, id);
      if (downShadow == null) {
        break missingId;
      }

      id = R.id.pa_icb_select;
      IndeterminateCheckBox paIcbSelect = ViewBindings.findChildViewById(rootView, id);
      if (paIcbSelect == null) {
        break missingId;
      }

      id = R.id.riv_contact_icon;
      RoundedImageView rivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivContactIcon == null) {
        break missingId;
      }

      id = R.id.rlv_shadow;
      ImageView rlvShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlvShadow == null) {
        break missingId;
      }

      id = R.id.selectedCDView;
      View selectedCDView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCDView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.up_shadow;
      View upShadow = ViewBindings.findChildViewById(rootView, id);
      if (upShadow == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemContactBinding((ConstraintLayout) rootView, downShadow, paIcbSelect,
          rivContactIcon, rlvShadow, selectedCDView, separator, tvName, tvNumber, upShadow);
    }
    // Converts the last recorded id to its name for the error; if the Preconditions2 call returns,
    // bind returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions2.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
