/*
 * Works out a media duration in milliseconds and passes it on to a renderer. getDuration reads the
 * bytes written so far as a box tree, finds the moov box and its mvhd child, and caches duration *
 * 1000 / timescale in durationMs. accept posts whatever durationMs holds at call time, so a
 * non-zero value is only sent after a successful getDuration.
 */
package ir.tapsell.plus;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class DurationReader implements EventConsumer {
    public long durationMs;

    @Override
    public void accept(Object obj) {
        Message2 message2 = (Message2) obj;
        long durationMs = this.durationMs;
        ElapsedCounter elapsedCounter = message2.counter;
        // Only the counter's current active message acts; a stale message, or a counter with no
        // holder, is dropped.
        if (message2 == elapsedCounter.activeMessage) {
            Holder holder = elapsedCounter.holder;
            if (holder != null) {
                Renderer renderer = (Renderer) holder.target;
                renderer.ready = true;
                Dispatcher dispatcher = renderer.dispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new ProgressRunnable(dispatcher, durationMs));
                }
            }
        }
    }

    public long getDuration(ByteBuffer byteBuffer) {
        long cached = this.durationMs;
        // Only a positive value counts as cached; a zero result is stored but parsed again on the
        // next call.
        if (cached > 0) {
            return cached;
        }
        try {
            // Flipping a duplicate limits reading to the bytes written so far, starting at 0,
            // without moving the caller's position or limit.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).flip();
            ByteStream byteStream = new ByteStream(duplicate);
            ContainerBox root = new Parser(byteStream, BoxParsers.DEFAULT);
            ArrayList rootBoxes = root.boxes;
            // Boxes that are still to be read are parsed lazily while iterating.
            Iterator it = (root.dataSource != null && root.nextBox != ContainerBox.NO_MORE_BOXES
                    ? new LazyBoxList(rootBoxes, root) : rootBoxes).iterator();
            ContainerBox moovBox = null;
            while (it.hasNext()) {
                Box box = (Box) it.next();
                if (box instanceof MoovBox) {
                    moovBox = (MoovBox) box;
                    break;
                }
            }
            ArrayList moovBoxes = moovBox.boxes;
            MvhdBox mvhdBox = null;
            for (Object element : moovBox.dataSource != null && moovBox.nextBox != ContainerBox.NO_MORE_BOXES
                    ? new LazyBoxList(moovBoxes, moovBox) : moovBoxes) {
                Box box = (Box) element;
                if (box instanceof MvhdBox) {
                    mvhdBox = (MvhdBox) box;
                    break;
                }
            }
            // E.g. duration 270000 at timescale 90000 gives 270000 * 1000 / 90000 = 3000 ms;
            // multiplying first keeps sub-second precision.
            return this.durationMs = mvhdBox.duration * 1000L / mvhdBox.timescale;
        } catch (RuntimeException unused) {
            return 0L;
        } catch (IOException unused) {
            return 0L;
        }
    }
}
