/*
 * Final pair of an iv2 key and an nu6 value.
 */
package ir.tapsell.plus;

public final class SessionPair {
    public final iv2 key;
    public final nu6 value;

    public SessionPair(iv2 key, nu6 value) {
        this.key = key;
        this.value = value;
    }
}
