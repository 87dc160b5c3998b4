/* Stand-in for GrowthBook's number value under its obfuscated name (see wu6): a is the number. */
package ir.tapsell.plus;

public final class bq0 {
    public final Number a;

    public bq0(Number value) {
        this.a = value;
    }
}
