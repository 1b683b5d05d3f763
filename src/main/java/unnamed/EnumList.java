/*
 * List over a fixed array of enum constants, with b() giving the size. contains, indexOf and
 * lastIndexOf accept an entry only when the array slot at its ordinal holds that same instance.
 * They therefore run in constant time and answer false or -1 for any other value.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

// List view over an array of enum constants, indexed by ordinal.
public final class EnumList extends g1 implements TrackedList, RandomAccess, Serializable {
    public final Enum[] constants;

    public EnumList(final Enum[] constants) {
        super(0);
        // Rejects a null array; the array reference itself is stored, not a copy.
        constants.getClass();
        this.constants = constants;
    }

    @Override
    public final int b() {
        return constants.length;
    }

    @Override
    public boolean contains(Object e) {
        if (!(e instanceof Enum)) return false;
        Enum entry = (Enum) e;
        return this.isInEnum(entry);
    }

    @Override
    public Object get(int input) {
        Enum entry = null;
        // Valid indices are 0 to length-1; any other index passes a message containing the index
        // and size to Checks.fail.
        if (input >= 0 && input < this.constants.length) {
            int index = input;
            entry = this.constants[index];
        } else {
            String message = f33.g(input, this.constants.length, "index: ", ", size: ");
            Checks.fail(message);
        }
        return entry;
    }

    @Override
    public int indexOf(Object e) {
        if (!(e instanceof Enum)) return -1;
        Enum entry = (Enum) e;
        int ordinal = 0;
        // Returns the ordinal, for example 1 for the constant in slot 1. lastIndexOf uses the same
        // rule, so both always agree.
        if (this.isInEnum(entry)) {
            int result = entry.ordinal();
            ordinal = result;
        } else {
            ordinal = -1;
        }
        return ordinal;
    }

    @Override
    public int lastIndexOf(Object e) {
        if (!(e instanceof Enum)) return -1;
        Enum entry = (Enum) e;
        int ordinal2 = 0;
        if (this.isInEnum(entry)) {
            int result2 = entry.ordinal();
            ordinal2 = result2;
        } else {
            ordinal2 = -1;
        }
        return ordinal2;
    }

    // True when the constant at the entry's ordinal is the entry itself.
    private boolean isInEnum(final Enum entry) {
        Enum enumInstance = null;
        int entryOrdinal = entry.ordinal();
        boolean contains = false;
        if (entryOrdinal >= 0 && entryOrdinal < this.constants.length) {
            int ordinal = entry.ordinal();
            enumInstance = this.constants[ordinal];
        }
        // Uses identity, not equals, so a constant from another enum with the same ordinal gives
        // false.
        if (enumInstance == entry) contains = true;
        return contains;
    }
}
