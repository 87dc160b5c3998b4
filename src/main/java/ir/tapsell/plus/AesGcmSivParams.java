/*
 * Immutable parameters for an AES-GCM-SIV key: a key size in bytes plus an output variant,
 * compared by value.
 */
package ir.tapsell.plus;

import java.util.Objects;

public final class AesGcmSivParams extends AeadKeyParameters {
    public final int keySize;
    public final AesGcmSivVariant variant;

    public AesGcmSivParams(int keySize, AesGcmSivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /**
     * True for every variant except NONE.
     */
    @Override
    public final boolean hasVariant() {
        return this.variant != AesGcmSivVariant.NONE;
    }

    /**
     * Equal only to another AesGcmSivParams with the same key size and the same variant, compared
     * by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParams)) {
            return false;
        }
        AesGcmSivParams other = (AesGcmSivParams) obj;
        return other.keySize == this.keySize && other.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Mixing the class object into the hash keeps equal key sizes and variants in other
        // parameter types from hashing alike.
        return Objects.hash(AesGcmSivParams.class, Integer.valueOf(this.keySize), this.variant);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.variant);
        int i = this.keySize;
        // The capacity is only a sizing hint and the builder grows as needed. With a 32-byte key
        // the text ends in ", 32-byte key)".
        StringBuilder sb = new StringBuilder(valueOf.length() + 33 + String.valueOf(i).length());
        sb.append("AesGcmSiv Parameters (variant: ");
        sb.append(valueOf);
        sb.append(", ");
        sb.append(i);
        sb.append("-byte key)");
        return sb.toString();
    }
}
