/*
 * Holds a user's identity fields, a location and two maps, and writes them as one JSON object.
 * equals and hashCode use only email, alias, username and ipAddress, so two profiles that differ
 * only in name, location or maps are equal and hash alike. serialize writes each non-null field in
 * a fixed order, then the data map, then each extras entry through StringFormatter.writeMapEntry.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UserProfile implements Serializer {
  public String email;

  public String alias;

  public String username;

  public String ipAddress;

  public String name;

  public Location location;

  public ConcurrentHashMap extras;

  public ConcurrentHashMap dataMap;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the class is final, the getClass comparison accepts only UserProfile objects.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserProfile profile = (UserProfile) o;
    return (ConversationLoader.areEqual(this.email, profile.email)
        && ConversationLoader.areEqual(this.alias, profile.alias)
        && ConversationLoader.areEqual(this.username, profile.username)
        && ConversationLoader.areEqual(this.ipAddress, profile.ipAddress));
  }

  @Override
  public final int hashCode() {
    // Hashes the same four fields that equals compares, which keeps the two consistent;
    // Arrays.hashCode accepts null elements.
    return Arrays.hashCode(new Object[] { this.email, this.alias, this.username, this.ipAddress });
  }

  @Override
  public final void serialize(JsonWriterBase writer, SerializationContext context) throws IOException {
    // The writer must be a JsonWriter, or this cast throws ClassCastException.
    JsonWriter jsonWriter = (JsonWriter) writer;
    jsonWriter.beginObject();
    // Null fields are left out entirely, not written as JSON null.
    if (this.email != null) {
      jsonWriter.name("email");
      jsonWriter.value(this.email);
    }

    if (this.alias != null) {
      jsonWriter.name("");
      jsonWriter.value(this.alias);
    }

    if (this.username != null) {
      jsonWriter.name("username");
      jsonWriter.value(this.username);
    }

    if (this.ipAddress != null) {
      jsonWriter.name("ip_address");
      jsonWriter.value(this.ipAddress);
    }

    if (this.name != null) {
      jsonWriter.name("name");
      jsonWriter.value(this.name);
    }

    if (this.location != null) {
      jsonWriter.name("");
      this.location.serialize(jsonWriter, context);
    }

    if (this.dataMap != null) {
      jsonWriter.name("data");
      // The data map goes under the "data" key through writeObject, which is given the same
      // context.
      jsonWriter.writeObject(context, this.dataMap);
    }

    if (this.extras != null) {
      // The cast assumes every extras key is a String; a key of another type throws
      // ClassCastException here.
      for (String key : (Set<String>) this.extras.keySet()) {
        StringFormatter.writeMapEntry(this.extras, key, jsonWriter, key, context);
      }
    }

    jsonWriter.endObject();
  }
}
