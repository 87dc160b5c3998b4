/*
 * Toggles the message input between a shortened text and the original. A first click stores the
 * input in OriginalText, shortens it with SmsMessageShortener at the summarize_level preference,
 * and swaps the button to its undo icon. The next click restores OriginalText. IsSummarized on the
 * activity records which of the two is shown.
 */
package ir.welratix.hodhod.ui.activities;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

import ir.welratix.hodhod.R;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.SmsMessageShortener;

/**
 * Listener for the summarize button in the message input area.
 * Handles message summarization and undo.
 */
public final class SummarizeButtonListener implements View.OnClickListener {
    public final ConversationsActivity activity;

    public SummarizeButtonListener(ConversationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty input does nothing in either state, so undo cannot be reached once the field
        // has been cleared.
        if (activity.etInputText.getText().toString().length() == 0) {
            return;
        }
        if (!activity.IsSummarized) {
            activity.OriginalText = activity.etInputText.getText().toString();
            String text = activity.etInputText.getText().toString();
            // gd6.j may be null, and then level 2 is used, the same default as a missing
            // preference.
            SharedPreferences preferences = gd6.j;
            activity.SummarizedText = SmsMessageShortener.shortenToSegments(
                    preferences != null ? preferences.getInt("summarize_level", 2) : 2,
                    text);

            // On either marker only a toast is shown and IsSummarized stays false, so the input is
            // unchanged, although OriginalText and SummarizedText already hold the new values.
            if (activity.SummarizedText.contains("#OneMessage")) {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.msg_your_message_is_one_part, Toast.LENGTH_SHORT).show();
                return;
            }

            if (activity.SummarizedText.contains("#CannotDigest")) {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.msg_summarisation_your_message_with_this_level_cannot_be_done,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity.getApplicationContext(),
                    R.string.msg_successfully_done, Toast.LENGTH_SHORT).show();
            activity.etInputText.setText(activity.SummarizedText);
            activity.btnSummarize.setImageResource(R.drawable.ic_summrize_undo);
            activity.btnSummarize.setColorFilter(activity.Items_Color, PorterDuff.Mode.SRC_IN);
            activity.IsSummarized = true;
        } else {
            activity.btnSummarize.setImageResource(R.drawable.ic_summrize);
            activity.IsSummarized = false;
            // Restoring puts back OriginalText as it was captured, so any edits made to the
            // summarized text are dropped.
            activity.etInputText.setText(activity.OriginalText);
        }
    }
}
