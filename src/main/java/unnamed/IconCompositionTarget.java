/*
 * Value object for three non-null strings: a console, a ROM id and an asset console. equals and
 * hashCode both use all three fields, so targets with equal strings work as the same map or set
 * key.
 */
package unnamed;

/**
 * Console and ROM identifiers together with the console used for asset lookup.
 */
public final class IconCompositionTarget {
   public final String console;
   public final String romId;
   public final String assetConsole;

   public IconCompositionTarget(final String console, final String romId, final String assetConsole) {
      super();
      // Each getClass() throws NullPointerException for a null argument, so all three fields are
      // always non-null.
      console.getClass();
      romId.getClass();
      assetConsole.getClass();
      this.console = console;
      this.romId = romId;
      this.assetConsole = assetConsole;
   }

   @Override
   public final int hashCode() {
      // Multiplies the console hash by 31 and passes it with romId to HashCombiner, then adds the
      // assetConsole hash last without a multiply.
      int result = HashCombiner.combine(this.console.hashCode() * 31, 31, this.romId);
      return this.assetConsole.hashCode() + result;
   }

   @Override
   public final String toString() {
      return CommonUtils.appendAndBuild(
         HashCombiner.startBuilder("IconCompositionTarget(console=", this.console, ", romId=", this.romId, ", assetConsole="),
         this.assetConsole,
         ")"
      );
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof IconCompositionTarget)) {
         return false;
      }

      IconCompositionTarget other = (IconCompositionTarget)obj;
      if (!Intrinsics.areEqual(this.console, other.console)) {
         return false;
      } else if (!Intrinsics.areEqual(this.romId, other.romId)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.assetConsole, other.assetConsole);
      }
   }
}
