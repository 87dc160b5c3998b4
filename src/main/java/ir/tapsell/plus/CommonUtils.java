/*
 * Static helpers whose only shared state is the constants, pools and lock declared at the top.
 * resolveFile turns a file or content URI into a File and falls back to copyUriToTempFile, which
 * copies the content into the activity's cache directory. beginTraceSection and endTraceSection
 * must be called in pairs with the same transport on the same thread, because each walks the same
 * parent chain and opens or closes a matching number of Android trace sections. parseJsonValue and
 * serializeJsonValue convert recursively between element trees and JsonValue trees. toObjectArray
 * and toTypedArray copy collections into arrays, and toObjectArray returns the shared EMPTY_ARRAY
 * for empty input; the rest are small parsers and checks.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;

public abstract class CommonUtils {
    /**
     * Zero-length result that toObjectArray returns for empty collections, so no new array is
     * allocated each time.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final long[] RETRY_DELAYS = {0L, 40L};
    public static final Bootstrapper bufferPool = new Bootstrapper(6);
    public static final SizedCache mapPool = new SizedCache(16);
    public static final Selector threadPool = new Selector(13);
    /**
     * Monitor that lockBarrier acquires and releases to wait for any thread holding it.
     */
    public static final Object LOCK = new Object();
    public static volatile TaskExecutor primaryPool;
    public static volatile TaskExecutor secondaryPool;

    /**
     * Returns null for a null URI, for schemes other than file and content, for a missing row or
     * empty column value, and when the provider throws SecurityException.
     */
    public static File resolveFile(CropImageActivity cropImageActivity, ContentResolver contentResolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Cursor cursor = null;
        try {
            String[] projection = {"_data", "_display_name"};
            cursor = contentResolver.query(uri, projection, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int columnIndex;
            // URIs from this gallery provider are read from the display-name column instead of the
            // data column.
            if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                columnIndex = cursor.getColumnIndex("_display_name");
            } else {
                columnIndex = cursor.getColumnIndex("_data");
            }
            if (columnIndex != -1) {
                String string = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(string)) {
                    return new File(string);
                }
            }
            return null;
        } catch (IllegalArgumentException unused) {
            return copyUriToTempFile(cropImageActivity, contentResolver, uri);
        } catch (SecurityException unused2) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Copies the URI's content in 4096-byte chunks, until read returns -1, into a new temp file in
     * the activity's cache directory with prefix "image" and suffix "tmp". Any IOException yields
     * null, and all three handles are closed whether or not the copy succeeds.
     */
    public static File copyUriToTempFile(CropImageActivity cropImageActivity, ContentResolver contentResolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);
            String absolutePath = File.createTempFile("image", "tmp", cropImageActivity.getCacheDir()).getAbsolutePath();
            fileOutputStream = new FileOutputStream(absolutePath);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return new File(absolutePath);
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
            closeQuietly(parcelFileDescriptor);
        }
    }

    /**
     * On the transport's own thread this recurses to the root, opens the root's label and then
     * each level's name on the way back, so a root→child chain opens label(root), name(root),
     * name(child). Off the owning thread, or at a root, only this transport's label and name are
     * opened.
     */
    public static void beginTraceSection(Transport transport) {
        TraceSection section = (TraceSection) transport;
        if (!isOffThread(transport) && section.parent != null) {
            beginTraceSection(section.parent);
            beginTraceName(transport);
            return;
        }
        Trace.beginSection(section.label);
        beginTraceName(transport);
    }

    public static void beginTraceName(Transport transport) {
        String name = ((TraceSection) transport).name;
        AtomicReference atomicReference = TraceState.CACHE;
        // Trace section names are limited to 127 characters
        if (name.length() > 127) {
            name = name.substring(0, 127);
        }
        Trace.beginSection(name);
    }

    /**
     * When FipsMode reports FIPS mode as enabled, the GeneralSecurityException is thrown and
     * caught locally and passed to ConfigSuccessListener, so callers never see it; with FIPS mode
     * off nothing happens.
     */
    public static void checkFipsMode() {
        try {
            if (!FipsMode.isEnabled()) {
                return;
            }
            throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
        } catch (GeneralSecurityException e) {
            ConfigSuccessListener.reportError(e);
        }
    }

    /**
     * Only logs a warning; a null view is not rejected.
     */
    public static void checkViewNotNull(View view) {
        if (view == null) {
            Logger3.warn("Your adapter has returned null from getView.");
        }
    }

    /**
     * Swallows every Throwable from close, including errors, so cleanup in finally blocks cannot
     * replace the method's own result or exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Mirrors beginTraceSection by ending one section per level on the way up and two at the root
     * for its label and name, so the root→child example closes three sections. It must run on the
     * same thread with the same chain as the matching begin, or the Trace nesting gets out of
     * step.
     */
    public static void endTraceSection(Transport transport) {
        TraceSection section = (TraceSection) transport;
        if (!isOffThread(transport) && section.parent != null) {
            Trace.endSection();
            endTraceSection(section.parent);
            return;
        }
        Trace.endSection();
        Trace.endSection();
    }

    /**
     * Strips the trailing percent sign and divides by 100, so "50%" gives 0.5 and "12.5%" gives
     * 0.125. Input without the sign throws NumberFormatException, and so does an unparsable
     * number.
     */
    public static float parsePercent(String value) {
        if (value.endsWith("%")) {
            return Float.parseFloat(value.substring(0, value.length() - 1)) / 100.0f;
        } else {
            throw new NumberFormatException("Percentages must end with %");
        }
    }

    /**
     * Waits up to 5000 ms for the session's queue to yield a StatsStore. On a timeout or an
     * interruption the value stays null and PollingSession's fallback instance is returned
     * instead.
     */
    public static StatsStore pollInstance(Context context, String appId, String placementId) {
        StatsStore instance = null;
        PollingSession pollingSession = new PollingSession(context, appId, placementId);
        try {
            instance = (StatsStore) ((LinkedBlockingQueue) pollingSession.queue).poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException unused) {
        }
        if (instance == null) {
            return PollingSession.fallbackInstance();
        }
        return instance;
    }

    /**
     * Registers a ListenerTask that wraps the future and a NamedTask built from the given name; it
     * runs on the supplied executor once the future completes.
     */
    public static void addNamedListener(ListenableFuture future, String str, Executor executor) {
        NamedTask namedTask = new NamedTask(str, 3);
        future.addListener(new ListenerTask(0, future, namedTask), executor);
    }

    /**
     * Arrays and maps are rebuilt element by element through recursion, and maps keep their key
     * order through LinkedHashMap. Any other non-primitive element becomes JsonNull.
     */
    public static final JsonValue parseJsonValue(CompanionHolder element) {
        element.getClass();
        if (!(element instanceof ElementPrimitive)) {
            if (element instanceof ElementArray) {
                Iterable<CompanionHolder> iterable = (Iterable<CompanionHolder>) element;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CompanionHolder element2 : iterable) {
                    arrayList.add(parseJsonValue(element2));
                }
                return new ArrayValue(arrayList);
            }
            if (!(element instanceof ElementMap)) {
                return JsonNull.INSTANCE;
            }
            Map map = (Map) element;
            int capacity = GeneralUtils.capacityFor(map.size());
            Map linkedHashMap = new LinkedHashMap(capacity);
            Iterator<Map.Entry> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                linkedHashMap.put(entry.getKey(), parseJsonValue((CompanionHolder) entry.getValue()));
            }
            return new MapValue(linkedHashMap);
        } else if (element instanceof ElementAbsent) {
            return JsonAbsent.INSTANCE;
        } else {
            ElementPrimitive companionElement2 = (ElementPrimitive) element;
            // Quoted raw text stays a string even when it looks numeric, so a quoted 42 gives a
            // StringValue.
            if (companionElement2.isQuoted()) {
                return new StringValue(companionElement2.getRaw());
            }
            // Unquoted text is tried as int, long, float, double and then boolean, in that order.
            // "42" yields an int, "3000000000" fails the int range check and yields a long, and
            // text that matches no parser becomes JsonNull.
            NumberFactory heuristicFactory = JsonNumbers.FACTORY;
            Long asLongOrNull = null;
            Integer asIntOrNull = null;
            try {
                asLongOrNull = Long.valueOf(new LongParser(companionElement2.getRaw()).parseLong());
            } catch (ParseFailure unused) {
            }
            if (asLongOrNull != null) {
                long longValue = asLongOrNull.longValue();
                // The parsed long counts as an int only within
                // Integer.MIN_VALUE..Integer.MAX_VALUE.
                if (-2147483648L <= longValue && longValue <= 2147483647L) {
                    asIntOrNull = Integer.valueOf((int) longValue);
                }
            }
            if (asIntOrNull != null) {
                return new IntValue(JsonNumbers.toInteger(companionElement2));
            }
            try {
                asLongOrNull = Long.valueOf(new LongParser(companionElement2.getRaw()).parseLong());
            } catch (ParseFailure unused2) {
            }
            if (asLongOrNull != null) {
                return new IntValue(JsonNumbers.toLong(companionElement2));
            }
            if (JsonNumbers.toFloatOrNull(companionElement2) != null) {
                return new IntValue(Float.valueOf(Float.parseFloat(companionElement2.getRaw())));
            }
            if (DoubleParser.parseDoubleOrNull(companionElement2.getRaw()) != null) {
                return new IntValue(Double.valueOf(Double.parseDouble(companionElement2.getRaw())));
            }
            if (BooleanParser.parseBooleanOrNull(companionElement2.getRaw()) != null) {
                Boolean parseBooleanOrNull = BooleanParser.parseBooleanOrNull(companionElement2.getRaw());
                if (parseBooleanOrNull != null) {
                    return new BooleanValue(parseBooleanOrNull.booleanValue());
                }
                throw new IllegalStateException(companionElement2 + " does not represent a Boolean");
            }
            return JsonNull.INSTANCE;
        }
    }

    /**
     * Reverses parseJsonValue member by member, except that JsonNull and JsonAbsent are both
     * written as ElementAbsent. An unknown JsonValue subtype is reported and produces null.
     */
    public static final CompanionHolder serializeJsonValue(JsonValue jsonValue) {
        jsonValue.getClass();
        if (jsonValue instanceof JsonAbsent) {
            return ElementAbsent.INSTANCE;
        }
        if (jsonValue instanceof BooleanValue) {
            return JsonNumbers.fromBoolean(((BooleanValue) jsonValue).value);
        }
        if (jsonValue instanceof StringValue) {
            return JsonNumbers.fromString(((StringValue) jsonValue).value);
        }
        if (jsonValue instanceof IntValue) {
            return JsonNumbers.fromNumber(((IntValue) jsonValue).value);
        }
        if (jsonValue instanceof ArrayValue) {
            Iterable<JsonValue> iterable = (Iterable<JsonValue>) jsonValue;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonValue item : iterable) {
                arrayList.add(serializeJsonValue(item));
            }
            return new ElementArray(arrayList);
        } else if (jsonValue instanceof MapValue) {
            Map map = ((MapValue) jsonValue).value;
            int capacity = GeneralUtils.capacityFor(map.size());
            Map linkedHashMap = new LinkedHashMap(capacity);
            Iterator<Map.Entry> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                linkedHashMap.put(entry.getKey(), serializeJsonValue((JsonValue) entry.getValue()));
            }
            return new ElementMap(linkedHashMap);
        } else if (jsonValue instanceof JsonNull) {
            return ElementAbsent.INSTANCE;
        } else {
            UnknownTypes.reportUnknown();
            return null;
        }
    }

    /**
     * A continuation that is not a ResumableContinuation gets a fresh result with code 1. A
     * resumable one reuses its stored result when tryReset succeeds and otherwise gets a fresh
     * result with code 2.
     */
    public static final ContinuationResult ensureResult(Continuation continuation) {
        if (!(continuation instanceof ResumableContinuation)) {
            return new ContinuationResult(1, continuation);
        }
        ContinuationResult result = ((ResumableContinuation) continuation).getResult();
        if (result != null && result.tryReset()) {
            return result;
        }
        return new ContinuationResult(2, continuation);
    }

    /**
     * Each colon-separated part multiplies the running seconds by 60, then a three-digit fraction
     * adds milliseconds before the final ×1000. For example, "1:02:03.500" gives 3723 s, then
     * 3723000 + 500 ms, then 3723500000 µs. A non-numeric part throws NumberFormatException.
     */
    public static long parseTimeToMicros(String sampleTimeExpression) {
        long mediaTimeUs;
        String[] splitValue = sampleTimeExpression.split("\\.", 2);
        String[] parts = splitValue[0].split(":", -1);
        long seconds = 0;
        for (String part : parts) {
            seconds = (seconds * 60) + Long.parseLong(part);
        }
        long mediaTimeUs2 = seconds * 1000;
        if (splitValue.length == 2) {
            String milliSeconds = splitValue[1].trim();
            // A fraction of any other length, such as ".5", is rejected with a warning, and the
            // whole result is 0, not a partial time.
            if (milliSeconds.length() != 3) {
                Logger3.warn("Expected 3 decimal places, got: ".concat(milliSeconds));
                return 0L;
            }
            mediaTimeUs = mediaTimeUs2 + Long.parseLong(milliSeconds);
        } else {
            mediaTimeUs = mediaTimeUs2;
        }
        return mediaTimeUs * 1000;
    }

    /**
     * Alternates characters starting with str1, so str1 must be the same length as str2 or one
     * longer. "ace" and "bd" give "abcde"; any other length difference logs a warning and returns
     * null.
     */
    public static String interleaveStrings(String str1, String str2) {
        if (str1.length() - str2.length() < 0 || str1.length() - str2.length() > 1) {
            Logger3.warn("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(str1.length() + str2.length());
        for (int i = 0; i < str1.length(); i++) {
            sb.append(str1.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Starts from a default gravity and replaces it only when FrameLayout params set a gravity
     * other than -1, the unset value.
     */
    public static boolean isViewEndAligned(View view) {
        int gravity = 8388613;
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (frameParams.gravity != -1) {
                gravity = frameParams.gravity;
            }
        }
        // getAbsoluteGravity resolves start and end against the layout direction, masking with 7
        // keeps the horizontal bits, and 5 is right alignment. An end gravity therefore counts as
        // end-aligned only when it resolves to the right side.
        if ((GravityCompat.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 7) == 5) {
            return true;
        }
        return false;
    }

    /**
     * Sizes the array from size() but trusts the iterator: if the iterator yields fewer elements
     * the array is trimmed, and if it yields more the array grows.
     */
    public static final Object[] toObjectArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        if (size == 0) {
            return CommonUtils.EMPTY_ARRAY;
        }
        Iterator it = collection.iterator();
        // size() may disagree with the iterator, so an iterator that is already exhausted still
        // yields the shared empty array.
        if (!it.hasNext()) {
            return CommonUtils.EMPTY_ARRAY;
        }
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            int next = i + 1;
            result[i] = it.next();
            if (next >= result.length) {
                if (!it.hasNext()) {
                    break;
                }
                // grow by about half, capped near the maximum array size
                int newCapacity = next * 3 + 1 >>> 1;
                // With next = 4 the new capacity is (4*3+1)>>>1 = 6. A result no larger than next
                // means the int arithmetic overflowed, so the cap is used instead, and a result
                // already at the cap leaves no room to grow.
                if (newCapacity <= next) {
                    newCapacity = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newCapacity);
            } else if (!it.hasNext()) {
                // Trims to the number actually read when the iterator ends before the array is
                // full.
                result = Arrays.copyOf(result, next);
                break;
            }
            i = next;
        }
        return result;
    }

    /**
     * Fills destination when it is large enough and otherwise allocates an array of the same
     * component type sized from size(), growing or trimming as toObjectArray does when the
     * iterator disagrees with size().
     */
    public static final Object[] toTypedArray(Collection collection, Object[] destination) {
        collection.getClass();
        int size = collection.size();
        int i = 0;
        // An empty collection still nulls the first slot of a non-empty destination and returns
        // destination itself.
        if (size == 0) {
            if (destination.length > 0) {
                destination[0] = null;
            }
            return destination;
        }
        Iterator it = collection.iterator();
        if (it.hasNext()) {
            Object[] result = destination;
            if (size > destination.length) {
                Object newInstance = Array.newInstance(destination.getClass().getComponentType(), size);
                newInstance.getClass();
                result = (Object[]) newInstance;
            }
            while (true) {
                int next = i + 1;
                result[i] = it.next();
                if (next >= result.length) {
                    if (!it.hasNext()) {
                        return result;
                    }
                    // grow by about half, capped near the maximum array size
                    int newCapacity = next * 3 + 1 >>> 1;
                    if (newCapacity <= next) {
                        newCapacity = 2147483645;
                        if (next >= 2147483645) {
                            throw new OutOfMemoryError();
                        }
                    }
                    result = Arrays.copyOf(result, newCapacity);
                } else if (!it.hasNext()) {
                    // Ending early inside the caller's array marks the end with a null; ending
                    // early inside an allocated array trims it to the count read instead.
                    if (result == destination) {
                        destination[next] = null;
                        return destination;
                    }
                    return Arrays.copyOf(result, next);
                }
                i = next;
            }
        } else if (destination.length > 0) {
            destination[0] = null;
            return destination;
        }
        return destination;
    }

    /**
     * A null view is reported through Preconditions2 and null is returned instead of an exception.
     */
    public static ViewWrapper wrapView(View view) {
        if (view != null) {
            return new ViewWrapper(view, 2);
        }
        Preconditions2.reportViolation("view == null");
        return null;
    }

    /**
     * The empty synchronized block only waits until any thread currently holding LOCK releases it.
     */
    public static void lockBarrier() {
        synchronized (LOCK) {
        }
    }

    /**
     * The two are equal when they are the same object, or when the receiver is a Map with an equal
     * entry set; a receiver that is not a Map is never equal.
     */
    public static boolean mapEquals(Object receiver, Map map) {
        if (map == receiver) {
            return true;
        }
        if (!(receiver instanceof Map) || !map.entrySet().equals(((Map) receiver).entrySet())) {
            return false;
        }
        return true;
    }

    /**
     * Picks a capacity that holds initialCapacity entries under the 0.75 load factor without
     * resizing. For example, 12 gives (int)(12/0.75+1) = 17; values below 3 just add one, and from
     * 2^30 up the capacity is Integer.MAX_VALUE.
     */
    public static LinkedHashMap newLinkedHashMap(int initialCapacity) {
        int capacity;
        if (initialCapacity < 3) {
            capacity = initialCapacity + 1;
        } else if (initialCapacity < 1073741824) {
            capacity = (int) ((((float) initialCapacity) / 0.75f) + 1.0f);
        } else {
            capacity = Integer.MAX_VALUE;
        }
        return new LinkedHashMap<>(capacity);
    }

    /**
     * True when the current thread is not the one recorded on the trace section, which makes the
     * begin and end trace calls skip walking the parent chain.
     */
    public static boolean isOffThread(Transport transport) {
        return ((TraceSection) transport).thread != Thread.currentThread();
    }
}
