package ir.tapsell.plus;

/** Companion object of SetDefaultAndPermissionsActivity. */
public final class SetDefaultAndPermissionsActivityCompanion {
}
