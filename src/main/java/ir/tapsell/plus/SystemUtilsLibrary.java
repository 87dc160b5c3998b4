/*
 * Static helpers grouped into one abstract class, with no instance state. The Parcel field writers
 * bracket each payload between writeHeaderStart, which reserves a size slot and returns the
 * payload start, and finishHeader, which must get that same position back to fill the slot.
 * getCustomTabsPackage caches its answer in the static customTabsPackage field. The
 * coroutine-context helpers share the static fold operations and the noThreadElements marker.
 * detectArchitecture first reads the ELF header of a bundled native library and falls back to
 * device properties. The rest are set helpers, cast checks, a channel factory, view property
 * setters and a transport-stream clock reader.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library members that R8 merged into SystemUtils (Parcel writers, custom tabs lookup, Guava
 * sets, Kotlin cast checks, kotlinx channels and thread contexts, nineoldandroids view helpers,
 * Tasks, CPU arch detection, an MPEG-TS clock reader), moved here unchanged under its own name
 * so that the app's members of SystemUtils stand in fk2 under the names their callers use. Their
 * library types are not in the tree and no class of the app calls them, so this file stays out of
 * the build.
 */
public abstract class SystemUtilsLibrary {

    /**
     * Cache for getCustomTabsPackage. Only a non-null value short-circuits later calls, so when no
     * provider is found the whole lookup runs again on the next call.
     */
    public static String customTabsPackage;
    /**
     * Single executor that allTasks hands to both tasks, so both listener callbacks go through the
     * same instance.
     */
    public static final SwitchingExecutor executor = new SwitchingExecutor(2);
    /**
     * Sentinel returned by resolveThreadElements when the context counts zero elements;
     * requireElement tests for it by identity and then does nothing.
     */
    public static final CancelledMarker noThreadElements = new CancelledMarker("NO_THREAD_ELEMENTS", 2);

    /**
     * Fold operations for the coroutine-context helpers: countElements seeds foldInitial,
     * mergeElements builds the ContextHolder in resolveThreadElements, and checkElement is used by
     * requireElement.
     */
    public static final BinaryOperation countElements = new BinaryOperation(16);
    public static final BinaryOperation checkElement = new BinaryOperation(17);
    public static final BinaryOperation mergeElements = new BinaryOperation(18);

    public static final Bootstrapper bootstrapper = new Bootstrapper(12);

    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id");
    /**
     * One-element array holding the feature constant declared just above.
     */
    public static final Feature[] FEATURES = {SystemUtilsLibrary.APP_SET_ID_FEATURE};

    public static final Selector selector = new Selector(15);

    public static final MarkerOne resultMarker = new MarkerOne(1);

    /**
     * Handler that createKeyedMap installs on every map it builds.
     */
    public static final KeyIterationHandler emptyMarker = new KeyIterationHandler(1);

    /**
     * Only ordinals 1 to 5 count as supported; ordinal 0 and any ordinal above 5 return false.
     */
    public static boolean isSupportedArch(CpuArch cpuArch) {
        switch (cpuArch.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
        }
        return false;
    }

    /**
     * Both arguments are null-checked under the names set1 and set2 before the UnionSet is built.
     */
    public static UnionSet unionOf(Set set, OtherSet set2) {
        Preconditions3.checkNotNull(set, "set1");
        Preconditions3.checkNotNull(set2, "set2");
        return new UnionSet(set, set2);
    }

