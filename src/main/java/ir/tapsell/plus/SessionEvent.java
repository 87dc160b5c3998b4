/*
 * Value object pairing a SessionEventType with its SessionData and ApplicationInfo2, with
 * equality, hashing and text output over all three fields.
 */
package ir.tapsell.plus;

public final class SessionEvent {
  public final SessionEventType eventType;
  public final SessionData sessionData;
  public final ApplicationInfo2 applicationInfo;

  public SessionEvent(
      SessionEventType eventType, SessionData sessionData, ApplicationInfo2 applicationInfo) {
    this.eventType = eventType;
    this.sessionData = sessionData;
    this.applicationInfo = applicationInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SessionEvent)) {
      return false;
    } else {
      SessionEvent otherEvent = (SessionEvent) other;
      // eventType is compared by identity while the other two fields use equals; a null
      // sessionData or applicationInfo on this side throws NullPointerException, so the fields are
      // expected to be non-null.
      return this.eventType == otherEvent.eventType && this.sessionData.equals(otherEvent.sessionData) && this.applicationInfo.equals(otherEvent.applicationInfo);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.eventType.hashCode();
    // Combines the three field hashes with the multiplier 31, so events that are equal under the
    // rule above also hash the same.
    result = 31 * result + this.sessionData.hashCode();
    result = 31 * result + this.applicationInfo.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // String.valueOf prints null fields as "null" rather than failing.
    String eventTypeText = String.valueOf(this.eventType);
    String sessionDataText = String.valueOf(this.sessionData);
    String applicationInfoText = String.valueOf(this.applicationInfo);
    // The capacity is only a presize; longer text simply makes the builder grow.
    StringBuilder builder = new StringBuilder(145 + eventTypeText.length() + sessionDataText.length() + applicationInfoText.length());
    builder.append("SessionEvent(eventType=");
    builder.append(eventTypeText);
    builder.append(", sessionData=");
    builder.append(sessionDataText);
    builder.append(", applicationInfo=");
    builder.append(applicationInfoText);
    builder.append(")");
    return builder.toString();
  }
}
