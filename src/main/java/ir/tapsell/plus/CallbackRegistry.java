/*
 * Keeps two weak-keyed maps with flags: pending results and pending task sources. failAll fails
 * the entries flagged true, or every entry when forceAll is set. The same maps also act as lookup
 * tables for toEnum and toProtoEnum, which throw GeneralSecurityException when a key is absent.
 * The no-argument constructor wraps fresh WeakHashMaps in synchronized views. The other
 * constructor uses whatever maps the caller passes.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class CallbackRegistry {
  public final Map pendingResults;
  public final Map pendingListeners;

  public CallbackRegistry() {
    pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    pendingListeners = Collections.synchronizedMap(new WeakHashMap<>());
  }

  public void failAll(boolean forceAll, Status status) {
    final Map resultsCopy;
    final Map listenersCopy;
    // Iterating a synchronized map requires holding its lock. Copying under the lock first lets
    // the failure callbacks below run with neither map locked.
    synchronized (pendingResults) {
      resultsCopy = new HashMap<>(pendingResults);
    }
    synchronized (pendingListeners) {
      listenersCopy = new HashMap<>(pendingListeners);
    }
    for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
      // The value is unboxed to Boolean. With forceAll false, only entries flagged true are
      // failed, and a null flag would throw.
      if (forceAll || (Boolean) entry.getValue()) {
        ((BasePendingResult) entry.getKey()).c(status);
      }
    }
    for (Map.Entry entry2 : (Set<Map.Entry>) listenersCopy.entrySet()) {
      if (forceAll || (Boolean) entry2.getValue()) {
        ((TaskSource) entry2.getKey()).trySetError(new StatusException(status));
      }
    }
  }

  public java.lang.Enum toEnum(Object object) throws GeneralSecurityException {
    // An absent key gives null here, which leads to the exception below.
    final java.lang.Enum enum1 = (java.lang.Enum) pendingListeners.get(object);
    if (enum1 != null) {
      return enum1;
    }
    final StringBuilder sb = new StringBuilder();
    sb.append("Unable to convert object enum: ");
    sb.append(object);
    throw new GeneralSecurityException(sb.toString());
  }

  public Object toProtoEnum(final ProtoEnum protoEnum) throws GeneralSecurityException {
    final Object value = this.pendingResults.get(protoEnum);
    if (value != null) {
      return value;
    }
    final StringBuilder sb = new StringBuilder();
    sb.append("Unable to convert proto enum: ");
    sb.append(protoEnum);
    throw new GeneralSecurityException(sb.toString());
  }

  /**
   * The given maps are stored directly, without wrapping, so thread safety is up to the caller.
   */
  public CallbackRegistry(Map pendingResults, Map pendingListeners) {
    this.pendingResults = pendingResults;
    this.pendingListeners = pendingListeners;
  }
}