    /**
     * Writes the size of the field that started at the given position into its header.
     */
    public static void finishHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // The size slot is the int just before the payload start, which is why it sits at i - 4.
        // For example, if the payload started at 108 and the parcel is now at 120, 12 is written
        // at 104 and the position goes back to 120.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Writes a field header with a size placeholder and returns the position after it.
     */
    public static int writeHeaderStart(Parcel parcel, int i) {
        // OR-ing with -65536 forces the upper 16 bits to all ones and keeps only the low 16 bits
        // of the field id, so ids must fit in 16 bits.
        parcel.writeInt(i | -65536);
        // Placeholder for the payload size, which finishHeader overwrites once the payload is
        // written. The returned position is the first payload byte.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Like every field writer here, a null value writes nothing at all, not even a header, so a
     * reader sees the field as absent rather than empty.
     */
    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeBundle(bundle);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeByteArray(bArr);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeByteArrayArrayField(Parcel parcel, int i, byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        int length = bArr.length;
        // The outer array length is written first, then each inner array in order, all inside one
        // size-prefixed field.
        parcel.writeInt(length);
        for (int i2 = 0; i2 < length; i2++) {
            parcel.writeByteArray(bArr[i2]);
        }
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeIntArray(iArr);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeIntegerListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Each element is unboxed, so a null Integer in the list throws NullPointerException
            // partway through the field.
            parcel.writeInt(((Integer) list.get(i2)).intValue());
        }
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        // The flags argument i2 is passed straight to writeToParcel.
        parcelable.writeToParcel(parcel, i2);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeStringArrayField(Parcel parcel, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeStringArray(strArr);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeStringListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        parcel.writeStringList(list);
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            // A null element is written as a single 0 int with no payload.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                // This 1 is provisional: after the element is written the code returns to this
                // slot and overwrites it with the payload byte length. A 24-byte element is
                // therefore preceded by 24, not 1.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelableArr[i3].writeToParcel(parcel, i2);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, writeHeaderStart);
    }

    public static void writeParcelableListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int writeHeaderStart = writeHeaderStart(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                // Unlike the array writer, list elements are always written with flags 0.
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, writeHeaderStart);
    }

