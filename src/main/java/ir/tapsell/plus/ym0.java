package ir.tapsell.plus;

/**
 * A folder of FoldersTable: a = id, b = name.
 */
public class ym0 {
    public int a;
    public String b;
}
