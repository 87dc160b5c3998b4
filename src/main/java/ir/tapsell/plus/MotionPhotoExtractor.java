/*
 * Detects a JPEG that carries an embedded video described by XMP metadata, then extracts it
 * through a small state machine kept in state. sniff peeks through segments for an XMP block whose
 * presence flag equals 1. read consumes segment markers (state 0), lengths (state 1) and bodies
 * (state 2), and turns the first usable XMP block into a MotionPhotoDescription whose video start
 * becomes motionPhotoOffset. At marker 65498, read either ends output or moves to state 4, which
 * waits for the input to reach that offset. State 4 then hands reading to a JpegExtractor over an
 * input wrapped with the offset (state 5); state 6 means finished.
 */
package ir.tapsell.plus;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MotionPhotoExtractor implements Extractor {
    /**
     * Buffer reused for marker and length reads; setLimit sets its window before each peek or
     * read, and the XMP branch of sniff sets it to a whole segment's length.
     */
    public final BoxReader scratch = new BoxReader(2);
    /**
     * Step read performs next: 0 marker, 1 length, 2 segment body, 4 wait for offset, 5 delegate,
     * 6 done; seek to position 0 sets it back to 0.
     */
    public int state;
    public JpegExtractor jpegExtractor;
    public MotionPhotoDescription motionPhotoDescription;
    /**
     * Stays -1 until an XMP block yields a description; a value other than -1 when marker 65498
     * arrives is what sends read to state 4.
     */
    public long motionPhotoOffset = -1L;
    /**
     * Rebuilt in state 5 whenever it is null or the caller passes an input object other than
     * input.
     */
    public DefaultExtractorInput offsetReader;
    public ExtractorInput input;
    public ExtractorOutput output;
    /**
     * segmentMarker and segmentLength pass data from state 0 to 1 to 2, so each segment must go
     * through those states in that order.
     */
    public int segmentMarker;
    public int segmentLength;

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // The stream must begin with 65496; anything else is rejected before any segment is
        // scanned.
        scratch.setLimit(2);
        input.peekFully(0, 2, scratch.data);
        if (scratch.readUnsignedShort() != 65496) {
            return false;
        }

        // Each peekFully moves the peek position forward, so successive iterations step through
        // marker, length and body without consuming input.
        while (true) {
            scratch.setLimit(2);
            input.peekFully(0, 2, scratch.data);
            segmentMarker = scratch.readUnsignedShort();
            int segmentMarker = this.segmentMarker;
            if (segmentMarker == 65498) {
                return false;
            }
            scratch.setLimit(2);
            input.peekFully(0, 2, scratch.data);
            // The length field counts its own two bytes, so a field of 18 leaves 16 bytes of
            // payload, and a field of 0 or 1 goes negative and rejects the file.
            int segmentLength = scratch.readUnsignedShort() - 2;
            if (segmentLength < 0) {
                return false;
            }
            if (segmentMarker != 65505) {
                input.advancePeekPosition(segmentLength);
            } else {
                scratch.setLimit(segmentLength);
                input.peekFully(0, segmentLength, scratch.data);
                // The payload must start with the XMP namespace string; other segments with this
                // marker are passed over, their bytes already peeked.
                String header = scratch.readNullTerminatedString();
                if (!Objects.equals(header, "http://ns.adobe.com/xap/1.0/")) {
                    continue;
                }
                String xmp = scratch.readNullTerminatedString();
                if (xmp == null) {
                    continue;
                }

                String[] presenceKeys = ExtractorKeys.presenceKeys;
                // Any of the four presence attributes written with the value 1 is enough; this is
                // a substring test on the raw text, not an XML parse.
                for (int i = 0; i < 4; i++) {
                    if (xmp.contains(String.valueOf(presenceKeys[i]).concat("=\"1\""))) {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Stored for state 4 and finishWithoutMotion, so init must run before read reaches either.
        this.output = output;
    }

    @Override
    public final int read(ExtractorInput input, DurationReader durationReader) throws IOException {
        // Each call does one step and returns 0 to be called again, except state 4 before the
        // offset (1), state 5 (the delegate's result) and state 6 (-1).
        switch (this.state) {
            case 0:
                this.scratch.setLimit(2);
                input.readFully(0, 2, this.scratch.data);

                this.segmentMarker = this.scratch.readUnsignedShort();
                if (this.segmentMarker == 65498) {
                    if (this.motionPhotoOffset != -1) {
                        this.state = 4;
                    } else {
                        finishWithoutMotion();
                    }
                } else if (this.segmentMarker < 65488 || this.segmentMarker > 65497) {
                    this.state = this.segmentMarker == 65281 ? 0 : 1;
                }
                break;
            case 1:
                this.scratch.setLimit(2);
                input.peekFully(0, 2, this.scratch.data);

                // The length is peeked, then its two bytes skipped, so segmentLength is the
                // payload size alone.
                this.segmentLength = this.scratch.readUnsignedShort() - 2;
                input.skipFully(2);
                this.state = 2;
                break;
            case 2:
                if (this.segmentMarker == 65505) {
                    BoxReader buffer = new BoxReader(this.segmentLength);
                    byte[] id = buffer.data;
                    input.readFully(0, this.segmentLength, id);
                    String header = "http://ns.adobe.com/xap/1.0/";
                    // Only the first XMP block that yields a description is used; once
                    // motionPhotoDescription is set, later matching segments are read and
                    // discarded.
                    if ((this.motionPhotoDescription == null) && (header.equals(buffer.readNullTerminatedString()))) {
                        String xmp = buffer.readNullTerminatedString();
                        if (xmp != null) {
                            long length1 = input.getLength();
                            MotionPhotoDescription description = null;
                            // Item positions are counted back from the end of the file, so an
                            // unknown length (-1) leaves the description null.
                            if (length1 != -1L) {
                                MotionPhotoXmp mp = parseMotionPhotoXmp(xmp);
                                if (mp != null) {
                                    ImmutableList items = (ImmutableList) mp.items;
                                    int length = items.size;
                                    if (length >= 2) {
                                        long photoStart = -1L;
                                        long photoEnd = -1L;
                                        long mediaOffset = -1L;
                                        long mediaLength = -1L;

                                        // Walk the container items backwards from the end of the file.
                                        for (int index = length - 1; index >= 0; index--) {
                                            ContainerItem mediaItem = (ContainerItem) items.get(index);
                                            String mimeType = mediaItem.mimeType;
                                            boolean isMotionPhoto = mimeType.equals("video/mp4") ||
                                                    mimeType.equals("video/quicktime");
                                            long itemStart;
                                            // Each item ends where the next one starts. For a
                                            // 1000-byte file with [image, padding 10] and
                                            // [video/mp4, dataLength 300]: index 1 spans 700 to
                                            // 1000, giving mediaOffset 700 and mediaLength 300;
                                            // index 0 subtracts its padding from 700 and spans 0
                                            // to 690.
                                            if (index == 0) {
                                                length1 -= mediaItem.paddingLength;
                                                itemStart = 0L;
                                            } else {
                                                itemStart = length1 - mediaItem.dataLength;
                                            }
                                            long itemEnd = length1;
                                            length1 = itemStart;

                                            // An empty video item is ignored; with several video
                                            // items the one nearest the file start wins, as the
                                            // backward walk overwrites.
                                            if (isMotionPhoto && length1 != itemEnd) {
                                                mediaLength = itemEnd - length1;
                                                mediaOffset = length1;
                                            }

                                            if (index == 0) {
                                                photoEnd = itemEnd;
                                            }

                                            if (index == 0) {
                                                photoStart = length1;
                                            }
                                        }

                                        // Index 0 always sets photoStart and photoEnd, so in
                                        // practice this needs a non-empty video item.
                                        if (mediaOffset != -1L && mediaLength != -1L && photoStart != -1L && photoEnd != -1L) {
                                            long timestampUs = mp.timestampUs;
                                            description = new MotionPhotoDescription(photoStart, photoEnd, timestampUs, mediaOffset, mediaLength);
                                        }
                                    }
                                }
                            }

                            this.motionPhotoDescription = description;
                            if (description != null) {
                                motionPhotoOffset = description.videoStartOffset;
                            }
                        }
                    }

                } else {
                    // Other segments are consumed here, leaving the input on the next marker.
                    input.skipFully(this.segmentLength);
                }

                this.state = 0;
                break;
            case 3:
            default:
                // No code in this class sets state to 3, so it shares the unreachable path with
                // unknown values.
                ThrowHelper.throwUnreachable();
                break;
            case 4:
                long peekPosition = input.getPeekPosition();
                long offset = this.motionPhotoOffset;
                // The delegate starts only when the input sits exactly at the offset.
                if (peekPosition == offset) {
                    // A one-byte peek probes for data at the offset. End of input there ends
                    // output with no video.
                    boolean hasVideoData = true;
                    try {
                        input.peekFully(0, 1, this.scratch.data);
                    } catch (EOFException e) {
                        hasVideoData = false;
                    }
                    if (!hasVideoData) {
                        finishWithoutMotion();
                    } else {
                        input.resetPeekPosition();

                        if (this.jpegExtractor == null) {
                            // Created lazily and kept across calls; seek to position 0 drops it so
                            // a fresh one is built.
                            this.jpegExtractor = new JpegExtractor(ExtractorConstants.JPEG_FLAGS, 8);
                        }

                        this.offsetReader = new DefaultExtractorInput(input, this.motionPhotoOffset);
                        if (this.jpegExtractor.sniff(this.offsetReader)) {
                            // The delegate writes into the same output wrapped with the offset,
                            // and the image/jpeg track carries the parsed description as its data
                            // source.
                            this.jpegExtractor.init(new MotionPhotoSeekMap(offset, Objects.requireNonNull(this.output)));
                            MotionPhotoDescription psequence = this.motionPhotoDescription;
                            ExtractorOutput format = this.output;
                            TrackOutput others = format.track(1024, 4);
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.setMimeType("image/jpeg");
                            formatBuilder.dataSource = new SourceFromDescription(psequence);
                            others.format(new Format(formatBuilder));
                            this.state = 5;
                        } else {
                            // A failed sniff at the offset ends output with no video, as a missing
                            // description does.
                            finishWithoutMotion();
                        }
                    }
                } else {

                    // Not yet at the offset: return 1 with the offset in
                    // durationReader.durationMs, the same field case 5 shifts by
                    // motionPhotoOffset.
                    durationReader.durationMs = offset;
                    return 1;
                }
                break;
            case 5:
                if (this.offsetReader == null || input != this.input) {
                    this.input = input;
                    this.offsetReader = new DefaultExtractorInput(input, this.motionPhotoOffset);
                }

                JpegExtractor offsetReader = this.jpegExtractor;
                int result = offsetReader.read(this.offsetReader, durationReader);
                if (result == 1) {
                    // The delegate's value is lifted by the offset, e.g. 50 becomes 750 for an
                    // offset of 700.
                    durationReader.durationMs += this.motionPhotoOffset;
                }
                return result;
            case 6:
                // Returned on every call until seek to position 0 resets state.
                return -1;
        }

        return 0;
    }

    /**
     * Returns a timestamp and container items, or null when the document is not a motion photo or
     * is malformed; IOException from the parser propagates.
     */
    private static MotionPhotoXmp parseMotionPhotoXmp(String xmp) throws IOException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xmp));
            parser.next();
            // The very first event must be the x:xmpmeta start tag; otherwise the exception is
            // caught below and null returned.
            if (!XmlPullHelper.isStartTag(parser, "x:xmpmeta")) {
                throw MalformedDataException.create(null, "Couldn't find xmp metadata");
            }
            ImmutableListBuilder immutableListBuilder = ImmutableLists.BUILDER;
            ImmutableList items = ImmutableList.EMPTY;
            long timestampUs = -9223372036854775807L;
            while (true) {
                parser.next();
                // Events are scanned until the closing x:xmpmeta tag; later matching tags
                // overwrite items, so the last directory or offset attribute seen wins.
                if (XmlPullHelper.isStartTag(parser, "rdf:Description")) {
                    String[] presenceKeys = ExtractorKeys.presenceKeys;
                    String presence = null;
                    for (int i = 0; i < 4; i++) {
                        presence = XmlPullHelper.getAttributeValue(parser, presenceKeys[i]);
                        if (presence != null) {
                            break;
                        }
                    }
                    // A description with no presence attribute, or one other than 1, rejects the
                    // whole document; a non-numeric value throws NumberFormatException, which also
                    // yields null.
                    if (presence == null || Integer.parseInt(presence) != 1) {
                        return null;
                    }

                    // A missing timestamp or -1 means the timestamp is unset.
                    timestampUs = -9223372036854775807L;
                    String[] timestampKeys = ExtractorKeys.timestampKeys;
                    for (int i = 0; i < 4; i++) {
                        String value = XmlPullHelper.getAttributeValue(parser, timestampKeys[i]);
                        if (value != null) {
                            timestampUs = Long.parseLong(value);
                            if (timestampUs == -1L) {
                                timestampUs = -9223372036854775807L;
                            }
                            break;
                        }
                    }

                    items = ImmutableList.EMPTY;
                    String[] videoOffsetKeys = ExtractorKeys.videoOffsetKeys;
                    // The first offset attribute found yields a fixed list of a still image and a
                    // video/mp4 item built from its value.
                    for (int i = 0; i < 2; i++) {
                        String value = XmlPullHelper.getAttributeValue(parser, videoOffsetKeys[i]);
                        if (value != null) {
                            long videoOffset = Long.parseLong(value);
                            items = ImmutableLists.of(new ContainerItem("image/jpeg", 0L, 0L),
                                    new ContainerItem("video/mp4", videoOffset, 0L));
                            break;
                        }
                    }
                } else if (XmlPullHelper.isStartTag(parser, "Container:Directory")) {
                    items = ExtractorKeys.parseDirectory(parser, "Container", "Item");
                } else if (XmlPullHelper.isStartTag(parser, "GContainer:Directory")) {
                    items = ExtractorKeys.parseDirectory(parser, "GContainer", "GContainerItem");
                }
                if (XmlPullHelper.isEndTag(parser, "x:xmpmeta")) {
                    // A document that placed no items gives null rather than an empty result.
                    if (items.isEmpty()) {
                        return null;
                    }
                    return new MotionPhotoXmp(timestampUs, items);
                }
            }
        } catch (XmlPullParserException | MalformedDataException | NumberFormatException e) {
            LogUtil.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata");
            return null;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts header scanning and discards the delegate; other positions are
        // forwarded only while delegating and ignored otherwise.
        if (position == 0L) {
            this.state = 0;
            this.jpegExtractor = null;
        } else if (this.state == 5) {
            JpegExtractor psequence = this.jpegExtractor;
            psequence.seek(position, timeUs);
        }

    }

    @Override
    public final void release() {
    }

    @Override
    public final List getMetadataEntries() {
        ImmutableListBuilder immutableListBuilder = ImmutableLists.BUILDER;
        return ImmutableList.EMPTY;
    }

    /**
     * Closes the track list and publishes a fixed seek map when no video will follow, then leaves
     * read in state 6; output must already be set by init.
     */
    public final void finishWithoutMotion() {
        ExtractorOutput format = this.output;
        format.endTracks();
        this.output.seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
        this.state = 6;
    }

}
