/*
 * One function object whose switchId picks among four calculations over the same captured state
 * and startOffset. Ids 0 to 2 map a TransitionPhase to a size or an offset for a
 * SlideModifierNode. Any other id maps an anchor key to a position on an AnchorNode. The state is
 * cast according to the id, so an id paired with the wrong state type fails with a
 * ClassCastException. Each result is a packed pair wrapped in IntPairB or PackedIntPair.
 */
package unnamed;

public final class AnchoredOffsetCalculator extends AnchoredDraggableController implements Function1 {
   public final int switchId;
   public final TransitionOwner state;
   public final long startOffset;

   public AnchoredOffsetCalculator(TransitionOwner state, long startOffset, int switchId) {
      super(1);
      this.switchId = switchId;
      this.state = state;
      this.startOffset = startOffset;
   }

   @Override
   public final Object invoke(Object value) {
      int switchId = this.switchId;
      Object result = null;
      long offset = 0L;
      long startOffset = this.startOffset;
      TransitionOwner state = this.state;
      switch(switchId) {
      case 0: {
         TransitionPhase phase = (TransitionPhase)value;
         SlideModifierNode node = (SlideModifierNode)state;
         // Phase ordinal 0 applies the enter changeSize and 2 applies the exit changeSize. Ordinal
         // 1 keeps startOffset as is. Any other ordinal reports an unknown phase and returns null.
         // A missing changeSize also leaves startOffset unchanged.
         int ordinal = phase.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  CoroutineErrors.reportUnknownPhase();
                  return result;
               }
               ChangeSizeTransition changeSize = node.exitTransitionData.transitions.changeSize;
               if (changeSize != null) {
                  startOffset = ((IntPairB)changeSize.size.invoke(new IntPairB(startOffset))).packed;
               }
            }
         } else {
            ChangeSizeTransition changeSize = node.enterTransitionData.transitions.changeSize;
            if (changeSize != null) {
               startOffset = ((IntPairB)changeSize.size.invoke(new IntPairB(startOffset))).packed;
            }
         }
         result = new IntPairB(startOffset);
         return result;
      }
      case 1: {
         TransitionPhase phase = (TransitionPhase)value;
         SlideModifierNode node = (SlideModifierNode)state;
         // An offset is computed only when both the cached and the resolved brush exist and
         // differ. Otherwise the result is a zero offset. Within that case, only the exit phase,
         // ordinal 2, computes anything; ordinals 0 and 1 also yield zero.
         if (node.cachedBrush != null && node.resolveBrush() != null && !Intrinsics.areEqual(node.cachedBrush, node.resolveBrush())) {
            int ordinal = phase.ordinal();
            if (ordinal != 0 && ordinal != 1) {
               if (ordinal != 2) {
                  CoroutineErrors.reportUnknownPhase();
                  return result;
               }
               ChangeSizeTransition changeSize = node.exitTransitionData.transitions.changeSize;
               if (changeSize != null) {
                  long fullSize;
                  long size = ((IntPairB)changeSize.size.invoke(new IntPairB(fullSize = this.startOffset))).packed;
                  Brush target = node.resolveBrush();
                  ShaderBrush targetBrush = (ShaderBrush)target;
                  ViewConfiguration2 direction = ViewConfiguration2.Ltr;
                  // The result is the target brush's alignment offset minus the cached brush's
                  // offset. Both are resolved for the same full size and the exit-transformed
                  // size, with the direction fixed to Ltr.
                  long targetOffset = targetBrush.resolveOffset(fullSize, size, direction);
                  Brush cached = node.cachedBrush;
                  offset = PackedIntPair.minus(targetOffset, cached.resolveOffset(fullSize, size, direction));
               }
            }
         }
         result = new PackedIntPair(offset);
         return result;
      }
      case 2: {
         TransitionPhase phase = (TransitionPhase)value;
         SlideModifierNode node = (SlideModifierNode)state;
         SlideTransition enterSlide = node.enterTransitionData.transitions.slide;
         // Both slide offsets are computed before the phase is checked, and a missing slide gives
         // 0. Ordinal 0 then returns the enter offset, 2 returns the exit offset, and 1 returns
         // zero.
         long enterOffset = enterSlide != null ? ((PackedIntPair)enterSlide.offset.invoke(new IntPairB(startOffset))).packed : 0L;
         SlideTransition exitSlide = node.exitTransitionData.transitions.slide;
         long exitOffset = exitSlide != null ? ((PackedIntPair)exitSlide.offset.invoke(new IntPairB(startOffset))).packed : 0L;
         int ordinal = phase.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  CoroutineErrors.reportUnknownPhase();
                  return result;
               }
               offset = exitOffset;
            }
         } else {
            offset = enterOffset;
         }
         result = new PackedIntPair(offset);
         return result;
      }
      default: {
         AnchorNode node = (AnchorNode)state;
         // For the primary key, the node's own anchorOffset is used. Any other key is looked up
         // among the animated entries.
         if (Intrinsics.areEqual(value, node.anchors.getPrimaryKey())) {
            // An unspecified anchor offset falls back to the start offset.
            if (IntPairB.sameValue(node.anchorOffset, -9223372034707292160L)) {
               offset = startOffset;
            } else {
               offset = node.anchorOffset;
            }
         } else {
            AnimatedState animated = (AnimatedState)node.anchors.entries.get(value);
            // A key with no entry leaves offset at 0, so an unknown anchor reports position zero
            // rather than failing.
            if (animated != null) {
               offset = ((IntPairB)animated.getValue()).packed;
            }
         }
         return new IntPairB(offset);
      }
      }
   }
}
