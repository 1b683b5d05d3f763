/*
 * Action whose result depends on kind. Kinds 0 and 1 run a builder through host.observer under a
 * named key and invalidator, then return what the builder stored. Any other kind computes a
 * rectangle from the host's cursor.
 */
package unnamed;

public final class ScopedResultSupplier implements Action {
   public final int kind;
   public final ScopeHost host;
   public final RectMapper scope;

   public ScopedResultSupplier(ScopeHost host, RectMapper scope, int kind) {
      this.kind = kind;
      this.host = host;
      this.scope = scope;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      RectMapper scope = this.scope;
      ScopeHost host = this.host;
      switch(kind) {
         case 0:
            ActionModeInvalidator dataInvalidator = host.dataInvalidator;
            SwitchingAction dataAction = new SwitchingAction(3, scope);
            ItemsHolder dataHolder = new ItemsHolder(0);
            // The holder is read right after observe returns, so the DecodeBlock must store its
            // value during the observe call. An empty holder ends in an exception rather than a
            // null result.
            host.observer.observe("dataBuilder", dataInvalidator, new DecodeBlock(8, dataHolder, dataAction));
            Object data = dataHolder.value;
            if (data != null) {
               return (LayoutData) dataHolder.value;
            }
            ye4.n0("result");
            throw null;
         case 1:
            ActionModeInvalidator positionInvalidator = host.positionInvalidator;
            // Kind 2 falls into this class's default branch, so the positioner observation
            // computes the cursor rectangle.
            ScopedResultSupplier positionAction = new ScopedResultSupplier(host, scope, 2);
            ItemsHolder positionHolder = new ItemsHolder(0);
            host.observer.observe("positioner", positionInvalidator, new DecodeBlock(8, positionHolder, positionAction));
            Object position = positionHolder.value;
            if (position != null) {
               return (Rect2) positionHolder.value;
            }
            ye4.n0("result");
            throw null;
         default:
            Object current = host.cursorSource.get();
            Object usable = current;
            if (!((Cursor2)current).isEmpty()) {
               usable = null;
            }

            Cursor2 cursor = (Cursor2)usable;
            Rect2 rect;
            if (cursor != null) {
               rect = scope.forCursor(cursor).rectAt(cursor.ceil(0L));
            } else {
               // Rect2.Zero is returned whenever no cursor is kept.
               rect = Rect2.Zero;
            }

            return rect;
      }
   }
}
