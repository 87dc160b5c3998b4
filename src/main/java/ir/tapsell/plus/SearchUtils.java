package ir.tapsell.plus;

/**
 * Matching of the search query. Spaces and the characters of phone number formatting are ignored.
 */
public abstract class SearchUtils {
    public static boolean isIgnoredChar(char c) {
        return Character.isWhitespace(c) || "+-().".indexOf(c) >= 0;
    }

    /**
     * Rank of the query in the text, ignoring case and ignored characters: the earlier it starts the
     * higher, -1 when it is not found.
     */
    public static int matchIndex(String text, String query) {
        if (text == null || query == null) {
            return -1;
        }
        int index = strip(text).indexOf(strip(query));
        return index == -1 ? -1 : Integer.MAX_VALUE - index;
    }

    private static String strip(String text) {
        StringBuilder stripped = new StringBuilder();
        for (char c : text.toLowerCase().toCharArray()) {
            if (!isIgnoredChar(c)) {
                stripped.append(c);
            }
        }
        return stripped.toString();
    }
}
