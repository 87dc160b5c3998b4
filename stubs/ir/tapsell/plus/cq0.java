/*
 * Stand-in for GrowthBook's network client under its obfuscated name (see wu6). It has nothing to
 * do: the stand-in makes no request.
 */
package ir.tapsell.plus;

public final class cq0 {
}
