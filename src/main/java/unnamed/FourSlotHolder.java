/*
 * An immutable value holding four Slot references and compared by value. Two holders are equal
 * when each pair of slots matches under null-aware equality, and the hash follows the same fields.
 */
package unnamed;

public final class FourSlotHolder {
    public final Slot first;
    public final Slot second;
    public final Slot third;
    public final Slot fourth;

    public FourSlotHolder(Slot slot, Slot slot2, Slot slot3, Slot slot4) {
        super();
        this.first = slot;
        this.second = slot2;
        this.third = slot3;
        this.fourth = slot4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof FourSlotHolder)) return false;
        if (!Intrinsics.areEqual(this.first, ((FourSlotHolder)o).first)) return false;
        if (!Intrinsics.areEqual(this.second, ((FourSlotHolder)o).second)) return false;
        if (!Intrinsics.areEqual(this.third, ((FourSlotHolder)o).third)) return false;
        return Intrinsics.areEqual(this.fourth, ((FourSlotHolder)o).fourth);
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in field order with multiplier 31, and a null slot counts as 0.
        // For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (( (( (( (this.first == null ? 0 : this.first.hashCode()) * 31) + (this.second != null ? this.second.hashCode() : 0))) * 31) + (this.third != null ? this.third.hashCode() : 0))) * 31 + (this.fourth != null ? this.fourth.hashCode() : 0);
    }
}
