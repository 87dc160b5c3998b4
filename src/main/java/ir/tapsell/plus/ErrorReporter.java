/*
 * Collects unrelated static helpers: a lazily built ReceiverWrapper singleton, exception and
 * precondition helpers, view geometry and theme lookups, hex decoding, a reader of fixed-size
 * offset/length records, and conversion of thrown exceptions or numeric codes into zze ad error
 * objects. Much of the code is arithmetic on integers modulo 2^255 − 19 held as ten signed limbs
 * of 26 and 25 bits. unpack turns 32 bytes into limbs, and add2, subtract, multiply and square
 * combine them. multiply and square pass their 19 raw coefficients to reduce19, which folds them
 * and calls carry; pack normalizes the result back to 32 bytes. Error building runs from
 * buildAdError to toAdError, then to adErrorFromCode or createError, and two branches depend on
 * the integer flags vq3.G9 and vq3.J9 read through zzba.zzc().
 */
package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzaz;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Abstract only because of positionView; every other member is static and is called without an
 * instance.
 */
public abstract class ErrorReporter {
    public static final ModuleProvider pool = new ModuleProvider(3);
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final EventHandler2 queue = new EventHandler2(4);
    /**
     * Set once by the first getInstance call and never reassigned elsewhere in this class;
     * getInstance is synchronized, so concurrent first calls build only one wrapper.
     */
    public static ReceiverWrapper instance;
    public static final Selector lock = new Selector(5);
    // Field elements are held in 10 limbs of alternating 26 and 25 bits.
    public static final int[] bitOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Added to 8 times the matching bitOffsets byte, these give each limb's start bit: 0, 26, 51,
     * 77, 102, 128, 153, 179, 204 and 230; for example limb 1 starts at 3 * 8 + 2 = 26.
     */
    public static final int[] bitShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * 2^26 − 1 and 2^25 − 1, indexed by limb parity (index & 1), so even limbs keep 26 bits and
     * odd limbs keep 25.
     */
    public static final int[] maskLimits = {67108863, 33554431};
    public static final int[] limbBits = {26, 25};

