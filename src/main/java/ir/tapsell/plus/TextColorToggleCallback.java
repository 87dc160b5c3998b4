package ir.tapsell.plus;

import android.content.Context;
import android.widget.TextView;

/**
 * MultiStateToggle callback of the text-colour choice: the toggle paints a (the sample text) in
 * the chosen colour, resolved through b.
 */
public final class TextColorToggleCallback implements MultiStateToggleCallback {
    public final TextView a;
    public final Context b;

    public TextColorToggleCallback(TextView sampleText, Context context) {
        this.a = sampleText;
        this.b = context;
    }
}
