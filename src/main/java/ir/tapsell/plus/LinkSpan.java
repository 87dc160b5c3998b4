package ir.tapsell.plus;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import ir.welratix.widgets.TextView;

/**
 * A link that SpanPatternLinker found in a message: type is one of TextView's LINK_TYPE_*, text is
 * what the link acts on (the matched text, or the number behind a contact's name) and label is the
 * matched text as shown. It is drawn like a link; the text view that shows it tells its link
 * listener (type, label, text) when it is tapped.
 */
public final class LinkSpan extends CharacterStyle implements UpdateAppearance {
    public final int type;
    public final String text;
    public final String label;
    public final boolean isNumber;

    public LinkSpan(int type, String text, String label) {
        this.type = type;
        this.text = text;
        this.label = label;
        this.isNumber = type == TextView.LINK_TYPE_NUMBER;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(true);
    }
}
