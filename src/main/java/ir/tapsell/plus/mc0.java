package ir.tapsell.plus;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Merged R8 class, picked by id a: 0 = Functions.emptyConsumer (dh5.c), 1 =
 * Functions.ON_ERROR_MISSING (dh5.d), 10 = the iOS emoji set handed to EmojiManager.install, 11
 * and 21 = the lock screen's shown and unlocked events posted on the bus.
 */
public final class mc0 implements Consumer<Object>, EmojiProvider {
    public final int a;

    public mc0(int id) {
        this.a = id;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (a == 1) {
            Functions.ON_ERROR_MISSING.accept((Throwable) value);
        }
    }

    @Override
    public EmojiCategory[] getCategories() {
        return new IosEmojiProvider().getCategories();
    }
}
