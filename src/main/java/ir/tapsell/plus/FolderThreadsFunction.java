package ir.tapsell.plus;

import java.util.List;

import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Function of the folder threads screen (a): 0 takes one row position out of the black list, 1
 * applies the blocker switch, 2 opens the folder picker for a list of positions, 3 asks to delete them.
 */
public final class FolderThreadsFunction implements Function1 {
    public final FolderThreadsActivity a;
    public final int b;

    public FolderThreadsFunction(FolderThreadsActivity activity, int id) {
        this.a = activity;
        this.b = id;
    }

    @Override
    public Object invoke(Object value) {
        switch (b) {
            case 0:
                return FolderThreadsActivity.processWhitelistItem(a, ((Number) value).intValue());
            case 1:
                return FolderThreadsActivity.onBlockerSwitchChanged(a, (Boolean) value);
            case 2:
                return FolderThreadsActivity.showFolderPicker(a, (List) value);
            default:
                return FolderThreadsActivity.confirmDelete(a, (List) value);
        }
    }
}
