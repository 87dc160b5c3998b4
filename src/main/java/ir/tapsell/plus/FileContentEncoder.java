/*
 * Writes a FileContent to an EncoderSink as two named fields, filename and then contents, through
 * the shared INSTANCE. The values are read through a cast to FileContentImpl, so the object passed
 * in must be of that class.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class FileContentEncoder implements ValueEncoder {
    public static final FileContentEncoder INSTANCE = new FileContentEncoder();
    public static final FieldKey filenameField = FieldKey.of("filename");
    public static final FieldKey contentsField = FieldKey.of("contents");

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        FileContent snapshot = (FileContent) obj;
        EncoderSink sink = (EncoderSink) ctx;
        sink.add(filenameField, ((FileContentImpl) snapshot).filename);
        sink.add(contentsField, ((FileContentImpl) snapshot).contents);
    }
}
