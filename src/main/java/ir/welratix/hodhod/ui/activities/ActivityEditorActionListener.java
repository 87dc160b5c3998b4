/*
 * Handles the keyboard's editor action for two screens, chosen by type: with type 0 the host is
 * cast to BlackWhiteListActivity and Done presses its submit view; with any other type the host is
 * cast to ConversationsActivity and Next presses the add-tag button when IsPlusVisible is set.
 */
package ir.welratix.hodhod.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener
{

    public final int type;
    public final AppCompatActivity activity;

    public ActivityEditorActionListener(AppCompatActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int action, KeyEvent event)
    {
        switch (type)
        {
            case 0:


                // Returning false after the click leaves Done unconsumed, so the editor's default
                // handling still runs.
                if (action == EditorInfo.IME_ACTION_DONE)
                {
                    ((BlackWhiteListActivity) activity).Rl_Submit.performClick();
                }


                break;

            default:
                if (action == EditorInfo.IME_ACTION_NEXT)
                {
                    var conversationsActivity = (ConversationsActivity) activity;
                    if (conversationsActivity.IsPlusVisible)
                    {
                        conversationsActivity.ivAddCustomTag.performClick();
                    }


                    // Next is consumed even when IsPlusVisible is false, so the editor's default
                    // Next handling never runs here.
                    return true;
                }
                break;
        }
        return false;
    }
}
