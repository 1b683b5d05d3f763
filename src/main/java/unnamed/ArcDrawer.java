/*
 * Draws a ring as two arcs with the shared interpolator. One starts at 270 degrees and sweeps the
 * fraction of a turn read from angleSource. The other covers the rest of the circle, pulled back
 * at both ends by a gap, and each arc has its own duration.
 */
package unnamed;

public final class ArcDrawer implements wr2 {
   public final BorderStyle interpolator;
   public final float baseSweep;
   public final float extraSweep;
   public final int mode;
   public final Action angleSource;
   public final long duration;
   public final long secondDuration;

   public ArcDrawer(Action angleSource, int mode, float baseSweep, float extraSweep, long duration, BorderStyle interpolator, long secondDuration) {
      this.angleSource = angleSource;
      this.mode = mode;
      this.baseSweep = baseSweep;
      this.extraSweep = extraSweep;
      this.duration = duration;
      this.interpolator = interpolator;
      this.secondDuration = secondDuration;
   }

   @Override
   public final Object b(Object arg) {
      a02 scope = (a02)arg;
      float sweep = ((Number)this.angleSource.get()).floatValue() * 360.0F;
      float gap;
      // The extra sweep applies only when the area is not taller than wide.
      if (this.mode != 0 && !(Float.intBitsToFloat((int)(scope.d() & 4294967295L)) > Float.intBitsToFloat((int)(scope.d() >> 32)))) {
         gap = this.baseSweep + this.extraSweep;
      } else {
         gap = this.baseSweep;
      }

      float width = Float.intBitsToFloat((int)(scope.d() >> 32));
      // Dividing by π times Q of the width and scaling by 360 turns the gap into degrees, the same
      // unit as sweep.
      gap = gap / (float)(scope.Q(width) * Math.PI) * 360.0F;
      float remaining = 360.0F - sweep;
      // Example: a fraction of 0.25 gives a sweep of 90, and with a 10 degree gap the remaining
      // arc starts at 370 and sweeps 250. Capping the gap at sweep keeps it from going past the
      // first arc.
      float overlap = Math.min(sweep, gap);
      ArcPainter.drawArc(scope, 270.0F + sweep + Math.min(sweep, gap), remaining - overlap * 2.0F, this.duration, this.interpolator);
      ArcPainter.drawArc(scope, 270.0F, sweep, this.secondDuration, this.interpolator);
      return gq8.a;
   }
}
