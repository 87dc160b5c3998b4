package ir.welratix.hodhod.ui.views.setdefaultandpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;

import host.provider.HostProviders;

import ir.tapsell.plus.PermissionRequestType;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.threads.ThreadsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultAndPermissionsActivityTest {

    @Test
    public void setDefaultAsksTheHostForTheSmsRoleAndOnceGrantedGoesToTheThreadList() throws Exception {
        HostProviders.install(null);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.other.sms");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDefaultAndPermissionsActivity.class)
                .putExtra("appSetupType", PermissionRequestType.TYPE_SET_DEFAULT);
        ActivityController<SetDefaultAndPermissionsActivity> controller =
                Robolectric.buildActivity(SetDefaultAndPermissionsActivity.class, intent).setup();
        SetDefaultAndPermissionsActivity activity = controller.get();

        activity.findViewById(R.id.btn_set_default).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));

        // the user accepts in the host's dialog
        controller.pause();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ThreadsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePermissionScreenGoesToTheThreadListOnceTheHostGrantsWhatItAsks() throws Exception {
        HostProviders.install(null);
        // A host above API 28 never grants storage (the manifest asks for it only up to 28); SMS is not granted yet.
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        host.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDefaultAndPermissionsActivity.class)
                .putExtra("appSetupType", PermissionRequestType.TYPE_PERMISSION);
        SetDefaultAndPermissionsActivity activity =
                Robolectric.buildActivity(SetDefaultAndPermissionsActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_set_default).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the user allows what the host's dialog asks for
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (!request.requestedPermissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                host.grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(ThreadsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
