package ir.tapsell.plus;

/**
 * A folder of FoldersTable: a = id, b = name.
 */
public class Folder {
    public int a;
    public String b;
}
