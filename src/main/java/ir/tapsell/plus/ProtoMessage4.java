/*
 * Message class with two int fields and a bit mask, driven by a framework that calls dynamicMethod
 * with a MethodToInvoke and switches on its ordinal. One default instance is registered when the
 * class loads, and it is returned for default and builder requests. The parser is created lazily,
 * on the first request for it.
 */
package ir.tapsell.plus;

public final class ProtoMessage4 extends GeneratedMessage2 {

  private static volatile ProtoParser2 PARSER;

  private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

  private int bits;


  private int firstField;

  public final int getFirstField() {
    return this.firstField;
  }


  private int secondField;

  public final int getSecondField() {
    return this.secondField;
  }

  static {
    // Registration runs in the static initializer, right after DEFAULT_INSTANCE is built, so the
    // instance exists before any lookup.
    GeneratedMessage2.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage4 getDefaultInstance () {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage2 other) {
    // Ordinals 0 and 2 to 6 are handled; any other ordinal reaches throw null, which throws
    // NullPointerException.
    switch (method.ordinal()) {
      case 0:
        // Ordinal 0 always answers with byte 1.
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[]{"", "", ""};

        RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);

        return messageInfo;
      }
      case 3:
        return new ProtoMessage4();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // re-read inside the lock keeps a second parser from being made.
        ProtoParser2 parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage4.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
      default:
        throw null;
    }

  }
}
