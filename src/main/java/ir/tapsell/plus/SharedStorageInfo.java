/*
 * Immutable value describing a shared-storage configuration. It holds whether to use shared
 * storage, the enabled backings, a secret, two directory paths, include and exclude package lists,
 * three more boolean flags and client flags. The constructor rejects null references. equals and
 * hashCode give it value semantics, so two instances built from equal inputs compare equal.
 */
package ir.tapsell.plus;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
    public final boolean shouldUseSharedStorage;
    /**
     * The constructor demands an ImmutableList, but the field is typed as the plain List
     * interface.
     */
    public final List enabledBackings;
    public final Secret secret;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final List includeStaticConfigPackages;
    public final List excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final boolean allowEmptySnapshotToken;
    public final boolean enableCommitV2Api;
    public final ClientFlags clientFlags;

    public SharedStorageInfo(final boolean shouldUseSharedStorage, final ImmutableList enabledBackings, final Secret secret, final String dirPath, final String gmsCoreDirPath, final ImmutableList includeStaticConfigPackages, final ImmutableList excludeStaticConfigPackages, final boolean hasStorageInfoFromGms, final boolean allowEmptySnapshotToken, final boolean enableCommitV2Api, final ClientFlags clientFlags) {
        // Each getClass call acts as a null check. A null reference argument throws
        // NullPointerException before any field is set, so these seven fields are never null in a
        // constructed instance. The four booleans need no check.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The comparison covers all eleven fields: primitives with == and references through
        // AppUtils.objectsEqual. A null or foreign argument falls through to false.
        if (o instanceof SharedStorageInfo) {
            final SharedStorageInfo other = (SharedStorageInfo) o;
            if (this.shouldUseSharedStorage == other.shouldUseSharedStorage && AppUtils.objectsEqual(this.enabledBackings, other.enabledBackings) && AppUtils.objectsEqual(this.secret, other.secret) && AppUtils.objectsEqual(this.dirPath, other.dirPath) && AppUtils.objectsEqual(this.gmsCoreDirPath, other.gmsCoreDirPath) && AppUtils.objectsEqual(this.includeStaticConfigPackages, other.includeStaticConfigPackages) && AppUtils.objectsEqual(this.excludeStaticConfigPackages, other.excludeStaticConfigPackages) && this.hasStorageInfoFromGms == other.hasStorageInfoFromGms && this.allowEmptySnapshotToken == other.allowEmptySnapshotToken && this.enableCommitV2Api == other.enableCommitV2Api && AppUtils.objectsEqual(this.clientFlags, other.clientFlags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // clientFlags is left out of the hash, which still keeps the contract: instances that are
        // equal agree on every hashed field. Two instances that differ only in clientFlags share a
        // hash but compare unequal.
        return Objects.hash(this.shouldUseSharedStorage, this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, this.hasStorageInfoFromGms, this.allowEmptySnapshotToken, this.enableCommitV2Api);
    }

    @Override
    public final String toString() {
        final boolean shouldUseSharedStorage = this.shouldUseSharedStorage;
        // Each value's rendered length is measured first, so the builder can be sized once before
        // appending.
        final int n = String.valueOf(shouldUseSharedStorage).length();
        final List enabledBackings = this.enabledBackings;
        final int n2 = String.valueOf(enabledBackings).length();
        final Secret secret = this.secret;
        final int n3 = String.valueOf(secret).length();
        final String dirPath = this.dirPath;
        final int n4 = String.valueOf(dirPath).length();
        final String gmsCoreDirPath = this.gmsCoreDirPath;
        final int n5 = String.valueOf(gmsCoreDirPath).length();
        final List includeStaticConfigPackages = this.includeStaticConfigPackages;
        final int n6 = String.valueOf(includeStaticConfigPackages).length();
        final List excludeStaticConfigPackages = this.excludeStaticConfigPackages;
        final int n7 = String.valueOf(excludeStaticConfigPackages).length();
        final boolean hasStorageInfoFromGms = this.hasStorageInfoFromGms;
        final int n8 = String.valueOf(hasStorageInfoFromGms).length();
        final boolean allowEmptySnapshotToken = this.allowEmptySnapshotToken;
        final int n9 = String.valueOf(allowEmptySnapshotToken).length();
        final boolean enableCommitV2Api = this.enableCommitV2Api;
        final int n10 = String.valueOf(enableCommitV2Api).length();
        final ClientFlags clientFlags = this.clientFlags;
        final int n11 = String.valueOf(clientFlags).length();
        // Capacity is the eleven measured lengths plus a fixed 240. It only sets the starting
        // size, so a short estimate costs a resize, not correctness.
        final StringBuilder sb = new StringBuilder(n11 + 240 + n + n2 + n3 + n4 + n5 + n6 + n7 + n8 + n9 + n10);
        // Fields appear in declaration order, for example
        // SharedStorageInfo(shouldUseSharedStorage=true, enabledBackings=[...], ...), with each
        // value rendered through String conversion.
        sb.append("SharedStorageInfo(shouldUseSharedStorage=");
        sb.append(shouldUseSharedStorage);
        sb.append(", enabledBackings=");
        sb.append(enabledBackings);
        sb.append(", secret=");
        sb.append(secret);
        sb.append(", dirPath=");
        sb.append(dirPath);
        sb.append(", gmsCoreDirPath=");
        sb.append(gmsCoreDirPath);
        sb.append(", includeStaticConfigPackages=");
        sb.append(includeStaticConfigPackages);
        sb.append(", excludeStaticConfigPackages=");
        sb.append(excludeStaticConfigPackages);
        sb.append(", hasStorageInfoFromGms=");
        sb.append(hasStorageInfoFromGms);
        sb.append(", allowEmptySnapshotToken=");
        sb.append(allowEmptySnapshotToken);
        sb.append(", enableCommitV2Api=");
        sb.append(enableCommitV2Api);
        sb.append(", clientFlags=");
        sb.append(clientFlags);
        sb.append(")");
        return sb.toString();
    }
}
