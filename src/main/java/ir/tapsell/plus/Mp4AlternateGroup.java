/*
 * Value object wrapping one alternate group number; equality and hash depend only on that int.
 */
package ir.tapsell.plus;

public final class Mp4AlternateGroup implements Configurable {

  public final int alternateGroup;

  public Mp4AlternateGroup(int alternateGroup) {
    this.alternateGroup = alternateGroup;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Mp4AlternateGroup)) {
      return false;
    }
    Mp4AlternateGroup that = (Mp4AlternateGroup) o;
    return alternateGroup == that.alternateGroup;
  }

  @Override
  public int hashCode() {
    // The number itself is the hash, so equal groups, such as two with 3, hash alike.
    return alternateGroup;
  }

  @Override
  public String toString() {
    return "Mp4AlternateGroup: " + alternateGroup;
  }

  @Override
  public void applyTo(ConfigBuilder2 formatBuilder) {
  }
}
