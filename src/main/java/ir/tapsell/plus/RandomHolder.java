package ir.tapsell.plus;

import java.util.Random;

/** The shared random source of the app's helpers (fresh notification channel ids). */
public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {
    }
}
