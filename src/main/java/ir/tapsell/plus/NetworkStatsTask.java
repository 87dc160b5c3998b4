/*
 * Background task that gathers three statistics for one network over a time window and records
 * them into a shared message builder. execute calls the inherited reflected method with the
 * network's capabilities and the window bounds. It then parses the returned string into a map and
 * copies its values into the NetworkSignals message.
 */
package ir.tapsell.plus;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetworkStatsTask extends BaseTask {
    public final CapabilitiesHolder capabilities;
    public final long windowStart;
    public final long windowEnd;

    public NetworkStatsTask(final ExecutionContext context, final RequestInfo info, final int i, final CapabilitiesHolder capabilitiesHolder, final long windowStart, final long windowEnd) {
        super(context, "0RGuaC1LZ8p4RZIWK5IFPvVh1XqX7pdLKGQgqTXZ1mkub6VwNtebK8xyUGpHkvMn", "mIfHHxfuLpnD2aRVhLH7mO1nP1mt+jty2OsmyPjq6Lx=", info, i, 11);
        this.capabilities = capabilitiesHolder;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        final CapabilitiesHolder capabilities = this.capabilities;
        // Without a capabilities holder the task does nothing.
        if (capabilities != null) {
            // The null receiver means method must be static. It takes the capabilities, then the
            // window start and end.
            final String s = (String) method.invoke(null, (NetworkCapabilities) capabilities.networkCapabilities, this.windowStart, this.windowEnd);
            final NetworkStats stats = new NetworkStats();
            final HashMap values = StatsParser.parseValues(s);
            // Map keys 0, 1 and 2 fill primary, secondary and tertiary. If parsing yields no map,
            // the stats object keeps its defaults.
            if (values != null) {
                stats.primary = (Long) values.get(0);
                stats.secondary = (Long) values.get(1);
                stats.tertiary = (Long) values.get(2);
            }
            final MessageBuilder builder = this.builder;
            // The builder is shared, so all writes happen under its lock, and ensureMutable runs
            // before each setter so the message can be changed.
            synchronized (builder) {
                final long primary = stats.primary;
                builder.ensureMutable();
                ((NetworkSignals) builder.message).setPrimary(primary);
                // Negative values mean the statistic is not available.
                if ((Long) stats.secondary >= 0L) {
                    final long secondary = (Long) stats.secondary;
                    builder.ensureMutable();
                    ((NetworkSignals) builder.message).setSecondary(secondary);
                }
                if ((Long) stats.tertiary >= 0L) {
                    final long tertiary = (Long) stats.tertiary;
                    builder.ensureMutable();
                    ((NetworkSignals) builder.message).setTertiary(tertiary);
                }
            }
            return;
        }
    }
}
