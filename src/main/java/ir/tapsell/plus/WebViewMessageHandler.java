/*
 * Handles web-view messages passed in as key/value maps, in one of three modes fixed at
 * construction. In mode 0, when a config flag allows it, an ad refresh is started. Mode 1 sets
 * whether to render in the browser. Any other mode either sets a cookie or rewrites the existing
 * ones, against a URL read from config.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.List;

public final class WebViewMessageHandler implements WebMessageListener {
    public final Object target;
    /**
     * 0 means refresh, 1 means render-in-browser, and any other value means cookie handling. The
     * target's type must match the mode.
     */
    public final int mode;

    @Override
    public final void handleMessage(HashMap hashMap) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                ConfigFlag refreshFlag = ConfigKeys.refreshEnabled;
                if (((Boolean) zzba.zzc().read(refreshFlag)).booleanValue()) {
                    // The refresh result is wrapped as a future with a fallback for any Throwable,
                    // run on an inline executor, so failed refreshes are ignored.
                    Checks.addFallback(FutureAdapter.from(((AdRefresher) target).refresh(true)), Throwable.class, FallbackFunctions.IGNORE, InlineExecutor.INSTANCE);
                    return;
                }
                return;
            case 1:
                String str = (String) hashMap.get("render_in_browser");
                // Boolean.parseBoolean gives true only for "true", in any letter case. A value
                // such as "yes" therefore sets false, and any exception thrown by the setter is
                // logged.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        ((BrowserRenderTarget) target).setRenderInBrowser(Boolean.parseBoolean(str));
                        return;
                    } catch (Exception e) {
                        ConfigSuccessListener.error("Invalid render_in_browser state", e);
                        return;
                    }
                }
                return;
            default:
                // The cast throws ClassCastException for a non-CookieManager target; a null target
                // makes the message do nothing.
                CookieManager cookieManager = (CookieManager) target;
                if (cookieManager != null) {
                    String str2 = (String) hashMap.get("clear");
                    // Any "clear" entry, even an empty one, takes priority, and a "cookie" entry
                    // in the same message is then ignored.
                    if (str2 != null) {
                        String str3 = (String) zzba.zzc().read(ConfigKeys.cookieUrl);
                        String cookie = cookieManager.getCookie(str3);
                        if (cookie != null) {
                            // rewrites every cookie of the URL as its name followed by the configured suffix
                            List splitToList = TextSplitter.forSeparator(new SingleCharMatcher(';')).splitAll(cookie);
                            for (int i2 = 0; i2 < splitToList.size(); i2++) {
                                String str4 = (String) splitToList.get(i2);
                                TextSplitter nameSplitter = TextSplitter.forSeparator(new SingleCharMatcher('='));
                                str4.getClass();
                                SplitIterator parts = (SplitIterator) ((SplitStrategy) nameSplitter.splitStrategy).createIterator(nameSplitter, str4);
                                if (!parts.hasNext()) {
                                    throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                                }
                                String cookieName = (String) parts.next();
                                String str5 = (String) zzba.zzc().read(ConfigKeys.cookieClearSuffix);
                                cookieManager.setCookie(str3, String.valueOf(cookieName).concat(String.valueOf(str5)));
                            }
                            return;
                        }
                        return;
                    }
                    String str6 = (String) hashMap.get("cookie");
                    if (!TextUtils.isEmpty(str6)) {
                        // The cookie text is stored unchanged against the configured URL.
                        cookieManager.setCookie((String) zzba.zzc().read(ConfigKeys.cookieUrl), str6);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public WebViewMessageHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Selects the cookie mode, with the target taken from zzt.zzf().zza for the given context.
     */
    public WebViewMessageHandler(Context context) {
        this.mode = 2;
        this.target = zzt.zzf().zza(context);
    }
}
