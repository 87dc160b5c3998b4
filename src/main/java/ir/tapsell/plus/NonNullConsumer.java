/*
 * Consumer that only checks its argument, throwing NullPointerException on null and doing nothing
 * otherwise.
 */
package ir.tapsell.plus;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
