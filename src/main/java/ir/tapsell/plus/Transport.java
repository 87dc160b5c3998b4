/*
 * Closeable transport that opens child transports by name and exposes its source and sink
 * endpoints.
 */
package ir.tapsell.plus;

import java.io.Closeable;

public interface Transport extends Closeable {
    Transport open(String name, Endpoint normalTag, TransportStats stats);

    Endpoint getSource();

    Endpoint getSink();
}
