/*
 * Holds an immutable set of signal-collection options: a client version string, two flags, and a
 * query-signals timeout and cache lifetime. Equality, hashing and the text form all cover these
 * five fields, and the text form also prints two enable flags fixed at false that are not stored.
 * clientVersion must be non-null, since equals, hashCode and toString all dereference it.
 */
package ir.tapsell.plus;

public final class AdShield2Options {
    public final String clientVersion;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;
    public final long querySignalsTimeoutMs;
    public final long querySignalsCacheTtlSeconds;

    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    /**
     * Two instances are equal only when every stored field matches; the long fields compare in
     * full, so two timeouts differing only above the low 32 bits stay unequal even though they
     * hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdShield2Options)) {
            return false;
        }
        AdShield2Options adShield2Options = (AdShield2Options) obj;
        return this.clientVersion.equals(adShield2Options.clientVersion) && this.shouldGetAdvertisingId == adShield2Options.shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == adShield2Options.isGooglePlayServicesAvailable && this.querySignalsTimeoutMs == adShield2Options.querySignalsTimeoutMs && this.querySignalsCacheTtlSeconds == adShield2Options.querySignalsCacheTtlSeconds;
    }

    /**
     * Each step multiplies the running value by 1000003 and XORs in the next field; booleans add
     * 1231 for true and 1237 for false, the Boolean.hashCode values. Longs are cast to int,
     * keeping only the low 32 bits, so a timeout of 4294967301 ms hashes like 5 ms.
     */
    @Override
    public final int hashCode() {
        // 1237 stands for the always-disabled timeout and cache flags.
        int hash = ((((((this.clientVersion.hashCode() ^ 1000003) * 1000003 ^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)) * 1000003 ^ (true != this.isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003 ^ 1237) * 1000003 ^ (int) this.querySignalsTimeoutMs) * 1000003 ^ 1237) * 1000003;
        return (int) this.querySignalsCacheTtlSeconds ^ hash;
    }

    @Override
    public final String toString() {
        boolean z = this.shouldGetAdvertisingId;
        int length2 = String.valueOf(z).length();
        boolean z2 = this.isGooglePlayServicesAvailable;
        int length3 = String.valueOf(z2).length();
        long j = this.querySignalsTimeoutMs;
        int length4 = String.valueOf(j).length();
        long j2 = this.querySignalsCacheTtlSeconds;
        int length5 = String.valueOf(j2).length();
        String version = this.clientVersion;
        // The capacity is only an estimate summed from the literal lengths and each value's text
        // length; the builder still grows if it falls short.
        StringBuilder sb = new StringBuilder(version.length() + 56 + length2 + 32 + length3 + 57 + length4 + 61 + length5 + 1);
        sb.append("AdShield2Options{clientVersion=");
        sb.append(version);
        sb.append(", shouldGetAdvertisingId=");
        sb.append(z);
        sb.append(", isGooglePlayServicesAvailable=");
        sb.append(z2);
        sb.append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=");
        sb.append(j);
        sb.append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=");
        sb.append(j2);
        sb.append("}");
        return sb.toString();
    }
}
