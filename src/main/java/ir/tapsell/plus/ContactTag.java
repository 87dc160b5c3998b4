package ir.tapsell.plus;

/**
 * A contact chip of the recipients TagView: a = contact id (-1 for a typed number), b = name,
 * c = number, d = the theme colours it is drawn in.
 */
public class ContactTag {
    public int a;
    public String b;
    public String c;
    public ThemePalette d;

    public ContactTag(int id, String name, String number, ThemePalette colors) {
        this.a = id;
        this.b = name;
        this.c = number;
        this.d = colors;
    }

    public ContactTag(String name, String number, ThemePalette colors) {
        this(-1, name, number, colors);
    }
}
