package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarPresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.welratix.hodhod.pickers.TimePicker;
import ir.welratix.hodhod.ui.activities.AboutActivity;
import ir.welratix.hodhod.ui.activities.BlackWhiteListActivity;
import ir.welratix.hodhod.ui.activities.DeveloperPanelActivity;
import ir.welratix.hodhod.ui.activities.ShareViaSmsRandomActivity;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;

import java.util.Objects;

/**
 * One click listener for many screens. type selects the branch and target is cast to the class
 * that branch expects, so a mismatched pair throws ClassCastException on click.
 */
public final class ClickActionHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Always type 15 with a non-null action.
     */
    public ClickActionHandler(PendingAction action) {
        this.type = 15;
        Objects.requireNonNull(action);
        this.target = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                aboutActivity.startActivity(new Intent(aboutActivity, WizardActivity.class));
                return;
            case 1:
                BlackWhiteListActivity blackWhiteListActivity = (BlackWhiteListActivity) this.target;
                // Request code 300 is the code the picker's result comes back with.
                blackWhiteListActivity.startActivityForResult(new Intent(blackWhiteListActivity, ContactPickerActivity.class), 300);
                blackWhiteListActivity.overridePendingTransition(17432576, 17432577);
                // getCurrentFocus may be null; that and any other failure are swallowed so the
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
                // Stays empty when the query fails or returns null, and the dialog then shows
                // empty text.
                String columns = "";
                try {
                    fk2.j();
                    Uri uri = Telephony.Sms.CONTENT_URI;
                    Cursor query = applicationContext.getContentResolver().query(uri, new String[]{" * "}, null, null, null);
                    if (query != null) {
                        query.moveToFirst();
                        // Each column name is followed by a newline.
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
                new TextDialog(developerPanelActivity, columns).show();
                return;
            case 4:
                ((EmptyClickTarget) this.target).getClass();
                return;
            case 5:
                ((MaterialCalendar) this.target).toggleVisibleSelector();
                return;
            case 6:
                // The clicked view must be a NavigationBarItemView.
                MenuItem itemData = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                MenuHolder menuHolder = navigationBarMenuView.menu;
                NavigationBarPresenter navigationBarPresenter = navigationBarMenuView.presenter;
                boolean performItemAction = menuHolder.builder.performItemAction(itemData, navigationBarPresenter, 0);
                // A checkable item is marked checked when its action was not handled or it is
                // already checked.
                if (itemData != null && itemData.isCheckable() && (!performItemAction || itemData.isChecked())) {
                    navigationBarMenuView.setCheckedItem(itemData);
                }
                return;
            case 7:
                RenameDialog renameDialog = (RenameDialog) this.target;
                SharedPreferences.Editor edit = renameDialog.prefs.edit();
                edit.putString("Input_String", renameDialog.inputField.getText().toString());
                // commit writes synchronously, so the value is stored before the dialog closes.
                edit.commit();
                renameDialog.dismiss();
                return;
            case 8:
                ShareViaSmsRandomActivity.getFlyLayout((ShareViaSmsRandomActivity) this.target).startRefresh();
                return;
            case 9:
                PermissionSlideState permissionSlideState = (PermissionSlideState) this.target;
                // Permissions are requested only while the fragment is attached to an activity;
                // otherwise the click does nothing.
                if (permissionSlideState.slideFragment.getActivity() != null) {
                    String[] strArr = permissionSlideState.pendingPermissions;
                    ActivityCompat.requestPermissions(permissionSlideState.slideFragment.getActivity(), strArr, permissionSlideState.requestCode);
                    return;
                }
                return;
            case 10:
                SmartTabLayout smartTabLayout = (SmartTabLayout) this.target;
                ViewGroup viewGroup = smartTabLayout.a;
                // Selects the page with the clicked tab's index; a view not among the tab children
                // changes nothing.
                for (int tabIndex = 0; tabIndex < viewGroup.getChildCount(); tabIndex++) {
                    if (view == viewGroup.getChildAt(tabIndex)) {
                        smartTabLayout.i.setCurrentItem(tabIndex);
                        return;
                    }
                }
                return;
            case 11:
                if (((com.vanniktech.emoji.h) this.target).a != null) {
                    throw null;
                }
                return;
            case 12:
                ((ThemeChooserDialog) this.target).dismiss();
                return;
            case 13:
                // Takes focus first, then refreshes the views so listeners are notified only after
                // the views show the new state.
                view.requestFocus();
                TimePicker timePicker = (TimePicker) this.target;
                timePicker.toggled = !timePicker.toggled;
                timePicker.refreshViews();
                timePicker.dispatchChange();
                return;
            case 14:
                ((MessageDialog) this.target).dismiss();
                return;
            case 15:
                ((PendingAction) this.target).perform();
                return;
            case 16:
                ((OverlayHost) this.target).close(true);
                return;
            case 17:
                zzm overlay = (zzm) this.target;
                overlay.w = 2;
                overlay.a.finish();
                return;
            // Any type outside 0 to 17 ends here and needs an AdClickForwarder target.
            default:
                ((AdClickForwarder) this.target).listener.onAdClicked();
                return;
        }
    }

    /**
     * The type argument is ignored; this always uses 11.
     */
    public ClickActionHandler(com.vanniktech.emoji.h host, int type) {
        this.type = 11;
        this.target = host;
    }

    /**
     * The caller must pair type with a target of the class that branch casts to.
     */
    public ClickActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always type 16 with a non-null host.
     */
    public ClickActionHandler(OverlayHost host) {
        this.type = 16;
        Objects.requireNonNull(host);
        this.target = host;
    }
}
