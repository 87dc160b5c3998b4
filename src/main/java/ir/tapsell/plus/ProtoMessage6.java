/*
 * Protocol-buffer-lite message with one repeated items field. One default instance is registered
 * when the class initializes and backs newBuilder, getDefaultInstance and the parser.
 * dynamicMethod answers the runtime's requests by number. addAllItems makes the list mutable by
 * copying it before appending.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

public final class ProtoMessage6 extends ProtoMessageBase {
    /**
     * Created lazily by dynamicMethod. volatile lets the unlocked first read see a fully built
     * parser.
     */
    private static volatile ProtoParser PARSER;
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, which is not mutable, so the first addAllItems replaces it
     * with a copy.
     */
    private ProtoList items = ProtoEmptyList.EMPTY;

    static {
        ProtoMessage6 protoMessage6 = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage6;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage6.class, protoMessage6);
    }

    public static ListSubmitter newBuilder() {
        return (ListSubmitter) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        ProtoParser protoParser;
        // Switching on i - 1 maps i = 1, 3, 4, 5, 6, 7 to cases 0, 2 to 6. Any other i, including
        // 2, reaches throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListEntryMessage.class});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ListSubmitter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: return a parser that already exists without locking,
                // else check again under the class lock so only one LazyMessageParser is stored.
                ProtoParser currentParser = PARSER;
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (ProtoMessage6.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new LazyMessageParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    public final List getItemsList() {
        return this.items;
    }

    public final void addAllItems(ArrayList arrayList) {
        ProtoList protoList = this.items;
        // Copy before the first add so the shared empty list, or an immutable list, is never
        // changed in place.
        if (!((ProtoListBase) protoList).isMutable) {
            this.items = ObjectWrapperUtils.mutableCopy(protoList);
        }
        ProtoMessageRoot.addAll(arrayList, this.items);
    }
}
