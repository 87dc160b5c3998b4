package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import ir.welratix.hodhod.ui.adapters.threads.viewHolders.AdThreadViewHolder;
import ir.welratix.hodhod.ui.fragments.PopupFragment;

/**
 * Click listener of the app's screens, type picking the handler that first and second go to. The
 * material time picker's branch (2) that R8 merged in here, and the branches whose screens now
 * run those clicks as lambdas (1, 5, default), stand in ClickDispatcher2Library.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ClickDispatcher2(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                AdThreadViewHolder.handleAdClick((ThreadListAdRow) obj2, (Activity) obj, view);
                return;
            case 3:
                PopupFragment.onPopupDialogClick((PopupFragment) obj2, (AppCompatDialog) obj, view);
                return;
            case 4:
                PopupFragment.onPopupUrlClick((String) obj2, (PopupFragment) obj, view);
                return;
        }
    }
}
