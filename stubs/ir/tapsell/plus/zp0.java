/*
 * Stand-in for the GrowthBook object that is handed to the SDK beside its context and network
 * client, under its obfuscated name (see wu6). The stand-in uses none of it.
 */
package ir.tapsell.plus;

public final class zp0 {
}
