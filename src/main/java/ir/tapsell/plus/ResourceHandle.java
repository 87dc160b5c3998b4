/*
 * Contract combining PreferenceProperty and Function1, adding get(Object) and release().
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;

public abstract interface ResourceHandle extends PreferenceProperty, Function1 {
    public abstract Object get(Object obj);

    public abstract void release();
}
