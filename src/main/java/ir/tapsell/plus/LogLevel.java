/*
 * Severity levels that serialize as their lower-case names, so WARNING is written as "warning".
 * Locale.ROOT keeps this the same on every device locale, and the writer must be a
 * JsonValueWriter.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.Locale;

public enum LogLevel implements JsonWritable {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL;

    @Override
    public void serialize(ValueWriter valueWriter, LogSink logSink) throws IOException {
        String lowerCase = name().toLowerCase(Locale.ROOT);
        ((JsonValueWriter) valueWriter).value(lowerCase);
    }
}
