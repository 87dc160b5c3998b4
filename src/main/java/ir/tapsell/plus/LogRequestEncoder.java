/*
 * Encodes a log batch by writing its list of log requests under the single field named logRequest,
 * through one shared stateless instance.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ObjectEncoder2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor2 logRequestKey = FieldDescriptor2.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogBatch logBatch = (LogBatch) obj;
        ObjectEncoderContext2 objectEncoderContext = (ObjectEncoderContext2) obj2;
        // The batch must be a LogBatchImpl because the list is read from that class directly; any
        // other LogBatch type throws ClassCastException.
        ArrayList logRequests = ((LogBatchImpl) logBatch).logRequests;
        objectEncoderContext.add(logRequestKey, logRequests);
    }
}
