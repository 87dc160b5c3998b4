package ir.tapsell.plus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import ir.welratix.hodhod.R;
import ir.welratix.hodhod.databinding.DlgDatetimePickerBinding;

import java.util.Calendar;

/**
 * Picks the date and time of a scheduled message. Confirm stores the moment in ms as "Date_Picker"
 * in the default preferences, where the caller reads it once the dialog closes; cancel closes it
 * without a pick. a is the delete button, which the callers hide.
 */
public final class ScheduleDateTimeDialog extends Dialog {
    public View a;
    public DlgDatetimePickerBinding b;

    public ScheduleDateTimeDialog(Context context) {
        super(context, R.style.HodHod_Theme_Dialog_NoActionBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        b = DlgDatetimePickerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        a = b.btnDelete;
        b.dtpContainerJulian.setVisibility(View.GONE);
        b.btnCancel.setOnClickListener(v -> dismiss());
        b.btnDelete.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.set(b.datePicker.getYear(), b.datePicker.getMonth(), b.datePicker.getDayOfMonth(),
                    b.timePicker.getCurrentHour(), b.timePicker.getCurrentMinute(), 0);
            picked.set(Calendar.MILLISECOND, 0);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putLong("Date_Picker", picked.getTimeInMillis()).commit();
            dismiss();
        });
    }
}
