/*
 * Immutable value holding a stream's ICY header fields. It copies its name and genre into a
 * ConfigBuilder2 on request, and compares, hashes and prints by value, with equals and hashCode
 * covering all six fields.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class IcyHeaders implements Configurable {
    public final int bitrate;
    public final String genre;
    public final boolean isPublic;
    public final int metadataInterval;
    public final String name;
    public final String url;

    public IcyHeaders(int bitrate, String genre, String name, String url, boolean isPublic, int metadataInterval) {
        // Only -1 or a positive interval passes; 0 or any other negative value fails the check.
        Preconditions3.checkArgument(metadataInterval == -1 || metadataInterval > 0);
        this.bitrate = bitrate;
        this.genre = genre;
        this.name = name;
        this.url = url;
        this.isPublic = isPublic;
        this.metadataInterval = metadataInterval;
    }

    @Override // ir.tapsell.plus.Configurable
    public final void populateMetadata(ConfigBuilder2 builder) {
        String name = this.name;
        // A null name or genre leaves the builder's existing value in place.
        if (name != null) {
            builder.name = name;
        }
        String genre = this.genre;
        if (genre != null) {
            builder.genre = genre;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IcyHeaders.class != obj.getClass()) {
            return false;
        }
        IcyHeaders icyHeaders = (IcyHeaders) obj;
        // Strings are compared with Objects.equals, so two null fields count as equal.
        if (this.bitrate == icyHeaders.bitrate && Objects.equals(this.genre, icyHeaders.genre) && Objects.equals(this.name, icyHeaders.name) && Objects.equals(this.url, icyHeaders.url) && this.isPublic == icyHeaders.isPublic && this.metadataInterval == icyHeaders.metadataInterval) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 527 is 17 × 31, the usual seed folded into the first step; bitrate 128 with a null genre
        // gives 655 × 31 = 20305. Overflow simply wraps.
        int result = (this.bitrate + 527) * 31 + (this.genre != null ? this.genre.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.isPublic ? 1 : 0);
        return result * 31 + this.metadataInterval;
    }

    @Override // java.lang.Object
    public final String toString() {
        String name = this.name;
        String genre = this.genre;
        int bitrate = this.bitrate;
        int metadataInterval = this.metadataInterval;
        int length = String.valueOf(name).length();
        int length2 = String.valueOf(genre).length();
        int length3 = String.valueOf(bitrate).length();
        // The constants are lengths of the literal pieces: 28 for the name and genre prefixes (18
        // + 10), 11 for the bitrate label and 19 for the interval label.
        StringBuilder sb = new StringBuilder(StringLengthCalculator.sum(length, 28, length2, 11, length3) + 19 + String.valueOf(metadataInterval).length());
        HashCombiner.appendAll(sb, "IcyHeaders: name=\"", name, "\", genre=\"", genre);
        return HashCombiner.appendIntsAndBuild(bitrate, metadataInterval, "\", bitrate=", ", metadataInterval=", sb);
    }
}
