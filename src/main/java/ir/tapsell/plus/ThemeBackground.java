package ir.tapsell.plus;

import java.io.File;

/**
 * A background: a is an image path or a "#aarrggbb" colour, b the text mode on it (1 white, 2
 * black). c is the folder of the built-in images, set by HodHodApplication.initAppConfigs.
 */
public final class ThemeBackground {
    public static String c;

    public String a;
    public int b;

    public ThemeBackground() {
    }

    /**
     * A built-in image is given by its file name, such as "n-w-54.jpg", and lies in c; its middle
     * letter tells the text mode, w for white and b for black. A picked wallpaper comes with its
     * own absolute path.
     */
    public ThemeBackground(String image) {
        File file = new File(image);
        this.a = file.isAbsolute() ? image : c.concat(image);
        this.b = file.getName().startsWith("-w-", 1) ? 1 : 2;
    }
}
