package ir.tapsell.plus;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Kotlin's reference to a mutable member property (the key of a property delegate). */
public final class rd1 extends MutablePropertyReference1Impl implements f31 {
    public rd1(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
