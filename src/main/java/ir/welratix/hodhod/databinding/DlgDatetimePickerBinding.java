/*
 * Inflates or binds the dlg_datetime_picker layout and exposes twelve views from it: three
 * Buttons, a DatePicker, a TimePicker, three NumberPickers, three container LinearLayouts, and
 * linlay1. bind looks up eleven of them by id in field order and stops at the first one that is
 * absent. linlay1 is not looked up; it is the root itself. The instance is built only when every
 * lookup succeeds, and its final fields never change afterward.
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

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.pickers.DatePicker;
import ir.welratix.hodhod.pickers.NumberPicker;
import ir.welratix.hodhod.pickers.TimePicker;
import ir.tapsell.plus.nd1;

public final class DlgDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout dtpContainer;

  @NonNull
  public final LinearLayout dtpContainerGregorian;

  @NonNull
  public final LinearLayout dtpContainerJulian;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout linlay1;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final TimePicker timePicker;

  private DlgDatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnDelete, @NonNull DatePicker datePicker,
      @NonNull LinearLayout dtpContainer, @NonNull LinearLayout dtpContainerGregorian,
      @NonNull LinearLayout dtpContainerJulian, @NonNull LinearLayout linlay1,
      @NonNull NumberPicker npDay, @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.datePicker = datePicker;
    this.dtpContainer = dtpContainer;
    this.dtpContainerGregorian = dtpContainerGregorian;
    this.dtpContainerJulian = dtpContainerJulian;
    this.linlay1 = linlay1;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dlg_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDatetimePickerBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its id.
    int id;
    // id is assigned before every lookup, so after a break it holds the id of the view that came
    // back null. Lookups run in field order, so with both npDay and timePicker missing, only npDay
    // is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dtp_container;
      LinearLayout dtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (dtpContainer == null) {
        break missingId;
      }

      id = R.id.dtp_container_gregorian;
      LinearLayout dtpContainerGregorian = ViewBindings.findChildViewById(rootView, id);
      if (dtpContainerGregorian == null) {
        break missingId;
      }

      id = R.id.dtp_container_julian;
      LinearLayout dtpContainerJulian = ViewBindings.findChildViewById(rootView, id);
      if (dtpContainerJulian == null) {
        break missingId;
      }

      // linlay1 gets no lookup or null check: it is the root view cast to LinearLayout, so the
      // field is the same object as rootView. If the root is another type, this cast throws
      // ClassCastException before npDay is searched.
      LinearLayout linlay1 = (LinearLayout) rootView;

      id = R.id.npDay;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.npMonth;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // rootView and linlay1 receive the same object. The repeated cast cannot fail here, because
      // the identical cast above already succeeded.
      return new DlgDatetimePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnDelete,
          datePicker, dtpContainer, dtpContainerGregorian, dtpContainerJulian, linlay1, npDay,
          npMonth, npYear, timePicker);
    }
    // getResourceName converts the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    nd1.j("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
