package ir.tapsell.plus;

import dagger.android.AndroidInjector;

import ir.welratix.hodhod.HodHodApplication;

/** The injector of the application, as DaggerApplication.applicationInjector returns it. */
public interface ApplicationInjector extends AndroidInjector<HodHodApplication> {
}
