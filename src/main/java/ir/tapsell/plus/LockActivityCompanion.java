package ir.tapsell.plus;

/** Companion object of LockActivity. */
public final class LockActivityCompanion {
}
