/*
 * Returns a value from the owner's apps popup. Kind 0 yields appsPopupOwner.value(); any other
 * kind yields its current text state cast to String.
 */
package unnamed;

public final class StringSource implements Action {
   public final int kind;
   public final HomeTaskScraperOperationOwnerDeps owner;

   public StringSource(HomeTaskScraperOperationOwnerDeps owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return this.owner.appsPopupOwner.value();
         default: {
            return (String) this.owner.appsPopupOwner.textState.getValue();
         }
      }
   }
}
