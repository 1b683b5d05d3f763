/*
 * Applies one launch preference to a RomItem through the HomeLaunchActivationDeps held in
 * owner.value. mode selects the pair: 0 sets the console to External, 1 sets the ROM to Internal,
 * 2 sets the ROM to External, and any other value sets the console to Internal.
 */
package unnamed;

public final class ModeUpdater implements ur2 {

   public final int mode;
   public final DialogOwner owner;
   public final RomItem target;

   public ModeUpdater(DialogOwner owner, RomItem target, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final Object a() {
      // owner.value is read and cast on each call, so the callbacks in use are those present when
      // a runs. Console preferences are keyed by tabId and ROM preferences by id.
      switch (mode) {
         case 0: {
            ((HomeLaunchActivationDeps) owner.value).onUpdateConsoleLaunchPreference.q(target.tabId, EmulatorMode.External);
            break;
         }
         case 1: {
            ((HomeLaunchActivationDeps) owner.value).onUpdateRomLaunchPreference.q(target.id, EmulatorMode.Internal);
            break;
         }
         case 2: {
            ((HomeLaunchActivationDeps) owner.value).onUpdateRomLaunchPreference.q(target.id, EmulatorMode.External);
            break;
         }
         default: {
            ((HomeLaunchActivationDeps) owner.value).onUpdateConsoleLaunchPreference.q(target.tabId, EmulatorMode.Internal);
            break;
         }

      }
      return gq8.a;
   }
}
