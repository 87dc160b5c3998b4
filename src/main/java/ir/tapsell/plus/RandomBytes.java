/*
 * Returns a new array of the given length, filled from the SecureRandom kept in a shared holder. A
 * negative length throws NegativeArraySizeException.
 */
package ir.tapsell.plus;

import java.security.SecureRandom;

public abstract class RandomBytes {

    public static final SecureRandomHolder SECURE_RANDOM_POOL = new SecureRandomHolder(15);

    public static byte[] nextRandomBytes(int length) {
        byte[] bytes = new byte[length];
        SecureRandom secureRandom = (SecureRandom) SECURE_RANDOM_POOL.get();
        secureRandom.nextBytes(bytes);
        return bytes;
    }
}
