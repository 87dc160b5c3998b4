/*
 * Runs one fixed screen action per listener instance, chosen once at construction. The actions are
 * opening the wizard from the about screen, opening the contact picker for a result, dismissing a
 * dialog, showing SMS provider column names in a text dialog, refreshing a share screen's fly
 * layout, or toggling a time picker. Both fields are final, so a listener repeats the same action
 * on every click, and a type with no case does nothing.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;

import ir.welratix.hodhod.pickers.TimePicker;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.BlackWhiteListActivity;
import ir.welratix.hodhod.ui.activities.DeveloperPanelActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsRandomActivity;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;

/**
 * One click listener for many screens. type selects the branch and target is cast to the class
 * that branch expects, so a mismatched pair throws ClassCastException on click. The library and
 * unreached branches that R8 merged in here stand in ClickActionHandlerLibrary.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * This field selects the branch on every click; values with no case (4 to 7, 9 to 11, above
     * 13, and negatives) make onClick a no-op.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                aboutActivity.startActivity(new Intent(aboutActivity, WizardActivity.class));
                return;
            case 1:
                BlackWhiteListActivity blackWhiteListActivity = (BlackWhiteListActivity) this.target;
                // Request code 300 is the value the activity's onActivityResult receives when the
                // picker returns.
                blackWhiteListActivity.startActivityForResult(new Intent(blackWhiteListActivity, ContactPickerActivity.class), 300);
                blackWhiteListActivity.overridePendingTransition(17432576, 17432577);
                // Hiding the keyboard is best effort: with no focused view getCurrentFocus()
                // returns null, and that exception, like any other here, is swallowed so the
                // picker still opens.
                try {
                    ((InputMethodManager) blackWhiteListActivity.getSystemService("input_method")).hideSoftInputFromWindow(blackWhiteListActivity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception unused) {
                }
                return;
            case 2:
                ((AppCompatDialog) this.target).dismiss();
                return;
            case 3:
                DeveloperPanelActivity developerPanelActivity = (DeveloperPanelActivity) this.target;
                Context applicationContext = developerPanelActivity.getApplicationContext();
                // This stays empty if the provider returns no cursor or anything in the try block
                // throws, so the dialog then shows empty text.
                String columns = "";
                try {
                    fk2.j();
                    Uri uri = Telephony.Sms.CONTENT_URI;
                    // The projection is the single string " * ". Only the result's column names
                    // are used, each followed by a newline, so columns a and b give "a\nb\n".
                    Cursor query = applicationContext.getContentResolver().query(uri, new String[]{" * "}, null, null, null);
                    if (query != null) {
                        query.moveToFirst();
                        String[] columnNames = query.getColumnNames();
                        int length = columnNames.length;
                        int index = 0;
                        while (index < length) {
                            columns = columns + columnNames[index] + "\n";
                            index++;
                        }
                        query.close();
                    }
                } catch (Exception unused2) {
                }
                new ShowTextDialog(developerPanelActivity, columns).show();
                return;
            case 8:
                ShareViaSmsRandomActivity.getFlyLayout((ShareViaSmsRandomActivity) this.target).startRefresh();
                return;
            case 12:
                ((ThemeChooserDialog) this.target).dismiss();
                return;
            case 13:
                view.requestFocus();
                TimePicker timePicker = (TimePicker) this.target;
                // The toggled flag is flipped first, then refreshViews and dispatchChange run in
                // that order with the new value.
                timePicker.toggled = !timePicker.toggled;
                timePicker.refreshViews();
                timePicker.dispatchChange();
                return;
        }
    }

    /**
     * The argument order is target then type, the reverse of the field order.
     */
    public ClickActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
