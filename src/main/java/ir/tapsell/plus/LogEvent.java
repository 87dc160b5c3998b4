/*
 * Holds one immutable log event record with value semantics: equals, hashCode and toString cover
 * all nine fields. Equality checks the fields in declaration order and stops at the first
 * mismatch. Nullable objects are compared with equals, the byte array by content and the longs by
 * value. hashCode mixes the same fields in the same order with the multiplier 1000003, so events
 * that are equal also hash alike.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfoBase networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkInfoBase networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    /**
     * Nullable fields match when both are null. For example, two events that differ only in a null
     * versus a non-null eventCode are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        byte[] otherExtension;
        String jsonProto;
        // Identity skips all field checks.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEventBase base = (LogEventBase) obj;
        LogEvent other = (LogEvent) base;
        if (this.eventTimeMs == other.eventTimeMs) {
            Integer otherCode = other.eventCode;
            Integer code = this.eventCode;
            if (code != null ? code.equals(otherCode) : otherCode == null) {
                ComplianceData otherCompliance = other.complianceData;
                ComplianceData compliance = this.complianceData;
                if (compliance != null ? compliance.equals(otherCompliance) : otherCompliance == null) {
                    if (this.eventUptimeMs == other.eventUptimeMs) {
                        // Both branches read the same sourceExtension field of the other event.
                        if (base instanceof LogEvent) {
                            otherExtension = ((LogEvent) base).sourceExtension;
                        } else {
                            otherExtension = other.sourceExtension;
                        }
                        // The byte array is compared by content with Arrays.equals, so two
                        // distinct arrays holding the same bytes still match. The JSON string and
                        // the timezone offset are checked in the same condition.
                        if (Arrays.equals(this.sourceExtension, otherExtension) && ((jsonProto = this.sourceExtensionJsonProto3) != null ? jsonProto.equals(other.sourceExtensionJsonProto3) : other.sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == other.timezoneOffsetSeconds) {
                            NetworkInfoBase otherNetworkInfo = other.networkConnectionInfo;
                            NetworkInfoBase networkInfo = this.networkConnectionInfo;
                            if (networkInfo != null ? networkInfo.equals(otherNetworkInfo) : otherNetworkInfo == null) {
                                ExperimentIds otherExperimentIds = other.experimentIds;
                                ExperimentIds ownExperimentIds = this.experimentIds;
                                if (ownExperimentIds != null ? ownExperimentIds.equals(otherExperimentIds) : otherExperimentIds == null) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        // Each long is folded to an int by XORing its high and low 32-bit halves. Each step then
        // XORs in the next field's hash and multiplies by 1000003. For eventTimeMs 0 and a null
        // eventCode, this gives ((0 ^ 1000003) * 1000003 ^ 0) * 1000003.
        int result = (((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        ComplianceData compliance = this.complianceData;
        long uptimeMs = this.eventUptimeMs;
        int hashCode = (((((result ^ (compliance == null ? 0 : compliance.hashCode())) * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String jsonProto = this.sourceExtensionJsonProto3;
        // Null object fields contribute 0.
        int jsonProtoHash = jsonProto == null ? 0 : jsonProto.hashCode();
        long offsetSeconds = this.timezoneOffsetSeconds;
        int combined = (((hashCode ^ jsonProtoHash) * 1000003) ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003;
        NetworkInfoBase networkInfo = this.networkConnectionInfo;
        int networkInfoHash = networkInfo == null ? 0 : networkInfo.hashCode();
        ExperimentIds ownExperimentIds = this.experimentIds;
        // The experimentIds hash is XORed in last, with no final multiplication.
        return (ownExperimentIds != null ? ownExperimentIds.hashCode() : 0) ^ ((combined ^ networkInfoHash) * 1000003);
    }

    @Override
    public final String toString() {
        long timeMs = this.eventTimeMs;
        Integer code = this.eventCode;
        ComplianceData compliance = this.complianceData;
        long uptimeMs = this.eventUptimeMs;
        String arrays = Arrays.toString(this.sourceExtension);
        String jsonProto = this.sourceExtensionJsonProto3;
        long offsetSeconds = this.timezoneOffsetSeconds;
        // Objects are rendered with String.valueOf, so null fields print as null. The byte array
        // prints its element values through Arrays.toString.
        return "LogEvent{eventTimeMs=" + timeMs + ", eventCode=" + code + ", complianceData=" + String.valueOf(compliance) + ", eventUptimeMs=" + uptimeMs + ", sourceExtension=" + arrays + ", sourceExtensionJsonProto3=" + jsonProto + ", timezoneOffsetSeconds=" + offsetSeconds + ", networkConnectionInfo=" + String.valueOf(this.networkConnectionInfo) + ", experimentIds=" + String.valueOf(this.experimentIds) + "}";
    }

}
