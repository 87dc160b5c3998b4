/*
 * Writes any value as its hashCode in hexadecimal number style, under this adapter's field
 * descriptor.
 */
package ir.tapsell.plus;

public final class HexHashCodeAdapter extends ValueAdapter {
    @Override
    public final void write(ValueWriter writer, Object obj) {
        writer.writeValue(obj.hashCode(), NumberStyle.HEX, (FieldDescriptor) this.descriptor);
    }

    public HexHashCodeAdapter(FieldDescriptor descriptor, int i) {
        super(descriptor, i);
    }
}
