/*
 * A deferred action. The constructor captures the anchor bounds and the packed window and popup
 * sizes, while each invoke reads the host's current position provider and parent layout direction
 * at call time. Only those two inputs can reflect changes made after construction.
 */
package unnamed;

// Computes the popup position from the host's position provider and stores it in offsetState.
public final class PopupPositionUpdater extends LambdaBase implements Action {
   public final Digest offsetState;
   public final PopupLayout positionHost;
   public final AnchorBounds anchorBounds;
   public final long windowSize;
   public final long popupSize;

   public PopupPositionUpdater(final Digest offsetState, final PopupLayout positionHost, final AnchorBounds anchorBounds, final long windowSize, final long popupSize) {
      super(0);
      this.offsetState = offsetState;
      this.positionHost = positionHost;
      this.anchorBounds = anchorBounds;
      this.windowSize = windowSize;
      this.popupSize = popupSize;
   }

   @Override
   public final Object invoke() {
      PopupLayout host = this.positionHost;
      long position = host.getPositionProvider()
         .calculatePosition(this.anchorBounds, this.windowSize, host.getParentLayoutDirection(), this.popupSize);
      this.offsetState.value = position;
      return Unit.INSTANCE;
   }
}
