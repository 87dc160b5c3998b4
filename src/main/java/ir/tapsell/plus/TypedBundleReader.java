package ir.tapsell.plus;

import android.net.Uri;
import android.os.Bundle;

/** The app's typed reads of extras and arguments from Android 13 on (wrong types read as null). */
public final class TypedBundleReader {
    public static Uri k(Bundle extras) {
        return extras.getParcelable("uri", Uri.class);
    }

    public static PermissionRequestType i(Bundle extras) {
        return extras.getSerializable("appSetupType", PermissionRequestType.class);
    }

    public static y22 u(Bundle arguments) {
        return arguments.getSerializable("arg_fragment_host_activity", y22.class);
    }

    public static PermissionRequestType x(Bundle arguments) {
        return arguments.getSerializable("arg_fragment_type", PermissionRequestType.class);
    }
}
