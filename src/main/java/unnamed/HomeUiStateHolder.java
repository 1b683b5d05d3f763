/*
 * Pairs a dispatcher with an IntValueHolder state value, which every new holder starts at 0.
 */
package unnamed;

public final class HomeUiStateHolder {

   public final RegisteredDispatcher dispatcher;
   public final IntValueHolder stateFlow;

   public HomeUiStateHolder(RegisteredDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.stateFlow = new IntValueHolder(0);
   }
}
