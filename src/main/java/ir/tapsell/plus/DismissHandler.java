/*
 * Forwards a dialog's dismissal to one of four static activity handlers, chosen by the integer
 * kind fixed at construction. The target and data fields hold that handler's two arguments, and
 * their expected types depend on kind. A caller must pair each kind with matching objects, or the
 * casts in onDismiss throw ClassCastException. The folder-list constructor always uses kind 1, and
 * the general constructor accepts any kind.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;

import ir.welratix.hodhod.databinding.ActivitySettingGeneralBinding;
import ir.welratix.hodhod.databinding.ActivitySettingNotificationBinding;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;

import java.util.List;

/**
 * Triggers callback when dialog is dismissed
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public DismissHandler(FolderThreadsActivity folderThreadActivity, List<FolderItem> folders) {
        this.kind = 1;
        this.data = folders;
        this.target = folderThreadActivity;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Kinds 0 to 2 each select one handler; any other value, whether negative or 3 and up,
        // falls through to the notification handler.
        switch(this.kind) {
            case 0: {
                FolderThreadsActivity.handleLongClickAction((FolderThreadsActivity)this.target, (ThreadItem)this.data, di);
                return;
            }
            case 1: {
                FolderThreadsActivity.applyFolderMove((List)this.data, (FolderThreadsActivity)this.target, di);
                return;
            }
            case 2: {
                // Here target holds the view binding and data holds the activity, the reverse of
                // kinds 0 and 1, where target is the activity.
                GeneralSettingActivity.selectDeliveryReportNotification((ActivitySettingGeneralBinding)this.target, (GeneralSettingActivity)this.data, di);
                return;
            }
            default: {
                NotificationSettingActivity.onPatternDismissed((ActivitySettingNotificationBinding)this.target, (NotificationSettingActivity)this.data, di);
            }
        }
    }

    /**
     * No check ties kind to the types of target and data; a mismatch only fails later, when the
     * dialog is dismissed.
     */
    public DismissHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
