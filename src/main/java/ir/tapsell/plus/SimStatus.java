package ir.tapsell.plus;

/** Whether a SIM slot holds an active SIM. */
public enum SimStatus {
    SIM_STATUS_ACTIVE,
    SIM_STATUS_INACTIVE
}
