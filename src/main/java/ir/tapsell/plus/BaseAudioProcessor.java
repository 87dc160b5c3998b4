/*
 * Shared state handling for audio processors. configure stores the requested input format and asks
 * the subclass's onConfigure for an output format, and the processor counts as active while that
 * output format is not NOT_SET. configure changes only the pending formats; flush copies them into
 * the active fields and clears the output and end state, while reset returns every format and
 * buffer to its starting value. Subclasses hand results out through replaceOutputBuffer, and
 * callers drain them with getOutput.
 */
package ir.tapsell.plus;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    /**
     * Formats in effect since the last flush; configure never touches these two fields.
     */
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    /**
     * Reusable direct buffer kept across calls; outputBuffer points either to it, after
     * replaceOutputBuffer, or to EMPTY_BUFFER.
     */
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean ended;

    public BaseAudioProcessor() {
        buffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws DescribedException {
        this.inputFormat = inputAudioFormat;
        outputFormat = onConfigure(inputAudioFormat);
        // Returns NOT_SET whenever isActive is false, including when a subclass overrides isActive
        // to say so despite a real output format.
        return isActive() ? outputFormat : AudioFormat.NOT_SET;
    }

    public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws DescribedException;

    @Override
    public boolean isActive() {
        return outputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public final void flush(AudioStreamInfo streamInfo) {
        outputBuffer = EMPTY_BUFFER;
        ended = false;
        activeInputFormat = inputFormat;
        activeOutputFormat = outputFormat;
        onFlush();
    }

    @Override
    public final void queueEndOfStream() {
        ended = true;
        onQueueEnded();
    }

    @Override
    public ByteBuffer getOutput() {
        // Hands out the pending buffer once: later calls get EMPTY_BUFFER until
        // replaceOutputBuffer runs again.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // The end is reported only after the end of stream was queued and getOutput has taken the
        // last buffer; the identity check against EMPTY_BUFFER is what detects that drain.
        return ended && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public long getOutputTimeUs(long inputTimeUs) {
        // By default an output sample keeps its input timestamp.
        return inputTimeUs;
    }

    @Override
    public final void reset() {
        outputBuffer = EMPTY_BUFFER;
        ended = false;
        // Dropping the reusable buffer means the next replaceOutputBuffer allocates a new one.
        buffer = EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }

    /** Called when the processor is flushed. */
    public void onFlush() {
        // Do nothing.
    }

    /** Called when the end-of-stream has been queued. */
    public void onQueueEnded() {
        // Do nothing.
    }

    /** Called when the processor is reset. */
    public void onReset() {
        // Do nothing.
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // A buffer is reused whenever its capacity suffices, and after clear its limit is its full
        // capacity, not size. For example, with capacity 4096 a request for 1024 returns the same
        // buffer with limit 4096. Otherwise a new direct buffer in native byte order replaces it.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;

        return buffer;
    }

}
