/*
 * Opens an HTTP connection for a UrlRequest while handling redirects itself. Each hop uses a
 * timeout read from configuration; a non-3xx response ends the loop, and that connection is
 * returned and kept in connection, while each failure is logged and yields null. close disconnects
 * the kept connection, so closing the connector releases it.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;

public final class RedirectingConnector implements Closeable {
    public ListFactory requestHelper;
    public UrlRequest request;
    public HttpURLConnection connection;

    public final HttpURLConnection openConnection(final UrlRequest urlRequest) throws IOException {
        final ListFactory requestHelper = new ValueFactory(10, (byte)0);
        this.requestHelper = requestHelper;
        this.request = urlRequest;
        ((Integer) requestHelper.produce()).getClass();
        if (this.request == null) {
            throw null;
        }
        Set defaults = StaticSets.DEFAULT;
        zzt.zzq();
        int i = 0;
        // One timeout value serves both connect and read on every hop.
        final int intValue = (Integer) zzba.zzc().getValue(ConfigKeys.CONNECTION_TIMEOUT);
        URL url = new URL(this.request.url);
        // Follows at most 20 redirects, only over http and https
        while (true) {
            // The body runs for i from 1 to 20, so at most 20 connections are opened, counting the
            // first request.
            ++i;
            if (i > 20) {
                break;
            }
            final URLConnection openConnection = url.openConnection();
            openConnection.setConnectTimeout(intValue);
            openConnection.setReadTimeout(intValue);
            // Schemes such as file or ftp give a non-HTTP connection and stop here.
            if (!(openConnection instanceof HttpURLConnection)) {
                ConfigSuccessListener.log("Invalid protocol.");
                return null;
            }
            final HttpURLConnection httpConnection = (HttpURLConnection)openConnection;
            final zzl logger = new zzl(null);
            logger.zza(httpConnection, null);
            // Automatic following is off so that each Location is checked against the scheme rule
            // and counted by the loop.
            httpConnection.setInstanceFollowRedirects(false);
            final int responseCode = httpConnection.getResponseCode();
            logger.zzc(httpConnection, responseCode);
            // 200 gives 2 and is returned; 301 or 302 gives 3 and is followed; -1 for an invalid
            // response gives 0 and is also returned.
            if (responseCode / 100 != 3) {
                this.connection = httpConnection;
                return httpConnection;
            }
            final String headerField = httpConnection.getHeaderField("Location");
            if (headerField == null) {
                ConfigSuccessListener.log("Missing Location header in redirect");
                return null;
            }
            // A relative Location is resolved against the current URL, so a path-only value keeps
            // the current scheme and host.
            final URL redirectUrl = new URL(url, headerField);
            final String protocol = redirectUrl.getProtocol();
            if (protocol == null) {
                ConfigSuccessListener.log("Protocol is null");
                return null;
            }
            if (!protocol.equals("http") && !protocol.equals("https")) {
                ConfigSuccessListener.log("Unsupported scheme: ".concat(protocol));
                return null;
            }
            final String value = String.valueOf(headerField);
            int ignored = zze.zza;
            zzo.zzd(value.length() != 0 ? "Redirecting to ".concat(value) : new String("Redirecting to "));
            // The redirect response is released before the next hop opens a new connection.
            httpConnection.disconnect();
            url = redirectUrl;
        }
        ConfigSuccessListener.log("Too many redirects (20)");
        return null;
    }

    @Override
    public final void close() {
        // connection is set only when a non-redirect response is returned; without one, close does
        // nothing.
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }
}
