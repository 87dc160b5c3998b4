/*
 * Glide lazy header that yields the fixed string it was built with; equality and hash code follow
 * that string, so two factories with equal text compare equal.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public final class StringHeaderFactory implements LazyHeaderFactory {
    public final String value;

    /**
     * str must be non-null, because equals and hashCode dereference it.
     */
    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override // com.bumptech.glide.load.model.LazyHeaderFactory
    public final String buildHeader() {
        return this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            return this.value.equals(((StringHeaderFactory) o).value);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Debug text built by StringFormatter from a prefix, the value and a closing quote and
        // brace.
        return StringFormatter.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
