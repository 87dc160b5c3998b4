/*
 * One class implements many small callback and calculator interfaces, with a final int mode picked
 * at construction that changes behavior in evaluateFade, currentTimeMillis, test and toString.
 * Static helpers do deterministic bucketing: a value read from JSON metadata is turned into a
 * string, hashed with a rule's seed into a fraction, and checked against half-open ranges, so
 * hasUnmatchedRule reports whether a context falls outside any rule. Other members do transition
 * fit and fade math, reset a view after an animation, and handle task, RPC and HTTP results. Apart
 * from mode, no instance state exists.
 */
package ir.tapsell.plus;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

public final class SwitchableStub implements FadeCalculator, FitCalculator, ClearableHolder, ValueInterpolator, EventLogger, RequestManagerTreeNode, SuccessHandler, Callback, Action, ViewPropertyAnimatorListener, RewardItem, Condition, TaskResultHandler {
    /**
     * With mode 27 or 29, test returns true, toString uses the default form, currentTimeMillis
     * uses the wall clock and evaluateFade cross-fades.
     */
    public static final SwitchableStub DEFAULT_INSTANCE = new SwitchableStub(27);
    public static final SwitchableStub SECOND_INSTANCE = new SwitchableStub(29);
    public final int mode;

    public SwitchableStub(int i) {
        this.mode = i;
    }

