package ir.tapsell.plus;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/** Runtime permission request for the activity b: n names the permissions, e asks and reports the result. */
public final class RuntimePermissionRequest {
    public FragmentActivity b;
    private String[] permissions;

    public RuntimePermissionRequest(int id) {
    }

    public RuntimePermissionRequest n(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void e(RequestCallback callback) {
        PermissionX.init(b).permissions(permissions).request(callback);
    }
}
