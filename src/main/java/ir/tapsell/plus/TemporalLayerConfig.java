/*
 * Immutable pair of a capture frame rate and a temporal layer count, compared and hashed by value.
 * configure leaves the given builder untouched, so the object only carries these two settings for
 * equality checks and its toString text.
 */
package ir.tapsell.plus;

public final class TemporalLayerConfig implements Configurable {

  public final float frameRate;

  public final int temporalLayerCount;

  public TemporalLayerConfig(float frameRate, int temporalLayerCount) {
    this.frameRate = frameRate;
    this.temporalLayerCount = temporalLayerCount;
  }

  @Override
  public final void configure(ConfigBuilder2 config) {
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // An exact class match is required, so a subclass instance never equals this one.
    if (other == null || TemporalLayerConfig.class != other.getClass()) {
      return false;
    }

    TemporalLayerConfig that = (TemporalLayerConfig) other;
    return this.frameRate == that.frameRate
        && this.temporalLayerCount == that.temporalLayerCount;
  }

  @Override
  public final int hashCode() {
    int result = 17;
    // The float's bit pattern is used so its fractional part affects the hash; the count is then
    // mixed in with the same factor of 31.
    result = 31 * result + Float.floatToIntBits(this.frameRate);
    result = 31 * result + this.temporalLayerCount;
    return result;
  }

  @Override
  public final String toString() {
    return "smta: "
        + "captureFrameRate="
        + this.frameRate
        + ", svcTemporalLayerCount="
        + this.temporalLayerCount;
  }
}
