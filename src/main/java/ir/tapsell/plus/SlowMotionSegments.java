package ir.tapsell.plus;

import java.util.ArrayList;

/** Configuration for associating speed changes with spans of time in the video. */
public final class SlowMotionSegments implements Configurable {
  public final ArrayList<Segment> segments;

  /**
   * Constructs a {@code SlowMotionSegments} instance from a {@code List} of {@link Segment
   * Segments}. The Segments must not overlap; that is, segment[0].endTimeMs &lt;=
   * segment[1].startTimeMs.
   */
  public SlowMotionSegments(ArrayList<Segment> segments) {
    this.segments = segments;
    boolean hasOverlap = false;
    if (!segments.isEmpty()) {
      long previousEndTimeMs = segments.get(0).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        if (segments.get(i).startTimeMs < previousEndTimeMs) {
          hasOverlap = true;
          break;
        }
        previousEndTimeMs = segments.get(i).endTimeMs;
      }
    }
    Checks.checkArgument(!hasOverlap);
  }

  @Override
  public void configure(ConfigBuilder2 configBuilder) {
    // do nothing
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || SlowMotionSegments.class != o.getClass()) {
      return false;
    } else {
      SlowMotionSegments other = (SlowMotionSegments) o;
      return segments.equals(other.segments);
    }
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments.toString();
  }
}
