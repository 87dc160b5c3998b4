/*
 * Names a collection type from its element descriptor and a kind code: kind 0 reports
 * kotlin.Array, and every other kind value, negative ones included, reports
 * kotlin.collections.ArrayList.
 */
package ir.tapsell.plus;

public final class ArrayDescriptor extends CollectionDescriptor {
    public final int kind;

    public ArrayDescriptor(final ElementDescriptor elementDescriptor, final int kind) {
        super(elementDescriptor);
        this.kind = kind;
    }

    @Override
    public final String typeName() {
        switch (this.kind) {
            case 0: {
                return "kotlin.Array";
            }
            default: {
                return "kotlin.collections.ArrayList";
            }
        }
    }
}
