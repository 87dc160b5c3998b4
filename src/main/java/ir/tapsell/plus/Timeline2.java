/*
 * Abstract base for a media timeline made of windows and periods. Subclasses supply the counts and
 * lookups by index and uid, and they fill reusable Window2 and Period objects. Base navigation
 * runs in plain sequential order and ignores the shuffle flags. It handles repeat modes 0 (stop at
 * the end), 1 (stay on the same window) and 2 (wrap around). equals and hashCode compare timelines
 * by content: every window, every period with ids set, and the traversal order of the windows.
 */
package ir.tapsell.plus;

import android.util.Pair;

import java.util.Objects;

public abstract class Timeline2 {
   public static final DefaultTimeline DEFAULT_HOLDER = new DefaultTimeline();

   static {
      // The values below are computed but not stored.
      String deviceInfo = MediaUtil.DEVICE_INFO;
      Integer.toString(0, 36);
      Integer.toString(1, 36);
      Integer.toString(2, 36);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Timeline2)) {
         return false;
      } else {
         Timeline2 other = (Timeline2)obj;
         // The counts are checked first, so the index loops below cannot run past the other
         // timeline's ranges.
         if (other.getWindowCount() == this.getWindowCount() && other.getPeriodCount() == this.getPeriodCount()) {
            // Each side gets its own scratch objects because getWindow and getPeriod return the
            // passed object. Sharing one object would compare it with itself.
            Window2 window2 = new Window2();
            Period period = new Period();
            Window2 otherWindow = new Window2();
            Period otherPeriod = new Period();

            int i;
            for(i = 0; i < this.getWindowCount(); ++i) {
               if (!this.getWindow(i, window2, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
                  return false;
               }
            }

            for(i = 0; i < this.getPeriodCount(); ++i) {
               if (!this.getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true))) {
                  return false;
               }
            }

            // Walks the shuffle-order chain with repeat mode 0 from the first window to the last.
            // Both timelines must give the same next index at each step, and empty timelines meet
            // at -1 at once.
            i = this.getFirstWindowIndex(true);
            if (i != other.getFirstWindowIndex(true)) {
               return false;
            } else {
               int lastWindowIndex = this.getLastWindowIndex(true);
               if (lastWindowIndex != other.getLastWindowIndex(true)) {
                  return false;
               } else {
                  while(i != lastWindowIndex) {
                     int nextWindowIndex = this.getNextWindowIndex(i, 0, true);
                     if (nextWindowIndex != other.getNextWindowIndex(i, 0, true)) {
                        return false;
                     }

                     i = nextWindowIndex;
                  }

                  return true;
               }
            }
         } else {
            return false;
         }
      }
   }

   public final boolean isEmpty() {
      return this.getWindowCount() == 0;
   }

   /**
    * With 3 windows, index 2 gives -1 in mode 0, 2 in mode 1 and 0 in mode 2. Index 1 gives 2 in
    * both modes 0 and 2.
    */
   public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      switch (repeatMode) {
         case 0:
            if (windowIndex == this.getLastWindowIndex(shuffleModeEnabled)) {
               windowIndex = -1;
            } else {
               ++windowIndex;
            }

            return windowIndex;
         case 1:
            return windowIndex;
         case 2:
            if (windowIndex == this.getLastWindowIndex(shuffleModeEnabled)) {
               windowIndex = this.getFirstWindowIndex(shuffleModeEnabled);
            } else {
               ++windowIndex;
            }

            return windowIndex;
         default:
            ThrowHelper.fail();
            return 0;
      }
   }

   @Override
   public final int hashCode() {
      Window2 window2 = new Window2();
      Period period = new Period();
      int windowCount = this.getWindowCount();
      int i = 0;

      int nextWindowIndex;
      // The seed is 217 + windowCount. For example, one window with hash h gives (217+1)*31 + h =
      // 6758 + h.
      for(nextWindowIndex = 217 + windowCount; i < this.getWindowCount(); ++i) {
         nextWindowIndex = nextWindowIndex * 31 + this.getWindow(i, window2, 0L).hashCode();
      }

      nextWindowIndex = nextWindowIndex * 31 + this.getPeriodCount();

      for(i = 0; i < this.getPeriodCount(); ++i) {
         nextWindowIndex = nextWindowIndex * 31 + this.getPeriod(i, period, true).hashCode();
      }

      // Folds in each index of the repeat-off traversal, which ends when getNextWindowIndex
      // returns -1. An empty timeline starts at -1 and adds nothing.
      i = this.getFirstWindowIndex(true);

      while(i != -1) {
         int nextWindowIndex2 = this.getNextWindowIndex(i, 0, true);
         nextWindowIndex = nextWindowIndex * 31 + i;
         i = nextWindowIndex2;
      }

      return nextWindowIndex;
   }

   public int getPreviousWindowIndex(int windowIndex) {
      // Shuffle is passed as false, so this steps back in plain order, and the first window yields
      // -1.
      if (windowIndex == this.getFirstWindowIndex(false)) {
         windowIndex = -1;
      } else {
         --windowIndex;
      }

      return windowIndex;
   }

   public int getLastWindowIndex(boolean shuffleModeEnabled) {
      int result;
      // An empty timeline has no valid index, so -1 marks the absence of a window.
      if (this.isEmpty()) {
         result = -1;
      } else {
         result = this.getWindowCount() - 1;
      }

      return result;
   }

   public int getFirstWindowIndex(boolean shuffleModeEnabled) {
      int result;
      if (this.isEmpty()) {
         result = -1;
      } else {
         result = 0;
      }

      return result;
   }

   public final int getNextPeriodIndex(int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
      int windowIndex = this.getPeriod(periodIndex, period, false).windowIndex;
      int result;
      // Example: window 0 holds periods 0–1 and window 1 holds period 2. Period 0 gives 1, period
      // 1 gives 2, and period 2 gives -1 in repeat mode 0.
      if (this.getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
         int nextWindowIndex = this.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
         if (nextWindowIndex == -1) {
            result = -1;
         } else {
            result = this.getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
         }
      } else {
         result = periodIndex + 1;
      }

      return result;
   }

   public final Pair getPeriodPosition(Window2 window, Period period, int windowIndex, long windowPositionUs) {
      Pair position = this.getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
      Objects.requireNonNull(position);
      return position;
   }

   public final Pair getPeriodPositionUs(Window2 window, Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
      Preconditions3.checkIndex(windowIndex, this.getWindowCount());
      this.getWindow(windowIndex, window, defaultPositionProjectionUs);
      // -9223372036854775807L marks an unset time.
      if (windowPositionUs == -9223372036854775807L) {
         windowPositionUs = 0L;
      }

      int periodIndex = window.firstPeriodIndex;
      this.getPeriod(periodIndex, period, false);

      int nextPeriodIndex;
      // Scans from the window's first period to the last period starting at or before the target
      // position. It stops early on an exact match and never goes past lastPeriodIndex.
      for(; periodIndex < window.lastPeriodIndex; periodIndex = nextPeriodIndex) {
         if (period.positionInWindowUs == windowPositionUs) {
            break;
         }

         nextPeriodIndex = periodIndex + 1;
         this.getPeriod(nextPeriodIndex, period, false);
         if (period.positionInWindowUs > windowPositionUs) {
            break;
         }
      }

      // The period is refetched with ids so that uid is filled. Breaking out of the loop may have
      // left period holding the following period.
      this.getPeriod(periodIndex, period, true);
      long durationUs = period.durationUs;
      long periodPositionUs = windowPositionUs - period.positionInWindowUs;
      // When the duration is known, the offset is clamped to [0, duration-1]. For example, a
      // target of 12,000,000 µs in a period starting at 5,000,000 with a duration of 4,000,000
      // gives 3,999,999.
      long positionInPeriodUs = Math.max(0L, durationUs != -9223372036854775807L ? Math.min(periodPositionUs, durationUs - 1L) : periodPositionUs);
      Object uid = period.uid;
      Objects.requireNonNull(uid);
      return Pair.create(uid, positionInPeriodUs);
   }

   public Period getPeriodByUid(Object periodUid, Period period) {
      return this.getPeriod(this.getIndexOfPeriod(periodUid), period, true);
   }

   public abstract int getIndexOfPeriod(Object periodUid);

   public abstract int getPeriodCount();

   /**
    * Callers here pass a scratch Period and use the returned object. setIds is true wherever the
    * uid or full equality is needed.
    */
   public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

   public abstract int getWindowCount();

   public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

   public abstract Object getUidOfPeriod(int periodIndex);
}
