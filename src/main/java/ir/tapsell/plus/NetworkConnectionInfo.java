/*
 * Value object pairing a NetworkType with a MobileSubtype, either of which may be null; two
 * instances are equal when both fields match, and a null field matches only null.
 */
package ir.tapsell.plus;

public final class NetworkConnectionInfo extends NetworkInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkInfoBase) {
            NetworkInfoBase networkInfoBase = (NetworkInfoBase) obj;
            NetworkType networkType = this.networkType;
            if (networkType == null ? ((NetworkConnectionInfo) networkInfoBase).networkType == null : networkType.equals(((NetworkConnectionInfo) networkInfoBase).networkType)) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype == null ? ((NetworkConnectionInfo) networkInfoBase).mobileSubtype == null : mobileSubtype.equals(((NetworkConnectionInfo) networkInfoBase).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // Each null field counts as 0. The first field's hash is XORed with 1000003 and multiplied
        // by it, then the second is XORed in, with int overflow wrapping; with both fields null
        // the result is 1000003 * 1000003 wrapped to an int.
        int hashCode = networkType == null ? 0 : networkType.hashCode();
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return (((hashCode ^ 1000003) * 1000003) ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0));
    }

    @Override
    public final String toString() {
        // Both fields are printed, and a null one shows as "null".
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
