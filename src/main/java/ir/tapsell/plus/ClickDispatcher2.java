package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.timepicker.MaterialTimePicker;

import ir.welratix.hodhod.databinding.AppBarThreadsBinding;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.adapters.threads.viewHolders.AdThreadViewHolder;
import ir.welratix.hodhod.ui.fragments.PopupFragment;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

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
                AdThreadViewHolder.handleAdClick((i6) obj2, (Activity) obj, view);
                return;
            case 1:
                ConversationsActivity.onManualAdClick((ConversationsActivity) obj2, (String) obj, view);
                return;
            case 2:
                MaterialTimePicker.b((MaterialTimePicker) obj2, (ViewGroup) obj, view);
                return;
            case 3:
                PopupFragment.onPopupDialogClick((PopupFragment) obj2, (AppCompatDialog) obj, view);
                return;
            case 4:
                PopupFragment.onPopupUrlClick((String) obj2, (PopupFragment) obj, view);
                return;
            case 5:
                SmsThreadsFragment.toggleMoveMessagesBox((SmsThreadsFragment) obj2, (AppCompatCheckBox) obj, view);
                return;
            default:
                ThreadsActivity.onHomeButtonClicked((ThreadsActivity) obj2, (AppBarThreadsBinding) obj, view);
                return;
        }
    }
}
