/*
 * Lite message with an optional metadata message and a list of items, read through getMetadata and
 * getItemsList. dynamicMethod serves the schema info, instances, builders, the default instance
 * and a parser. The parser is created lazily, once, with double-checked locking on the volatile
 * PARSER field, so concurrent first calls end up sharing one parser.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ProtoItemsContainer extends ProtoLiteMessage {
  private static volatile ProtoParser PARSER;
  private static final ProtoItemsContainer DEFAULT_INSTANCE = new ProtoItemsContainer();
  private int bitField0;
  private ProtoMetadata metadata;
  /**
   * Starts as the shared empty list rather than null, so a fresh message reports no items.
   */
  private ProtoList items = ProtoEmptyList.EMPTY;

  static {
    ProtoLiteMessage.registerDefaultInstance(ProtoItemsContainer.class, DEFAULT_INSTANCE);
  }

  // Dispatches on a one-based index: 1 initialized flag, 3 schema info, 4 new instance,
  // 5 builder, 6 default instance, 7 lazily created parser.
  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        // ProtoItem.class names the element type of the repeated items field for the schema.
        Object[] fields = {"", "", ProtoItem.class, ""};
        return new ProtoLiteSchemaInfo(DEFAULT_INSTANCE, "", fields);
      }
      case 3:
        return new ProtoItemsContainer();
      case 4:
        return new ProtoLiteBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoItemsContainer.class) {
            // Read again under the lock so that a thread which waited reuses the parser another
            // thread just made.
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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

  public final List getItemsList() {
    return items;
  }

  public final ProtoMetadata getMetadata() {
    ProtoMetadata metadata = this.metadata;
    // An unset metadata message reads as ProtoMetadata's default instance, so callers get a value
    // without checking for presence.
    return metadata == null ? ProtoMetadata.getDefaultInstance() : metadata;
  }
}
