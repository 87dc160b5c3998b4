package host.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.provider.ContactsContract;

import com.android.internal.telephony.ISms;

import ir.tapsell.plus.SpamFilter;
import ir.tapsell.plus.SmsDatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.util.ReflectionHelpers;

/** Sets up the host that the app runs on under Robolectric, as a device where it is the SMS app. */
public final class HostProviders {
    private HostProviders() {
    }

    /**
     * The host's SMS service ("isms"), which SmsManager asks for the SMS subscription before it
     * splits or sends a text; the send itself is recorded by Robolectric's ShadowSmsManager.
     */
    private static IInterface smsService() {
        IBinder binder = new Binder();
        return (IInterface) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == int.class ? Integer.valueOf(1)
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    /**
     * Registers the SMS/MMS and contacts stand-ins under the host's authorities, gives the device its SMS
     * service, makes the app the default SMS app (the SMS role holder), grants the permissions that its manifest asks for, and
     * fills the providers from the seed file (see HostSeeder) when one is given.
     */
    public static void install(File seed) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A new device: the app's process-wide database helpers (kept across tests in one JVM) open this test's files.
        ReflectionHelpers.setStaticField(SmsDatabaseHelper.class, "instance", null);
        SpamFilter.dbHelper = null;
        Robolectric.setupContentProvider(SmsProvider.class, "sms;mms-sms");
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ShadowServiceManager.addBinderService("isms", ISms.class, smsService());
        ShadowRoleManager.addRoleHolder(RoleManager.ROLE_SMS, app.getPackageName(), Process.myUserHandle());
        try {
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (seed != null) {
            HostSeeder.seed(app, seed);
        }
    }
}
