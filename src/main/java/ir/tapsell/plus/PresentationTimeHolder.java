/*
 * Immutable value that holds a presentation time in microseconds, with equality, hashing and text
 * all based on that one number; onSampleRead leaves the builder unchanged.
 */
package ir.tapsell.plus;

public final class PresentationTimeHolder implements Configurable {
   public final long presentationTimeUs;

   public PresentationTimeHolder(long presentationTimeUs) {
      this.presentationTimeUs = presentationTimeUs;
   }

   @Override
   public final void onSampleRead(ConfigBuilder2 formatBuilder) {
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || PresentationTimeHolder.class != other.getClass()) {
         return false;
      }
      return this.presentationTimeUs == ((PresentationTimeHolder) other).presentationTimeUs;
   }

   @Override
   public final int hashCode() {
      long timeUs = this.presentationTimeUs;
      // Folds the 64-bit value into 32 bits the way Long.hashCode does, then adds 527 (17 * 31);
      // e.g. 1000 gives 1527.
      return (int) (timeUs ^ (timeUs >>> 32)) + 527;
   }

   @Override
   public final String toString() {
      long timeUs = this.presentationTimeUs;
      String timeText = String.valueOf(timeUs);
      // Capacity is the digit count plus 38, the length of the prefix; e.g. 1000 gives
      // "ThumbnailMetadata: presentationTimeUs=1000".
      return new StringBuilder(timeText.length() + 38).append("ThumbnailMetadata: presentationTimeUs=").append(timeUs).toString();
   }
}
