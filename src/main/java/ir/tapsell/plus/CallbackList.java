/*
 * Holds listener entries and triggers the callback of every entry whose target is a given ad view,
 * reporting whether any matched.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallbackList implements Iterable {

  public final ArrayList entries = new ArrayList();

  public final boolean notifyAllFor(AdWebView adWebView) {
    Iterator it = entries.iterator();
    List matching = new ArrayList();
    while (it.hasNext()) {
      ListenerEntry entry = (ListenerEntry) it.next();
      // Identity comparison, so only entries holding this exact instance match.
      if (entry.target == adWebView) {
        matching.add(entry);
      }
    }
    if (matching.isEmpty()) {
      return false;
    }
    // Triggering from the separate list keeps callbacks that change entries from disturbing the
    // scan.
    Iterator matchIterator = matching.iterator();
    while (matchIterator.hasNext()) {
      ListenerEntry match = (ListenerEntry) matchIterator.next();
      match.callback.trigger();
    }
    return true;
  }

  @Override
  public Iterator iterator() {
    return entries.iterator();
  }
}
