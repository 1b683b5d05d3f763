/*
 * Immutable value holding a start position, an end position and a handlesCrossed flag, with
 * value-based equality, hashing and a readable string form; copy builds a modified instance.
 */
package unnamed;

public final class Selection2 {
   public final Position start;
   public final Position end;
   public final boolean handlesCrossed;

   public Selection2(Position start, Position end, boolean handlesCrossed) {
      this.start = start;
      this.end = end;
      this.handlesCrossed = handlesCrossed;
   }

   // Salinan dengan start/end opsional (dipilih lewat flag), seperti copy pada data class
   public static Selection2 copy(Selection2 selection, Position start, Position end, boolean handlesCrossed, int flag) {
      // Bit 1 of flag keeps the existing start and bit 2 keeps the existing end; handlesCrossed
      // always comes from the argument. For example, flag 3 keeps both positions, while flag 0
      // takes all three arguments.
      Position s = (flag & 1) != 0 ? selection.start : start;
      Position e = (flag & 2) != 0 ? selection.end : end;
      boolean h = handlesCrossed;
      return new Selection2(s, e, h);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof Selection2)) return false;
      Selection2 other = (Selection2) obj;
      if (!Intrinsics.areEqual(this.start, other.start)) return false;
      if (!Intrinsics.areEqual(this.end, other.end)) return false;
      return this.handlesCrossed == other.handlesCrossed;
   }

   @Override
   public int hashCode() {
      // Combines start, end and the flag with multiplier 31, so selections that are equal under
      // equals get equal hashes; start and end are dereferenced here, so both must be non-null.
      int result = start.hashCode();
      result = result * 31 + end.hashCode();
      result = result * 31 + Boolean.hashCode(handlesCrossed);
      return result;
   }

   @Override
   public String toString() {
      return "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")";
   }
}
