/*
 * Provides a message type with no fields whose dispatchMessageMethod answers by code. Code 1 gives
 * byte 1, 3 a ProtoRawInfo and 5 a ProtoMessageWrapper over the shared default instance, 4 a new
 * message and 6 the default instance itself; any other code throws a NullPointerException.
 */
package ir.tapsell.plus;

public final class ProtoMessageLite extends LiteProtoBase {
  private static final ProtoMessageLite DEFAULT_INSTANCE;

  static {
    ProtoMessageLite message = new ProtoMessageLite();
    registerDefaultInstance(ProtoMessageLite.class, message);
    DEFAULT_INSTANCE = message;
  }

  @Override
  public final Object dispatchMessageMethod(int input) {
    switch (input - 1) {
      case 0:
        return (byte) 1;

      case 2:
        return new ProtoRawInfo(DEFAULT_INSTANCE, "", null);
      case 4:
        return new ProtoMessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 3:
        return new ProtoMessageLite();
    }
    throw null;
  }
}
