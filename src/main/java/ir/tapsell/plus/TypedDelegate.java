/*
 * Bundles many small callbacks into one class, where a final type code picks the behaviour inside
 * each interface method. The behaviours are id creation, cursor mapping, media3 bundle restoring,
 * interpolation, crash-report task handling and player events. A caller builds an instance with
 * the code it needs and passes it to whichever interface expects it. Methods that never read the
 * code act the same for every instance. Static helpers build an exception message by concatenation
 * and throw it.
 */
package ir.tapsell.plus;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.adivery.sdk.S0;
import com.adivery.sdk.networks.startio.StartIOAdapter;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;

public final class TypedDelegate implements Factory, Listener, TaskHandler, TaskResultHandler, ListenerSet.Event, ClearableHolder, Bundleable.Creator, S0, Resettable, Interpolator {
    /**
     * Set once in a constructor. Each switch below compares it with fixed codes and sends any
     * unmatched value to its default branch, so an unexpected code quietly takes the default
     * behaviour instead of failing.
     */
    public final int type;

    public TypedDelegate(SettingsSource settingsSource) {
        // The settings source is never read; the code is fixed at 10, which every switch below
        // handles in its default branch.
        this.type = 10;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public TypedDelegate(int i) {
        this.type = i;
    }

    // The first argument is the builder's initial capacity, not part of the message.
    public static void throwIllegalStateWithNumber(int capacity, int number, Object obj) {
        // The message is obj's string form followed by the number, e.g. obj "size=" and number 3
        // give "size=3".
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(obj);
        sb.append(number);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntime(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new RuntimeException(sb.toString());
    }

    public static void throwIllegalArgumentWithFloat(String str, float number, Object obj) {
        // The message order is prefix, float, then obj, e.g. "bad ", 1.5f and "x" give "bad 1.5x".
        StringBuilder sb = new StringBuilder(str);
        sb.append(number);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentWithPair(String str, Object first, Object second) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(second);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public Object createUuid() {
        switch (this.type) {
            case 8:
                return AnalyticsSender.create();
            case 9:
                return new LazyInstance();
            default:
                // Draws from the shared source in RandomHolder; the cast assumes it holds a
                // SecureRandomSource.
                SecureRandomSource secureRandomSource = (SecureRandomSource) RandomHolder.source.get();
                byte[] bytes = new byte[8];
                secureRandomSource.nextBytes(bytes);
                // Keeps the low four bits of byte 6 and forces its high four bits to 0100, e.g.
                // 0xAB becomes 0x4B.
                bytes[6] = (byte) ((bytes[6] & 15) | 64);
                long value = 0;
                for (int i = 0; i < 8; i++) {
                    // Packs the bytes big-endian into one long; masking with 0xff stops a negative
                    // byte's sign extension from filling the upper bits.
                    value = (value << 8) | (bytes[i] & 0xff);
                }
                // Sixteen chars fit two hex digits for each of the eight bytes.
                char[] chars = new char[16];
                UuidFormatter.formatHex(chars, value);
                return new String(chars);
        }
    }

    @Override
    public Object apply(Object obj) {
        boolean hasRows;
        switch (this.type) {
            case 4:
                ArrayList arrayList = new ArrayList();
                Cursor cursor = (Cursor) obj;
                while (true) {
                    // Returns the list once the cursor runs out, so an empty cursor yields an
                    // empty list.
                    if (!cursor.moveToNext()) {
                        return arrayList;
                    }
                    TransportEventBuilder builder = TransportEventFactory.builder();
                    // Columns 1, 2 and 3 hold the backend name, the priority value and a Base64
                    // payload; column 0 is not read.
                    String backendName = cursor.getString(1);
                    if (backendName != null) {
                        builder.backendName = backendName;
                        builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                        String encodedData = cursor.getString(3);
                        // A null payload column leaves data null instead of being decoded; flag 0
                        // is Base64.DEFAULT.
                        builder.data = encodedData == null ? null : Base64.decode(encodedData, 0);
                        arrayList.add(builder.build());
                    } else {
                        // A missing name drops every event built so far and returns null, not a
                        // partial list.
                        Preconditions2.reportNull("Null backendName");
                        return null;
                    }
                }
            default:
                // Any other code only reports whether the cursor has rows, boxed as a Boolean; a
                // zero count gives false.
                if (((Cursor) obj).getCount() > 0) {
                    hasRows = true;
                } else {
                    hasRows = false;
                }
                return hasRows;
        }
    }

    /**
     * Does nothing for every type code.
     */
    @Override
    public void reset() {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 15:
                return StarRating.fromBundle(bundle);
            case 18:
                return ThumbRating.fromBundle(bundle);
            case 19:
                return Timeline.fromBundle(bundle);
            case 20:
                return Timeline.Period.fromBundle(bundle);
            case 21:
                return Timeline.Window.fromBundle(bundle);
            case 22:
                return TrackGroup.fromBundle(bundle);
            case 23:
                return TrackGroupArray.fromBundle(bundle);
            case 24:
                return TrackSelectionOverride.fromBundle(bundle);
            case 25:
                return TrackSelectionParameters.fromBundle(bundle);
            case 26:
                return Tracks.fromBundle(bundle);
            default:
                // Any code not listed above lands here.
                return Tracks.Group.fromBundle(bundle);
        }
    }

    @Override
    public Object get() {
        // Ignores the type code.
        return StartIOAdapter.q();
    }

    @Override
    public float getInterpolation(float fraction) {
        switch (this.type) {
            case 28:
                return Transition.a(fraction);
            default:
                // Every code except 28 uses this curve.
                return Transition.h(fraction);
        }
    }

    @Override
    public Object handleCrashReportTask(Task task) {
        if (task.isSuccessful()) {
            CrashReport crashReport = (CrashReport) task.getResult();
            CrashlyticsLogger crashlyticsLogger = CrashlyticsLogger.instance;
            crashlyticsLogger.debug("Crashlytics report successfully enqueued to DataTransport: " + crashReport.reportId);
            File file = crashReport.reportFile;
            // A failed delete only logs a warning; the result stays TRUE because enqueueing
            // already succeeded.
            if (file.delete()) {
                crashlyticsLogger.debug("Deleted report file: " + file.getPath());
            } else {
                crashlyticsLogger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.TRUE;
        }
        // On failure the report file is left in place and the task's exception is logged.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }

    /**
     * Runs as a ListenerSet event: the argument must be a Player.Listener, and the type code is
     * ignored.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    /**
     * Does nothing for every type code.
     */
    @Override
    public void run() {
    }
}
