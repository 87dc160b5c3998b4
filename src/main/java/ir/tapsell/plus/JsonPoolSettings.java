/*
 * Reads the pool size once, at class load, from the system property
 * kotlinx.serialization.json.pool.size, falling back to 2097152.
 */
package ir.tapsell.plus;

public abstract class JsonPoolSettings {

    public static final int poolSize;

    static {
        Object property;
        {
            String propertyName = "kotlinx.serialization.json.pool.size";
            try {
                String value = System.getProperty(propertyName);
                // throws when the property is not set
                value.getClass();
                property = StringConversions.toIntOrNull(value);
            } catch (Throwable th) {
                property = new ResultFailure(th);
            }
            // Any failure, including an unset property, becomes null here, and a null conversion
            // result also reaches the default. For example, a value of 4096 that converts to an
            // Integer gives a pool size of 4096.
            if (property instanceof ResultFailure) {
                property = null;
            }
        }
        Integer num = (Integer) property;
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
