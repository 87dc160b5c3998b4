/* Stand-in for GrowthBook's string value under its obfuscated name (see wu6): a is the string. */
package ir.tapsell.plus;

public final class gq0 {
    public final String a;

    public gq0(String value) {
        this.a = value;
    }
}
