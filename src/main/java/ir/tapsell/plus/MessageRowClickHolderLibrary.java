package ir.tapsell.plus;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import com.r0adkll.slidr.model.SlidrConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzfns;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import ir.welratix.hodhod.ui.activities.ConversationsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

/**
 * The library code that R8 merged into ut5 (Tink keys, ads callbacks and loaders, curve
 * arithmetic, Slidr's listener ...), moved here unchanged under its own name so that the app's
 * ut5, the conversation row click holder, builds. Each constructor stores a kind number in a.
 * onFailure and onSuccess branch on it, and other methods assume b, c and d hold the types their
 * own constructor stored. Its library types are not in the tree and no app class calls it, so
 * this file stays out of the build.
 */
public final class MessageRowClickHolderLibrary implements wt5, g7, f7, MessageRowClickListener, h82, aj1, va3, MediationAdLoadCallback, aq6, vh4, v84, t35, m15, tw2 {
    public static final g10 e = new g10();
    public int a;
    public Object c;
    public Object d;
    public Object b;

    public static void C(is5 point, MessageRowClickHolderLibrary result) {
        MessageRowClickHolderLibrary base = point.a;
        long[] factor = point.b;
        ko6.I((long[]) result.b, (long[]) base.b, factor);
        ko6.I((long[]) result.c, (long[]) base.c, (long[]) base.d);
        ko6.I((long[]) result.d, (long[]) base.d, factor);
    }

    public static MessageRowClickHolderLibrary D(mx5 keyData) throws GeneralSecurityException {
        j26 value = du5.b(keyData.A());
        // Stored values below 2 or above 7 fall into the default branch and raise
        // GeneralSecurityException.
        int prefixType = keyData.H() - 2;
        ep5 outputPrefix;
        switch (prefixType) {
            case 0:
                outputPrefix = ep5.c;
                break;
            case 1:
                outputPrefix = ep5.d;
                break;
            case 2:
                outputPrefix = ep5.e;
                break;
            case 3:
                outputPrefix = ep5.f;
                break;
            case 4:
                outputPrefix = ep5.g;
                break;
            case 5:
                outputPrefix = ep5.h;
                break;
            default:
                throw new GeneralSecurityException("Unknown OutputPrefixType "
                        .concat(Integer.toString(prefixType)));
        }
        // D and z must stay inverse. z maps ep5.c..ep5.h to 2..7, and D subtracts 2 to get 0..5.
        // For example, ep5.e becomes 4, and 4 - 2 = 2 maps back to ep5.e.
        return new MessageRowClickHolderLibrary(keyData, value, outputPrefix);
    }

    public static final boolean F(String message) {
        if ((Boolean) zzba.zzc().a(vq3.Bb)) {
            dh5.h(message);
            int length = message.length();
            // Messages longer than the configured maximum are rejected before parsing.
            if (length > ((Integer) zzba.zzc().a(vq3.Db)).intValue()) {
                zzo.zzd("H5 GMSG exceeds max length");
                return false;
            }
            Uri uri = Uri.parse(message);
            // Scheme, host and path must match exactly, and any query is ignored. When the feature
            // flag is off, every message is rejected.
            if ("gmsg".equals(uri.getScheme()) && "mobileads.google.com".equals(uri.getHost())
                    && "/h5ads".equals(uri.getPath())) {
                return true;
            }
        }
        return false;
    }

