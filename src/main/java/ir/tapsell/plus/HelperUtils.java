/*
 * Gathers unrelated static helpers: they read and write offline signal statistics and contents in
 * SQLite, build Play Store URIs and intents with referrer parameters, parse audio frame headers
 * bit by bit, build serial descriptors, and report message changes to the application's change
 * coordinator. Several helpers feed others: queryStatistic backs getStatisticValue,
 * skipLanguageTag is shared by both header parsers, buildPlayStoreUri backs buildOverlayIntent,
 * and every report method goes through getChangeCoordinator and does nothing when it gives null.
 * Instances carry a mode that decides whether toString Base64-serializes the subclass's toHashMap,
 * which decodeHashMap reverses.
 */
package ir.tapsell.plus;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.FloatMath;
import android.util.Log;
import android.view.Display;
import android.widget.EditText;

import ir.welratix.hodhod.HodHodApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public abstract class HelperUtils {
    public static final AppEvent bufferPoolA = new AppEvent(3);
    public static final SwitchableStub bufferPoolB = new SwitchableStub(3);
    /**
     * Indexed by the 4-bit rate index in parseAudioFrame; 14 entries cover indices 0 to 13, and
     * index 13 is the only one used at 44100.
     */
    public static final int[] SAMPLE_COUNTS = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final Bootstrapper cacheF = new Bootstrapper(20);
    public static final ObjectPool cacheG = new ObjectPool(25);
    public static final Selector cacheH = new Selector(22);
    public static Boolean cachedFlag;
    /**
     * Chooses toString behaviour: 15 serializes toHashMap to Base64, any other value falls back to
     * Object.toString.
     */
    public final int mode;

    /**
     * Returns the stored integer for a statistic code, or 0 when no row matches; code 2 returns 0
     * without querying at all.
     */
    public static int getStatisticValue(SQLiteDatabase db, int i) {
        if (i == 2) {
            return 0;
        }
        Cursor cursor = queryStatistic(db, i);
        int value = 0;
        // Only the first matching row is read, and the cursor is closed whether or not a row was
        // found.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * Builds an https Play Store URI with value and referrer as the first two parameters, then
     * appends each extra map entry. Keys matching the two names already set are skipped so they
     * are not duplicated, and a null map adds nothing.
     */
    public static Uri buildPlayStoreUri(String value, String referrer, Map map) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("").appendQueryParameter("", value).appendQueryParameter("referrer", referrer);
        if (map != null) {
            // Keys and values must be non-null Strings, since the casts and key.equals depend on
            // it.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                if (!key.equals("") && !key.equals("referrer")) {
                    builder.appendQueryParameter(key, (String) entry.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * After reserve(7), overwrites the first seven bytes of the buffer with four fixed bytes
     * followed by i as a 24-bit big-endian value. For i = 0x012345 the last three bytes are 0x01,
     * 0x23, 0x45, and bits above 24 are dropped.
     */
    public static void writeFrameHeader(int i, BoxReader mp4BoxReader) {
        mp4BoxReader.reserve(7);
        byte[] header = mp4BoxReader.buffer;
        header[0] = -84;
        header[1] = 64;
        header[2] = -1;
        header[3] = -1;
        header[4] = (byte) ((i >> 16) & 255);
        header[5] = (byte) ((i >> 8) & 255);
        header[6] = (byte) (i & 255);
    }

    /**
     * Reads fields strictly in order, so each skip must match the bit layout or every later read
     * misaligns. The 5-bit value becomes the profile only when none is set yet (-1), it is at most
     * 15, and the later 3-bit level is 0 or 1: 12 with level 1 sets profile 12, while 20 leaves it
     * unchanged. Values 7 to 10 carry an extra block that skipConfig passes over.
     */
    public static void parseAudioHeader(BitReader parsableBitArray, FrameInfo audioSampleEntry) throws MediaParseException {
        int bits = parsableBitArray.readBits(5);
        parsableBitArray.skipBits(2);
        if (parsableBitArray.readFlag()) {
            parsableBitArray.skipBits(5);
        }
        if (bits >= 7 && bits <= 10) {
            parsableBitArray.skipConfig();
        }
        if (parsableBitArray.readFlag()) {
            int level = parsableBitArray.readBits(3);
            if (audioSampleEntry.profile == -1 && bits >= 0 && bits <= 15 && (level == 0 || level == 1)) {
                audioSampleEntry.profile = bits;
            }
            if (parsableBitArray.readFlag()) {
                skipLanguageTag(parsableBitArray);
            }
        }
    }

    /**
     * Updates the row for this timestamp and inserts only when the update touched no rows, so
     * repeated calls with the same timestamp replace the data instead of adding rows.
     */
    public static void upsertSignalContent(SQLiteDatabase db, long timestamp, byte[] data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(timestamp));
        contentValues.put("serialized_proto_data", data);
        if (db.update("offline_signal_contents", contentValues, "timestamp = ?", new String[]{String.valueOf(timestamp)}) == 0) {
            db.insert("offline_signal_contents", (String) null, contentValues);
        }
    }

    /**
     * Walks a list whose length comes from an 8-bit count. When the leading flag is set, each
     * entry skips a fixed 24 bits. Otherwise an entry may set channelCount, and a later entry
     * overwrites an earlier one. An optional trailing block may end with a language tag.
     */
    public static void parseExtendedFrame(BitReader parsableBitArray, FrameInfo audioSampleEntry) throws MediaParseException {
        parsableBitArray.skipBits(2);
        boolean readFlag = parsableBitArray.readFlag();
        int bits = parsableBitArray.readBits(8);
        for (int i = 0; i < bits; i++) {
            parsableBitArray.skipBits(2);
            if (parsableBitArray.readFlag()) {
                parsableBitArray.skipBits(5);
            }
            if (readFlag) {
                parsableBitArray.skipBits(24);
            } else {
                if (parsableBitArray.readFlag()) {
                    if (!parsableBitArray.readFlag()) {
                        parsableBitArray.skipBits(4);
                    }
                    // Adding one maps the 6-bit range 0 to 63 onto 1 to 64 channels.
                    audioSampleEntry.channelCount = parsableBitArray.readBits(6) + 1;
                }
                parsableBitArray.skipBits(4);
            }
        }
        if (parsableBitArray.readFlag()) {
            parsableBitArray.skipBits(3);
            if (parsableBitArray.readFlag()) {
                skipLanguageTag(parsableBitArray);
            }
        }
    }

    /**
     * Reads a 6-bit byte count and skips that many bytes: 5 skips 40 bits, while 1 or 50 throws
     * MediaParseException before anything is skipped.
     */
    public static void skipLanguageTag(BitReader parsableBitArray) throws MediaParseException {
        int bits = parsableBitArray.readBits(6);
        if (bits < 2 || bits > 42) {
            throw MediaParseException.create(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", new Object[]{Integer.valueOf(bits)}));
        }
        parsableBitArray.skipBits(bits * 8);
    }

    /**
     * Maps a statistic code to its stored name: 0 is failed_requests, 1 total_requests, 2
     * last_successful_request_time, and any other value completed_requests. The caller owns the
     * returned cursor and must close it.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int i) {
        String[] selectionArgs = new String[1];
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    selectionArgs[0] = "completed_requests";
                } else {
                    selectionArgs[0] = "last_successful_request_time";
                }
            } else {
                selectionArgs[0] = "total_requests";
            }
        } else {
            selectionArgs[0] = "failed_requests";
        }
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", selectionArgs, (String) null, (String) null, (String) null);
    }

    /**
     * Sets the named statistic back to 0; if no row has that name, nothing changes.
     */
    public static void resetStatistic(SQLiteDatabase db, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", 0);
        db.update("offline_signal_statistics", contentValues, "statistic_name = ?", new String[]{str});
    }

    /**
     * Adds a fresh row with value 0 without looking for an existing row of the same name.
     */
    public static void insertStatistic(SQLiteDatabase db, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("statistic_name", str);
        contentValues.put("value", 0);
        db.insert("offline_signal_statistics", (String) null, contentValues);
    }

    /**
     * Returns a registration only for a non-blank name that no serializer in
     * Preferences.serializers already uses, found by a linear scan over their descriptors. A blank
     * or taken name is reported through Logger3.error and gives null.
     */
    public static final SerializerRegistration registerSerializer(String serialName, SerializerProvider provider) {
        if (!StringsKt.isBlank(serialName)) {
            Iterator iterator = ((MapValues) Preferences.serializers.values()).iterator();
            while (((MapValuesIterator) iterator).hasNext()) {
                DescriptorOwner serializer = (BuiltinSerializer) ((MapValuesIterator) iterator).next();
                if (serialName.equals(serializer.getDescriptor().getSerialName())) {
                    Logger3.error(StringIndent.trimIndent(StringBuilders.of("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            serialName, " there already exists ").append(ClassRefs.of(serializer.getClass()).getSimpleName())
                            .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                            .toString()));
                    return null;
                }
            }
            return new SerializerRegistration(serialName, provider);
        }
        Logger3.error("Blank serial names are prohibited");
        return null;
    }

    /**
     * The list is marked read-only in both cases, but an empty one is swapped for the shared EMPTY
     * list.
     */
    public static ImmutableObjectList build(ImmutableObjectList list) {
        list.checkMutable();
        list.readOnly = true;
        if (list.length > 0) {
            return list;
        }
        return ImmutableObjectList.EMPTY;
    }

    /**
     * Builds a CLASS descriptor. No builder action runs here, so the element count is whatever the
     * new builder holds. A blank name is logged and gives null.
     */
    public static DescriptorImpl buildSerialDescriptor(String serialName, ElementDescriptor[] typeParameters) {
        if (!StringsKt.isBlank(serialName)) {
            DescriptorBuilder classSerialDescriptorBuilder = new DescriptorBuilder(serialName);
            return new DescriptorImpl(serialName, KindConstants.CLASS, classSerialDescriptorBuilder.elements.size(), ArraysKt.asList(typeParameters), classSerialDescriptorBuilder);
        }
        Logger3.error("Blank serial names are prohibited");
        return null;
    }

    /**
     * Rejects blank names and the CLASS kind with a logged error and a null result. Otherwise it
     * lets the caller's action fill the builder before the descriptor is made.
     */
    public static final DescriptorImpl buildDescriptorWithBuilder(String serialName, BufferBase kind, ElementDescriptor[] typeParameters, BuilderAction builder) {
        if (StringsKt.isBlank(serialName)) {
            Logger3.error("Blank serial names are prohibited");
            return null;
        } else if (kind.equals(KindConstants.CLASS)) {
            Logger3.error("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        } else {
            DescriptorBuilder descriptorBuilder = new DescriptorBuilder(serialName);
            // The action must run before size() is read; in the other order the descriptor would
            // record the count from before the action.
            builder.invoke(descriptorBuilder);
            return new DescriptorImpl(serialName, kind, descriptorBuilder.elements.size(), ArraysKt.asList(typeParameters), descriptorBuilder);
        }
    }

    /**
     * Same checks as buildDescriptorWithBuilder but without a builder action.
     */
    public static DescriptorImpl buildDescriptor(String name, BufferBase kind, ElementDescriptor[] typeParameters) {
        if (StringsKt.isBlank(name)) {
            Logger3.error("Blank serial names are prohibited");
            return null;
        } else if (kind.equals(KindConstants.CLASS)) {
            Logger3.error("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        } else {
            DescriptorBuilder descriptorBuilder = new DescriptorBuilder(name);
            return new DescriptorImpl(name, kind, descriptorBuilder.elements.size(), ArraysKt.asList(typeParameters), descriptorBuilder);
        }
    }

    /**
     * Calls Preconditions2.fail with the message only when model is null; a non-null model has no
     * effect.
     */
    public static void requireNonNullWithMessage(Object model, String message) {
        if (model == null) {
            Preconditions2.fail(message);
        }
    }

    /**
     * Turns a FailedResult, a failed cast or any thrown error into null, so report methods can
     * simply skip when no coordinator is available.
     */
    public static EventBatcher getChangeCoordinator() {
        try {
            Object changeCoordinator = HodHodApplication.Companion.getInstance().getMessageChangeCoordinator();
            if (changeCoordinator instanceof FailedResult) {
                changeCoordinator = null;
            }
            return (EventBatcher) changeCoordinator;
        } catch (Throwable th) {
            return null;
        }
    }

    public static ImmutableObjectList newDefaultBuffer() {
        return new ImmutableObjectList(10);
    }

    /**
     * Records the event with a DeleteOperation for value, tagged as a LOCAL change.
     */
    public static final void reportWithLocalTiming(ChangeType event, long value) {
        EventBatcher changeCoordinator = getChangeCoordinator();
        if (changeCoordinator != null) {
            changeCoordinator.recordWithSource(event, new DeleteOperation(value), ChangeSource.LOCAL);
        }
    }

    /**
     * Euclidean distance between two points: (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float f5 = x2 - x1;
        float f6 = y2 - y1;
        return FloatMath.sqrt(f6 * f6 + f5 * f5);
    }

    /**
     * Reflection means a missing Looper class, or any failure finding or calling getMainLooper,
     * gives false instead of an error.
     */
    public static boolean isMainLooperAvailable() {
        try {
            Method declaredMethod = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]);
            if (declaredMethod.invoke((Object) null, new Object[0]) != null) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            return false;
        }
    }

    /**
     * Input type 0 means no input type is set, so any other value gives true.
     */
    public static boolean hasInputType(EditText editText) {
        if (editText.getInputType() != 0) {
            return true;
        }
        return false;
    }

    public static List singletonListOf(Object o) {
        List singletonList = Collections.singletonList(o);
        return singletonList;
    }

    /**
     * Logs only when the InstallReferrerClient tag is enabled at VERBOSE (2).
     */
    public static void logVerbose(String str) {
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    /**
     * Logs only when the InstallReferrerClient tag is enabled at WARN (5).
     */
    public static void logWarning(String str) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    /**
     * Picks the most specific target. A thread id of at least 0 gives a MessageIdOperation with
     * both ids. Otherwise a message id of at least 0 gives an InsertOperation. Otherwise
     * AllThreadsMarker is used. So (5, -1) reports message 5 alone, and (-1, -1) reports all
     * threads.
     */
    public static void reportDetail(ChangeType event, long messageId, long threadId) {
        ChangeEvent messageIdOperation;
        if (threadId >= 0) {
            messageIdOperation = new MessageIdOperation(messageId, threadId);
        } else if (messageId >= 0) {
            messageIdOperation = new InsertOperation(messageId);
        } else {
            messageIdOperation = AllThreadsMarker.INSTANCE;
        }
        EventBatcher changeCoordinator = getChangeCoordinator();
        if (changeCoordinator != null) {
            changeCoordinator.recordLocal(event, messageIdOperation);
        }
    }

    public static final void reportStatus(long messageId, long threadId) {
        reportDetail(ChangeType.STATUS, messageId, threadId);
    }

    public static final void reportUpdate(long messageId, long threadId) {
        reportDetail(ChangeType.UPDATE, messageId, threadId);
    }

    /**
     * Same query building as buildPlayStoreUri but with the details path, wrapped in a VIEW intent
     * limited to the com.android.vending package.
     */
    public static Intent buildPlayStoreIntent(String value, String referrer, Map map) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details").appendQueryParameter("", value).appendQueryParameter("referrer", referrer);
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                if (!key.equals("") && !key.equals("referrer")) {
                    builder.appendQueryParameter(key, (String) entry.getValue());
                }
            }
        }
        Intent intent = new Intent("android.intent.action.VIEW", builder.build());
        intent.setPackage("com.android.vending");
        return intent;
    }

    /**
     * True only when display 0 reports HDR and its capabilities list type 1. A missing display
     * service, display or capabilities object gives false.
     */
    public static boolean supportsHdr(Context context) {
        Display display;
        Display.HdrCapabilities hdrCapabilities;
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display == null || !display.isHdr() || (hdrCapabilities = display.getHdrCapabilities()) == null) {
            return false;
        }
        for (int i : hdrCapabilities.getSupportedHdrTypes()) {
            if (i == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first, so "0aFf" becomes {10, -1}.
     * An odd length or any non-hex character is logged and gives null, and an empty string gives
     * an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if ((hex.length() & 1) == 0) {
            int length = hex.length() >> 1;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i + i;
                int high = Character.digit(hex.charAt(index), 16);
                int low = Character.digit(hex.charAt(index + 1), 16);
                if (high == -1 || low == -1) {
                    Logger3.error("input is not hexadecimal");
                    return null;
                }
                // The byte cast turns values 128 to 255 into negatives, so ff becomes -1.
                bytes[i] = (byte) (high * 16 + low);
            }
            return bytes;
        }
        Logger3.error("Expected a string of even length");
        return null;
    }

    /**
     * Sums the lengths as a long so the total can be checked against int range before allocating.
     * The result keeps the arrays in argument order.
     */
    public static long[] concatLongArrays(long[]... longArrays) {
        long totalLength = 0;
        for (long[] longs : longArrays) {
            totalLength += (long) longs.length;
        }
        int length = (int) totalLength;
        // A total above Integer.MAX_VALUE changes value in the int cast, so the comparison is
        // false.
        ByteEscaper.checkArgument(totalLength == length, "the total number of elements (%s) in the arrays must fit in an int", totalLength);
        long[] result = new long[length];
        int offset = 0;
        for (long[] longs2 : longArrays) {
            int count = longs2.length;
            System.arraycopy(longs2, 0, result, offset, count);
            offset += count;
        }
        return result;
    }

    /**
     * Wraps buildPlayStoreUri in a VIEW intent for com.android.vending and adds the overlay flag
     * and callerId as extras.
     */
    public static Intent buildOverlayIntent(String value, String referrer, String callerId, Map map) {
        Intent intent = new Intent("android.intent.action.VIEW", buildPlayStoreUri(value, referrer, map));
        intent.setPackage("com.android.vending");
        intent.putExtra("overlay", true);
        intent.putExtra("callerId", callerId);
        intent.putExtra("hsdp_caller_source", "");
        return intent;
    }

    /**
     * Returns a BannerSize of sample rate, total frame size in bytes and sample count. The 16-bit
     * size 65535 is an escape for a 24-bit size, which also grows the header from 4 to 7 bytes. A
     * size of 1000 under sync word 44097 gives 1000 + 4 + 2 = 1006.
     */
    public static BannerSize parseAudioFrame(BitReader parsableBitArray) {
        int syncWord = parsableBitArray.readBits(16);
        int frameSize = parsableBitArray.readBits(16);
        int headerSize;
        if (frameSize == 65535) {
            // An escaped size is followed by a 24-bit frame size.
            frameSize = parsableBitArray.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // Frames with this sync word count two more bytes.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit value of 3 starts a field read 2 bits at a time while a continuation flag stays
        // set; the bits are thrown away.
        if (parsableBitArray.readBits(2) == 3) {
            do {
                parsableBitArray.readBits(2);
            } while (parsableBitArray.readFlag());
        }
        int frameCounter = parsableBitArray.readBits(10);
        if (parsableBitArray.readFlag() && parsableBitArray.readBits(3) > 0) {
            parsableBitArray.skipBits(2);
        }
        int sampleRate;
        // Flag clear gives 44100 and flag set gives 48000.
        if (true != parsableBitArray.readFlag()) {
            sampleRate = 44100;
        } else {
            sampleRate = 48000;
        }
        int frameRateIndex = parsableBitArray.readBits(4);
        int sampleCount;
        // Every other rate and index combination falls to a sample count of 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = SAMPLE_COUNTS[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = SAMPLE_COUNTS[frameRateIndex];
            // Modulo 5 sets a five-frame cycle in which some frames with index 3, 8 or 11 get one
            // extra sample. Index 8 at remainder 1 gives SAMPLE_COUNTS[8] + 1 = 801, and remainder
            // 0 never adds one.
            int remainder = frameCounter % 5;
            if (remainder == 1 || remainder == 3) {
                if (frameRateIndex == 3 || frameRateIndex == 8) {
                    sampleCount++;
                }
            } else if (remainder == 2) {
                if (frameRateIndex == 8 || frameRateIndex == 11) {
                    sampleCount++;
                }
            } else if (remainder == 4) {
                if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                    sampleCount++;
                }
            }
        } else {
            sampleCount = 0;
        }
        return new BannerSize(sampleRate, totalSize, sampleCount, false);
    }

    /**
     * Reverses the mode-15 toString: Base64-decodes the string and deserializes a HashMap. Null or
     * empty input gives null, as does an IO or class-not-found error; a non-HashMap object throws
     * ClassCastException.
     */
    public static HashMap decodeHashMap(String str) {
        HashMap hashMap;
        hashMap = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(str.getBytes(), 0));
                return (HashMap) new ObjectInputStream(byteArrayInputStream).readObject();
            }
            return hashMap;
        } catch (IOException | ClassNotFoundException unused) {
            Log.d("", "decode object failure");
            return hashMap;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 15:
                String encoded = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(toHashMap());
                    objectOutputStream.close();
                    // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
                    encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                } catch (IOException e) {
                    // Encoding failure yields null.
                }
                return encoded;
            default:
                return super.toString();
        }
    }

    /**
     * Supplies the map that mode 15 serializes. Its contents must be Serializable, or writeObject
     * throws an IOException and toString returns null.
     */
    public abstract HashMap toHashMap();

    /**
     * The boolean is ignored; mode becomes 17, so toString takes the default path.
     */
    public HelperUtils(boolean mutators) {
        this.mode = 17;
    }

    public HelperUtils(int mode) {
        this.mode = mode;
    }
}