    /**
     * Picks the package that should serve custom tabs. Candidates are apps that handle a web VIEW
     * intent and also resolve the custom tabs service action. With none the result is null, with
     * one it is that package, and with several the default handler or a fixed preference list
     * decides.
     */
    public static String getCustomTabsPackage(Context context) {
        if (customTabsPackage != null) {
            return customTabsPackage;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"));
        // The default activity for the VIEW intent. Its package is used later only when several
        // candidates exist.
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        String str = null;
        if (resolveActivity != null) {
            str = resolveActivity.activityInfo.packageName;
        }
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        ArrayList arrayList = new ArrayList();
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            Intent intent2 = new Intent();
            intent2.setAction("android.support.customtabs.action.CustomTabsService");
            intent2.setPackage(resolveInfo.activityInfo.packageName);
            // A browser counts as a candidate only if its own package resolves the custom tabs
            // service action.
            if (packageManager.resolveService(intent2, 0) != null) {
                arrayList.add(resolveInfo.activityInfo.packageName);
            }
        }
        if (arrayList.isEmpty()) {
            customTabsPackage = null;
        } else if (arrayList.size() == 1) {
            customTabsPackage = (String) arrayList.get(0);
        } else {
            // With several candidates, the default handler wins when it is one of them and no
            // matching activity has an intent filter that declares both data authorities and data
            // paths.
            if (!TextUtils.isEmpty(str)) {
                // The default browser is only used when no app handles this URL specifically.
                boolean hasSpecializedHandler = false;
                try {
                    // Flag 64 is PackageManager.GET_RESOLVED_FILTER, which fills
                    // ResolveInfo.filter; without it every filter would be null and no specialized
                    // handler could be found.
                    List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
                    if (handlers != null && handlers.size() != 0) {
                        for (ResolveInfo handler : handlers) {
                            IntentFilter intentFilter = handler.filter;
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0
                                    && intentFilter.countDataPaths() != 0 && handler.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                if (!hasSpecializedHandler && arrayList.contains(str)) {
                    customTabsPackage = str;
                    return customTabsPackage;
                }
            }
            // Fallback order over three fixed package names. If none of them is a candidate, the
            // cache stays null, because it was null on entry, and null is returned.
            if (arrayList.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (arrayList.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (arrayList.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            }
        }
        return customTabsPackage;
    }

    /**
     * Packs the size into the upper 16 bits and the field id into the lower 16. writeHeaderStart
     * instead puts all ones in the upper half and writes the size as a separate int.
     */
    public static void writeSizeHeader(Parcel parcel, int i, int i2) {
        parcel.writeInt((i2 << 16) | i);
    }

    /**
     * Copies source into target when flag is 1 and leaves target unchanged when it is 0, without branching.
     */
    public static void conditionalSwap(long[] target, long[] source, int flag) {
        // Only the first 10 elements are touched, so both arrays need at least 10 entries. Each
        // value is cut to its low 32 bits by the int casts and sign-extended when stored back.
        for (int i = 0; i < 10; i++) {
            int z = (int) target[i];
            int z2 = (int) source[i];
            // -flag is an all-ones mask for 1 and zero for 0. z ^ (z2 ^ z) gives z2, and z ^ 0
            // gives z. Flags other than 0 or 1 would mix bits from both values.
            target[i] = z ^ (-flag & (z2 ^ z));
        }
    }

    public static boolean setEquals(final Set set, final Object other) {
        if (set == other) {
            return true;
        }
        if (other instanceof Set) {
            Set<?> otherSet = (Set<?>) other;
            try {
                // Equal sizes plus containsAll are enough for set equality. A NullPointerException
                // or ClassCastException from containsAll is treated as not equal.
                return set.size() == otherSet.size() && set.containsAll(otherSet);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public static List asMutableList(Object obj) {
        // Objects of type IteratorMarker that are not also MutableListMarker are rejected.
        // Everything else is cast directly, and a failing cast goes through
        // AppUtils.sanitizeStackTrace before being rethrown.
        if (!(obj instanceof IteratorMarker) || (obj instanceof MutableListMarker)) {
            try {
                return (List) obj;
            } catch (ClassCastException e) {
                AppUtils.sanitizeStackTrace(e, SystemUtilsLibrary.class.getName());
                throw e;
            }
        }
        throwClassCast(obj, "kotlin.collections.MutableList");
        // Unreachable, since throwClassCast always throws. It only lets the method compile without
        // a return value.
        throw null;
    }

    public static void throwClassCast(Object obj, String str) {
        // Produces messages such as "java.lang.String cannot be cast to X", with "null" as the
        // class name when obj is null.
        String message = StringFormatter.concat(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ", str);
        ClassCastException classCastException = new ClassCastException(message);
        AppUtils.sanitizeStackTrace(classCastException, SystemUtilsLibrary.class.getName());
        throw classCastException;
    }

    /**
     * A null obj always passes. A non-null obj must report exactly arity i, or a
     * ClassCastException naming the FunctionN type is thrown.
     */
    public static void checkFunctionType(int i, Object obj) {
        if (obj != null && !isFunctionOfArity(i, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + i);
            throw null;
        }
    }

    public static boolean isFunctionOfArity(int i, Object obj) {
        // The object must also be a Callback4. FunctionBase supplies its arity directly and is
        // checked first; otherwise the first matching FunctionN interface sets the arity. An
        // object matching none gets -1.
        return obj instanceof Callback4 && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity()
                : obj instanceof Function0 ? 0
                : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Invokable ? 3
                : obj instanceof Function4 ? 4 : -1) == i;
    }

    public static BufferedChannel createChannel(int i, BufferOverflow bufferOverflow, int i2) {
        // Bit 2 of i2 marks bufferOverflow as omitted, so it is replaced with SUSPEND whatever was
        // passed.
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // The capacity values -2, -1, 0 and Integer.MAX_VALUE are special cases, and any other
        // capacity is used as-is. For example, createChannel(5, DROP_OLDEST, 0) builds a
        // ConflatedBufferedChannel(5, DROP_OLDEST), while createChannel(5, DROP_OLDEST, 2) builds
        // a BufferedChannel(5).
        if (i != -2) {
            if (i != -1) {
                if (i != 0) {
                    if (i != Integer.MAX_VALUE) {
                        if (bufferOverflow == BufferOverflow.SUSPEND) {
                            return new BufferedChannel(i);
                        }
                        return new ConflatedBufferedChannel(i, bufferOverflow);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE);
                } else if (bufferOverflow == BufferOverflow.SUSPEND) {
                    return new BufferedChannel(0);
                } else {
                    // A zero capacity with a non-suspending policy still needs a one-slot buffer
                    // for dropping to work, hence capacity 1.
                    return new ConflatedBufferedChannel(1, bufferOverflow);
                }
            } else if (bufferOverflow == BufferOverflow.SUSPEND) {
                // Capacity -1 always becomes a one-slot channel that drops the oldest value. With
                // any policy other than SUSPEND it logs an error and returns null instead.
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST);
            } else {
                Logger3.error("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }
        } else if (bufferOverflow == BufferOverflow.SUSPEND) {
            Channel.Factory.getClass();
            // Capacity -2 takes its size from ChannelFactory.CHANNEL_DEFAULT_CAPACITY when
            // suspending, and otherwise becomes a one-slot channel with the given policy.
            return new BufferedChannel(ChannelFactory.CHANNEL_DEFAULT_CAPACITY);
        } else {
            return new ConflatedBufferedChannel(1, bufferOverflow);
        }
    }

    public static final void ensureInboxUri() {
        // getClass() serves only to dereference the constant, so a null URI fails here with
        // NullPointerException.
        Telephony.Sms.Inbox.CONTENT_URI.getClass();
    }

    /**
     * Sums element hash codes, counting null as 0 and letting int overflow wrap. This matches the
     * Set.hashCode contract, so results agree with standard sets holding the same elements.
     */
    public static int hashCodeOf(Set set) {
        int hashCode = 0;
        for (Object next : set) {
            hashCode += next != null ? next.hashCode() : 0;
        }
        return hashCode;
    }

    public static SetBuilder newBuilder() {
        return new SetBuilder(null);
    }

    public static boolean removeAllOf(MutableSetView mutableSetView, Collection collection) {
        // getClass() acts as a null check on collection.
        collection.getClass();
        if (collection instanceof CountedCollection) {
            // A counted collection is reduced to its distinct elements, so each value is removed
            // at most once.
            collection = ((CountedCollection) collection).elementSet();
        }
        boolean hasChanges = false;
        // When the other collection is a Set larger than the view, the view is scanned instead.
        // For example, a 3-element view against a 100-element set costs 3 contains calls rather
        // than 100 removals.
        if ((collection instanceof Set) && collection.size() > mutableSetView.size()) {
            Iterator iterator = mutableSetView.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (collection.contains(next)) {
                    iterator.remove();
                    hasChanges = true;
                }
            }
            return hasChanges;
        }
        for (Object element : collection) {
            // |= keeps the result true once any removal has succeeded.
            hasChanges |= mutableSetView.remove(element);
        }
        return hasChanges;
    }

    public static TaskResult allTasks(Task task, Task task2) {
        // The returned task is taken from a TaskCompletion built on this holder. The listener
        // shares the completion, a fresh AtomicBoolean and the holder across both tasks.
        CapabilitiesHolder capabilitiesHolder = new CapabilitiesHolder(3);
        TaskCompletion taskCompletion = new TaskCompletion((ComponentHolder) capabilitiesHolder.holder);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        PairCompletionListener listener = new PairCompletionListener(taskCompletion, 1, atomicBoolean, capabilitiesHolder);
        SwitchingExecutor executor2 = SystemUtilsLibrary.executor;
        // Both tasks get the same listener and the shared static executor through f.
        task.f(executor2, listener);
        task2.f(executor2, listener);
        return taskCompletion.task;
    }

    public static boolean hasPermission(Context context, String str) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is held.
        return ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static void setAlphaCompat(View view, float alpha) {
        // When the proxy is needed, values live on the AnimationCompat wrapper instead of the
        // View. An unchanged value skips all work.
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.alpha != alpha) {
                e.alpha = alpha;
                View f = (View) e.viewRef.get();
                // Alpha skips prepareForUpdate and only invalidates the view. Nothing is
                // invalidated if viewRef yields null.
                if (f != null) {
                    f.invalidate();
                }
            }
        } else {
            view.setAlpha(alpha);
        }
    }

    public static void setPivotXCompat(View view, float x) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            // The first call always applies, even when the value is equal, because hasPivot is
            // still false; after that, equal values are skipped.
            if (!e.hasPivot || e.pivotX != x) {
                // prepareForUpdate comes before the field change and invalidateAfterUpdate after
                // it. The same ordering is repeated in the rotation, scale and translation setters
                // below.
                e.prepareForUpdate();
                e.hasPivot = true;
                e.pivotX = x;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setPivotX(x);
        }
    }

    public static void setPivotYCompat(View view, float y) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (!e.hasPivot || e.pivotY != y) {
                e.prepareForUpdate();
                e.hasPivot = true;
                e.pivotY = y;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setPivotY(y);
        }
    }

    public static void setRotationCompat(View view, float rotation) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.rotation != rotation) {
                e.prepareForUpdate();
                e.rotation = rotation;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setRotation(rotation);
        }
    }

    public static void setRotationYCompat(View view, float rotationY) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.rotationY != rotationY) {
                e.prepareForUpdate();
                e.rotationY = rotationY;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setRotationY(rotationY);
        }
    }

