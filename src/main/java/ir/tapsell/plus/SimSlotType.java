package ir.tapsell.plus;

/** Which default SIM a telephony getter reports. */
public enum SimSlotType {
    DEFAULT_SIM,
    DEFAULT_SUB,
    SMS_DEFAULT_SIM
}
