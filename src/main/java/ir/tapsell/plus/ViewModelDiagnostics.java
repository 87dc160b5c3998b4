package ir.tapsell.plus;

/** Diagnostics hook of the view models; the component provides none (null). */
public interface ViewModelDiagnostics {
}
