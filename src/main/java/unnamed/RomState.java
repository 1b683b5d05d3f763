/*
 * Event wrapping one Game, with equality, hash and text all taken from that game.
 */
package unnamed;

public final class RomState implements RomEvent {
   public final Game rom;

   public RomState(Game rom) {
      // getClass() throws NullPointerException on a null rom, so rom is never null and hashCode
      // can call it directly.
      rom.getClass();
      this.rom = rom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RomState)) {
         return false;
      } else {
         other = ((RomState)other).rom;
         return ObjectEquality.areEqual(this.rom, other);
      }
   }

   @Override
   public final int hashCode() {
      return this.rom.hashCode();
   }

   @Override
   public final String toString() {
      return "Rom(rom=" + this.rom + ")";
   }
}
