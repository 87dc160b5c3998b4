/*
 * Immutable pair of an enabled flag and a label, copied from a JsonWriter's first and second
 * slots; DEFAULT is built from a writer whose first slot is FALSE.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class FlagOptions implements Defaults3 {
    public static final FlagOptions DEFAULT;

    public final boolean enabled;
    public final String label;

    static {
        JsonWriter jsonWriter = new JsonWriter(5, false);
        jsonWriter.first = Boolean.FALSE;
        DEFAULT = new FlagOptions(jsonWriter);
    }

    public FlagOptions(final JsonWriter jsonWriter) {
        // first must hold a Boolean: a null fails on unboxing and any other type fails on the
        // cast.
        this.enabled = (Boolean) jsonWriter.first;
        this.label = (String) jsonWriter.second;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof FlagOptions && MapBase.areEqual(null, null) && this.enabled == ((FlagOptions) o).enabled && MapBase.areEqual(this.label, ((FlagOptions) o).label));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { null, this.enabled, this.label });
    }
}
