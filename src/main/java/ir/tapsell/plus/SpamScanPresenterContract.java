package ir.tapsell.plus;

/** The spam scanner's presenter, as SpamScannerFragment holds it; la2 implements it. */
public interface SpamScanPresenterContract {
}
