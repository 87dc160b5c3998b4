/*
 * Exposes a single SharedHelper instance, created when the class initializes, through the static
 * Companion field.
 */
package ir.tapsell.plus;

public abstract class CompanionHolder {
    public static final SharedHelper Companion = new SharedHelper();
}
