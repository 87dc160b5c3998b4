package ir.tapsell.plus;

/** Companion object of SearchActivity. */
public final class SearchActivityCompanion {
}
