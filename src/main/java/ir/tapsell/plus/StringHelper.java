package ir.tapsell.plus;

public abstract class StringHelper {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
