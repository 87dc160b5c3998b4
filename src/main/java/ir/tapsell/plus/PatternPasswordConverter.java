package ir.tapsell.plus;

import ir.welratix.hodhod.utils.helpers.patternlockview.PatternLockView;

import java.util.List;

/** The lock password of a drawn pattern. */
public final class PatternPasswordConverter {
    private PatternPasswordConverter() {
    }

    /** The ids of the view's dots (row * dot count + column), in drawing order, as one string: "0136". */
    public static String a(PatternLockView view, List dots) {
        StringBuilder password = new StringBuilder();
        for (Object item : dots) {
            password.append(((PatternLockView.Dot) item).id);
        }
        return password.toString();
    }
}
