/*
 * Streaming JSON deserializer whose id chooses the object shape. Id 0 reads a feedback body, 1
 * reads a container holding a rendering system name and a list of windows, and any other id reads
 * a view element. The container gives each window to a fresh reader with id 2, and an element
 * reuses this reader for its children, so element trees of any depth parse recursively.
 * Unrecognised keys are not dropped; they are kept in a per-object unknownFields map.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.HashMap;

public final class ElementJsonReader implements JsonReaderDeserializer {
    public final int id;

    public ElementJsonReader(final int id) {
        this.id = id;
    }

    @Override
    public final Object deserialize(final JsonInputReader reader, final SerializationContext context) {
        final int id = this.id;
        // Declared outside the switch, but each of these locals is used by one branch only.
        HashMap unknownFields = null;
        String renderingSystem = null;
        EventId eventId = null;
        switch (id) {
            case 0: {
                reader.beginObject();
                String name = null;
                String email = null;
                String comments = null;
                HashMap feedbackUnknownFields = null;
                // Keys are consumed while the next token is a name, which stops at the closing
                // brace. A key that appears twice keeps its last value.
                while (reader.peek() == JsonTokenKind.NAME) {
                    final String fieldName = reader.nextName();
                    switch (fieldName) {
                        case "comments":
                            comments = reader.nextString();
                            continue;
                        case "name":
                            name = reader.nextString();
                            continue;
                        case "email":
                            email = reader.nextString();
                            continue;
                        // event_id must be a non-null string, unlike the optional text fields.
                        case "event_id":
                            eventId = new EventId(reader.nextNonNullString());
                            continue;
                        default:
                            // The unknown-field map is created lazily, so it stays null when every
                            // key is recognised.
                            if (feedbackUnknownFields == null) {
                                feedbackUnknownFields = new HashMap<>();
                            }
                            reader.readUnknownField(context, feedbackUnknownFields, fieldName);
                            continue;
                    }
                }
                reader.endObject();
                // The required field is checked only after the whole object is read. For
                // {"name":"a"} the error is logged at ERROR through the context, and the same
                // IllegalStateException is thrown.
                if (eventId == null) {
                    final IllegalStateException ex = new IllegalStateException("Missing required field \"event_id\"");
                    context.log(LogLevel.ERROR, "Missing required field \"event_id\"", ex);
                    throw ex;
                }
                final FeedbackPostBody body = new FeedbackPostBody(eventId, name, email, comments);
                body.unknownFields = feedbackUnknownFields;
                return body;
            }
            case 1: {
                reader.beginObject();
                ArrayList windows = null;
                HashMap containerUnknownFields = null;
                while (reader.peek() == JsonTokenKind.NAME) {
                    final String fieldName = reader.nextName();
                    // A key other than rendering_system or windows goes to the unknown map,
                    // windows is parsed as a list of elements, and what is left is
                    // rendering_system.
                    if (!fieldName.equals("rendering_system")) {
                        if (!fieldName.equals("windows")) {
                            if (containerUnknownFields == null) {
                                containerUnknownFields = new HashMap<>();
                            }
                            reader.readUnknownField(context, containerUnknownFields, fieldName);
                            continue;
                        }
                        windows = reader.readList(context, new ElementJsonReader(2));
                        continue;
                    }
                    renderingSystem = reader.nextString();
                }
                reader.endObject();
                // No field is required here; either may be null if its key is absent.
                final WindowsContainer container = new WindowsContainer(renderingSystem, windows);
                container.unknownFields = containerUnknownFields;
                return container;
            }
            default: {
                final ElementData elementData = new ElementData();
                reader.beginObject();
                while (reader.peek() == JsonTokenKind.NAME) {
                    final String fieldName = reader.nextName();
                    // All element fields are optional. Numeric ones are read as doubles, and
                    // fields that are not present keep ElementData's defaults.
                    switch (fieldName) {
                        case "rendering_system":
                            elementData.renderingSystem = reader.nextString();
                            continue;
                        case "identifier":
                            elementData.identifier = reader.nextString();
                            continue;
                        case "height":
                            elementData.height = reader.nextDouble();
                            continue;
                        case "x":
                            elementData.x = reader.nextDouble();
                            continue;
                        case "y":
                            elementData.y = reader.nextDouble();
                            continue;
                        case "tag":
                            elementData.tag = reader.nextString();
                            continue;
                        case "type":
                            elementData.type = reader.nextString();
                            continue;
                        case "alpha":
                            elementData.alpha = reader.nextDouble();
                            continue;
                        case "width":
                            elementData.width = reader.nextDouble();
                            continue;
                        case "children":
                            // Passing this makes each child parse as an element too, so nesting
                            // recurses until a children list is empty or absent.
                            elementData.children = reader.readList(context, this);
                            continue;
                        case "visibility":
                            elementData.visibility = reader.nextString();
                            continue;
                        default:
                            if (unknownFields == null) {
                                unknownFields = new HashMap<>();
                            }
                            reader.readUnknownField(context, unknownFields, fieldName);
                            continue;
                    }
                }
                reader.endObject();
                elementData.unknownFields = unknownFields;
                return elementData;
            }
        }
    }
}
