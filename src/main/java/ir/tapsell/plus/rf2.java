package ir.tapsell.plus;

/**
 * A contact chip of the recipients TagView: a = contact id (-1 for a typed number), b = name,
 * c = number, d = the theme colours it is drawn in.
 */
public class rf2 {
    public int a;
    public String b;
    public String c;
    public tr d;

    public rf2(int id, String name, String number, tr colors) {
        this.a = id;
        this.b = name;
        this.c = number;
        this.d = colors;
    }

    public rf2(String name, String number, tr colors) {
        this(-1, name, number, colors);
    }
}
