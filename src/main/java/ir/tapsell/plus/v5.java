package ir.tapsell.plus;

/** Transition chosen for an activity in HodHodApplication.onActivityPreCreated. */
public enum v5 {
    PRESERVE_SPECIAL,
    FADE,
    STANDARD_RTL
}
