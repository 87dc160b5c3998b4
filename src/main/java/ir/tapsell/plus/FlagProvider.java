/*
 * Meets the interface's single boolean method by returning the result of a static call on another
 * class.
 */
package ir.tapsell.plus;

import io.appmetrica.analytics.impl.R8;

public final class FlagProvider implements R8 {
    @Override
    public final boolean b() {
        return io.appmetrica.analytics.impl.de.b();
    }
}
