/*
 * Error frame carrying domain, description and detail strings, with value equality over all three
 * and a readable string form.
 */
package ir.tapsell.plus;

public final class DomainError extends MetadataFrame {
    public final String domain;
    public final String description;
    public final String detail;

    public DomainError(String domain, String description, String detail) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DomainError domainError = (DomainError) obj;
        return this.description.equals(domainError.description) && this.domain.equals(domainError.domain) && this.detail.equals(domainError.detail);
    }

    public final int hashCode() {
        // Same result as 31-based hashing from a seed of 17 (527 is 17 times 31): with all three
        // field hashes 0 the value is 527 * 31 * 31 = 506447.
        return this.detail.hashCode() + ((this.description.hashCode() + ((this.domain.hashCode() + 527) * 31)) * 31);
    }

    public final String toString() {
        String frameId = this.id;
        String domain = this.domain;
        String description = this.description;
        // Capacity adds 9 and 14 for the two literal labels; detail is left out of the text.
        StringBuilder builder = new StringBuilder(frameId.length() + 9 + domain.length() + 14 + description.length());
        builder.append(frameId).append(": domain=").append(domain).append(", description=");
        builder.append(description);
        return builder.toString();
    }
}
