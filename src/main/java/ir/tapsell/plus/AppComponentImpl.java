package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import ir.welratix.hodhod.HodHodApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * The application component, written by hand in the form of Dagger's generated DaggerAppComponent:
 * one provider per binding (singletons behind DoubleCheck), the activity subcomponent factories,
 * and the members injection of HodHodApplication. The modules that HodHodApplication passes
 * besides ApplicationModule and NetworkModule hold no state; their bindings are the providers here.
 */
public final class AppComponentImpl implements AppComponent {
    /** The activities that take their subcomponent (la5) through hj3.h, by class name. */
    private static final String[] INJECTED_ACTIVITIES = {
            "ir.welratix.hodhod.ui.views.threads.ThreadsActivity",
            "ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity",
            "ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity",
            "ir.welratix.hodhod.ui.views.lock.LockActivity",
            "ir.welratix.hodhod.ui.views.popup.PopupActivity",
            "ir.welratix.hodhod.ui.views.search.SearchActivity",
            "ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity",
            "ir.welratix.hodhod.ui.views.smsstats.SmsStatsActivity",
            "ir.welratix.hodhod.ui.views.spamscanner.SpamScannerActivity",
            "ir.welratix.hodhod.ui.views.update.UpdateAppActivity",
            "ir.welratix.hodhod.ui.views.settings.main.SettingActivity",
            "ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity",
            "ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity",
            "ir.welratix.hodhod.ui.views.settings.security.SecuritySettingActivity",
            "ir.welratix.hodhod.ui.views.settings.summarize.SummarizeSettingActivity",
            "ir.welratix.hodhod.ui.views.settings.dualsim.DualSimSettingActivity",
            "ir.welratix.hodhod.ui.views.settings.reportbugs.ReportBugsActivity",
            "ir.welratix.hodhod.ui.views.settings.contactus.ContactUsActivity",
    };

    public final AppComponentImpl a_3 = this;
    public final Provider<Context> b;
    public final Provider<ContentResolver> c;
    public final Provider<MessageChangeCoordinator> d;
    public final Provider<MessageChangeMonitor> e;
    public final Provider<ViewModelDiagnostics> f;
    public final Provider<ConversationMessageSource> g;
    public final Provider<MessageRepository> h;
    public final Provider<ThreadStore> i;
    public final Provider<FolderThreadSource> j;
    public final Provider<Resources> k;
    public final Provider<MessageNotificationSynchronizer> l;
    public final Provider<IpGeoLocationRepository> m;
    public final Provider<SpamRepository> n;
    public final Map<String, Provider<AndroidInjector.Factory<?>>> o = new HashMap<>();

    public AppComponentImpl(ApplicationModule appModule, Object module2, Object module3, NetworkModule networkModule, Object module5) {
        b = () -> appModule.a;
        c = () -> appModule.a.getContentResolver();
        k = () -> appModule.a.getResources();
        d = single(() -> new MessageChangeCoordinator(Dispatchers.getDefault()));
        e = single(() -> new MessageChangeMonitor(c.get(), d.get()));
        f = () -> null;
        h = single(() -> new MessageRepository(b.get(), Dispatchers.getIO()));
        g = h::get;
        j = h::get;
        i = single(() -> new MessageThreadStore(b.get(), Dispatchers.getIO()));
        l = single(() -> new MessageNotificationSynchronizer(d.get(), g.get(), Dispatchers.getIO()));
        m = () -> new IpGeoLocationRepository(Completable.fromAction(() -> IpGeoLocationRepository.lookUpCountry(networkModule.a()))
                .subscribeOn(Schedulers.io()));
        n = () -> new SpamRepository(b.get());
        AndroidInjector.Factory<Object> activityFactory = activity -> new la5(this, 0);
        for (String activity : INJECTED_ACTIVITIES) {
            o.put(activity, () -> activityFactory);
        }
    }

    private static <T> Provider<T> single(dagger.internal.Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public void inject(HodHodApplication application) {
        DaggerApplication_MembersInjector.injectAndroidInjector(application,
                DispatchingAndroidInjector_Factory.<Object>newInstance(Collections.emptyMap(), o));
        application.setMessageChangeCoordinator(d.get());
        application.setMessageChangeMonitor(e.get());
        application.setMessageNotificationSynchronizer(l.get());
    }
}
