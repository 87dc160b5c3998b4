/*
 * Finishes queued chunks in order once the input's nesting depth reaches each chunk's depth, and
 * reports every finished chunk to the sink.
 */
package ir.tapsell.plus;

import java.util.ArrayDeque;
import java.util.Optional;

public final class ChunkReader {

    public final CapabilitiesHolder pending;
    public final ChunkSink output;
    public final NestingTracker input;

    public ChunkReader(NestingTracker input, ChunkSink output) {
        this.input = input;
        this.output = output;
        this.pending = new CapabilitiesHolder(14);
    }

    /**
     * Pops the next pending chunk, reports its end to the output and, for a chunk in mode 0,
     * unwinds the input to the chunk's depth.
     */
    public final Optional readNext() {
        ReadStatus status;
        try {
            // The queue is read from this holder's contents as an ArrayDeque.
            ArrayDeque queue = (ArrayDeque) this.pending.contents;
            if (queue.isEmpty()) {
                // An empty queue becomes the NOTHING_PENDING status through the catch below,
                // rather than an error thrown to the caller.
                throw new EmptyQueueException();
            } else {
                PendingChunk chunk = (PendingChunk) queue.peek();
                long id = chunk.id;
                long depth = chunk.depth;
                long mode = chunk.mode;
                NestingTracker tracker = this.input;
                // When the tracker is shallower than the chunk, the head stays queued and
                // INCOMPLETE is returned, leaving it for a later call.
                if (tracker.depth >= depth) {
                    queue.pop();
                    ChunkSink sink = this.output;
                    sink.endChunk(id);
                    if (mode == 0) {
                        // For example, a mode 0 chunk of depth 2 read at tracker depth 5 exits
                        // three levels and leaves depth 2. Other modes leave the depth untouched.
                        while (tracker.depth > depth) {
                            tracker.exitLevel();
                        }
                    }
                    return ReadResults.none();
                } else {
                    return Optional.of(ReadStatus.INCOMPLETE);
                }
            }
        } catch (EmptyQueueException e) {
            status = ReadStatus.NOTHING_PENDING;
            return Optional.of(status);
        } catch (InsufficientDataException e) {
            return Optional.of(ReadStatus.INCOMPLETE);
        } catch (MalformedChunkException | UnsupportedChunkException e) {
            throw new AssertionError(Messages.format(""), e);
        }
    }
}
