/*
 * Abstract reference to one slot of a ValueHolder. The constructor caches that slot's entry from
 * group.formats, so slot must be a valid index into that array.
 */
package unnamed;

public abstract class SlotReference {
   public final int index;
   public final ValueHolder group;
   public final int slot;
   public final FormatWrapper format;

   public SlotReference(int index, ValueHolder group, int slot) {
      this.index = index;
      this.group = group;
      this.slot = slot;
      this.format = group.formats[slot];
   }

   public abstract int getSlot();

   public abstract boolean matches(SlotReference other);
}
