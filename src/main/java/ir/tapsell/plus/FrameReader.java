/*
 * Holds reader state built on a BaseErrorListener over the output sink: two BoxReader buffers, one
 * of default capacity and one sized 4, plus counters and flags.
 */
package ir.tapsell.plus;

public final class FrameReader extends BaseErrorListener {
    public boolean endOfStream;
    public boolean flushed;
    public final BoxReader headerBuffer;
    public int pendingCount;
    public int state;
    public final BoxReader scratchBuffer;

    public FrameReader(OutputSink output) {
        super(output);
        this.scratchBuffer = new BoxReader(BufferBase.DEFAULT_CAPACITY);
        this.headerBuffer = new BoxReader(4);
    }
}
