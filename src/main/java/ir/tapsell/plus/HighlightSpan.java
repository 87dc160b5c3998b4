package ir.tapsell.plus;

/** The snippet of a message search hit, the match wrapped in bold tags; SearchThreadItem shows it as HTML. */
public final class HighlightSpan {
    public final CharSequence text;

    public HighlightSpan(CharSequence text) {
        this.text = text;
    }
}
