package ir.tapsell.plus;

/** The application component (HodHodApplication.appComponent); n20 is its implementation. */
public interface AppComponent extends ApplicationInjector {
}
