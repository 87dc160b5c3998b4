/*
 * Supplier that returns one field of a ContentHolder picked by id: 0 gives third, 1 gives second,
 * and any other id gives first.
 */
package ir.tapsell.plus;

public final class IndexedValueGetter implements ComponentFactory {
    public final int id;
    public final ContentHolder holder;

    public IndexedValueGetter(final ContentHolder holder, final int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final int id = this.id;
        final ContentHolder holder = this.holder;
        switch (id) {
            case 0: {
                return holder.third;
            }
            case 1: {
                return holder.second;
            }
            default: {
                return holder.first;
            }
        }
    }
}
