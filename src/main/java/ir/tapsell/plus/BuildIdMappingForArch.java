/*
 * Immutable value holding an architecture, a library name and a build ID, compared and hashed by
 * all three strings. All three must be non-null, since equals and hashCode call methods on each of
 * them.
 */
package ir.tapsell.plus;

public final class BuildIdMappingForArch extends BuildIdMappingBase {

    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof BuildIdMappingBase) && this.arch.equals(((BuildIdMappingForArch) ((BuildIdMappingBase) obj)).arch) && this.libraryName.equals(((BuildIdMappingForArch) ((BuildIdMappingBase) obj)).libraryName) && this.buildId.equals(((BuildIdMappingForArch) ((BuildIdMappingBase) obj)).buildId));
    }

    public final int hashCode() {
        // Folds the fields in a fixed order with the multiplier 1000003 and XOR, so two mappings
        // that are equal under equals always get the same hash.
        return ((((int) ((this.arch.hashCode() ^ 1000003) * 1000003)) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    public final String toString() {
        return "BuildIdMappingForArch{arch=" + this.arch + ", libraryName=" + this.libraryName + ", buildId=" + this.buildId + "}";
    }
}
