/*
 * Adapts a two-argument composable call into ContentBuilder.build, passing the stored pane state,
 * update callbacks and three callbacks. The composer comes from the first argument, and the flag
 * value comes from ConstantsHelper.resolve(385).
 */
package unnamed;

public final class DualPaneComposable implements Invokable {
   public final int mode;
   public final UpdateCallbacks second;
   public final Function1 thirdCallback;
   public final PaneState first;
   public final Action secondCallback;
   public final Function1 firstCallback;

   public DualPaneComposable(PaneState first, UpdateCallbacks second, Function1 firstCallback, Action secondCallback, Function1 thirdCallback, int i, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // Both branches run the same call, so the result does not depend on the value of mode.
      switch(this.mode) {
      case 0: {
         Composer cm = (Composer)var1;
         int var3 = ConstantsHelper.resolve(385);
         ContentBuilder.build(this.first, this.second, this.firstCallback, this.secondCallback, this.thirdCallback, cm, var3);
         break;
      }
      default: {
         Composer cm = (Composer)var1;
         int var3 = ConstantsHelper.resolve(385);
         ContentBuilder.build(this.first, this.second, this.firstCallback, this.secondCallback, this.thirdCallback, cm, var3);
      }
      }

      // The second argument is never read; the call always returns Unit.
      return Unit.INSTANCE;
   }
}
