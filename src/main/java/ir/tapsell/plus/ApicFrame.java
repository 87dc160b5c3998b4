/*
 * Attached-picture frame, tagged "APIC" through the parent constructor, holding a MIME type, a
 * description, a picture type and raw bytes. It hands the type and bytes to a metadata builder and
 * gives value equality over all four fields.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final byte[] pictureData;
    public final int pictureType;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void populateMetadata(ConfigBuilder2 builder) {
        builder.setPicture(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame.class != obj.getClass()) {
            return false;
        }
        ApicFrame other = (ApicFrame) obj;
        // The description may be null, so it goes through Objects.equals; picture bytes are
        // compared by content, not by array identity.
        if (this.pictureType == other.pictureType && this.mimeType.equals(other.mimeType) && Objects.equals(this.description, other.description) && Arrays.equals(this.pictureData, other.pictureData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mimeType.hashCode();
        String description = this.description;
        // 527 is 17 * 31; each field is then folded in with a factor of 31, a null description
        // counting as 0, so frames equal under equals hash alike.
        return ((((((this.pictureType + 527) * 31) + hashCode) * 31) + (description != null ? description.hashCode() : 0)) * 31) + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String mimeType = this.mimeType;
        String description = this.description;
        // Presized for id, ": mimeType=" (11 chars), mimeType, ", description=" (14 chars) and the
        // description, which String.valueOf prints as "null" when null; picture type and bytes are
        // not printed.
        StringBuilder sb = new StringBuilder(id.length() + 11 + mimeType.length() + 14 + String.valueOf(description).length());
        HashCombiner.append(sb, id, ": mimeType=", mimeType, ", description=");
        sb.append(description);
        return sb.toString();
    }
}
