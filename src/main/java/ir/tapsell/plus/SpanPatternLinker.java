package ir.tapsell.plus;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

import ir.welratix.widgets.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks the matches of its patterns in a text with LinkSpans, the patterns in the order they were
 * added; a match that overlaps an earlier link is skipped. kind is the merged-class id (8, the
 * message linker).
 */
public final class SpanPatternLinker {
    public final int kind;
    private final ArrayList<Pattern> patterns = new ArrayList<>();
    private final ArrayList<String> targets = new ArrayList<>();

    public SpanPatternLinker(int kind, byte unused) {
        this.kind = kind;
    }

    /** target, when given, is what the matches act on (a contact's number); they are contact links. */
    public void addPattern(Pattern pattern, String target) {
        patterns.add(pattern);
        targets.add(target);
    }

    public SpannableStringBuilder linkify(CharSequence text) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        for (int i = 0; i < patterns.size(); i++) {
            Pattern pattern = patterns.get(i);
            String target = targets.get(i);
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start == end || result.getSpans(start, end, LinkSpan.class).length > 0) {
                    continue;
                }
                String matched = matcher.group();
                result.setSpan(new LinkSpan(typeOf(pattern, target), target != null ? target : matched, matched),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    private static int typeOf(Pattern pattern, String target) {
        String regex = pattern.pattern();
        if (target != null) {
            return TextView.LINK_TYPE_CONTACT;
        } else if (regex.equals(TextView.PATTERN_NUMBER)) {
            return TextView.LINK_TYPE_NUMBER;
        } else if (regex.equals(TextView.PATTERN_TELEGRAM)) {
            return TextView.LINK_TYPE_TELEGRAM;
        } else if (regex.equals(TextView.PATTERN_OTP)) {
            return TextView.LINK_TYPE_OTP;
        }
        return TextView.LINK_TYPE_OTHER_NUMBER;
    }
}
