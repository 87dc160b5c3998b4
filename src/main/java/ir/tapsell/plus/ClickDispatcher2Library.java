package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.timepicker.MaterialTimePicker;

import ir.welratix.hodhod.databinding.AppBarThreadsBinding;
import ir.welratix.hodhod.ui.activities.ConversationsActivity;
import ir.welratix.hodhod.ui.fragments.SmsThreadsFragment;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

/**
 * The material time picker's click (2) that R8 merged into ClickDispatcher2, and the app clicks
 * whose screens now run them as lambdas through private methods (1 the conversation screen's ad,
 * 5 the threads list's move box, default the threads screen's home button), moved here unchanged
 * under its own name so that ClickDispatcher2 builds. No class builds these kinds, so this file
 * stays out of the build.
 */
public final class ClickDispatcher2Library implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ClickDispatcher2Library(int i, Object obj, Object obj2) {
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
            case 2:
                MaterialTimePicker.b((MaterialTimePicker) obj2, (ViewGroup) obj, view);
                return;
            case 1:
                ConversationsActivity.onManualAdClick((ConversationsActivity) obj2, (String) obj, view);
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
