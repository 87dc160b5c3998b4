package ir.tapsell.plus;

/** Marker parameter of the receivers' constructors (Kotlin's default-constructor marker); always null. */
public final class v40 {
    private v40() {
    }
}
