package ir.tapsell.plus;

import android.os.SystemClock;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * Feeds a region of a file channel into message digests. The same fields are reused by
 * {@link #recordFailure(Exception)}: offset then holds the deadline for throwing, length the
 * next retry time and target the first pending exception.
 */
public final class MappedFileDigester implements DigestSource {
  public long offset;
  public long length;
  public Object target;

  public MappedFileDigester() {
    offset = -9223372036854775807L;
    length = -9223372036854775807L;
  }

  public MappedFileDigester(FileChannel channel, long offset, long length) {
    this.target = channel;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public void updateDigests(MessageDigest[] digestsToUpdate, long fileReadStartAt, int numBytesToRead)
      throws IOException {
    MappedByteBuffer mappedByteBuffer = ((FileChannel) this.target).map(
        FileChannel.MapMode.READ_ONLY,
        this.offset + fileReadStartAt,
        numBytesToRead
    );
    mappedByteBuffer.load();
    for (MessageDigest digest : digestsToUpdate) {
      ((Buffer) mappedByteBuffer).position(0);
      digest.update(mappedByteBuffer);
    }
  }

  /**
   * Keeps the first exception and throws it, with later ones suppressed, once the deadline has
   * passed.
   */
  public void recordFailure(Exception exception) {
    long now = SystemClock.elapsedRealtime();
    if (this.target == null) {
      this.target = exception;
    }
    if (this.offset == -9223372036854775807L && PendingTasks.COUNT.get() <= 0) {
      this.offset = 200L + now;
    }
    long deadline = this.offset;
    if (deadline != -9223372036854775807L && now >= deadline) {
      Exception pending = (Exception) this.target;
      if (pending != exception) {
        pending.addSuppressed(exception);
      }
      this.target = null;
      this.offset = -9223372036854775807L;
      this.length = -9223372036854775807L;
      throw sneakyThrow(pending);
    }
    this.length = now + 50L;
  }

  @Override
  public long size() {
    return length;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
