/*
 * Value object for three clock readings that are compared and hashed across all three fields.
 * hashCode folds each long into an int by XORing its high and low halves, then mixes the three
 * with the multiplier 1000003, so equal readings give equal hashes. toString lists the readings in
 * epoch, elapsed, uptime order.
 */
package ir.tapsell.plus;

public final class StartupTime extends AbstractTimestamp {
    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The arguments come in the order epoch, elapsed, uptime, which differs from the order the
     * fields are declared.
     */
    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractTimestamp) {
            StartupTime abstractTimestamp = (StartupTime) obj;
            if (this.epochMillis == abstractTimestamp.epochMillis && this.elapsedRealtime == abstractTimestamp.elapsedRealtime && this.uptimeMillis == abstractTimestamp.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // The int multiplications overflow and wrap; the hash depends only on the three readings.
        return ((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) ((uptime >>> 32) ^ uptime));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StartupTime{epochMillis=");
        builder.append(this.epochMillis);
        builder.append(", elapsedRealtime=");
        builder.append(this.elapsedRealtime);
        builder.append(", uptimeMillis=");
        return HashCombiner.combine(builder, this.uptimeMillis, "}");
    }
}
