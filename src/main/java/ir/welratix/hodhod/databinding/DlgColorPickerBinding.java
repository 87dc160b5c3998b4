/*
 * Inflates or binds the dlg_color_picker layout and holds its root LinearLayout, the accept and
 * cancel Buttons, and the ColorPicker. Each inflate overload passes the inflated root to bind.
 * bind looks up the three children by id and builds the instance only if all of them are found.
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

import com.danh32.fontify.Button;
import com.larswerkman.holocolorpicker.ColorPicker;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.nd1;

public final class DlgColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ColorPicker picker;

  private DlgColorPickerBinding(@NonNull LinearLayout rootView, @NonNull Button accept,
      @NonNull Button cancel, @NonNull ColorPicker picker) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgColorPickerBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // Lookups run accept, cancel, picker in that order. The first null breaks out with id still
    // set to that view's id, so only the earliest missing one is reported.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.picker;
      ColorPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DlgColorPickerBinding((LinearLayout) rootView, accept, cancel, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
