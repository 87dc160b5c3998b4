/*
 * Single-method contract taking a JsonWriterBase and a SerializationContext; implementations may
 * throw IOException.
 */
package ir.tapsell.plus;

import java.io.IOException;

public interface Serializer {
  void serialize(JsonWriterBase jsonWriterBase, SerializationContext serializationContext) throws IOException;
}
