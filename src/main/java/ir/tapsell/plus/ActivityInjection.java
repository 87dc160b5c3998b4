package ir.tapsell.plus;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import ir.welratix.hodhod.HodHodApplication;

import javax.inject.Provider;

/** AndroidInjection.inject(activity), returning the activity's subcomponent. */
public final class ActivityInjection {
    public static la5 h(Activity activity) {
        Application application = activity.getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName()
                    + " does not implement " + HasAndroidInjector.class.getCanonicalName());
        }
        AppComponentImpl component = (AppComponentImpl) ((HodHodApplication) application).getAppComponent();
        Provider<AndroidInjector.Factory<?>> factory = component.o.get(activity.getClass().getName());
        if (factory == null) {
            throw new IllegalArgumentException("No injector factory bound for " + activity.getClass());
        }
        @SuppressWarnings("unchecked")
        la5 subcomponent = (la5) ((AndroidInjector.Factory<Object>) factory.get()).create(activity);
        subcomponent.inject(activity);
        return subcomponent;
    }
}
