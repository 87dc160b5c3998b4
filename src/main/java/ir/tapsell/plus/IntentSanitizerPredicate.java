/*
 * Predicate whose test is chosen once, by the integer type given at construction. Types 0 to 9
 * each cast the argument to the type that case expects (ComponentName, String, Uri or ClipData,
 * with no cast for type 1) and pass it to a different static check on IntentSanitizer.Builder. Any
 * other type value goes to one further check without a cast. The and and or methods delegate to
 * HashCombiner, and negate wraps this predicate in a ComposedPredicate.
 */
package ir.tapsell.plus;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {

    /**
     * Negative values and values above 9 all reach the default branch of test.
     */
    public final int type;

    public IntentSanitizerPredicate(int i) {
        this.type = i;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        return HashCombiner.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        final int i = 1;
        return new ComposedPredicate(this, i);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        return HashCombiner.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // An argument of the wrong class for the selected case throws ClassCastException instead
        // of returning false.
        switch (this.type) {
            case 0:
                return IntentSanitizer.Builder.j((ComponentName) obj);
            case 1:
                return IntentSanitizer.Builder.i(obj);
            case 2:
                return IntentSanitizer.Builder.p((String) obj);
            case 3:
                return IntentSanitizer.Builder.l((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.b((String) obj);
            case 5:
                return IntentSanitizer.Builder.k((String) obj);
            case 6:
                return IntentSanitizer.Builder.f((String) obj);
            case 7:
                return IntentSanitizer.Builder.a((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.m((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            default:
                return IntentSanitizer.Builder.o(obj);
        }
    }
}
