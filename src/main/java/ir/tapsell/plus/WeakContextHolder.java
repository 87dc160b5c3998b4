/*
 * Plain holder of a VersionInfoParcel, a context, a timestamp and a raw WeakReference, all public
 * and mutable.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.lang.ref.WeakReference;

public final class WeakContextHolder {

    public VersionInfoParcel versionInfo;

    public Context context;

    public long timestamp;

    public WeakReference reference;
}
