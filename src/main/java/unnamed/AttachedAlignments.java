/*
 * Immutable value pairing a minimized and an expanded HorizontalBias, both set to
 * Alignment3.defaultAlignment by the only constructor. Equality, hash and text cover both fields.
 */
package unnamed;

public final class AttachedAlignments {

    public final HorizontalBias minimizedAlignment;

    public final HorizontalBias expandedAlignment;

    public AttachedAlignments() {
        HorizontalBias alignment0 = Alignment3.defaultAlignment;
        this.minimizedAlignment = alignment0;
        // Expanded shares the minimized instance, so on a fresh object the two fields are the same
        // reference.
        this.expandedAlignment = this.minimizedAlignment;
    }

    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object instanceof AttachedAlignments && ObjectEquality.areEqual(this.minimizedAlignment, ((AttachedAlignments)object).minimizedAlignment) && ObjectEquality.areEqual(this.expandedAlignment, ((AttachedAlignments)object).expandedAlignment)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is seeded with Boolean.hashCode(false) * 31 for the fixed alwaysMinimize flag
        // that toString prints. It then folds in the minimized bias and adds the expanded bias
        // hash last.
        return Float.hashCode(this.expandedAlignment.bias) + FloatHashing.hashFloat(this.minimizedAlignment.bias, Boolean.hashCode(false) * 0x1F, 0x1F);
    }

    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("Attached(alwaysMinimize=false, minimizedAlignment=");
        stringBuilder0.append(this.minimizedAlignment);
        stringBuilder0.append(", expandedAlignment=");
        stringBuilder0.append(this.expandedAlignment);
        stringBuilder0.append(")");
        return stringBuilder0.toString();
    }
}
