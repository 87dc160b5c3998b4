/*
 * Message type that declares no instance fields and keeps one DEFAULT_INSTANCE, registered with
 * GeneratedMessage when the class loads. dynamicMethod hands out that instance, fresh instances,
 * builders bound to it, and schema info built on it.
 */
package ir.tapsell.plus;

public final class ProtoDefaultMessage extends GeneratedMessage {
  private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();

  static {
    GeneratedMessage.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
  }

  // Dispatches on a one-based index: 1 initialized flag, 3 schema info, 4 new instance,
  // 5 builder, 6 default instance.
  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new ProtoDefaultMessage();
      case 4:
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Any index not handled, including 2, ends in throw null, which raises a
        // NullPointerException.
        throw null;
    }
  }
}
