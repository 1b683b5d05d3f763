/*
 * Holds the arguments of one loadContent call and replays that call when invoked with a composer.
 * changedFlags selects a switch branch, but case 0 and default run the same call with the same
 * arguments, so every value reaches loadContent.
 */
package unnamed;

public final class RecomposeForwarder implements Invokable {
   public final int changedFlags;
   public final Painter painter;
   public final Step modifier;
   public final TextStyle textStyle;
   public final boolean enabled;
   public final Composable colors;
   public final int changed;
   public final int flags;

   public RecomposeForwarder(Painter painter, Step modifier, TextStyle textStyle, boolean enabled, Composable colors, int changed, int flags, int changedFlags) {
      super();
      this.changedFlags = changedFlags;
      this.painter = painter;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.enabled = enabled;
      this.colors = colors;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.changedFlags;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         // changedArg is only checked by the cast and getClass, so a null or non-Integer value
         // fails there. Bit 1 is forced on in the stored changed before updateChangedFlags; for
         // example, 4 becomes 5. flags is passed as stored.
         int updatedChanged = ConstantsHelper.updateChangedFlags(changed | 1);
         ContentLoader.loadContent(this.painter, this.modifier, this.textStyle, this.enabled, this.colors, composer, updatedChanged, this.flags);
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int updatedChanged = ConstantsHelper.updateChangedFlags(changed | 1);
         ContentLoader.loadContent(this.painter, this.modifier, this.textStyle, this.enabled, this.colors, composer, updatedChanged, this.flags);
      }
      }

      return unit;
   }
}
