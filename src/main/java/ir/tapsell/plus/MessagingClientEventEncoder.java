/*
 * Encoder that writes a MessagingClientEventWrapper as a single field, messagingClientEvent, using
 * a descriptor built once when the class loads.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {

    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor MESSAGINGCLIENTEVENT_DESCRIPTOR;

    static {
        ConfigBuilder config = ConfigBuilder.builder();
        config.tag = 1;
        // The config with tag 1 is stored under LogEvent2.class in an unmodifiable map held by the
        // descriptor.
        MESSAGINGCLIENTEVENT_DESCRIPTOR = new FieldDescriptor("messagingClientEvent", StringFormatter.unmodifiable(StringFormatter.mapOf(LogEvent2.class, config.build())));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both arguments are cast, so any other value type or context type throws
        // ClassCastException.
        MessagingClientEventWrapper wrapper = (MessagingClientEventWrapper) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(MESSAGINGCLIENTEVENT_DESCRIPTOR, wrapper.messagingClientEvent);
    }
}
