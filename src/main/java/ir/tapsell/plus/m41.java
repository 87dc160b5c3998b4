package ir.tapsell.plus;

import kotlin.LazyThreadSafetyMode;

/** kotlin.LazyThreadSafetyMode under its obfuscated name. */
public final class m41 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