    public static String J(Context context) {
        String packageResourcePath = context.getPackageResourcePath();
        File file = new File(packageResourcePath);
        if (file.exists() && file.canRead()) {
            try (FileInputStream stream = new FileInputStream(file)) {
                // The file is hashed in 16 KiB chunks, so the whole package is never held in
                // memory.
                byte[] buffer = new byte[16384];
                MessageDigest digest = MessageDigest.getInstance("SHA256");
                for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
                    digest.update(buffer, 0, read);
                }
                rl5 encoding = rl5.f.f();
                byte[] hash = digest.digest();
                return encoding.g(hash.length, hash);
            } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ex) {
                // An unreadable file, an I/O error or an unknown digest name all give "", so
                // callers must treat "" as having no hash.
                return "";
            }
        }
        return "";
    }

    public static final void e() {
        // Calling from the wrong thread is only logged at debug level. Execution continues either
        // way.
        if (!(Boolean) new f10(0, e, g10.class, "isBackgroundThread", "isBackgroundThread()Z", 0, 0).invoke()) {
            String message = "Must be called on a background thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    public static final void g() {
        if (!(Boolean) new f10(0, e, g10.class, "isBlockingThread", "isBlockingThread()Z", 0, 1).invoke()) {
            String message = "Must be called on a blocking thread, was called on " + Thread.currentThread().getName() + ".";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    public static MessageRowClickHolderLibrary z(String typeUrl, ep5 outputPrefix, p36 value) throws GeneralSecurityException {
        e46 builder = mx5.D();
        builder.b();
        ((mx5) builder.b).F(typeUrl);
        int prefixType;
        if (outputPrefix == ep5.c) {
            prefixType = 2;
        } else if (outputPrefix == ep5.d) {
            prefixType = 3;
        } else if (outputPrefix == ep5.e) {
            prefixType = 4;
        } else if (outputPrefix == ep5.f) {
            prefixType = 5;
        } else if (outputPrefix == ep5.g) {
            prefixType = 6;
        } else if (outputPrefix == ep5.h) {
            prefixType = 7;
        } else {
            throw new GeneralSecurityException("Unknown OutputPrefixType ".concat(outputPrefix.b));
        }
        builder.b();
        ((mx5) builder.b).I(prefixType);
        builder.b();
        ((mx5) builder.b).G(value);
        // The record is built and then parsed again through D, so an unknown prefix type fails
        // here the same way a stored key would.
        return D((mx5) builder.c());
    }

    public void A(x23 output, td3 idGenerator) {
        int i = 0;
        while (true) {
            t43[] outputs = (t43[]) this.c;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.a();
            idGenerator.b();
            t43 trackOutput = output.b(idGenerator.d, 3);
            ir6 format = (ir6) ((List) b).get(i);
            String mimeType = format.o;
            // Only CEA-608 and CEA-708 formats are allowed. Any other MIME type fails the check
            // before a track is set up.
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            MessageBodyCodec.F(valid, "Invalid closed caption MIME type provided: %s", mimeType);
            String id = format.a;
            // A format without an id gets one from the generator, so every track is named.
            if (id == null) {
                idGenerator.b();
                id = idGenerator.e;
            }
            sp6 builder = new sp6();
            builder.a = id;
            builder.d("video/mp2t");
            builder.e(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.M = format.N;
            builder.q = format.r;
            trackOutput.e(new ir6(builder));
            outputs[i] = trackOutput;
            i++;
        }
    }

    public void B(i25 spec, g25 config, int statusCode, kt4 error, long latencyMs) {
        bo3 event = ((ro4) d).a();
        event.h("gqi", spec.b);
        event.g(config);
        event.h("action", "adapter_status");
        event.h("adapter_l", String.valueOf(latencyMs));
        event.h("sc", Integer.toString(statusCode));
        on4 status = null;
        if (error != null) {
            // Error codes are attached only when an error is given. areec is the first match of
            // the filter pattern in the message, if any.
            event.h("arec", Integer.toString(error.b.zza));
            y25 filter = (y25) this.b;
            String message = error.getMessage();
            Pattern pattern = filter.a;
            String code = null;
            if (pattern != null && message != null) {
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    code = matcher.group();
                }
            }
            if (code != null) {
                event.h("areec", code);
            }
        }
        pn4 registry = (pn4) this.c;
        // The first adapter class in config order that has a registry entry supplies the adapter
        // name and versions.
        for (String adapterClass : (List<String>) config.t) {
            on4 candidate = registry.b(adapterClass);
            if (candidate != null) {
                status = candidate;
                break;
            }
        }
        if (status != null) {
            event.h("ancn", status.a);
            zzbyi adapterVersion = status.b;
            if (adapterVersion != null) {
                event.h("adapter_v", adapterVersion.toString());
            }
            zzbyi sdkVersion = status.c;
            if (sdkVersion != null) {
                event.h("adapter_sv", sdkVersion.toString());
            }
        }
        event.i();
    }

    // Inverts Z by exponentiation and encodes Y with the sign bit of X.
    public byte[] E() {
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // Z is read from d and X, Y from b and c. The same field layout is used by C and by the
        // copy constructor.
        long[] z = (long[]) this.d;
        ko6.K(z2, z);
        ko6.K(t1, z2);
        ko6.K(t0, t1);
        ko6.I(z9, t0, z);
        ko6.I(z11, z9, z2);
        ko6.K(t0, z11);
        ko6.I(z2To5, t0, z9);
        ko6.K(t0, z2To5);
        ko6.K(t1, t0);
        ko6.K(t0, t1);
        ko6.K(t1, t0);
        ko6.K(t0, t1);
        ko6.I(z2To10, t0, z2To5);
        ko6.K(t0, z2To10);
        // Two steps before each loop plus two per iteration give the run length. Here that is 2 +
        // 4 * 2 = 10. Changing a bound or the step changes the exponent that is computed.
        ko6.K(t1, t0);
        for (int i = 2; i < 10; i += 2) {
            ko6.K(t0, t1);
            ko6.K(t1, t0);
        }
        ko6.I(z2To20, t1, z2To10);
        ko6.K(t0, z2To20);
        ko6.K(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            ko6.K(t0, t1);
            ko6.K(t1, t0);
        }
        ko6.I(t0, t1, z2To20);
        ko6.K(t1, t0);
        ko6.K(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            ko6.K(t1, t0);
            ko6.K(t0, t1);
        }
        ko6.I(z2To50, t0, z2To10);
        ko6.K(t0, z2To50);
        ko6.K(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            ko6.K(t0, t1);
            ko6.K(t1, t0);
        }
        ko6.I(z2To100, t1, z2To50);
        ko6.K(t1, z2To100);
        ko6.K(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            ko6.K(t1, t0);
            ko6.K(t0, t1);
        }
        ko6.I(t1, t0, z2To100);
        ko6.K(t0, t1);
        ko6.K(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            ko6.K(t0, t1);
            ko6.K(t1, t0);
        }
        ko6.I(t0, t1, z2To50);
        ko6.K(t1, t0);
        ko6.K(t0, t1);
        ko6.K(t1, t0);
        ko6.K(t0, t1);
        ko6.K(t1, t0);
        ko6.I(zInverse, t1, z11);
        ko6.I(x, (long[]) b, zInverse);
        ko6.I(y, (long[]) c, zInverse);
        byte[] encoded = ko6.M(y);
        // Bit 7 of the last byte of Y's encoding is XORed with bit 0 of X's encoding. A reader has
        // to clear that bit before decoding Y.
        encoded[31] ^= (ko6.M(x)[0] & 1) << 7;
        return encoded;
    }

    public vp5 G() {
        yp5 parameters = (yp5) this.b;
        if (parameters != null) {
            gw4 keyMaterial = (gw4) this.c;
            if (keyMaterial != null) {
                // The key material length must equal the size in the parameters before any prefix
                // is worked out.
                if (parameters.a == ((j26) keyMaterial.b).a.length) {
                    // Parameters with an ID requirement need an ID, and parameters without one
                    // must not get one.
                    if (parameters.a() && (Integer) d == null) {
                        BindingExceptionThrower.j("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (!((yp5) this.b).a() && (Integer) d != null) {
                        BindingExceptionThrower.j("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }
                    xp5 variant = ((yp5) this.b).c;
                    j26 outputPrefix;
                    // This variant gets ft5.a with no ID. The next two get ft5.a or ft5.b with the
                    // ID, and any other variant fails.
                    if (variant == xp5.e) {
                        outputPrefix = ft5.a;
                    } else if (variant == xp5.d) {
                        outputPrefix = ft5.a((Integer) d);
                    } else {
                        if (variant != xp5.c) {
                            ExceptionThrower.q("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(variant)));
                            return null;
                        }
                        outputPrefix = ft5.b((Integer) d);
                    }
                    return new vp5((yp5) this.b, (gw4) this.c, outputPrefix, (Integer) d);
                }
                BindingExceptionThrower.j("Key size mismatch");
                return null;
            }
        }
        BindingExceptionThrower.j("Cannot build without parameters and/or key material");
        return null;
    }

    public iu5 H() {
        lu5 parameters = (lu5) this.b;
        if (parameters != null) {
            gw4 keyMaterial = (gw4) this.c;
            if (keyMaterial != null) {
                if (parameters.a == ((j26) keyMaterial.b).a.length) {
                    if (parameters.a() && (Integer) d == null) {
                        BindingExceptionThrower.j("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (!((lu5) this.b).a() && (Integer) d != null) {
                        BindingExceptionThrower.j("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }
                    dq5 variant = ((lu5) this.b).c;
                    j26 outputPrefix;
                    if (variant == dq5.i) {
                        outputPrefix = ft5.a;
                    } else if (variant != dq5.h && variant != dq5.g) {
                        if (variant != dq5.f) {
                            ExceptionThrower.q("Unknown HmacParameters.Variant: ".concat(String.valueOf(variant)));
                            return null;
                        }
                        outputPrefix = ft5.b((Integer) d);
                    } else {
                        outputPrefix = ft5.a((Integer) d);
                    }
                    return new iu5((lu5) this.b, (gw4) this.c, outputPrefix, (Integer) d);
                }
                BindingExceptionThrower.j("Key size mismatch");
                return null;
            }
        }
        BindingExceptionThrower.j("Cannot build without parameters and/or key material");
        return null;
    }

    public m06 I() throws GeneralSecurityException {
        if ((k06) this.b != null) {
            BigInteger modulus = (BigInteger) this.c;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                k06 parameters = (k06) this.b;
                int modulusSize = parameters.a;
                // The modulus bit length must equal the size in the parameters exactly, or a
                // GeneralSecurityException is thrown.
                if (bitLength != modulusSize) {
                    int capacity = String.valueOf(bitLength).length() + 56 + String.valueOf(modulusSize).length();
                    String message = v80.h(bitLength, modulusSize, "Got modulus size ",
                            ", but parameters requires modulus size ", new StringBuilder(capacity));
                    throw new GeneralSecurityException(message);
                }
                if (parameters.a() && (Integer) this.d == null) {
                    BindingExceptionThrower.j("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((k06) this.b).a() && (Integer) this.d != null) {
                    BindingExceptionThrower.j("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                sp5 variant = ((k06) this.b).c;
                j26 outputPrefix;
                if (variant == sp5.m) {
                    outputPrefix = ft5.a;
                } else if (variant != sp5.l && variant != sp5.k) {
                    if (variant != sp5.j) {
                        ExceptionThrower.q("Unknown RsaSsaPssParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    outputPrefix = ft5.b((Integer) this.d);
                } else {
                    outputPrefix = ft5.a((Integer) this.d);
                }
                return new m06((k06) this.b, (BigInteger) this.c, outputPrefix, (Integer) this.d);
            }
            BindingExceptionThrower.j("Cannot build without modulus");
            return null;
        }
        BindingExceptionThrower.j("Cannot build without parameters");
        return null;
    }

    public void K() {
        try {
            ((cs4) ((z86) b).zzb()).k(((VersionInfoParcel) c).afmaVersion);
            if ((Boolean) zzba.zzc().a(vq3.Uf)) {
                bo3 event = ((ro4) d).a();
                event.h("action", "ptard");
                event.h("ptard", "l");
                event.i();
            }
        } catch (NullPointerException | RemoteException ex) {
            if ((Boolean) zzba.zzc().a(vq3.Vf)) {
                zzt.zzh().f("Preconnect Local", ex);
            }
        }
    }

    public void L(rw2 handle) {
        // The handle must have been registered by zza_4. An unknown handle gives a null key, and
        // getClass then throws NullPointerException.
        zl6 key = (zl6) ((HashMap) b).remove(handle);
        key.getClass();
        qa6 entry = (qa6) ((sa6) d).n.get(key);
        if (entry != null) {
            synchronized (entry) {
                // The count is changed under the entry's own lock, because handles from different
                // wrappers can share one entry.
                entry.d--;
            }
        }
    }

    @Override
    public synchronized void a(rw2 handle) {
        ((sa6) d).c.a(handle);
        L(handle);
    }

    @Override
    public ArrayList b(long timeUs) {
        ArrayList cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        List entries = (List) this.b;
        long[] times = (long[]) this.c;
        for (int i = 0; i < entries.size(); i++) {
            // times holds [start, end) pairs per entry: entry i spans times[2i] up to but not
            // including times[2i + 1].
            if (times[i + i] <= timeUs && timeUs < times[i + i + 1]) {
                hc3 entry = (hc3) entries.get(i);
                gd4 cue = entry.a;
                // -Float.MAX_VALUE in e marks a cue with no line position set.
                if (cue.e == -Float.MAX_VALUE) {
                    unpositioned.add(entry);
                } else {
                    cues.add(cue);
                }
            }
        }
        // Cues without a line position are sorted and stacked from the bottom line upwards.
        Collections.sort(unpositioned, vv2.h);
        for (int i = 0; i < unpositioned.size(); i++) {
            gd4 cue = ((hc3) unpositioned.get(i)).a;
            CharSequence text = cue.a;
            Bitmap bitmap = cue.d;
            Layout.Alignment textAlignment = cue.b;
            Layout.Alignment multiRowAlignment = cue.c;
            // Sorted unpositioned cues get lines -1, -2, -3 and so on, so the first sorted cue
            // takes the bottom line.
            cues.add(new gd4(text, textAlignment, multiRowAlignment, bitmap, -1 - i, 1, cue.g, cue.h, cue.i, cue.l,
                    cue.m, cue.j, cue.k, cue.n, cue.o, cue.p));
        }
        return cues;
    }

    @Override
    public synchronized void c(g93 node) {
        ((sa6) d).c.c(node);
        while (node != null) {
            rw2 handle = (rw2) node.c;
            handle.getClass();
            L(handle);
            node = (g93) node.d;
            // The walk stops at the end of the chain or at a node with no handle, so every handle
            // passed on is released once.
            if (node == null || (rw2) node.c == null) {
                break;
            }
        }
    }

    @Override
    public ListenableFuture d(vr4 request, l15 constraints) {
        return y(null);
    }

    @Override
    public void f(Bundle bundle, String name) {
        CountDownLatch latch = (CountDownLatch) this.d;
        // Only the "_ae" event releases the waiter. Any other name, or no pending wait, is
        // ignored.
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }

    @Override
    public void h(Bundle bundle) {
        synchronized (c) {
            os0 logger = os0.g;
            logger.j("Logging event _ae to Firebase Analytics with params " + bundle);
            // A fresh latch is made for each event. Holding the lock on c means only one event
            // waits at a time, and f counts down only that latch.
            d = new CountDownLatch(1);
            ((hx3) b).h(bundle);
            logger.j("Awaiting app exception callback from Analytics...");
            try {
                // The wait is capped at 500 ms. A timeout is logged but does not fail the call.
                if (((CountDownLatch) d).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.j("App exception callback received from Analytics listener.");
                } else {
                    logger.k("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException ex) {
                Log.e("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Clearing d makes a late "_ae" callback a no-op.
            d = null;
        }
    }

    // Builds the feature endpoint URL for the given refresh mode.
    public String k(fg0 mode) {
        ((cq0) d).getClass();
        ((np0) this.c).getClass();
        mode.getClass();
        String baseUrl;
        if (mode == fg0.SERVER_SENT_EVENTS) {
            baseUrl = "https://cdn.growthbook.io";
        } else {
            baseUrl = "https://cdn.growthbook.io/";
        }
        String path;
        switch (mode) {
            case STALE_WHILE_REVALIDATE:
                path = "api/features";
                break;
            case SERVER_SENT_EVENTS:
                path = "sub";
                break;
            case SERVER_SENT_REMOTE_FEATURE_EVAL:
                path = "api/eval";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (baseUrl.length() > 0 && bq2.h(baseUrl.charAt(baseUrl.length() - 1), '/', false)
                ? baseUrl.concat(path) : j3.j(baseUrl, "/", path))
                .concat("/sdk-YOUR_CLIENT_KEY");
    }

    @Override
    public void m(String description, int errorCode, String failingUrl, boolean loaded) {
        bm4 client = (bm4) this.b;
        x74 webView = (x74) this.c;
        xn3 result = (xn3) this.d;
        client.getClass();
        q25 settings = client.a;
        // With the flag on, a failed load is reported as an error. With it off, the load counts as
        // a success whatever loaded says.
        if ((Boolean) zzba.zzc().a(vq3.W4)) {
            if (loaded) {
                zzfw videoOptions = settings.a;
                if (videoOptions != null && webView.zzh() != null) {
                    webView.zzh().B1(videoOptions);
                }
                result.c();
                return;
            }
            int capacity = String.valueOf(errorCode).length() + 64 + String.valueOf(description).length() + 15
                    + String.valueOf(failingUrl).length();
            String message = j3.o(new StringBuilder(capacity).append("Native Video WebView failed to load. Error code: ")
                    .append(errorCode).append(", Description: ").append(description), ", Failing URL: ", failingUrl);
            result.b(new av4(1, message));
            return;
        }
        zzfw videoOptions = settings.a;
        if (videoOptions != null && webView.zzh() != null) {
            webView.zzh().B1(videoOptions);
        }
        result.c();
    }

    @Override
    public void onComplete(Task task) {
        mu1 owner = (mu1) this.b;
        String key = (String) this.c;
        ScheduledFuture timeout = (ScheduledFuture) this.d;
        SimpleArrayMap pending = owner.a;
        synchronized (pending) {
            pending.remove(key);
        }
        // cancel(false) does not interrupt a timeout task that is already running.
        timeout.cancel(false);
    }

    @Override
    public void onFailure(AdError error) {
        // The kind in a decides the callback types: 14 is the interscroller path and every other
        // kind uses the app-open path.
        switch (a) {
            case 14:
                try {
                    String canonicalName = ((Adapter) c).getClass().getCanonicalName();
                    int code = error.getCode();
                    String message = error.getMessage();
                    String domain = error.getDomain();
                    int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                            + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
                    zzo.zzd(new StringBuilder(capacity).append(canonicalName)
                            .append("failed to load mediation ad: ErrorCode = ").append(code)
                            .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    my3 callback = (my3) this.b;
                    callback.y(error.zza());
                    callback.z1(error.getCode(), error.getMessage());
                    callback.e(error.getCode());
                } catch (RemoteException ex) {
                    zzo.zzg("", ex);
                }
                return;
            default:
                try {
                    ((fz3) this.b).a(error.zza());
                } catch (RemoteException ex) {
                    zzo.zzg("", ex);
                }
                return;
        }
    }

    @Override
    public Object onSuccess(Object result) {
        switch (a) {
            case 14: {
                my3 callback = (my3) this.b;
                MediationInterscrollerAd ad = (MediationInterscrollerAd) result;
                try {
                    ((xy3) d).j = ad;
                    callback.zzj();
                } catch (RemoteException ex) {
                    zzo.zzg("", ex);
                }
                return new ut2(callback, 16);
            }
            default: {
                fz3 callback = (fz3) this.b;
                MediationAppOpenAd ad = (MediationAppOpenAd) result;
                // Only the app-open path checks for a null ad. It reports failure and returns null
                // instead of a callback.
                if (ad == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        callback.zzf("Adapter returned null.");
                    } catch (RemoteException ex) {
                        zzo.zzg("", ex);
                    }
                    return null;
                }
                try {
                    ((vz3) d).d = ad;
                    callback.zze();
                } catch (RemoteException ex) {
                    zzo.zzg("", ex);
                }
                my3 adCallback = (my3) this.c;
                return new sv4(adCallback, 19);
            }
        }
    }

    public void w() {
        Activity activity = (Activity) this.d;
        SwipeBackListener listener = (SwipeBackListener) ((SlidrConfig) c).getListener();
        if (listener != null) {
            // Marking the conversation seen happens before finish, while the activity is still
            // alive.
            ConversationsActivity.markSeen((ConversationsActivity) listener.b);
        }
        activity.finish();
        // Zero animation resources turn off the exit transition.
        activity.overridePendingTransition(0, 0);
    }

    public void x(float fraction) {
        SlidrConfig colors = (SlidrConfig) this.c;
        int startColor = colors.getPrimaryColor();
        // -1 in either color turns the transition off and leaves the status bar as it is.
        if (startColor != -1 && colors.getSecondaryColor() != -1) {
            int intValue = (Integer) ((ArgbEvaluator) b).evaluate(fraction, startColor, colors.getSecondaryColor());
            ((Activity) d).getWindow().setStatusBarColor(intValue);
        }
    }

    public tn5 y(pf4 request) {
        tc6 loader = (tc6) this.b;
        Executor executor = (Executor) this.c;
        r12 task = new r12(loader, request, executor);
        i15 cached = (i15) task.e;
        ListenableFuture future;
        // A cached result from an earlier call is reused and no new signals are gathered.
        if (cached == null) {
            ListenableFuture signals;
            // With the flag off, the result is computed straight away with no cache key lookup.
            if (!(Boolean) gs3.a.v()) {
                signals = d46.v(task.e = new i15(null, task.u()));
            } else {
                zd4 component = request.zza();
                zzfns cacheKeyGenerator = (zzfns) loader.c;
                r32 requestInfo = component.i;
                a45 timing = component.c;
                x35 cacheKeyTask = timing.a(requestInfo.d(), y35.GET_CACHE_KEY)
                        .k(new yx3(3, component, cacheKeyGenerator)).r();
                ConversationOverScrollListener listener = new ConversationOverScrollListener(component, 22);
                Executor componentExecutor = component.j;
                cacheKeyTask.addListener(new wn5(0, cacheKeyTask, listener), componentExecutor);
                signals = d46.P(d46.T(tn5.q(cacheKeyTask), new h15(task, 1), executor), or4.class,
                        new h15(task, 0), executor);
            }
            future = d46.T(signals, r83.s, executor);
        } else {
            future = d46.v(cached);
        }
        // Any Exception from the chain is handled by r83, so callers get a completed future in
        // that case.
        return d46.P(d46.S(tn5.q(future), new yx3(13, this, request), executor), Exception.class, new r83(18),
                executor);
    }

    @Override
    public synchronized rw2 zza_4() {
        sa6 pool = (sa6) this.d;
        sj1 source = pool.c;
        HashMap keys = (HashMap) this.b;
        rw2 handle = source.zza_4();
        zl6 key = (zl6) this.c;
        // Each handle is mapped to this wrapper's key so that L can find the entry again when the
        // handle is released.
        keys.put(handle, key);
        qa6 entry = (qa6) pool.n.get(key);
        if (entry != null) {
            entry.a();
        }
        return handle;
    }

    @Override
    public Object zzb_2() {
        my2 settings = (my2) ((zp6) this.b).zzb_2();
        Application application = (Application) ((rr4) c).b;
        e10 executor = ud4.b;
        SmsProviderHelper.S(executor);
        d94 config = (d94) ((zp6) this.d).zzb_2();
        return new ma4(application, executor, config, false);
    }

    @Override
    public synchronized void zzd_2() {
        ((sa6) d).c.zzd_2();
    }

    @Override
    public Object zzd() {
        return null;
    }

    @Override
    public long zzb(int index) {
        MessageBodyCodec.u(index >= 0);
        long[] times = (long[]) this.d;
        MessageBodyCodec.u(index < times.length);
        return times[index];
    }

    @Override
    public int zza() {
        // The count is twice the number of entries, because both start and end times are included.
        return ((long[]) d).length;
    }

    @Override
    public Object zza(Object database) {
        ps4 store = (ps4) this.b;
        SQLiteDatabase db = (SQLiteDatabase) database;
        zzu client = (zzu) this.c;
        String id = (String) this.d;
        store.getClass();
        os1 task = new os1(db, id, client, 12, false);
        // The write runs on the store's executor, and null is returned without waiting for it.
        store.b.execute(task);
        return null;
    }

    @Override
    public void zza_3(Object listener) {
        ((yf4) listener).f((u24) b, (String) c, (String) d);
    }

    public MessageRowClickHolderLibrary(Context context, co5 first, co5 second, z86 preconnector, VersionInfoParcel versionInfo, la5 listener,
            ro4 eventLogger) {
        a = 19;
        this.b = preconnector;
        this.c = versionInfo;
        this.d = eventLogger;
    }

    public MessageRowClickHolderLibrary(mx5 keyData, j26 value, ep5 outputPrefix) {
        a = 0;
        this.c = keyData;
        this.b = value;
        this.d = outputPrefix;
    }

    public MessageRowClickHolderLibrary(Object third, int kind, Object first, Object second) {
        a = kind;
        // The first argument goes into d, not b: the order is third, kind, first, second.
        d = third;
        b = first;
        c = second;
    }

    public MessageRowClickHolderLibrary(Object first, Object second, Object third, int kind, boolean flag) {
        a = kind;
        b = first;
        c = second;
        d = third;
    }

    public MessageRowClickHolderLibrary(int kind) {
        a = kind;
        switch (kind) {
            case 23: {
                c = new ArrayDeque<>();
                d = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // There is one core thread and one maximum thread with an unbounded queue, so
                // tasks run one at a time in order.
                b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            case 25:
                b = new long[10];
                c = new long[10];
                d = new long[10];
                return;
            default:
                return;
        }
    }

    public MessageRowClickHolderLibrary(Context context, OnH5AdsEventListener listener) {
        a = 13;
        dh5.h(context);
        dh5.h(listener);
        this.b = context;
        this.c = listener;
        vq3.a(context);
    }

    public MessageRowClickHolderLibrary(Context context, Executor executor, th3 config, hx3 listener) {
        a = 12;
        this.c = listener;
        this.d = config;
        // Loading starts on the executor right away, and b holds its future.
        b = d46.H(new dj3(0, this, context), executor);
    }

    public MessageRowClickHolderLibrary(com.google.android.gms.internal.ads.e manager, Context context) {
        a = 29;
        this.d = manager;
        // A weak reference does not keep the context from being collected.
        b = new WeakReference<>(context);
        ld6 listener = new ld6(this);
        c = listener;
        t05 handler = manager.u.i(manager.s, null);
        context.registerDeviceIdChangeListener(new hs0(handler, 3), listener);
    }

    public MessageRowClickHolderLibrary(sa6 pool, zl6 key) {
        a = 28;
        this.d = pool;
        b = new HashMap<>();
        this.c = key;
    }

    public MessageRowClickHolderLibrary(tc6 loader, k54 executor) {
        a = 22;
        d = new kn4(29);
        this.b = loader;
        this.c = executor;
    }

    public MessageRowClickHolderLibrary(ArrayList list) {
        a = 10;
        // The list is copied, so later changes to the caller's list do not affect the cues.
        this.b = Collections.unmodifiableList(new ArrayList<>(list));
        int size = list.size();
        // Two slots per entry hold its start and end times.
        this.c = new long[size + size];
        for (int i = 0; i < list.size(); i++) {
            hc3 entry = (hc3) list.get(i);
            long[] times = (long[]) this.c;
            times[i + i] = entry.b;
            times[i + i + 1] = entry.c;
        }
        long[] times = (long[]) this.c;
        // d keeps every start and end time in sorted order for zzb and zza, while c keeps them
        // paired by entry for b.
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        d = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    public MessageRowClickHolderLibrary(List formats) {
        a = 11;
        this.b = formats;
        c = new t43[formats.size()];
        d = new gn5(new la5(this, 16));
    }

    public MessageRowClickHolderLibrary(is5 point) {
        this(25);
        C(point, this);
    }

    public MessageRowClickHolderLibrary(MessageRowClickHolderLibrary other) {
        a = 25;
        // Each array is copied, so changing this instance never changes other.
        b = Arrays.copyOf((long[]) other.b, 10);
        c = Arrays.copyOf((long[]) other.c, 10);
        d = Arrays.copyOf((long[]) other.d, 10);
    }

    public MessageRowClickHolderLibrary(ExecutorService service, ExecutorService lightweightService) {
        a = 1;
        service.getClass();
        lightweightService.getClass();
        b = new e10(service);
        this.c = new e10(service);
        SimSmsSender.h(null);
        d = new e10(lightweightService);
    }

    public MessageRowClickHolderLibrary(hx3 listener) {
        a = 2;
        c = new Object();
        this.b = listener;
    }

    public MessageRowClickHolderLibrary(zp0 context, np0 options, cq0 client) {
        a = 6;
        iy0.a(tu1.STOPPED);
        this.b = context;
        this.c = options;
        this.d = client;
    }

    public MessageRowClickHolderLibrary(Activity activity, SlidrConfig colors) {
        a = 8;
        this.c = colors;
        this.d = activity;
        b = new ArgbEvaluator();
    }

    public MessageRowClickHolderLibrary(int kind, boolean flag) {
        a = kind;
        b = null;
        c = null;
        d = null;
    }
}