    /**
     * Later calls return the stored wrapper and ignore their context and intent arguments.
     */
    public static synchronized ReceiverBase getInstance(Context context, Intent intent) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold on to an activity.
            ReceiverWrapper receiverWrapper = new ReceiverWrapper(context.getApplicationContext(), intent);
            // The handler is set before the wrapper is added to its dispatcher's listener list, so
            // it is already in place once the wrapper is listed.
            receiverWrapper.handler = new ReceiverHandler(receiverWrapper);
            ((CopyOnWriteArrayList) receiverWrapper.dispatcher.listeners).add(receiverWrapper);
            instance = receiverWrapper;
        }
        return instance;
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        try {
            // The getClass calls throw NullPointerException on a null argument before any other
            // work.
            exception.getClass();
            suppressed.getClass();
            // Throwable.addSuppressed rejects adding a throwable to itself, so the self case is
            // skipped.
            if (exception != suppressed) {
                Integer num = kz0.a;
                // When kz0.a is null or at least 19 the direct call is used; otherwise the Method
                // held in wl1.a is invoked reflectively, and nothing happens if that Method is
                // null.
                if (num == null || num.intValue() >= 19) {
                    exception.addSuppressed(suppressed);
                    return;
                }
                // Older platforms: call addSuppressed through reflection.
                Method method = wl1.a;
                if (method != null) {
                    method.invoke(exception, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a reflective invocation error, is rethrown unchanged without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds limb by limb with no carrying, so limbs can grow past 26 or 25 bits until a later
     * multiply, square or pack. out may be the same array as an input, since each index is read
     * before it is written.
     */
    public static void add2(long[] out, long[] left, long[] right) {
        for (int index = 0; index < 10; ++index) {
            out[index] = left[index] + right[index];
        }
    }

    /**
     * Limbs may become negative; carry's truncating division and pack's borrow passes both accept
     * signed limbs.
     */
    public static void subtract(long[] out, long[] left, long[] right) {
        for (int index = 0; index < 10; ++index) {
            out[index] = left[index] - right[index];
        }
    }

    /**
     * Schoolbook squaring: cross terms are doubled because a_i*a_j equals a_j*a_i. Where both
     * indices are odd the term is doubled again, because odd limbs start half a bit later; limb 1
     * starts at bit 26, so a1*a1 lands at bit 52 while limb 2 starts at bit 51.
     */
    public static void square(long[] out, long[] in) {
        long a0 = in[0];
        long c0 = a0 * a0;
        long a1 = in[1];
        long c1 = (a0 + a0) * a1;
        long a2 = in[2];
        long half2 = a0 * a2 + a1 * a1;
        long c2 = half2 + half2;
        long a3 = in[3];
        long half3 = a0 * a3 + a1 * a2;
        long c3 = half3 + half3;
        long a4 = in[4];
        // Coefficient 4 worked through: a1*a3 appears twice by symmetry and both indices are odd,
        // so 2 * 2 = 4, while a0*a4 is only doubled by symmetry.
        long c4 = a2 * a2 + a1 * 4L * a3 + (a0 + a0) * a4;
        long a5 = in[5];
        long half5 = a2 * a3 + a1 * a4 + a0 * a5;
        long c5 = half5 + half5;
        long a6 = in[6];
        long half6 = a3 * a3 + a2 * a4 + a0 * a6 + (a1 + a1) * a5;
        long c6 = half6 + half6;
        long a7 = in[7];
        long half7 = a3 * a4 + a2 * a5 + a1 * a6 + a0 * a7;
        long c7 = half7 + half7;
        long a8 = in[8];
        long odd8 = a3 * a5 + a1 * a7;
        long half8 = odd8 + odd8 + (a2 * a6 + a0 * a8);
        long a9 = in[9];
        long half9 = a4 * a5 + a3 * a6 + a2 * a7 + a1 * a8 + a0 * a9;
        long odd10 = a1 * a9 + a3 * a7;
        long half10 = odd10 + odd10 + (a5 * a5 + a4 * a6 + a2 * a8);
        long half11 = a5 * a6 + a4 * a7 + a3 * a8 + a2 * a9;
        long odd12 = a3 * a9 + a5 * a7;
        long half12 = odd12 + odd12 + a4 * a8;
        long half13 = a6 * a7 + a5 * a8 + a4 * a9;
        long half14 = a7 * a7 + a6 * a8 + (a5 + a5) * a9;
        long half15 = a6 * a9 + a7 * a8;
        // Nineteen coefficients, indices 0 to 18, for limb positions up to twice the top limb;
        // reduce19 folds indices 10 to 18 back into 0 to 8.
        reduce19(new long[]{c0, c1, c2, c3, c4, c5, c6, c7, half8 + half8 + a4 * a4, half9 + half9,
                half10 + half10, half11 + half11, half12 + half12 + a6 * a6, half13 + half13, half14 + half14,
                half15 + half15, a7 * 4L * a9 + a8 * a8, (a8 + a8) * a9, (a9 + a9) * a9}, out);
    }

    /**
     * Requires at least 32 bytes. Each limb reads four little-endian bytes, shifts right and
     * masks, so limb 9 covers bits 230 to 254 and bit 255 of the input is dropped.
     */
    public static long[] unpack(byte[] input) {
        long[] limbs = new long[10];

        for (int index = 0; index < 10; ++index) {
            int offset = bitOffsets[index];
            // Worked example for limb 1: bytes 3 to 6 form a 32-bit value, >> 2 skips the two bits
            // that belong to limb 0, and & 2^25 − 1 keeps 25 bits.
            limbs[index] = (input[offset] & 0xff | (long) (input[offset + 1] & 0xff) << 8
                    | (long) (input[offset + 2] & 0xff) << 16
                    | (long) (input[offset + 3] & 0xff) << 24) >> bitShifts[index] & maskLimits[index & 1];
        }

        return limbs;
    }

    /**
     * Returns the canonical 32-byte little-endian value: limbs are made non-negative, carried to
     * exact widths, reduced once more below 2^255 − 19, then written out. The input array is
     * copied and left unchanged.
     */
    public static byte[] pack(long[] input) {
        long[] limbs = Arrays.copyOf(input, 10);

        // Borrow from the next limb until no limb is negative.
        for (int pass = 0; pass < 2; ++pass) {
            int index = 0;
            while (index < 9) {
                long limb = limbs[index];
                int width = limbBits[index & 1];
                // For a limb that fits in an int, limb >> 31 is −1 when negative and 0 otherwise,
                // so the AND keeps only negative limbs. The shift gives floor(limb / 2^width), and
                // negating it yields how many units to borrow; a non-negative limb borrows 0.
                int borrow = -(int) ((limb >> 31 & limb) >> width);
                limbs[index] = limb + (borrow << width);
                index++;
                limbs[index] -= (long) borrow;
            }

            long top = limbs[9];
            int topBorrow = -(int) ((top >> 31 & top) >> 25);
            limbs[9] = top + (topBorrow << 25);
            // Bit 255 is congruent to 19 modulo 2^255 − 19, so a unit borrowed past limb 9 is
            // charged to limb 0 as 19.
            limbs[0] -= topBorrow * 19L;
        }

        // The last fold can push limb 0 negative again, so it gets one more borrow from limb 1.
        long first = limbs[0];
        int firstBorrow = -(int) ((first >> 31 & first) >> 26);
        limbs[0] = first + (firstBorrow << 26);
        limbs[1] -= (long) firstBorrow;

        // Carry the excess bits of each limb into the next one.
        for (int pass = 0; pass < 2; ++pass) {
            int index = 0;
            while (index < 9) {
                long limb = limbs[index];
                int parity = index & 1;
                int width = limbBits[parity];
                // Keeps the low 26 or 25 bits and moves the rest into the next limb; two passes
                // absorb carries created by the first.
                limbs[index] = maskLimits[parity] & limb;
                index++;
                limbs[index] += (long) (int) (limb >> width);
            }
        }

        long top = limbs[9];
        limbs[9] = top & 0x1ffffffL;
        // Bits above 2^255 wrap around as 19 each; for example an excess of 1 adds 19 to limb 0.
        limbs[0] = (int) (top >> 25) * 19L + limbs[0];

        // The mask stays all ones only if limb 0 is at least 67108845 and every other limb is at its maximum.
        int mask = ~((int) limbs[0] - 67108845 >> 31);
        for (int index = 1; index < 10; ++index) {
            int equal = ~((int) limbs[index] ^ maskLimits[index & 1]);
            equal &= equal << 16;
            equal &= equal << 8;
            equal &= equal << 4;
            equal &= equal << 2;
            mask &= (equal & equal + equal) >> 31;
        }

        // Subtracts 2^255 − 19, written in limbs as 0x3ffffed followed by alternating 25-bit and
        // 26-bit maxima, only when the mask is all ones; the mask keeps this free of branches.
        limbs[0] -= (long) (0x3ffffed & mask);
        long oddMask = 0x1ffffff & mask;
        limbs[1] = limbs[1] - oddMask;

        for (int index = 2; index < 10; index += 2) {
            limbs[index] -= (long) (0x3ffffff & mask);
            limbs[index + 1] -= oddMask;
        }

        for (int index = 0; index < 10; ++index) {
            // Moves each limb to its bit position inside its four-byte window, matching the shifts
            // unpack used.
            limbs[index] <<= bitShifts[index];
        }

        byte[] output = new byte[32];

        for (int index = 0; index < 10; ++index) {
            int offset = bitOffsets[index];
            long limb = limbs[index];
            // Adjacent limbs share a boundary byte, so bytes are ORed into the zero-filled output
            // rather than assigned.
            output[offset] = (byte) (output[offset] | limb & 0xffL);
            output[offset + 1] = (byte) (output[offset + 1] | limb >> 8 & 0xffL);
            output[offset + 2] = (byte) (output[offset + 2] | limb >> 16 & 0xffL);
            output[offset + 3] = (byte) (output[offset + 3] | limb >> 24 & 0xffL);
        }

        return output;
    }

    /**
     * Divides by the display density and rounds; for example 300 pixels at density 2.0 gives 150.
     */
    public static long pxToDp(double pixelDensity, DisplayMetrics resources) {
        return Math.round((double) pixelDensity / (double) resources.density);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static String stackTraceToString(Throwable throwable) {
        // Throws NullPointerException on null before any output is produced.
        throwable.getClass();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The flush is needed because PrintWriter may buffer what printStackTrace writes before it
        // reaches the StringWriter.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        trace.getClass();
        return trace;
    }

    /**
     * Uses the measured size, not the laid-out size, so the rectangle reflects the last measure
     * pass; the origin is relative to the window.
     */
    public static RectF getWindowRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF((float) location[0], (float) location[1], (float) (location[0] + view.getMeasuredWidth()), (float) (location[1] + view.getMeasuredHeight()));
    }

    /**
     * Same as getWindowRect, except the origin is in screen coordinates.
     */
    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF((float) location[0], (float) location[1], (float) (location[0] + view.getMeasuredWidth()), (float) (location[1] + view.getMeasuredHeight()));
    }

    /**
     * An exclusive end equal to size is allowed; only a larger value is reported through
     * Preconditions2.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            Preconditions2.throwIndexOutOfBounds(HashCombiner.concat("toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }

    /**
     * Selects wt as the composer when serializerConfig.a.c is true and tt otherwise, then encodes
     * obj through an mc2 in mode rp2.OBJ with an empty encoder array sized to the number of rp2
     * entries.
     */
    public static final void encodeToStream(d01 serializerConfig, ca configBuilder, l12 serialDescriptor, Object obj) {
        serialDescriptor.getClass();
        rp2 mode = rp2.OBJ;
        b11[] encoders = new b11[rp2.getEntries().size()];
        mode.getClass();
        tt composer = serializerConfig.a.c ? new wt(configBuilder, serializerConfig) : new tt(configBuilder);
        new mc2(composer, serializerConfig, mode, encoders).encodeSerializableValue(serialDescriptor, obj);
    }

    /**
     * Returns the last value of the progression from start toward end by step. Empty directions
     * (start >= end for positive step, start <= end for negative) return end. Example: start 1,
     * end 10, step 4 gives 1, 5, 9: end mod 4 is 2, start mod 4 is 1, diff 1, result 9.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step <= 0) {
            if (step >= 0) {
                // A zero step is handed to Logger3.throwIllegalArgument; the 0 after it is
                // returned only if that call returns.
                Logger3.throwIllegalArgument("Step is zero.");
                return 0;
            } else if (start <= end) {
                return end;
            } else {
                // Negative step mirrors the positive case. Example: start 10, end 1, step −4 gives
                // 10, 6, 2: 10 mod 4 is 2, 1 mod 4 is 1, offset 1, result 2.
                int positiveStep = -step;
                int startMod = start % positiveStep;
                if (startMod < 0) {
                    startMod += positiveStep;
                }
                int endMod = end % positiveStep;
                if (endMod < 0) {
                    endMod += positiveStep;
                }
                int diff = (startMod - endMod) % positiveStep;
                int offset = diff < 0 ? diff + positiveStep : diff;
                return offset + end;
            }
        } else if (start >= end) {
            return end;
        } else {
            int endMod = end % step;
            if (endMod < 0) {
                endMod += step;
            }
            int startMod = start % step;
            if (startMod < 0) {
                startMod += step;
            }
            int diff = (endMod - startMod) % step;
            if (diff < 0) {
                diff += step;
            }
            return end - diff;
        }
    }

    /**
     * resolveAttribute with resolveRefs true follows references to the final value; an unresolved
     * attribute or a zero data value both give Color.TRANSPARENT.
     */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        int color = 0;
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            color = typedValue.data;
        }
        return color == 0 ? Color.TRANSPARENT : color;
    }

    /**
     * A code of 0 throws NullPointerException. For code 8 with flag G9 above 0 the given zze is
     * returned as is; every other case builds a new error with the given zze as its cause.
     */
    public static zze adErrorFromCode(int errorCode, zze errorMessage) {
        if (errorCode == 0) {
            throw null;
        }
        if (errorCode == 8) {
            oq3 flag = vq3.G9;
            if (((Integer) zzba.zzc().a(flag)).intValue() > 0) {
                return errorMessage;
            }
            errorCode = 8;
        }
        return createError(errorCode, null, errorMessage);
    }

    /**
     * Each record takes 18 bytes of the totalBytes read through O(); offsetBase is taken from b
     * before the records are read.
     */
    public static gp1 readOffsetPairs(iw4 boxReader) {
        int countLimit = 1;
        boxReader.G(countLimit);
        int totalBytes = boxReader.O();
        long offsetBase = boxReader.b;
        // Worked example: totalBytes 40 gives 40 / 18 = 2 records, and the remaining bytes are
        // handled by the final G call.
        int pairCount = totalBytes / 18;
        long[] offsets = new long[pairCount];
        long[] lengths = new long[pairCount];
        int idx = 0;
        while (idx < pairCount) {
            long offsetEntry = boxReader.d();
            // An entry of −1 ends the list early, and both arrays are trimmed to the records read
            // so far.
            if (offsetEntry == -1) {
                offsets = Arrays.copyOf(offsets, idx);
                lengths = Arrays.copyOf(lengths, idx);
                break;
            } else {
                offsets[idx] = offsetEntry;
                lengths[idx] = boxReader.d();
                boxReader.G(2);
                idx++;
            }
        }
        // The argument is the distance from the current b to offsetBase + totalBytes, so the
        // reader ends at that position whether or not the loop stopped early.
        boxReader.G((int) (offsetBase + totalBytes - boxReader.b));
        return new gp1(offsets, lengths);
    }

    /**
     * Two characters make one byte, high nibble first; for example "1f" gives 1 << 4 = 16 plus 15,
     * which is 31.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        if ((length & 1) == 0) {
            byte[] bytes = new byte[length >> 1];
            for (int index = 0; index < length; index += 2) {
                int high = Character.digit(hex.charAt(index), 16) << 4;
                bytes[index / 2] = (byte) (Character.digit(hex.charAt(index + 1), 16) + high);
            }
            return bytes;
        }
        // An odd length is handed to Logger3.throwIllegalArgument; null is returned only if that
        // call returns.
        Logger3.throwIllegalArgument("String must be of even-length");
        return null;
    }

    public static void addIfNotEmpty(ArrayList list, jf3 source) {
        // The cast means source.v() must return a String or null; null and "" are both skipped by
        // TextUtils.isEmpty.
        String value = (String) source.v();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * Needs at least 11 limbs, since index 10 takes the final carry. Limbs are processed in
     * even/odd pairs at 26 and 25 bits, then limb 10 is folded into limb 0.
     */
    public static void carry(long[] limbs) {
        limbs[10] = 0L;
        int index = 0;
        while (index < 10) {
            long limb = limbs[index];
            // Java division truncates toward zero, so a negative limb keeps a negative remainder
            // and passes a negative carry; signs are fixed later by pack.
            long carry = limb / 67108864L;
            limbs[index] = limb - (carry << 26);
            int next = index + 1;
            long nextLimb = limbs[next] + carry;
            limbs[next] = nextLimb;
            long nextCarry = nextLimb / 33554432L;
            limbs[next] = nextLimb - (nextCarry << 25);
            // Stepping by 2 after handling limb index+1 means the last pair, limbs 8 and 9,
            // carries into index 10.
            index += 2;
            limbs[index] += nextCarry;
        }

        // Fold limb 10 back into limb 0: low + 19 * high.
        long low = limbs[0];
        long high = limbs[10];
        // (high << 4) + 3 * high equals 19 * high, because bit 255 is congruent to 19 modulo 2^255
        // − 19.
        long folded = low + (high << 4) + high + high + high;
        limbs[0] = folded;
        limbs[10] = 0L;
        long carry = folded / 67108864L;
        limbs[0] = folded - (carry << 26);
        // Only limb 0 is carried again after the fold, so limb 1 can end slightly above its 25-bit
        // width.
        limbs[1] += carry;
    }

    /**
     * Accepts up to 19 coefficients and pads shorter arrays with zeros. A 19-element array is
     * modified in place; the first 10 limbs of the result go to out.
     */
    public static void reduce19(long[] product, long[] out) {
        if (product.length != 19) {
            long[] padded = new long[19];
            System.arraycopy(product, 0, padded, 0, product.length);
            product = padded;
        }

        // Fold each upper limb into its lower partner: low + 19 * high.
        long low8 = product[8];
        long high8 = product[18];
        // Coefficient i + 10 sits exactly 255 bits above coefficient i, because ten limbs span 255
        // bits, so it folds in as 19 times its value with no extra doubling.
        product[8] = low8 + (high8 << 4) + high8 + high8 + high8;
        long low7 = product[7];
        long high7 = product[17];
        product[7] = low7 + (high7 << 4) + high7 + high7 + high7;
        long low6 = product[6];
        long high6 = product[16];
        product[6] = low6 + (high6 << 4) + high6 + high6 + high6;
        long low5 = product[5];
        long high5 = product[15];
        product[5] = low5 + (high5 << 4) + high5 + high5 + high5;
        long low4 = product[4];
        long high4 = product[14];
        product[4] = low4 + (high4 << 4) + high4 + high4 + high4;
        long low3 = product[3];
        long high3 = product[13];
        product[3] = low3 + (high3 << 4) + high3 + high3 + high3;
        long low2 = product[2];
        long high2 = product[12];
        product[2] = low2 + (high2 << 4) + high2 + high2 + high2;
        long low1 = product[1];
        long high1 = product[11];
        product[1] = low1 + (high1 << 4) + high1 + high1 + high1;
        long low0 = product[0];
        long high0 = product[10];
        product[0] = low0 + (high0 << 4) + high0 + high0 + high0;
        // carry first zeroes index 10, which is safe because that coefficient has already been
        // folded into index 0.
        carry(product);
        System.arraycopy(product, 0, out, 0, 10);
    }

    /**
     * Same layout as square but with independent operands: each product a_i*b_j adds to
     * coefficient i + j and is doubled when both i and j are odd.
     */
    public static void multiply(long[] out, long[] left, long[] right) {
        long a0 = left[0];
        long b0 = right[0];
        long c0 = a0 * b0;
        long b1 = right[1];
        long a1 = left[1];
        long c1 = a1 * b0 + a0 * b1;
        long b2 = right[2];
        long a2 = left[2];
        // Worked example: a1*b1 is odd by odd and counted twice, while a0*b2 and a2*b0 are counted
        // once each.
        long c2 = (a1 + a1) * b1 + a0 * b2 + a2 * b0;
        long b3 = right[3];
        long a3 = left[3];
        long c3 = a1 * b2 + a2 * b1 + a0 * b3 + a3 * b0;
        long b4 = right[4];
        long a4 = left[4];
        long odd4 = a1 * b3 + a3 * b1;
        long c4 = odd4 + odd4 + a2 * b2 + a0 * b4 + a4 * b0;
        long b5 = right[5];
        long a5 = left[5];
        long c5 = a2 * b3 + a3 * b2 + a1 * b4 + a4 * b1 + a0 * b5 + a5 * b0;
        long b6 = right[6];
        long a6 = left[6];
        long odd6 = a3 * b3 + a1 * b5 + a5 * b1;
        long b7 = right[7];
        long a7 = left[7];
        long b8 = right[8];
        long a8 = left[8];
        long odd8 = a3 * b5 + a5 * b3 + a1 * b7 + a7 * b1;
        long b9 = right[9];
        long a9 = left[9];
        long odd10 = a5 * b5 + a3 * b7 + a7 * b3 + a1 * b9 + b1 * a9;
        long odd12 = a5 * b7 + a7 * b5 + a3 * b9 + b3 * a9;
        long odd14 = a7 * b7 + a5 * b9 + b5 * a9;
        long odd16 = b7 * a9 + a7 * b9;
        reduce19(new long[]{c0, c1, c2, c3, c4, c5, odd6 + odd6 + a2 * b4 + a4 * b2 + a0 * b6 + a6 * b0,
                a3 * b4 + a4 * b3 + a2 * b5 + a5 * b2 + a1 * b6 + a6 * b1 + a0 * b7 + a7 * b0,
                odd8 + odd8 + a4 * b4 + a2 * b6 + a6 * b2 + a0 * b8 + a8 * b0,
                a4 * b5 + a5 * b4 + a3 * b6 + a6 * b3 + a2 * b7 + a7 * b2 + a1 * b8 + a8 * b1 + a0 * b9
                + b0 * a9, odd10 + odd10 + a4 * b6 + a6 * b4 + a2 * b8 + a8 * b2,
                a5 * b6 + a6 * b5 + a4 * b7 + a7 * b4 + a3 * b8 + a8 * b3 + a2 * b9 + b2 * a9,
                odd12 + odd12 + a6 * b6 + a4 * b8 + a8 * b4,
                a6 * b7 + a7 * b6 + a5 * b8 + a8 * b5 + a4 * b9 + b4 * a9,
                odd14 + odd14 + a6 * b8 + a8 * b6, a7 * b8 + a8 * b7 + a6 * b9 + b6 * a9, odd16 + odd16 + a8 * b8,
                b8 * a9 + a8 * b9, (a9 + a9) * b9}, out);
    }

    /**
     * Waits for the future and keeps waiting after an InterruptedException. The interrupt is
     * remembered and restored on the current thread before returning or before rethrowing another
     * exception, such as ExecutionException.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object obj;
            try {
                obj = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
    }

    /**
     * Codes 1 to 9 map to JSON token names; every other code, including 0 and negatives, maps to
     * "END_DOCUMENT".
     */
    public static String tokenTypeName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    /**
     * A null key is reported first, even when the value is also null.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            Preconditions2.throwNullPointer("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            String keyText = key.toString();
            int length = keyText.length();
            // 26 reserves room for the fixed text: "null value in entry: " is 21 characters and
            // "=null" is 5.
            Preconditions2.throwNullPointer(HashCombiner.build(new StringBuilder(length + 26), "null value in entry: ", keyText, "=null"));
        }
    }

    /**
     * The message is formatted only when the check fails, so passing arguments costs nothing on
     * success.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * The only abstract method; each concrete subclass supplies it.
     */
    public abstract void positionView(RenderTarget target, float x, float y);

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            // 29 is the length of " cannot be negative but was: ", so the builder is sized
            // exactly.
            int capacity = name.length() + 29 + String.valueOf(value).length();
            String message = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * For codes 3 and 0, a cause whose domain string differs from the ads package name is removed.
     * When request info is given, it is attached as a vf4 built from its fields.
     */
    public static zze buildAdError(Throwable throwable, lt4 adRequestInfo) {
        zze error = toAdError(throwable);
        int errorCode = error.zza;
        if (errorCode == 3 || errorCode == 0) {
            zze cause = error.zzd;
            if (cause != null && !cause.zzc.equals("com.google.android.gms.ads")) {
                error.zzd = null;
            }
        }
        if (adRequestInfo != null) {
            error.zze = new vf4(adRequestInfo.e, "", adRequestInfo, adRequestInfo.d, adRequestInfo.c);
        }
        return error;
    }

    /**
     * kt4 goes through adErrorFromCode, tq4 through createError with its message or the default
     * text, and zzaz keeps its own code with null messages replaced by "". Any other throwable
     * becomes code 1, which createError turns into "Internal error." with error code 0.
     */
    public static zze toAdError(Throwable th) {
        if (th instanceof kt4) {
            kt4 loadException = (kt4) th;
            return adErrorFromCode(loadException.a, loadException.b);
        }
        if (th instanceof tq4) {
            if (th.getMessage() == null) {
                return createError(((tq4) th).a, null, null);
            }
            return createError(((tq4) th).a, th.getMessage(), null);
        }
        if (th instanceof zzaz) {
            zzaz zzaz = (zzaz) th;
            String message = zzaz.getMessage();
            return new zze(zzaz.zza(), message == null ? "" : message, "com.google.android.gms.ads", null, null);
        }
        return createError(1, null, null);
    }

    /**
     * Maps an SDK code from 1 to 19 to a default message and a public error code. The switches use
     * index = code − 1. A code of 0 throws NullPointerException, and codes outside 1 to 19 end in
     * AssertionError.
     */
    public static zze createError(int code, String message, zze cause) {
        int index = code - 1;
        if (message == null) {
            if (code == 0) {
                throw null;
            }
            // "No fill." is the starting text, and code 3 (case 2) keeps it.
            message = "No fill.";
            switch (index) {
                case 1:
                    message = "Invalid request.";
                    break;
                case 2:
                    break;
                case 3:
                    message = "App ID missing.";
                    break;
                case 4:
                    message = "Network error.";
                    break;
                case 5:
                    message = "Invalid request: Invalid ad unit ID.";
                    break;
                case 6:
                    message = "Invalid request: Invalid ad size.";
                    break;
                case 7:
                    message = "A mediation adapter failed to show the ad.";
                    break;
                case 8:
                    message = "The ad is not ready.";
                    break;
                case 9:
                    message = "The ad has already been shown.";
                    break;
                case 10:
                    message = "The ad can not be shown when app is not in foreground.";
                    break;
                case 12: {
                    oq3 flag = vq3.J9;
                    // For code 13, a J9 flag at or below 0 replaces the text; otherwise "No fill."
                    // stays.
                    if (((Integer) zzba.zzc().a(flag)).intValue() <= 0) {
                        message = "The mediation adapter did not return an ad.";
                    }
                    break;
                }
                case 13:
                    message = "Mismatch request IDs.";
                    break;
                case 14:
                    message = "Invalid ad string.";
                    break;
                case 15:
                    message = "Ad inspector had an internal error.";
                    break;
                case 16:
                    message = "Ad inspector failed to load.";
                    break;
                case 17:
                    message = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.";
                    break;
                case 18:
                    message = "Ad inspector cannot be opened because it is already open.";
                    break;
                default:
                    message = "Internal error.";
                    break;
            }
        }
        String errorMessage = message;
        if (code == 0) {
            throw null;
        }
        // 2 is kept for codes 5, 9 and 18 (indexes 4, 8 and 17). Example: code 4 gives index 3,
        // "App ID missing." and error code 8.
        int errorCode = 2;
        switch (index) {
            case 0:
            case 11:
            case 15:
                errorCode = 0;
                break;
            case 1:
            case 5:
            case 6:
            case 9:
            case 16:
                errorCode = 1;
                break;
            // When flag J9 is above 0 this case falls through and code 13 gets error code 3, like
            // a no-fill; otherwise it gets 9.
            case 12: {
                oq3 flag = vq3.J9;
                if (((Integer) zzba.zzc().a(flag)).intValue() <= 0) {
                    errorCode = 9;
                    break;
                }
            }
            // otherwise handled like the cases below
            case 2:
            case 10:
            case 18:
                errorCode = 3;
                break;
            case 3:
                errorCode = 8;
                break;
            case 4:
            case 8:
            case 17:
                break;
            case 7:
                errorCode = 4;
                break;
            case 13:
                errorCode = 10;
                break;
            case 14:
                errorCode = 11;
                break;
            // Reached only for codes outside 1 to 19, since every index from 0 to 18 has its own
            // case.
            default: {
                String name;
                switch (code) {
                    case 1:
                        name = "INTERNAL_ERROR";
                        break;
                    case 2:
                        name = "INVALID_REQUEST";
                        break;
                    case 3:
                        name = "NO_FILL";
                        break;
                    case 4:
                        name = "APP_ID_MISSING";
                        break;
                    case 5:
                        name = "NETWORK_ERROR";
                        break;
                    case 6:
                        name = "INVALID_AD_UNIT_ID";
                        break;
                    case 7:
                        name = "INVALID_AD_SIZE";
                        break;
                    case 8:
                        name = "MEDIATION_SHOW_ERROR";
                        break;
                    case 9:
                        name = "NOT_READY";
                        break;
                    case 10:
                        name = "AD_REUSED";
                        break;
                    case 11:
                        name = "APP_NOT_FOREGROUND";
                        break;
                    case 12:
                        name = "INTERNAL_SHOW_ERROR";
                        break;
                    case 13:
                        name = "MEDIATION_NO_FILL";
                        break;
                    case 14:
                        name = "REQUEST_ID_MISMATCH";
                        break;
                    case 15:
                        name = "INVALID_AD_STRING";
                        break;
                    case 16:
                        name = "AD_INSPECTOR_INTERNAL_ERROR";
                        break;
                    case 17:
                        name = "AD_INSPECTOR_FAILED_TO_LOAD";
                        break;
                    case 18:
                        name = "AD_INSPECTOR_NOT_IN_TEST_MODE";
                        break;
                    default:
                        name = "AD_INSPECTOR_ALREADY_OPEN";
                        break;
                }
                throw new AssertionError("Unknown SdkError: ".concat(name));
            }
        }
        // The error's domain is always the ads package string, which buildAdError later compares
        // causes against.
        return new zze(errorCode, errorMessage, "com.google.android.gms.ads", cause, null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
