/*
 * Adapts a GridLayoutState to SpanMetrics: it reads the viewport size, padding and scroll position
 * from the state's layout info and delegates scrolling to GridLayoutState.l.
 */
package unnamed;

public final class GridSpanInfo implements SpanMetrics {
   public final GridLayoutState state;
   public final boolean horizontal;
   public final ValueHolder spanCount;

   public GridSpanInfo(GridLayoutState state, boolean horizontal) {
      this.state = state;
      this.horizontal = horizontal;
      this.spanCount = HomeComposeUtils.createStateHolder(new StatePolicy(7, state));
   }

   @Override
   public final int getViewportSize() {
      // Uses the low 32 bits of the packed size e() for vertical placement and the high 32 bits
      // otherwise.
      return this.state.j().o == PlacementInfo.Vertical ? (int)(this.state.j().e() & 4294967295L) : (int)(this.state.j().e() >> 32);
   }

   @Override
   public final float getScrollOffset() {
      // Estimates the position at a fixed 500 per item, so first index 3 with offset 40 gives
      // 1540.
      return this.state.h() * 500 + this.state.i();
   }

   @Override
   public final Object scrollToItem(int index, LaunchSequenceCoroutine continuation) {
      Object result = GridLayoutState.l(this.state, index, continuation);
      // Passes the suspension marker through so the caller suspends; otherwise it reports
      // completion.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
   }

   @Override
   public final int getPadding() {
      return -this.state.j().l + this.state.j().p;
   }

   @Override
   public final float getItemOffset() {
      int firstIndex = this.state.h();
      int firstOffset = this.state.i();
      // When c() holds, 100 is added to the same per-item estimate.
      if (this.state.c()) {
         return firstIndex * 500 + firstOffset + 100.0F;
      }
      return firstIndex * 500 + firstOffset;
   }

   @Override
   public final SpanPair getSpan() {
      return this.horizontal
         ? new SpanPair(((Number)this.spanCount.getValue()).intValue(), 1)
         : new SpanPair(1, ((Number)this.spanCount.getValue()).intValue());
   }
}
