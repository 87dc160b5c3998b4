package ir.tapsell.plus;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** A receiver of a stream of bytes. */
public interface DataSink extends Closeable, Flushable {
      void write(DataBuffer source, long byteCount);

      @Override
      void flush() throws IOException;

      Timeout timeout();

      /**
       * Unlike flush, close declares no checked IOException.
       */
      @Override
      void close();
}
