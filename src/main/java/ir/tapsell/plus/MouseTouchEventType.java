/*
 * Mouse and touch event kinds that serialize as their ordinal number through a JsonStreamWriter.
 */
package ir.tapsell.plus;

import java.io.IOException;

public enum MouseTouchEventType implements Serializer {
    MouseUp,
    MouseDown,
    Click,
    ContextMenu,
    DblClick,
    Focus,
    Blur,
    TouchStart,
    TouchMove_Departed,
    TouchEnd,
    TouchCancel;

    /**
     * Writes ordinal() as a number, for example Click as 2, so adding or reordering constants
     * changes the serialized values.
     */
    @Override
    public void serialize(JsonWriterBase jsonWriterBase, SerializationContext parent) throws IOException {
        long ordinalValue = ordinal();
        ((JsonStreamWriter) jsonWriterBase).value(ordinalValue);
    }
}
