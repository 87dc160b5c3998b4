package ir.tapsell.plus;

/** A dotted version such as "1.19.0"; a part without digits counts as 0, a missing part too. */
public final class VersionNumber {
    private final int[] parts;

    public VersionNumber(String version) {
        String[] texts = version.trim().split("\\.");
        parts = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String digits = texts[i].replaceAll("\\D", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    /** Whether this version is newer than other. */
    public final boolean a(VersionNumber other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine > theirs;
            }
        }
        return false;
    }
}
