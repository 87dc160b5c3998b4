/*
 * Predicate whose test depends on mode. Mode 0 is a short-circuit OR of predicate and operand,
 * mode 1 is a short-circuit AND, and mode 2 passes the Class operand, predicate and tested object
 * to IntentSanitizer.Builder.e. and and or hand off to HashCombiner, and negate wraps this
 * instance in a NegatedPredicate.
 */
package ir.tapsell.plus;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {

    public final int mode;
    public final Predicate predicate;
    public final Object operand;

    /**
     * Always builds a mode 2 predicate whose operand is a Class.
     */
    public CombinedPredicate(final Class operand, final Predicate predicate) {
        this.mode = 2;
        this.operand = operand;
        this.predicate = predicate;
    }

    /**
     * operand must be a Predicate here, because modes 0 and 1 cast it when testing.
     */
    public CombinedPredicate(final Predicate predicate, final Predicate value, final int mode) {
        super();
        this.mode = mode;
        this.predicate = predicate;
        this.operand = value;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(final Predicate predicate) {
        final int mode = this.mode;
        return HashCombiner.combineAnd(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        // Every mode returns the same NegatedPredicate(this, 1).
        switch (this.mode) {
            case 0: {
                return new NegatedPredicate(this, 1);
            }
            case 1: {
                return new NegatedPredicate(this, 1);
            }
            default: {
                return new NegatedPredicate(this, 1);
            }
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(final Predicate predicate) {
        final int mode = this.mode;
        return HashCombiner.combineOr(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(final Object o) {
        final int mode = this.mode;
        boolean b = true;
        switch (mode) {
            case 0: {
                final Predicate predicate = (Predicate)this.operand;
                // If predicate returns true, operand is never evaluated; otherwise the result is
                // operand's.
                if (this.predicate.test(o)) {
                    return true;
                }
                b = (predicate.test(o) && b);
                return b;
            }
            case 1: {
                final Predicate predicate2 = (Predicate)this.operand;
                // A false first result returns false without calling operand.
                if (!this.predicate.test(o)) {
                    return false;
                }
                b = (predicate2.test(o) && b);
                return b;
            }
            default: {
                return IntentSanitizer.Builder.e((Class)this.operand, this.predicate, o);
            }
        }
    }
}
