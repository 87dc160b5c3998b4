/*
 * A second message type without instance fields, with the same layout: the static block registers
 * its DEFAULT_INSTANCE, and dynamicMethod returns new instances, a builder over that instance,
 * schema info, or the instance itself.
 */
package ir.tapsell.plus;

public final class ProtoDefaultMessageV2 extends GeneratedMessage {
  private static final ProtoDefaultMessageV2 DEFAULT_INSTANCE = new ProtoDefaultMessageV2();

  static {
    GeneratedMessage.registerDefaultInstance(ProtoDefaultMessageV2.class, DEFAULT_INSTANCE);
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
        return new ProtoDefaultMessageV2();
      case 4:
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Unhandled indices, 2 among them, throw a NullPointerException through throw null.
        throw null;
    }
  }
}
