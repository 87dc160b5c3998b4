/*
 * Abstract storage contract: configure with a map and a callback, and report a maximum size and
 * the supported types. DEFAULT_POLICY is one shared ThreadPolicyHolder.
 */
package ir.tapsell.plus;

import java.util.Set;

public abstract class StorageBackend {

    public static final ThreadPolicyHolder DEFAULT_POLICY = new ThreadPolicyHolder();

    public abstract void configure(KeyedMap configMap, StorageCallback callback);

    public abstract int maxSize();

    public abstract Set supportedTypes();
}
