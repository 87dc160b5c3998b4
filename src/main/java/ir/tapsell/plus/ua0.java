package ir.tapsell.plus;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The emoji library's EmojiManager under its shrunk name: a = install, e = the instance, whose
 * c() fails when no emoji set was installed, categories = the installed set's categories (the
 * emoji panel's tabs).
 */
public final class ua0 {
    public static final ua0 e = new ua0();
    private static volatile boolean installed;
    public final ArrayList categories = new ArrayList();

    public static void a(EmojiProvider provider) {
        EmojiManager.install(provider);
        e.categories.clear();
        Collections.addAll(e.categories, provider.getCategories());
        installed = true;
    }

    public final void c() {
        if (!installed) {
            throw new IllegalStateException("Please install EmojiManager through EmojiManager.install() in order to use this class.");
        }
    }
}
