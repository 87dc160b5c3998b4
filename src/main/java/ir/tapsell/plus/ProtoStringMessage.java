/*
 * Defines a message with name, subConfig and version fields whose setters record each field's
 * presence in bitField0; builders come from the shared default instance. dispatchMethod maps
 * codes: 1 gives byte 1, 3 a ProtoInfo, 4 a new message, 5 a ProtoBuilder2, 6 the default instance
 * and 7 a parser created once. Any other code throws a NullPointerException.
 */
package ir.tapsell.plus;

public final class ProtoStringMessage extends ProtoMessageBase {
  private static volatile MessageParser PARSER;
  private static final ProtoStringMessage DEFAULT_INSTANCE;

  static {
    ProtoStringMessage message = new ProtoStringMessage();
    DEFAULT_INSTANCE = message;
    registerDefaultInstance(ProtoStringMessage.class, message);
  }

  /**
   * Presence bits are 1 for name, 2 for subConfig and 4 for version; for example, setting name and
   * version leaves 5.
   */
  private int bitField0;
  private String name = "";
  private SubConfig subConfig;
  private String version = "";

  public static ProtoBuilder2 newBuilder() {
    return (ProtoBuilder2) DEFAULT_INSTANCE.createBuilder();
  }

  public final String getName() {
    return name;
  }

  public final void setName(String name) {
    // A null name throws NullPointerException here, before the bit or the field changes.
    name.getClass();
    bitField0 |= 1;
    this.name = name;
  }

  public final void setSubConfig(SubConfig subConfig) {
    this.subConfig = subConfig;
    bitField0 |= 2;
  }

  public final void setVersion(String version) {
    version.getClass();
    bitField0 |= 4;
    this.version = version;
  }

  @Override
  public final Object dispatchMethod(int input) {
    switch (input - 1) {
      case 0:
        return (byte) 1;

      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", ""});
      case 4:
        return new ProtoBuilder2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER makes all threads share one
        // LazyMessageParser.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoStringMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;

      case 3:
        return new ProtoStringMessage();
    }

    throw null;
  }
}
