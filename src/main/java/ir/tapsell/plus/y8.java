package ir.tapsell.plus;

/** The application component (HodHodApplication.appComponent); n20 is its implementation. */
public interface y8 extends ApplicationInjector {
}
