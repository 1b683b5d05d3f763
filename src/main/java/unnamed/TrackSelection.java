/*
 * Immutable selection over a track group, holding one index and one enabled flag per track plus an
 * adaptive flag, and compared and hashed by content.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelection {
   public final int trackCount;
   public final ValueHolder trackGroup;
   public final boolean adaptive;
   public final int[] trackIndices;
   public final boolean[] trackEnabled;

   static {
      ArrayUtils.keyFor(0);
      ArrayUtils.keyFor(1);
      ArrayUtils.keyFor(3);
      ArrayUtils.keyFor(4);
   }

   public TrackSelection(ValueHolder trackGroup, boolean adaptive, int[] trackIndices, boolean[] trackEnabled) {
      this.trackCount = trackGroup.length;
      // Whether both arrays have exactly one entry per track is passed to CoroutineLauncher.check
      // before anything else is stored.
      CoroutineLauncher.check(this.trackCount == trackIndices.length && this.trackCount == trackEnabled.length);
      this.trackGroup = trackGroup;
      // Adaptivity is kept only when there is more than one track, so adaptive true over a single
      // track stores false.
      this.adaptive = adaptive && this.trackCount > 1;
      // Both arrays are cloned, so later changes to the caller's arrays do not reach this
      // selection.
      this.trackIndices = (int[]) trackIndices.clone();
      this.trackEnabled = (boolean[]) trackEnabled.clone();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null) {
         Class otherClass = other.getClass();
         if (TrackSelection.class == otherClass) {
            TrackSelection trackSelection = (TrackSelection) other;
            // The class must match exactly, and the arrays are compared by content rather than by
            // identity.
            if (this.adaptive == trackSelection.adaptive && this.trackGroup.equals(trackSelection.trackGroup) && Arrays.equals(this.trackIndices, trackSelection.trackIndices) && Arrays.equals(this.trackEnabled, trackSelection.trackEnabled)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return ((this.trackGroup.hashCode() * 31 + (this.adaptive ? 1 : 0)) * 31 + Arrays.hashCode(this.trackIndices)) * 31 + Arrays.hashCode(this.trackEnabled);
   }
}
