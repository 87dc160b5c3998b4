/*
 * Read-only iterator with two modes chosen by constructor. In mode 0, built from a
 * CountedIterable, it lazily drops the first count elements of the sequence and then yields the
 * rest. In mode 1, built from a plain iterator, it wraps each element in an IndexedItem carrying
 * its zero-based index. position is the only changing state; both hasNext and next consult it, and
 * remove always throws.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class SkippingIterator implements Iterator, IteratorMarker {
    public final Iterator source;

    /**
     * In mode 0 this is how many leading elements are still to skip, counting down to 0. In mode 1
     * it is the next index to hand out, counting up from 0.
     */
    public int position;

    public final int mode;

    public SkippingIterator(Iterator iterator) {
        this.mode = 1;
        this.source = iterator;
    }


    public SkippingIterator(CountedIterable iterable) {
        this.mode = 0;
        this.source = iterable.sequence.iterator();
        // Skipping is deferred to the first hasNext or next call, not done here.
        this.position = iterable.count;
    }


    @Override
    public final boolean hasNext() {
        int i = this.mode;
        Iterator it = this.source;
        switch (i) {
            case 0:
                // Skip the remaining leading elements first
                while (this.position > 0 && it.hasNext()) {
                    it.next();
                    this.position--;
                }
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        Iterator it = this.source;
        switch (i) {
            case 0:
                while (true) {
                    int i2 = this.position;
                    // For example, with count 2 over [a, b, c, d], the first next skips a and b
                    // and returns c. If the source runs out while skipping, the source's own next
                    // throws.
                    if (i2 > 0 && it.hasNext()) {
                        it.next();
                        this.position--;
                    } else {
                        return it.next();
                    }
                }
            default:
                int i3 = this.position;
                this.position = i3 + 1;
                // After Integer.MAX_VALUE elements the index wraps negative, and the overflow
                // helper is called instead of returning a negative index.
                if (i3 < 0) {
                    CollectionHelpers.throwIndexOverflow();
                    throw null;
                }
                Object next = it.next();
                return new IndexedItem(i3, next);
        }
    }
}
