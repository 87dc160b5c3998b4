package ir.tapsell.plus;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under its obfuscated name. */
public interface f31 extends KProperty {
}
