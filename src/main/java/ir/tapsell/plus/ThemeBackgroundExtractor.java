package ir.tapsell.plus;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Worker (id 6) that extracts the theme backgrounds shipped in the assets under
 * themes/backgrounds into the cache directory ThemeBackground.c, where the themes read them.
 */
public final class ThemeBackgroundExtractor implements Runnable {
    private static final String ASSET_DIR = "themes/backgrounds";
    private final Context a;

    public ThemeBackgroundExtractor(Context context, int id) {
        this.a = context;
    }

    @Override
    public void run() {
        File dir = new File(ThemeBackground.c);
        dir.mkdirs();
        try {
            String[] names = a.getAssets().list(ASSET_DIR);
            for (String name : names == null ? new String[0] : names) {
                try (InputStream in = a.getAssets().open(ASSET_DIR + "/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
