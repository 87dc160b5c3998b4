/*
 * Error callback that opens the URL carried by a reported error, through the held utility and
 * context.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzax;

public final class UrlOpenerAdapter extends zzdj {
    public final Context context;
    public final zzax util;

    public UrlOpenerAdapter(zzax urlUtil, Context context2) {
        this.context = context2;
        this.util = urlUtil;
    }

    @Override
    public final void zze(zze error) {
        // Null errors are ignored; otherwise error.zzb goes to util.a with both flags true.
        if (error != null) {
            this.util.a(this.context, error.zzb, true, true);
        }
    }
}
