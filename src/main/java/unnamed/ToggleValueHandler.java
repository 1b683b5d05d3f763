/*
 * Boolean callback that records a new swap setting in screen state and then passes it to the
 * settings callback. Mode 0 handles the AB/XY swap, and other modes handle the glyph swap.
 */
package unnamed;

public final class ToggleValueHandler implements wr2 {
   public final int mode;
   public final UiStateHolder screenViewModel$delegate;
   public final SettingsRegistry settingsStore;

   public ToggleValueHandler(UiStateHolder uiStateHolder, SettingsRegistry settingsRegistry, int mode) {
      this.mode = mode;
      this.screenViewModel$delegate = uiStateHolder;
      this.settingsStore = settingsRegistry;
   }

   @Override
   public final Object b(Object swap) {
      int i = this.mode;
       gq8 unit = gq8.a;
       SettingsRegistry settingsStore = this.settingsStore;
       UiStateHolder screenViewModel = this.screenViewModel$delegate;
       Boolean swapInt = (Boolean) swap;
       // A null Boolean throws here, before either state is touched.
       swapInt.getClass();
       switch (i) {
           case 0:
               // The UI state is updated before the stored callback runs.
               screenViewModel.getSwapAbXyState().setValue(swapInt);
               settingsStore.swapAbXyCallback.b(swapInt);
               return unit;
           default:
               screenViewModel.getSwapAbXyGlyphsState().setValue(swapInt);
               settingsStore.swapAbXyGlyphsCallback.b(swapInt);
               return unit;
       }
   }
}
