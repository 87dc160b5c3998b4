package ir.tapsell.plus;

/** Transition chosen for an activity in HodHodApplication.onActivityPreCreated. */
public enum ActivityTransitionKind {
    PRESERVE_SPECIAL,
    FADE,
    STANDARD_RTL
}
