package host.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.ContactsContract;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowTelephony;

/** Sets up the host that the app runs on under Robolectric, as a device where it is the SMS app. */
public final class HostProviders {
    private HostProviders() {
    }

    /**
     * Registers the SMS/MMS and contacts stand-ins under the host's authorities, makes the app the
     * default SMS app (the SMS role holder), grants the permissions that its manifest asks for, and
     * fills the providers from the seed file (see HostSeeder) when one is given.
     */
    public static void install(File seed) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsProvider.class, "sms;mms-sms");
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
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
