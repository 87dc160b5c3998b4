package ir.tapsell.plus;

/**
 * String building steps of ContactUtils.
 */
public abstract class StringFormatter {
    public static String buildClause(int value, String prefix) {
        return prefix + value;
    }

    public static String joinWith(String text, String part, String separator) {
        return text + part + separator;
    }

    public static String appendWith(StringBuilder builder, String part, String separator) {
        return builder.append(part).append(separator).toString();
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }
}
