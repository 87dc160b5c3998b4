/*
 * Declares sending a request with a signing key; ResultFutureMapper uses send for request kind 2
 * and sendWithKeys for kind 3.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignedRequestSender {
  ListenableFuture sendWithKeys(SigningKey key,
                                byte[] request, byte[] signature);
  ListenableFuture send(SigningKey program, byte[] request);
  ListenableFuture getPendingState();
  ExecutorCache getCache();
}
