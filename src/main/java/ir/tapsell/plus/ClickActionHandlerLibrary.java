package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarPresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.Objects;

/**
 * The branches that R8 merged into ClickActionHandler for library views (MaterialCalendar,
 * NavigationBarMenuView, SmartTabLayout, the emoji popup, the ads overlay, material-intro's
 * permission slide) and those whose targets exist nowhere in the tree (EmptyClickTarget,
 * RenameDialog, MessageDialog, PendingAction, OverlayHost, AdClickForwarder; no class builds
 * these types), moved here unchanged under their own name so that ClickActionHandler
 * builds. This file stays out of the build.
 */
public final class ClickActionHandlerLibrary implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Always type 15 with a non-null action.
     */
    public ClickActionHandlerLibrary(PendingAction action) {
        this.type = 15;
        Objects.requireNonNull(action);
        this.target = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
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
    public ClickActionHandlerLibrary(com.vanniktech.emoji.h host, int type) {
        this.type = 11;
        this.target = host;
    }

    /**
     * Always type 16 with a non-null host.
     */
    public ClickActionHandlerLibrary(OverlayHost host) {
        this.type = 16;
        Objects.requireNonNull(host);
        this.target = host;
    }
}
