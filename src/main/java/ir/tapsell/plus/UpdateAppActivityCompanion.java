package ir.tapsell.plus;

/** Companion object of UpdateAppActivity. */
public final class UpdateAppActivityCompanion {
}
