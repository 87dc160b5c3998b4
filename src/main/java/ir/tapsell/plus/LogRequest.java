/*
 * Immutable value object holding one batch of log events together with request timestamps, client
 * info, an optional log source given as a number and as a name, and an optional QoS tier. Fields
 * are set once in the constructor, and equals, hashCode and toString all cover the same seven
 * fields.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

public final class LogRequest extends BaseLogRequest {
    public final ClientInfo clientInfo;
    /**
     * Holds the exact list reference passed to the constructor.
     */
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    @Override
    public final boolean equals(Object obj) {
        QosTier tier;
        String str;
        Integer num;
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseLogRequest) {
            LogRequest logRequest = (LogRequest) ((BaseLogRequest) obj);
            // Compares the two long timestamps, then clientInfo and logEvents directly; logSource,
            // logSourceName and qosTier are compared null-safely, so two nulls count as equal.
            if (this.requestTimeMs != logRequest.requestTimeMs || this.requestUptimeMs != logRequest.requestUptimeMs || !this.clientInfo.equals(logRequest.clientInfo) || ((num = this.logSource) != null ? !num.equals(logRequest.logSource) : logRequest.logSource != null) || ((str = this.logSourceName) != null ? !str.equals(logRequest.logSourceName) : logRequest.logSourceName != null) || !this.logEvents.equals(logRequest.logEvents) || ((tier = this.qosTier) != null ? !tier.equals(logRequest.qosTier) : logRequest.qosTier != null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        int i = 0;
        // Each long is folded to an int as high word XOR low word; e.g. 2^32 + 5 gives 1 ^ (2^32 +
        // 5) = 2^32 + 4, truncated to 4. Fields are then mixed in equals order by XOR and
        // multiplication by 1000003.
        int hashCode = ((((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null logSource, logSourceName or qosTier contributes 0, matching the null-equals-null
        // rule in equals.
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = ((hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003 ^ this.logEvents.hashCode()) * 1000003;
        QosTier tier = this.qosTier;
        if (tier != null) {
            i = tier.hashCode();
        }
        return hashCode3 ^ i;
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }

    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList, QosTier qosTier) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
        this.qosTier = qosTier;
    }
}
