package ir.tapsell.plus;

import android.app.Application;

/** The application module (id 2): what the component takes from the application. */
public final class ApplicationModule {
    public final Application a;

    public ApplicationModule(Application application, int id) {
        this.a = application;
    }
}
