package ir.tapsell.plus;

import java.io.File;
import java.io.IOException;

/** Throw helpers: a failed check, and a file operation that failed. */
public final class ErrorUtils {
    public static void fail(String message) {
        Preconditions2.fail(message);
    }

    public static void fileError(File file, String message) throws IOException {
        throw new IOException(message + file);
    }
}
