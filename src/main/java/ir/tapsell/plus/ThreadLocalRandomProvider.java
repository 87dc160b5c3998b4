/*
 * Provides the calling thread's ThreadLocalRandom, which belongs to that thread and should be used
 * only on it.
 */
package ir.tapsell.plus;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // getClass throws if current() ever returns null.
        current.getClass();
        return current;
    }
}
