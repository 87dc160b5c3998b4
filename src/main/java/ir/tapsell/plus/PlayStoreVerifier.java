/*
 * Checks whether the Play Store package is installed, enabled and signed, then hashes each signing
 * certificate with SHA-256 and encodes it as Base64. Each rejection path logs a warning before
 * returning false, and the final rejection lists every hash computed.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PlayStoreVerifier {
    public static final Logger4 logger = new Logger4(4);

    public static boolean isPlayStoreTrusted(Context context) {
        Logger4 logger4 = logger;
        Signature[] signatureArr;
        try {
            // A disabled package fails before its signatures are ever requested.
            if (!context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                logger4.warn("Play Store package is disabled.");
                return false;
            }
            // Flag 64 asks the package manager to fill the signatures array read here.
            signatureArr = context.getPackageManager().getPackageInfo("com.android.vending", 64).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            logger4.warn("Play Store package is not found.");
            return false;
        }
        // With null or no signatures there is nothing to hash, so verification stops.
        if (signatureArr == null || signatureArr.length == 0) {
            logger4.warn("Play Store package is not signed -- possibly self-built package. Could not verify.");
            return false;
        }
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            MessageDigest messageDigest = null;
            byte[] byteArray = signature.toByteArray();
            String str = "";
            try {
                // A new digest per certificate keeps earlier certificates from affecting this
                // hash.
                messageDigest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException unused) {
                // The hash stays empty when SHA-256 is unavailable
            }
            if (messageDigest != null) {
                messageDigest.update(byteArray);
                str = Base64.encodeToString(messageDigest.digest(), 11);
            }
            // Each hash is kept so the closing warning can report all certificates that were
            // checked.
            arrayList.add(str);
            if ("".equals(str)) {
                return true;
            }
            if (Build.TAGS.contains("dev-keys") || Build.TAGS.contains("test-keys")) {
                if ("".equals(str)) {
                    return true;
                }
            }
        }
        // Joins the hashes with comma-space separators; an empty list yields empty brackets.
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) ", ");
            }
        }
        logger4.warn("Play Store package certs are not valid. Found these sha256 certs: [" + sb.toString() + "].");
        return false;
    }
}
