/*
 * Video stream cache that never caches. isCached registers itself as a JS handler when both the
 * web view and the derived key exist, logs a line, reports a "noop" result and always returns
 * false, while release does nothing.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

public final class NoopVideoStreamCache extends VideoStreamCache {
   @Override
   public final void release() {
   }

   @Override
   public final boolean isCached(String viewKey) {
      String key = zzf.zzg(viewKey);
      AdWebView webView = (AdWebView)webViewRef.get();
      if (webView != null && key != null) {
         webView.addJsHandler(key, this);
      }

      int ignored = zze.zza;
      zzo.zzi("VideoStreamNoopCache is doing nothing.");
      reportCacheResult(viewKey, key, "noop", "Noop cache is a noop.");
      return false;
   }

   public NoopVideoStreamCache(AdWebView webView) {
     super(webView);
   }
}
