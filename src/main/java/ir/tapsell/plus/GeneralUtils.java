/*
 * Stateless static helpers used across the SDK: overflow-aware long arithmetic, conversion of
 * protobuf-style and plain Java values into ScriptValue trees, Material text-field icon tinting
 * and click or tooltip setup, JSON serialization of event fields, and regex-based lookup of an
 * effective ad unit id from a JSON config. The only shared state is the set of constant instances
 * built when the class loads. findEffectiveAdUnitId relies on matchesAnyRegex. setIconTooltip
 * reads the focusable flag that updateClickableState sets, so for a consistent tooltip the click
 * state should be applied first.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Closeable;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GeneralUtils {
    /**
     * Shared instances created once when the class loads and reused by every caller; each is built
     * with the integer shown.
     */
    public static final SwitchableStub zeroAdapter = new SwitchableStub(0);
    public static final AppEvent oneAdapter = new AppEvent(1);
    public static final SwitchableStub oneIntAdapter = new SwitchableStub(1);
    public static final AppEvent twoAdapter = new AppEvent(2);
    public static final IdHandler twoIntAdapter = new IdHandler(2);
    public static final Bootstrapper seventeenAdapter = new Bootstrapper(17);
    public static final IdCallback twentyTwoAdapter = new IdCallback(22);
    public static final Selector nineteenAdapter = new Selector(19);

    /**
     * Maps a java.util.logging level to an android.util.Log priority by comparing the numeric
     * level against threshold levels from highest to lowest, so custom levels fall into the
     * nearest lower bucket.
     */
    public static int getLogPriority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        // CONFIG and FINE levels are mapped to DEBUG.
        if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        // FINER, FINEST and anything lower end up here.
        return Log.VERBOSE;
    }

    /**
     * Binary GCD: both inputs must be non-negative, and zero acts as the identity, so gcd(0, 0) is
     * 0. Example gcd(12, 18): twos 2 and 1, a=3, b=9; delta=-6 gives a=6, b=3, then a>>1=3; a==b
     * so the result is 3<<1=6.
     */
    public static long gcd(long a, long b) {
        SharedRegistry.checkNonNegative(a, "a");
        SharedRegistry.checkNonNegative(b, "b");
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        while (a != b) {
            long delta = a - b;
            // Branch-free min: when delta is negative this equals delta, otherwise 0; a then
            // becomes |a-b| and b becomes min(a, b).
            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            a = delta - minDeltaOrZero - minDeltaOrZero;
            b += minDeltaOrZero;
            // The difference of two odd numbers is even, so shifting out its trailing zeros keeps
            // a odd for the next round.
            a >>= Long.numberOfTrailingZeros(a);
        }
        // The common power of two removed earlier is the smaller of the two trailing-zero counts.
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * Converts a typed message into a ScriptValue, recursing into list items; null input gives the
     * undefined value, and unknown types are logged and yield null.
     */
    public static ScriptValue toValue(ProtoMessageType value) {
        if (value == null) {
            return ScriptValue.undefinedValue;
        }

        // The raw type is shifted down by one, so case 1 handles raw type 2, case 4 handles raw
        // type 5, and raw types 0 and 1 fall to default.
        switch (value.getType() - 1) {
            case 1:
                // A string-typed value without a string set maps to the shared empty-string value
                // rather than null.
                return value.hasStringValue() ? new StringValue(value.getStringValue()) : ScriptValue.emptyStringValue;
            case 2:
                return new NumberValue( value.hasNumberValue() ? value.getNumberValue() : null);
            case 3:
                return new BooleanValue( value.hasBoolValue() ? value.getBoolValue() : null);
            case 4:
                List<ProtoMessageType> list = value.getItems();
                List<ScriptValue> converted = new ArrayList<>();
                for (ProtoMessageType v : list) {
                    converted.add(toValue(v));
                }
                return new NamedListValue( value.getName(), converted);
            default:
                Logger3.log("Unknown type found. Cannot convert entity");
                return null;
        }
    }

    /**
     * Check whether at least one regex from the given regex list are matched.
     */
    public static boolean matchesAnyRegex(String url, JSONArray allowedRegexList) {

        // A null url or null list returns false; entries that fail to compile are reported and
        // skipped rather than ending the scan.
        if (allowedRegexList != null && url != null) {
            for (int i = 0; i < allowedRegexList.length(); i++) {
                String uu = allowedRegexList.optString(i);
                try {
                    // lookingAt matches from the start of the url but need not cover all of it;
                    // the case-insensitive flag is read from config for each pattern.
                    if (Pattern.compile(uu, ((Boolean) zzba.zzc().a(ConfigKeys.regexCaseInsensitive)).booleanValue() ? Pattern.CASE_INSENSITIVE : 0).matcher(url).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    zzt.zzh().f("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }
        return false;
    }

    /**
     * Decodes standard or URL-safe Base64; the URL-safe variant is rebuilt without a padding
     * character so unpadded input is accepted.
     */
    public static byte[] decodeBase64(String encoded, boolean urlSafe) {
        ByteEncoding decoder;
        if (urlSafe) {
            decoder = ByteEncoding.base64Url;
            // Decode without expecting padding.
            if (decoder.paddingChar != null) {
                decoder = new StandardByteEncoding(decoder.alphabet, null);
            }
        } else {
            decoder = ByteEncoding.base64;
        }
        byte data[] = decoder.decode(encoded);
        // An empty result from non-empty input is treated as a decode failure and reported as
        // null; empty input yields an empty array.
        if (data.length == 0 && encoded.length() > 0) {
            Logger3.log("Unable to decode " + encoded);
            return null;
        }
        return data;
    }

    /**
     * Multiplies two numbers, and saturates at the range limit of their type.
     *
     * @param a First factor.
     * @param b Second factor.
     * @return The product of {@code a} and {@code b}, unless the operation overflows, in which case
     * it returns {@link Long#MAX_VALUE} or {@link Long#MIN_VALUE} depending on the sign of
     * the product.
     */
    public static long saturatedMultiply(long a, long b) {
        // Counting leading zeros of a value and its complement measures how many bits it needs; a
        // total above 65 guarantees the product fits in 64 bits.
        int leadingZeros =
                Long.numberOfLeadingZeros(a)
                        + Long.numberOfLeadingZeros(~a)
                        + Long.numberOfLeadingZeros(b)
                        + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1) {
            // Overflow is impossible.
            return a * b;
        }
        // Limit with the sign of the product.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // Check a few special cases
        if ((leadingZeros < Long.SIZE || (b == Long.MIN_VALUE & a < 0))) {
            return limit;
        }
        long result = a * b;
        // if a is 0, division will throw an ArithmeticException.  Since you can't
        // overflow if one operand is zero, the product is exact.
        if (a == 0 || result / a == b) {
            return result;
        }
        // Overflow detected.
        return limit;
    }

    /**
     * Returns the entry of mapped at the first index where names matches s, with null matching
     * null; only indices present in both arrays are searched, and no match gives null.
     */
    public static String findMapped(@Nullable String s, @NonNull String[] names, @NonNull String[] mapped) {
        for (int i = 0, size = Math.min(names.length, mapped.length); i < size; i++) {
            String str = names[i];
            if (s == null && str == null || s != null && s.equals(str)) {
                return mapped[i];
            }
        }
        return null;
    }

    public static void applyIconTint(
            @NonNull TextInputLayout inputLayout,
            @NonNull CheckableImageButton iconView,
            @Nullable ColorStateList iconTintList,
            @Nullable PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wrapping and mutating gives the icon its own drawable state, so tinting it does not
            // change other users of the same drawable.
            icon = DrawableCompat.wrap(icon).mutate();

            // A stateful tint is resolved once against the layout's states followed by the icon's
            // states, and the chosen colour is applied as a fixed tint.
            if (iconTintList != null && iconTintList.isStateful()) {
                int[] inputLayoutState = inputLayout.getDrawableState();
                int[] iconState = iconView.getDrawableState();
                int inputLayoutStateLength = inputLayoutState.length;
                int[] state = Arrays.copyOf(inputLayoutState, inputLayoutStateLength + iconState.length);
                System.arraycopy(iconState, 0, state, inputLayoutStateLength, iconState.length);
                int iconColor = iconTintList.getColorForState(state, iconTintList.getDefaultColor());
                icon.setTintList(ColorStateList.valueOf(iconColor));
            } else {
                icon.setTintList(iconTintList);
            }

            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }

        // Wrap may return a new object; only then is the view given the new drawable.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Closes a resource at the end of a block. With no pending cause, an IOException from close is
     * rethrown unchecked; with a pending cause, any throwable from close is attached to it as
     * suppressed and not thrown.
     */
    public static final void closeWithSuppressed(@Nullable Closeable closeable, @Nullable Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        } else {
            try {
                closeable.close();
            } catch (Throwable suppressedException) {
                ErrorReporter.addSuppressed(cause, suppressedException);
            }
        }
    }

    @NonNull
    public static String toLatinDigits(@NonNull String persianNumber) {
        String res = persianNumber;
        res = res.contains("۰") ? res.replace("۰", "0") : res;
        res = res.contains("۱") ? res.replace("۱", "1") : res;
        res = res.contains("۲") ? res.replace("۲", "2") : res;
        res = res.contains("۳") ? res.replace("۳", "3") : res;
        res = res.contains("۴") ? res.replace("۴", "4") : res;
        res = res.contains("۵") ? res.replace("۵", "5") : res;
        res = res.contains("۶") ? res.replace("۶", "6") : res;
        res = res.contains("۷") ? res.replace("۷", "7") : res;
        res = res.contains("۸") ? res.replace("۸", "8") : res;
        res = res.contains("۹") ? res.replace("۹", "9") : res;

        return res;
    }

    /**
     * Maps an int index to a scale type; 4, and any value outside 0 to 6, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int ordinal) {
        switch (ordinal) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Hash of a descriptor built from its name, its type parameters, the names of its elements in
     * order and their kinds in order; null names or kinds add 0.
     */
    public static final int computeTypeHash(@NonNull ElementDescriptor descriptor,
                                            @NonNull ElementDescriptor[] typeParameters) {
        int result = descriptor.getName().hashCode();
        result = result * 31 + Arrays.hashCode(typeParameters);
        int namesHash = 1;
        int i = descriptor.getElementCount();
        // i counts down from the element count, so count - i walks the elements from index 0
        // upward.
        while (i > 0) {
            int n = i - 1;
            ElementDescriptor element = descriptor.getElementDescriptor(descriptor.getElementCount() - i);
            String name = element.getName();
            namesHash = namesHash * 31 + (name != null ? name.hashCode() : 0);
            i = n;
        }
        int kindsHash = 1;
        int i2 = descriptor.getElementCount();
        while (i2 > 0) {
            int n2 = i2 - 1;
            DescriptorKind kind = descriptor.getElementDescriptor(descriptor.getElementCount() - i2).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
            i2 = n2;
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Turns an expected entry count into a hash-table capacity for a 0.75 load factor. Example: 12
     * gives (int)(12 / 0.75 + 1) = 17; 2 gives 3; negatives are returned unchanged.
     */
    public static int capacityFor(int n) {
        if (n < 0) {
            return n;
        }
        if (n < 3) {
            return n + 1;
        }
        // At 2^30 and above the division would exceed the int range, so the result is capped at
        // Integer.MAX_VALUE.
        if (n < 1073741824) {
            return (int) (n / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Applies an icon tint on the passed icon, taking into account the colorStateList's stateful
     * property.
     */
    public static void applyIconTintIfStateful(
            @NonNull TextInputLayout inputLayout,
            @NonNull CheckableImageButton iconView,
            @Nullable ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        // Unlike applyIconTint, nothing is done unless the tint list is stateful, and the tint
        // mode is not touched.
        if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int[] inputLayoutState = inputLayout.getDrawableState();
            int[] iconState = iconView.getDrawableState();
            int inputLayoutStateLength = inputLayoutState.length;
            int[] state = Arrays.copyOf(inputLayoutState, inputLayoutStateLength + iconState.length);
            System.arraycopy(iconState, 0, state, inputLayoutStateLength, iconState.length);
            int iconColor = iconTintList.getColorForState(state, iconTintList.getDefaultColor());
            icon = DrawableCompat.wrap(icon).mutate();
            icon.setTintList(ColorStateList.valueOf(iconColor));
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Writes only name and value pairs; the caller has to open and close the enclosing JSON
     * object.
     */
    public static void serializeEvent(EventData event, JsonWriter jsonWriter, SerializationContext iLogger) throws IOException {
        if (event.eventId != null) {
            jsonWriter.writeName("event_id");
            jsonWriter.writeValue(iLogger, event.eventId);
        }
        // contexts is the one field written unconditionally; the others are skipped when null, and
        // tags, breadcrumbs and extra are also skipped when empty.
        jsonWriter.writeName("contexts");
        jsonWriter.writeValue(iLogger, event.contexts);
        if (event.sdk != null) {
            jsonWriter.writeName("sdk");
            jsonWriter.writeValue(iLogger, event.sdk);
        }
        if (event.request != null) {
            jsonWriter.writeName("request");
            jsonWriter.writeValue(iLogger, event.request);
        }
        if (event.tags != null && !event.tags.isEmpty()) {
            jsonWriter.writeName("tags");
            jsonWriter.writeValue(iLogger, event.tags);
        }
        if (event.release != null) {
            jsonWriter.writeName("release");
            jsonWriter.writeString(event.release);
        }
        if (event.environment != null) {
            jsonWriter.writeName("environment");
            jsonWriter.writeString(event.environment);
        }
        if (event.platform != null) {
            jsonWriter.writeName("platform");
            jsonWriter.writeString(event.platform);
        }
        if (event.user != null) {
            jsonWriter.writeName("user");
            jsonWriter.writeValue(iLogger, event.user);
        }
        if (event.serverName != null) {
            jsonWriter.writeName("server_name");
            jsonWriter.writeString(event.serverName);
        }
        if (event.dist != null) {
            jsonWriter.writeName("dist");
            jsonWriter.writeString(event.dist);
        }
        if (event.breadcrumbs != null && !event.breadcrumbs.isEmpty()) {
            jsonWriter.writeName("breadcrumbs");
            jsonWriter.writeValue(iLogger, event.breadcrumbs);
        }
        if (event.debugMeta != null) {
            jsonWriter.writeName("debug_meta");
            jsonWriter.writeValue(iLogger, event.debugMeta);
        }
        if (event.extra != null && !event.extra.isEmpty()) {
            jsonWriter.writeName("extra");
            jsonWriter.writeValue(iLogger, event.extra);
        }
    }

    /**
     * Updates the following ui properties depending on whether v has a click or long click listener:
     * <ul>
     *   <li>Clickable state</li>
     *   <li>Pressable state</li>
     *   <li>Focusable state</li>
     * </ul>
     */
    public static void updateClickableState(
            @NonNull CheckableImageButton v,
            @Nullable View.OnLongClickListener onLongClickListener) {
        boolean hasClickListener = v.hasOnClickListeners();
        boolean isClickable = onLongClickListener != null;
        boolean clickableOrFocusableStateful = hasClickListener || isClickable;
        // Only focusable if it's clickable or long clickable.
        v.setFocusable(clickableOrFocusableStateful);
        v.setClickable(hasClickListener);
        v.setPressable(hasClickListener);
        // Below API 26, setLongClickable is skipped when there is a click listener but no
        // long-click listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !clickableOrFocusableStateful || isClickable) {
            v.setLongClickable(isClickable);
        }
        // The icon is exposed to accessibility services only when some listener makes it
        // interactive.
        v.setImportantForAccessibility(
                clickableOrFocusableStateful
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void setIconTooltip(
            @NonNull CheckableImageButton v,
            @Nullable View.OnLongClickListener onLongClick,
            @Nullable CharSequence contentDescription) {
        // Depends on the focusable flag set by updateClickableState, so non-interactive icons get
        // their tooltip cleared.
        boolean shouldAddTooltip = v.isFocusable();
        CharSequence tooltipText = shouldAddTooltip ? contentDescription : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.setTooltipText(tooltipText);
        } else if (onLongClick == null) {
            TooltipCompat.setTooltipText(v, tooltipText);
        }
    }

    /**
     * Divides p by q and rounds the quotient by mode; q must not be 0, since the plain division
     * throws ArithmeticException. Example: 7/2 with HALF_EVEN gives div 3, rem 1, an exact tie,
     * and 3 is odd, so the result is 4.
     */
    public static long divideRounded(long p, long q, @NonNull RoundingMode mode) {
        Objects.requireNonNull(mode);
        long div = p / q;

        long rem = p - q * div;

        if (rem == 0L) {
            return div;
        }
        // signum is 1 when p and q share a sign and -1 otherwise; an increment moves the truncated
        // quotient away from zero.
        int signum = 1 | (int) ((p ^ q) >> (Long.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // A remainder is known to be non-zero here; if the check returns, control falls
                // through and behaves like DOWN.
                SharedRegistry.checkRoundingUnnecessary(rem == 0L);
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            // Example: -7/2 FLOOR has div -3, rem -1, signum -1, so the result is -4.
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absRem = Math.abs(rem);
                // Equals 2·|rem| − |q| without overflowing: negative below half, zero at half,
                // positive above half.
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                Failures.unexpected();
                return 0;
        }
        return increment ? div + signum : div;
    }

    /**
     * Converts plain Java values into a ScriptValue tree: null becomes the null value, and
     * integral numbers are widened to double, which cannot represent every long above 2^53
     * exactly.
     */
    public static ScriptValue toJsonElement(Object value) {
        if (value == null) {
            return ScriptValue.nullValue;
        }

        if (value instanceof String) {
            return new StringValue((String) value);
        }
        if (value instanceof Double) {
            return new NumberValue( (Double) value);
        }
        if (value instanceof Long) {
            return new NumberValue(Double.valueOf((Long) value));
        }
        if (value instanceof Integer) {
            return new NumberValue(Double.valueOf((Integer) value));
        }
        if (value instanceof Boolean) {
            return new BooleanValue( (Boolean) value);
        }
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<Object, Object> map = (Map<Object, Object>) value;
            MapValue container = new MapValue();
            // Map entries with null keys are dropped, and other non-string keys are stored under
            // their toString form.
            for (Object o : map.keySet()) {
                ScriptValue j = toJsonElement(map.get(o));

                if (o != null) {
                    if (!(o instanceof String)) {
                        o = o.toString();
                    }
                    container.put((String) o, j);
                }
            }
            return container;
        }
        if (value instanceof List) {
            ArrayValue container = new ArrayValue();

            for (Object o : (List<?>) value) {
                ScriptValue j = toJsonElement(o);
                // Each element is appended at the current length, keeping the list order.
                container.set(container.length(), j);
            }

            return container;

        }
        // Any other type, including one nested inside a map or list, is logged and returns null.
        Logger3.log("Invalid value type");
        return null;
    }

    /**
     * Looks up the string resource named google_app_id; with an empty package name the context's
     * own resource package is searched. It returns null when the resource is missing.
     */
    public static String getGoogleAppId(Context context, String packageName) {
        ActiveChecker.checkNotNull(context);
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(
                "google_app_id",
                "string",
                TextUtils.isEmpty(packageName) ? ResourcePackages.getResourcePackageName(context) : packageName);

        if (resourceId == 0) {
            return null;
        }

        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Builds an Android log tag: names over 23 characters keep only the part after the last '.' or
     * '$', and the result is then cut to 23 characters. Example: a.b.VeryLongLoggerClassName
     * becomes VeryLongLoggerClassName.
     */
    public static String toLoggerTag(String loggerName) {
        String loggerTag = loggerName;
        if (loggerTag.length() > 23) {
            // Truncate after the last '.' or '$'.
            int index = loggerTag.length() - 1;
            int lastIndex = -1;
            search:
            while (index >= 0) {
                char c = loggerTag.charAt(index);
                if (c == '.' || c == '$') {
                    lastIndex = index;
                    break search;
                }
                index--;
            }
            loggerTag = loggerTag.substring(lastIndex + 1);
        }
        // Tags must be <= 23 chars.
        return ("" + loggerTag).substring(0, Math.min(("" + loggerTag).length(), 23));
    }

    /**
     * Returns the effective_ad_unit_id of the first entry under entryName whose including patterns
     * match the stored id and whose excluding patterns do not, or an empty string if there is
     * none.
     */
    public static String findEffectiveAdUnitId(JSONObject yieldConfigJsonObject, String storedAdUnitId, String entryName) {
        String effectiveAdUnitId = "";

        if (yieldConfigJsonObject != null) {
            JSONArray adUnitConfigs = yieldConfigJsonObject.optJSONArray(entryName);
            if (adUnitConfigs != null) {
                for (int j = 0; j < adUnitConfigs.length(); j++) {
                    JSONObject adUnitTemp = adUnitConfigs.optJSONObject(j);
                    if (adUnitTemp != null) {
                        JSONArray allowedRegexList = adUnitTemp.optJSONArray("including");
                        JSONArray excludeRegexList = adUnitTemp.optJSONArray("excluding");
                        // A missing including list never matches, so such entries are skipped; a
                        // missing excluding list excludes nothing.
                        if (matchesAnyRegex(storedAdUnitId, allowedRegexList) && !matchesAnyRegex(storedAdUnitId, excludeRegexList)) {
                            effectiveAdUnitId = adUnitTemp.optString("effective_ad_unit_id", "");
                            break;
                        }
                    }
                }
            }
        } else {
            effectiveAdUnitId = "";
        }

        return effectiveAdUnitId;
    }

    /**
     * Writes a short and then an int in little-endian order at the start of a buffer whose size
     * comes from mixing fixed seeds.
     */
    public static byte[] buildPayload() {
        int shortSeed = 1037127828 % 1034949299;
        int intValue = (~1070575321 & 0x335e857 | 0x2c3293b0) + (0x3fcfaed9 & 0x63476a4f | 0x68d20698) - 1358657052
                ^ 1555319301 % 382697713;
        int shortValue = (~1529195746 & 0x70a0790 | 0x330b0e) + (0x5b25ace2 & 0x27280493 | 0x30f56b4f) - 940522761
                ^ shortSeed;
        int[] seeds = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
                1275373743};
        int s0 = seeds[0];
        int s1 = seeds[1];
        int s2 = seeds[2];
        int s3 = seeds[3];
        int s4 = seeds[4];
        int s5 = seeds[5];
        int s6 = seeds[6];
        int s7 = seeds[7];
        int mixed = NumberMixer.combine(s1 & ~s0 | s2, s0 & s3 | s4, s5, s6);
        ByteBuffer buf = ByteBuffer.allocate(s7 % 1275373743 ^ mixed);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort((short) shortValue);
        buf.putInt(intValue);
        // The whole backing array is returned, so any bytes past the six written stay zero.
        return buf.array();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
