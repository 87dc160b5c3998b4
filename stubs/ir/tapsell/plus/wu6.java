/*
 * Stand-in for the GrowthBook feature-flag SDK under its obfuscated name. The SDK's platform
 * artifacts (io.growthbook.sdk:GrowthBook-android / -jvm) are not served here. It evaluates
 * nothing remotely and makes no request: a feature's value is the one its context was given, or
 * none.
 */
package ir.tapsell.plus;

public final class wu6 {
    private final np0 context;

    public wu6(np0 context, cq0 networkClient, zp0 cache, boolean enabled) {
        this.context = context;
    }

    /** The result of feature key; its value b is null for a feature the context does not have. */
    public Result a(String key) {
        return new Result(context.b.get(key));
    }

    public static final class Result {
        /** The value: gq0 for a string, bq0 for a number, Boolean for a flag. */
        public final Object b;

        Result(Object value) {
            this.b = value;
        }
    }
}
