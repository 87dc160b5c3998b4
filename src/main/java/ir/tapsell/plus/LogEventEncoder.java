/*
 * Encodes a LogSourceMetrics into an EncoderSink as two keyed fields, logSource and
 * logEventDropped. The static block gives each FieldKey an unmodifiable property map with a single
 * FieldTag entry, built with tag 1 for logSource and tag 2 for logEventDropped.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldKey logSourceKey;
    public static final FieldKey logEventDroppedKey;

    static {
        ConfigBuilder builder1 = ConfigBuilder.create();
        builder1.tag = 1;
        // Each key uses its own builder, so the two tag values never share one config object.
        HashMap properties1 = InlineHelpers.singletonHashMap(FieldTag.class, builder1.build());
        logSourceKey = new FieldKey("logSource", InlineHelpers.unmodifiableMapOf(properties1));
        ConfigBuilder builder2 = ConfigBuilder.create();
        builder2.tag = 2;
        HashMap properties2 = InlineHelpers.singletonHashMap(FieldTag.class, builder2.build());
        logEventDroppedKey = new FieldKey("logEventDropped", InlineHelpers.unmodifiableMapOf(properties2));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        LogSourceMetrics snapshot = (LogSourceMetrics) obj;
        EncoderSink context = (EncoderSink) ctx;
        context.add(logSourceKey, snapshot.logSource);
        context.add(logEventDroppedKey, snapshot.logEventDropped);
    }
}
