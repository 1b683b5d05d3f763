package unnamed;

// Reports suppression for 450 ms after the tracked key changes; a release clears the hold on the next check.
public final class DebounceGate {
   public long holdUntil;
   public Long deadline;
   public boolean pending;

   public DebounceGate() {
   }

   public final boolean checkSuppressed(final long key, final long now) {
      // A release noted since the last check drops the hold before this key is compared.
      if (this.pending) {
         this.holdUntil = 0L;
         this.pending = false;
      }

      Long previous = this.deadline;
      this.deadline = key;
      if (previous != null) {
         if (key != previous) {
            // A changed key holds until 450 ms past now, e.g. now 1000 holds through 1450.
            this.holdUntil = now + 450L;
         }

         if (now > this.holdUntil) {
            this.holdUntil = 0L;
         }

         if (this.holdUntil > 0L) {
            return true;
         }
      }

      return false;
   }

   public final void onRelease() {
      // Release with no active hold is ignored.
      if (this.holdUntil > 0L) {
         this.pending = true;
      }
   }

   public DebounceGate(final int i) {
   }
}
