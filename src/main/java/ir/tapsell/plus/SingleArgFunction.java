package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface SingleArgFunction extends Function1 {
}
