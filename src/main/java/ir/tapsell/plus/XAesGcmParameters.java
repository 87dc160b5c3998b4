/*
 * Value object for X-AES-GCM parameters: an output variant plus a salt size. create accepts salt
 * sizes from 8 to 12 inclusive and hands any other size to ThrowHelper.fail. Equality, hashing and
 * hasIdRequirement depend only on the variant and the salt size.
 */
package ir.tapsell.plus;

import java.util.Objects;

/**
 * X-AES-GCM parameters: an output variant and a salt size in bytes.
 */
public final class XAesGcmParameters extends CryptoParameters {
    public final KeyVariant variant;
    public final int saltSize;

    public XAesGcmParameters(KeyVariant variant,
                             int saltSize) {
        this.variant = variant;
        this.saltSize = saltSize;
    }


    public static XAesGcmParameters create(KeyVariant variant, int saltSize) {
        // Example: 8 and 12 pass, while 7 and 13 go to ThrowHelper.fail.
        if (saltSize < 8 || saltSize > 12) {
            ThrowHelper.fail("Salt size must be between 8 and 12 bytes");
            return null;
        }
        return new XAesGcmParameters(variant, saltSize);
    }

    @Override
    public boolean hasIdRequirement() {
        // Only the NO_PREFIX variant gives false; every other variant requires a key id.
        return variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof XAesGcmParameters)) {
            return false;
        }
        XAesGcmParameters that = (XAesGcmParameters) object;
        return that.variant == this.variant && that.saltSize == this.saltSize;
    }


    @Override
    public int hashCode() {
        // Hashing the class together with the same two fields that equals compares keeps equal
        // objects' hashes equal.
        return Objects.hash(XAesGcmParameters.class, variant, saltSize);
    }

    @Override
    public String toString() {
        return "X-AES-GCM Parameters (variant: " + variant.name + "salt_size_bytes: " + saltSize + ")";
    }
}
