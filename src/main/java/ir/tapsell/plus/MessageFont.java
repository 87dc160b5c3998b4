package ir.tapsell.plus;

/**
 * A message font of the font chooser: a its id, b its name, c and d the asset paths of the font
 * and its bold, both "" for the system font.
 */
public final class MessageFont {
    public final long a;
    public final String b;
    public final String c;
    public final String d;

    public MessageFont(long id, String name, String path, String boldPath) {
        this.a = id;
        this.b = name;
        this.c = path;
        this.d = boldPath;
    }
}
