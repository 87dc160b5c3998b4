/*
 * Adds nothing to NamedEntry; passes its string and int straight up.
 */
package ir.tapsell.plus;

public final class EnumConstant extends NamedEntry {
    public EnumConstant(String str, int i) {
        super(str, i);
    }
}
