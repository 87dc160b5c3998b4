package ir.tapsell.plus;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/** Merged R8 class; id 6 is RxJava's Array2Func: applies the two-argument value to an array's pair. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComponentHolder implements Function<Object[], Object> {
    public final Object value;
    public final int id;

    public ComponentHolder(Object value, int id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public Object apply(Object[] items) throws Exception {
        return ((BiFunction) value).apply(items[0], items[1]);
    }
}
