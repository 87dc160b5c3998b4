/*
 * Holds an event with its row id and transport context as an immutable value, and compares and
 * hashes on all three fields. transportContext and event are dereferenced, so both must be
 * non-null for equals and hashCode.
 */
package ir.tapsell.plus;

public final class PersistedEvent {
  public final long id;
  public final TransportContextData transportContext;
  public final EventData event;

  public PersistedEvent(long id, TransportContextData transportContext, EventData event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PersistedEvent)) {
      return false;
    }

    PersistedEvent e = (PersistedEvent) o;

    return this.id == e.id && transportContext.equals(e.transportContext)
        && event.equals(e.event);
  }

  @Override
  public int hashCode() {
    long id = this.id;
    int hash = 1;
    // The long id is folded into an int by XORing its two halves; for example, id 0x1_0000_0005
    // gives 5 ^ 1 = 4. Each field is then mixed in by multiplying by 1000003 and XORing.
    hash = (hash * 1_000_003) ^ ((int) (id ^ (id >>> 32)));
    hash = (hash * 1_000_003) ^ transportContext.hashCode();
    hash = (hash * 1_000_003) ^ event.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "PersistedEvent{"
        + "id="
        + id
        + ", "
        + "transportContext="
        + transportContext
        + ", "
        + "event="
        + event
        + "}";
  }
}