    /**
     * Splits a total of 1 evenly, e.g. 4 gives four entries of 0.25; zero or negative counts give
     * an empty list.
     */
    public static List equalWeights(int i) {
        if (i <= 0) {
            return CollectionsKt.emptyList();
        }
        float f = 1.0f / i;
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(Float.valueOf(f));
        }
        return arrayList;
    }

    /**
     * The key defaults to "id"; a non-null entry in the second map wins over the first, and if
     * neither map has the key the value is the empty string.
     */
    public static Pair resolveParam(String str, Map map, Map map2) {
        String str2 = "";
        if (str == null) {
            str = "id";
        }
        if (map2.get(str) != null) {
            str2 = asString((JsonValue) map2.get(str));
        } else if (map.get(str) != null) {
            str2 = asString((JsonValue) map.get(str));
        }
        str2.length();
        return new Pair(str, str2);
    }

    // Hashes the value with the seed and maps it to a fraction in [0, 1); algorithms other than 1 and 2 give null.
    public static Float computeBucketValue(String str, Integer num, String str2) {
        if (num != null) {
            if (num.intValue() == 1) {
                // Algorithm 1 hashes value then seed and keeps the remainder modulo 1000, so a
                // remainder of 437 yields 0.437.
                return Float.valueOf(Float.parseFloat(new Hasher(5).hash(str + str2).mod(new BigNumber(1000)).toDecimalString()) / 1000.0f);
            } else if (num.intValue() == 2) {
                // Algorithm 2 hashes seed then value, hashes that result's decimal string again,
                // and keeps the remainder modulo 10000, e.g. 1234 yields 0.1234.
                BigNumber firstHash = new Hasher(5).hash(str2 + str);
                return Float.valueOf(Float.parseFloat(new Hasher(5).hash(firstHash.toDecimalString()).mod(new BigNumber(10000)).toDecimalString()) / 10000.0f);
            }
        }
        return null;
    }

    /**
     * Ranges are half-open: with pair (0.2, 0.5), 0.2 matches and 0.5 does not; a null pair never
     * matches.
     */
    public static boolean inRange(Float f, Pair pair) {
        return pair != null && f.floatValue() >= ((Number) pair.first).floatValue() && f.floatValue() < ((Number) pair.second).floatValue();
    }

    // True as soon as one rule's value is missing, not a literal, empty, or outside all of the rule's ranges.
    public static boolean hasUnmatchedRule(List list, Map map, RuleContext ruleContext) {
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // A null or empty rule list gives false, so having no rules never excludes.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                rules:
                while (it.hasNext()) {
                    BucketRule rule = (BucketRule) it.next();
                    String str2 = rule.key;
                    if (str2 == null) {
                        // A rule without a key looks up "id", the same default as resolveParam.
                        str2 = "id";
                    }
                    JsonValue kq = (JsonValue) MapUtils.getValue(str2, ruleContext.data.metadata);
                    if (!(kq instanceof NullValue) && CommonUtils.serializeJsonValue(kq) instanceof LiteralValue) {
                        int i = IntConstants.DEFAULT_MODE;
                        String asString = asString(kq);
                        if (asString.length() != 0) {
                            Integer num = rule.algorithm;
                            // A rule without an algorithm uses algorithm 2.
                            Float computeBucketValue = computeBucketValue(asString, num != null ? num : 2, rule.seed);
                            if (computeBucketValue != null) {
                                Iterable iterable2 = (Iterable) rule.ranges;
                                // A rule with an empty range list can never match, so it falls
                                // through to the true result.
                                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                                    Iterator it2 = iterable2.iterator();
                                    while (it2.hasNext()) {
                                        Pair pair = (Pair) it2.next();
                                        int i2 = IntConstants.DEFAULT_MODE;
                                        if (inRange(computeBucketValue, pair)) {
                                            // A matching range moves straight on to the next rule;
                                            // only a rule that reaches the return below stops the
                                            // loop.
                                            continue rules;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops a leading "v" and any "+" suffix, splits what remains with a splitter built from the
     * pattern [-.], appends "~" when there are exactly three parts, and joins the parts with "-"
     * after passing each through SwitchFunction(9).
     */
    public static String normalizeVersion(String str) {
        Pattern compile = Pattern.compile("^v|\\+.*$");
        String replaceAll = compile.matcher(str).replaceAll("");
        List parts = new StringSplitter("[-.]").split(replaceAll, 0);
        if (parts.size() == 3) {
            ArrayList arrayList = new ArrayList((Collection) parts);
            arrayList.add("~");
            parts = arrayList;
        }
        return CollectionsKt.joinToString((Iterable) parts, "-", "", "", -1, "...", new SwitchFunction(9));
    }

    /**
     * Multiplies by 10^4, rounds and divides back, e.g. 0.123456 becomes 1234.56, then 1235, then
     * 0.1235; NaN is logged and gives 0.
     */
    public static float roundTo4Places(float f) {
        float pow = (float) Math.pow(10.0d, 4.0d);
        float f2 = f * pow;
        if (!Float.isNaN(f2)) {
            return ((float) Math.round(f2)) / pow;
        }
        Logger3.log("Cannot round NaN value.");
        return 0.0f;
    }

    /**
     * Strings give their content, while null, JSON null and objects all give the empty string; any
     * other value gives its serialized form as text.
     */
    public static String asString(JsonValue jsonValue) {
        if (jsonValue instanceof StringValue) {
            return ((StringValue) jsonValue).content;
        }
        if (jsonValue instanceof NullValue) {
            return "";
        }
        if (jsonValue instanceof ObjectValue) {
            return "";
        }
        if (jsonValue == null) {
            return "";
        }
        return CommonUtils.serializeJsonValue(jsonValue).toString();
    }

    @Override
    public final void reset() {
    }

    /**
     * Moves both horizontal edges inward by half the width difference times f, e.g. widths 200 and
     * 100 at f = 0.5 move each edge by 25.
     */
    @Override
    public final void applyMask(RectF rectF, float f, FitResult result) {
        float abs = (Math.abs(result.endWidth - result.startWidth) / ((float) 2)) * f;
        rectF.left += abs;
        rectF.right -= abs;
    }

    /**
     * Linear interpolation between the integer start and end, truncated toward zero, e.g. 10 to 20
     * at 0.5 gives 15.
     */
    @Override
    public final Object interpolate(float f, Float f2, Float f3) {
        Number number = (Number) ((Integer) (Object) f2);
        Number number2 = (Number) ((Integer) (Object) f3);
        int intValue = number.intValue();
        return Integer.valueOf((int) (f * ((float) (number2.intValue() - intValue)) + ((float) intValue)));
    }

    @Override
    public final String getDescription() {
        return null;
    }

    /**
     * Mode 0 keeps the start alpha at 255 and only fades the end in; every other mode fades start
     * out and end in, with the flag false.
     */
    @Override
    public final FadeResult evaluateFade(float f, float f2, float f3) {
        int i = this.mode;
        if (i == 0) {
            return new FadeResult(255, TransitionMath.lerpInt(f2, 0, 255, f3, f), true);
        }
        return new FadeResult(TransitionMath.lerpInt(f2, 255, 0, f3, f), TransitionMath.lerpInt(f2, 0, 255, f3, f), false);
    }

    @Override
    public final void log(long j, String str) {
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * When task.j() is true, returns task.h() as a Bundle; otherwise it logs at debug level and
     * throws an IOException "SERVICE_NOT_AVAILABLE" with task.g() as its cause.
     */
    @Override
    public final Object handleResult(Task task) {
        try {
            if (task.j()) {
                return (Bundle) task.h();
            }
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.g())));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.g());
        } catch (Throwable thrown) {
            // The catch also covers the IOException above, which is rethrown unchanged through
            // sneakyThrow even though the method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Interpolates a shared value d between f5 and f7 and derives scale factors d / f5 and d / f7,
     * e.g. 100 and 200 with d = 150 give 1.5 and 0.75, which then scale f4 and f6.
     */
    @Override
    public final FitResult evaluateFit(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        float d = TransitionMath.lerp(f5, f7, f2, f3, f, true);
        float d1 = d / f5;
        float d2 = d / f7;
        return new FitResult(d1, d2, f4 * d1, d, f6 * d2, d);
    }

    /**
     * Masking applies to the start bounds only when the start is wider than the end.
     */
    @Override
    public final boolean shouldMaskStartBounds(FitResult result) {
        return result.startWidth > result.endWidth;
    }

    /**
     * Mode 21 reads SystemClock.elapsedRealtime; every other mode, 0 included, reads
     * System.currentTimeMillis.
     */
    public final long currentTimeMillis() {
        int i = this.mode;
        return i != 0 ? i != 21 ? System.currentTimeMillis() : SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    @Override
    public final void onAnimationCancel(View view) {
    }

    /**
     * Restores full opacity and zero horizontal offset once the animation finishes.
     */
    @Override
    public final void onAnimationEnd(View view) {
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    /**
     * Only a response with a non-null body is recorded through ResponseTracker.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null) {
            ResponseTracker.markReceived();
        }
    }

    /**
     * A bundle containing the "google.messenger" key is replaced by a completed task with a null
     * result; any other bundle, null included, is passed through.
     */
    @Override
    public final ResultTask onSuccess(Object obj) {
        Bundle bundle = (Bundle) obj;
        int i = RpcHelper.counter;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskUtils.forResult((Bundle) null);
        }
        return TaskUtils.forResult(bundle);
    }

    @Override
    public final void run() {
    }

    /**
     * Mode 5 rejects everything; every other mode accepts every object.
     */
    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        if (i == 5) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return this.mode != 4 ? super.toString() : "EmptyAction";
    }

    /**
     * Fixes mode at 10.
     */
    public SwitchableStub(com.bumptech.glide.manager.d d, FragmentManager fragmentManager) {
        this.mode = 10;
    }

    /**
     * Fixes mode at 14.
     */
    public SwitchableStub(SwitchableStub switchableStub) {
        this.mode = 14;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
