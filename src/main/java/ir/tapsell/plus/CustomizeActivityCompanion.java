package ir.tapsell.plus;

/** Companion object of CustomizeActivity. */
public final class CustomizeActivityCompanion {
}
