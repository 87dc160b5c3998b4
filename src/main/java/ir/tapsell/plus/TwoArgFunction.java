package ir.tapsell.plus;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under a readable name. */
public interface TwoArgFunction extends Function2 {
}
