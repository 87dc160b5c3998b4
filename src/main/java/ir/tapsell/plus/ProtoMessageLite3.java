/*
 * Message type on ProtoMessageBase that keeps one shared default instance and answers numbered
 * requests through dynamicMethod: schema info, new instances, builders, the default instance and a
 * lazily created parser. The static initializer registers the default instance before any of those
 * requests can use it.
 */
package ir.tapsell.plus;

public final class ProtoMessageLite3 extends ProtoMessageBase {
    private static final ProtoMessageLite3 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField;
    private int status;
    private ProtoList items;

    public ProtoMessageLite3() {
        // A new instance starts with status 1 and the shared empty list, so items is not null on a
        // fresh message.
        status = 1;
        items = ProtoEmptyList.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessageLite3();
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The cases are offset by one: requests 1, 3, 4, 5, 6 and 7 are handled, while 2 and any
        // other number reach the default branch and throw NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objects = {"", "", EnumVerifiers.statusVerifier, "", EventMessage.class};
                final ProtoMessageLite3 defaultInstance = ProtoMessageLite3.DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoMessageLite3();
            }
            case 4: {
                return new MessageDefaultInstance(ProtoMessageLite3.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageLite3.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser protoParser;
                // Double-checked locking: the volatile field lets this unlocked read see a fully
                // built parser, and the second check under the class lock stops two threads from
                // each creating one.
                if ((protoParser = ProtoMessageLite3.PARSER) == null) {
                    synchronized (ProtoMessageLite3.class) {
                        protoParser = ProtoMessageLite3.PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyMessageParser(ProtoMessageLite3.DEFAULT_INSTANCE);
                            ProtoMessageLite3.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            default: {
                throw null;
            }
        }
    }
}
