package ir.tapsell.plus;

import android.app.Application;

/**
 * Mutable state for one application; listener and errorMessage start as null.
 */
public final class ApplicationState {
    public final Application application;

    public FetchTask fetchTask;

    public StateListener listener = null;
    public KeyValueMessage pendingAd;
    public String errorMessage = null;

    public ApplicationState(Application application) {
        this.application = application;
    }
}