    public static void setScaleXCompat(View view, float scaleX) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.scaleX != scaleX) {
                e.prepareForUpdate();
                e.scaleX = scaleX;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setScaleX(scaleX);
        }
    }

    public static void setScaleYCompat(View view, float scaleY) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.scaleY != scaleY) {
                e.prepareForUpdate();
                e.scaleY = scaleY;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setScaleY(scaleY);
        }
    }

    public static void setTranslationXCompat(View view, float translationX) {
        if (AnimationCompat.NEEDS_PROXY) {
            AnimationCompat e = AnimationCompat.wrap(view);
            if (e.translationX != translationX) {
                e.prepareForUpdate();
                e.translationX = translationX;
                e.invalidateAfterUpdate();
            }
        } else {
            view.setTranslationX(translationX);
        }
    }

    public static final Object foldInitial(CoroutineContext coroutineContext) {
        // Folds the context from 0 using countElements. getClass() then rejects a null result.
        Object fold = coroutineContext.fold(0, countElements);
        fold.getClass();
        return fold;
    }

    public static final Object resolveThreadElements(CoroutineContext coroutineContext, Object obj) {
        if (obj == null) {
            // A null state means the count has not been computed yet, so it is derived from the
            // context.
            obj = foldInitial(coroutineContext);
        }
        // Comparing by identity with Integer.valueOf(0) works because small boxed integers are
        // cached, so a count of 0 comes back as that same instance and yields the shared marker.
        if (!(obj == Integer.valueOf(0))) {
            if (obj instanceof Integer) {
                // A non-zero count n sizes a ContextHolder of n elements, which mergeElements then
                // fills during the fold.
                return coroutineContext.fold(new ContextHolder(((Number) obj).intValue(), coroutineContext), mergeElements);
            }
            // A state that is neither 0 nor an Integer goes to ThrowHelper.fail(), and the method
            // returns null.
            ThrowHelper.fail();
            return null;
        }
        return noThreadElements;
    }

    public static final void requireElement(CoroutineContext context, Object element) {
        // The marker from resolveThreadElements means there is nothing to check.
        if (element == noThreadElements) {
            return;
        }
        if (!(element instanceof ContextHolder)) {
            // A state that is not a ContextHolder is folded with checkElement, null-checked and
            // then passed to ThrowHelper.fail(). A ContextHolder with no elements returns without
            // further work.
            context.fold(null, checkElement).getClass();
            ThrowHelper.fail();
            return;
        }
        ContextHolder contextHolder = (ContextHolder) element;
        int i = contextHolder.elements.length - 1;
        if (i >= 0) {
            Marker6 marker6 = contextHolder.elements[i];
            throw null;
        }
    }

    public static KeyedMap createKeyedMap(Set set) {
        KeyedMap mKeyedMap = new KeyedMap();
        // Every map gets the same shared handler before any keys are added.
        mKeyedMap.handler = emptyMarker;
        Iterator it1 = set.iterator();
        while (it1.hasNext()) {
            MapKey key = (MapKey) it1.next();
            // Each key is null-checked under the name "key" before its repeating flag is read.
            SharedRegistry.requireNotNull(key, "key");
            if (key.repeating) {
                // Putting a key in one map always removes it from the other, so a key ends up in
                // exactly one of repeatingKeys and singleKeys.
                HashMap hashMap = mKeyedMap.repeatingKeys;
                HashMap hashMap2 = mKeyedMap.singleKeys;
                if (key.repeating) {
                    hashMap2.remove(key);
                    hashMap.put(key, KeyedMap.REPEATING_VALUE);
                } else {
                    Logger3.error("key must be repeating");
                    return null;
                }
            } else {
                mKeyedMap.repeatingKeys.remove(key);
                mKeyedMap.singleKeys.put(key, KeyedMap.SINGLE_VALUE);
            }
        }
        return mKeyedMap;
    }

    /**
     * Uses the architecture of the app's own native code, read from the first .so file in lib/, in
     * preference to the device ABI. The device fallback runs only when there is no lib/ directory
     * or no .so file in it. Event 5018 with the final enum name is logged whenever a logger is
     * given.
     */
    public static final CpuArch detectArchitecture(Context context, DiagnosticLogger diagnosticLogger) {
        File libDir = new File(new File(context.getApplicationInfo().dataDir), "lib");
        CpuArch recognizeArchFromELF;
        // A missing lib/ directory yields UNKNOWN, which sends the code to the device-property
        // fallback below.
        if (!libDir.exists()) {
            if (diagnosticLogger != null) {
                diagnosticLogger.logEvent(5017, "No lib/");
            } else {
                diagnosticLogger = null;
            }
            recognizeArchFromELF = CpuArch.UNKNOWN;
        } else {
            // Flag 2 is Pattern.CASE_INSENSITIVE, so ".SO" files match too.
            File[] listFiles = libDir.listFiles(new SoFileFilter(Pattern.compile(".*\\.so$", 2)));
            if (listFiles == null || listFiles.length == 0) {
                if (diagnosticLogger != null) {
                    diagnosticLogger.logEvent(5017, "No .so");
                } else {
                    diagnosticLogger = null;
                }
                recognizeArchFromELF = CpuArch.UNKNOWN;
            } else {
                // From here on the result can only be a concrete architecture or UNSUPPORTED; the
                // ELF path never falls back to device properties. Only listFiles[0] is examined,
                // and File.listFiles guarantees no ordering.
                recognizeArchFromELF = CpuArch.UNSUPPORTED;
                // Reads the ELF header of the first bundled library to find its machine type.
                try (FileInputStream stream = new FileInputStream(listFiles[0])) {
                    byte[] header = new byte[20];
                    // A short read leaves the result UNSUPPORTED without logging diagnostics.
                    if (stream.read(header) == 20) {
                        byte[] machine = {0, 0};
                        // Byte 5 of an ELF header is the data-encoding byte, and 2 means
                        // big-endian. Those files are logged and reported as unsupported.
                        if (header[5] == 2) {
                            logArchDiagnostics(header, null, diagnosticLogger);
                            recognizeArchFromELF = CpuArch.UNSUPPORTED;
                        } else {
                            // The two-byte machine field at offsets 18 and 19 is little-endian, so
                            // the bytes are swapped for the big-endian ByteBuffer. For example,
                            // bytes 0xB7, 0x00 become {0x00, 0xB7}, which reads as 183 and gives
                            // ARM64.
                            machine[0] = header[19];
                            machine[1] = header[18];
                            switch (ByteBuffer.wrap(machine).getShort()) {
                                case 3:
                                    recognizeArchFromELF = CpuArch.X86;
                                    break;
                                case 40:
                                    recognizeArchFromELF = CpuArch.ARM7;
                                    break;
                                case 62:
                                    recognizeArchFromELF = CpuArch.X86_64;
                                    break;
                                case 183:
                                    recognizeArchFromELF = CpuArch.ARM64;
                                    break;
                                case 243:
                                    recognizeArchFromELF = CpuArch.RISCV64;
                                    break;
                                default:
                                    logArchDiagnostics(header, null, diagnosticLogger);
                                    recognizeArchFromELF = CpuArch.UNSUPPORTED;
                                    break;
                            }
                        }
                    }
                } catch (IOException e) {
                    // A read failure is logged with the exception text and also ends as
                    // UNSUPPORTED.
                    logArchDiagnostics(null, e.toString(), diagnosticLogger);
                    recognizeArchFromELF = CpuArch.UNSUPPORTED;
                }
            }
        }
        if (recognizeArchFromELF == CpuArch.UNKNOWN) {
            // If os.arch is one of these two values it is matched as-is. Any other value is
            // replaced by the first SUPPORTED_ABIS entry, and then by CPU_ABI or CPU_ABI2 when
            // that field is unavailable.
            Set<String> hashSet = new HashSet(Arrays.asList(new String[]{"i686", "armv71"}));
            String osArch = SystemProperty.OS_ARCH.getValue();
            if (TextUtils.isEmpty(osArch) || !hashSet.contains(osArch)) {
                String[] strArr = null;
                try {
                    // Build.SUPPORTED_ABIS is read by reflection. A missing or inaccessible field
                    // is logged as event 2024 and handled like an empty array.
                    strArr = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                } catch (NoSuchFieldException e2) {
                    if (diagnosticLogger != null) {
                        diagnosticLogger.logException(2024, 0L, e2);
                    }
                } catch (IllegalAccessException e3) {
                    if (diagnosticLogger != null) {
                        diagnosticLogger.logException(2024, 0L, e3);
                    }
                }
                if (strArr != null && strArr.length > 0) {
                    osArch = strArr[0];
                } else {
                    osArch = Build.CPU_ABI;
                    if (osArch == null) {
                        osArch = Build.CPU_ABI2;
                    }
                }
            }
            // Matching ignores case. For example, an os.arch that is not in the set above, with
            // SUPPORTED_ABIS starting with "arm64-v8a", ends as ARM64. An unrecognized name is
            // logged and becomes UNSUPPORTED.
            if (TextUtils.isEmpty(osArch)) {
                logArchDiagnostics(null, "Empty dev arch", diagnosticLogger);
                recognizeArchFromELF = CpuArch.UNSUPPORTED;
            } else if (osArch.equalsIgnoreCase("i686") || osArch.equalsIgnoreCase("x86")) {
                recognizeArchFromELF = CpuArch.X86;
            } else if (osArch.equalsIgnoreCase("x86_64")) {
                recognizeArchFromELF = CpuArch.X86_64;
            } else if (osArch.equalsIgnoreCase("arm64-v8a")) {
                recognizeArchFromELF = CpuArch.ARM64;
            } else if (osArch.equalsIgnoreCase("armeabi-v7a") || osArch.equalsIgnoreCase("armv71")) {
                recognizeArchFromELF = CpuArch.ARM7;
            } else if (osArch.equalsIgnoreCase("riscv64")) {
                recognizeArchFromELF = CpuArch.RISCV64;
            } else {
                logArchDiagnostics(null, osArch, diagnosticLogger);
                recognizeArchFromELF = CpuArch.UNSUPPORTED;
            }
        }
        if (diagnosticLogger != null) {
            diagnosticLogger.logEvent(5018, recognizeArchFromELF.name());
        }
        return recognizeArchFromELF;
    }

    /**
     * Builds one semicolon-separated line of os.arch, SUPPORTED_ABIS, CPU_ABI, CPU_ABI2, the
     * optional ELF header bytes and optional debug text, then logs it as event 4007. It does
     * nothing without a logger.
     */
    public static final void logArchDiagnostics(byte[] bArr, String str, DiagnosticLogger diagnosticLogger) {
        if (diagnosticLogger == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("os.arch:");
        sb.append(SystemProperty.OS_ARCH.getValue());
        sb.append(";");
        // A reflection failure simply drops the supported_abis part from the line.
        try {
            String[] strArr = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (strArr != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(strArr));
                sb.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (bArr != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(bArr));
            sb.append(";");
        }
        if (str != null) {
            sb.append("dbg:");
            sb.append(str);
            sb.append(";");
        }
        diagnosticLogger.logEvent(4007, sb.toString());
    }

    /**
     * Maps index i to i + 1 for i from 0 to 5. Any other input returns 1, so 3 gives 4 while both
     * 7 and -1 give 1.
     */
    public static int indexToValue(int i) {
        for (int i2 : new int[]{1, 2, 3, 4, 5, 6}) {
            // i2 is never 0 in this table, so the null branch is never taken.
            if ((i2 == 0 ? null : Integer.valueOf(i2 - 1)).intValue() == i) {
                return i2;
            }
        }
        return 1;
    }

    /**
     * Reads the clock reference from the adaptation field of the packet at the given position,
     * if the packet belongs to the given pid and carries one.
     */
    public static long parseRecord(BoxReader packet, int startOfPacket, int pcrPid) {
        // Positions the reader at the packet start and needs at least 5 bytes: the 4-byte header
        // plus the adaptation field length.
        packet.setPosition(startOfPacket);
        if (packet.bytesLeft() >= 5) {
            int header = packet.readInt();
            // The header int is checked in order. The transport error bit 0x800000 must be clear,
            // bits 8 to 20 must hold the 13-bit pid, and bit 0x20 must show an adaptation field.
            // That field must be at least 7 bytes long with 7 bytes left, and its flags byte must
            // have bit 16 set to mark a clock reference. Each read advances the reader even when a
            // later check fails.
            if ((header & 8388608) == 0 && ((header >> 8) & 8191) == pcrPid && (header & 32) != 0
                    && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7
                    && (packet.readUnsignedByte() & 16) == 16) {
                byte[] bArr2 = new byte[6];
                packet.readBytes(0, 6, bArr2);
                long low = bArr2[3] & 255L;
                // Rebuilds the 33-bit clock base from the next six bytes: 8+8+8+8 bits from the
                // first four, plus the top bit of the fifth. The sixth byte is read but unused.
                // For example, bytes 00 00 00 01 80 give 2 + 1 = 3.
                return ((bArr2[0] & 255L) << 25) | ((bArr2[1] & 255L) << 17) | ((bArr2[2] & 255L) << 9)
                        | (low + low) | ((bArr2[4] & 255L) >> 7);
            }
        }
        // Returned whenever any check above fails.
        return -9223372036854775807L;
    }

    public static CombinedSet combineSets(Set set, ExtraSet extraSet) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            // An existing CombinedSet is unwrapped and its condition merged with the new one into
            // one CombinedCondition over the same source, so repeated calls do not nest wrappers.
            // A sorted input keeps a sorted wrapper, and in that case the inner source is cast to
            // SortedSet.
            if (set instanceof CombinedSet) {
                CombinedSet combinedSet = (CombinedSet) set;
                ExtraSet existing = combinedSet.extraSet;
                existing.getClass();
                CombinedCondition combined = new CombinedCondition(Arrays.asList(existing, extraSet));
                SortedSet sortedSet2 = (SortedSet) combinedSet.source;
                return new SortedCombinedSet(sortedSet2, combined);
            }
            return new SortedCombinedSet(sortedSet, extraSet);
        }
        if (set instanceof CombinedSet) {
            CombinedSet combinedSet = (CombinedSet) set;
            ExtraSet existing = combinedSet.extraSet;
            existing.getClass();
            CombinedCondition combined = new CombinedCondition(Arrays.asList(existing, extraSet));
            Set set2 = combinedSet.source;
            return new CombinedSet(set2, combined);
        }
        // A plain set is wrapped directly after a null check.
        return new CombinedSet(Objects.requireNonNull(set), extraSet);
    }

}
