package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under its obfuscated name. */
public interface zn0 extends Function1 {
}
