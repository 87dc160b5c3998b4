/*
 * Forwards each apply call to a static helper on the wrapped set, chosen by an integer kind, so
 * one Function class serves several sets.
 */
package com.google.common.graph;

import com.google.common.base.Function;

import java.util.AbstractSet;

public final class e implements Function {
    public final int a;

    public final AbstractSet b;

    // Selects which set's mapping to apply by the index given at construction.
    @Override
    public final Object apply(Object args) {
        switch (a) {
            case 0:
                return AbstractBaseGraph$3$1.c((AbstractBaseGraph$3$1) b, args);
            case 1:
                return AbstractBaseGraph$3$2.c((AbstractBaseGraph$3$2) b, args);
            case 2:
                return AbstractNetwork$1$1.c((AbstractNetwork$1$1) b, args);
            default:
                // Any kind besides 0, 1 and 2 lands here; a mismatched set or argument fails the
                // casts.
                return Graphs$TransposedGraph$1.c((Graphs$TransposedGraph$1) b, (EndpointPair) args);

        }

    }

    public e(AbstractSet delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }
}
