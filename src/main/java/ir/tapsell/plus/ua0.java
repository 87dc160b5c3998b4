package ir.tapsell.plus;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;

/**
 * The emoji library's EmojiManager under its shrunk name: a = install, e = the instance, whose
 * c() fails when no emoji set was installed.
 */
public final class ua0 {
    public static final ua0 e = new ua0();
    private static volatile boolean installed;

    public static void a(EmojiProvider provider) {
        EmojiManager.install(provider);
        installed = true;
    }

    public final void c() {
        if (!installed) {
            throw new IllegalStateException("Please install EmojiManager through EmojiManager.install() in order to use this class.");
        }
    }
}
