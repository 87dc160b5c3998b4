package ir.tapsell.plus;

/** How the SIM cards were detected. */
public enum SimDetectType {
    SIM_DETECT_TYPE_UNKNOWN,
    SIM_DETECT_TYPE_IMEI,
    SIM_DETECT_TYPE_API_5_1
}
