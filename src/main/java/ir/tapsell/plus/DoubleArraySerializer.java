/*
 * Serializes double arrays element by element. writeContent encodes the first size values, and
 * reading appends each decoded value to a growable builder, which starts either from empty() or
 * from an existing array through toBuilder.
 */
package ir.tapsell.plus;

public final class DoubleArraySerializer extends PrimitiveArrayBaseSerializer {
   /**
    * Shared instance that uses the double element serializer.
    */
   public static final DoubleArraySerializer DEFAULT_INSTANCE = new DoubleArraySerializer(DoubleSerializer.instance);

   public DoubleArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final int sizeOf(Object array) {
      double[] doubles = (double[])array;
      return doubles.length;
   }

   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      DoubleArrayBuilder arrayBuilder = (DoubleArrayBuilder)builder;
      double value = decoder.decodeDoubleElement(this.descriptor, index);
      Counter.increment(arrayBuilder);
      double[] buffer = arrayBuilder.buffer;
      // position is read and then incremented, so values land at 0, 1, 2 in decode order.
      int position = arrayBuilder.position++;
      buffer[position] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      double[] doubles = (double[])array;
      DoubleArrayBuilder arrayBuilder = new DoubleArrayBuilder();
      // The given array itself becomes the buffer, with position at its end; e.g. a 3-element
      // array continues filling at index 3.
      arrayBuilder.buffer = doubles;
      arrayBuilder.position = doubles.length;
      arrayBuilder.ensureCapacity(10);
      return arrayBuilder;
   }

   @Override
   public final Object empty() {
      return new double[0];
   }

   @Override
   public final void writeContent(ElementEncoder encoder, Object content, int size) {
      double[] doubles = (double[])content;

      for(int i = 0; i < size; ++i) {
         encoder.encodeDoubleElement(this.descriptor, i, doubles[i]);
      }

   }
}
