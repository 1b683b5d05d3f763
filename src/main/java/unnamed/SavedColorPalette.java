/*
 * Immutable pair of two non-null lists, one of solid colors and one of gradients. Equality, hash
 * and text cover both lists and keep their order.
 */
package unnamed;

import java.util.List;

public final class SavedColorPalette {

    public final List solidColors;
    public final List gradients;

    public SavedColorPalette(List list, List list2) {
        list.getClass();
        list2.getClass();
        this.solidColors = list;
        this.gradients = list2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SavedColorPalette)) {
            return false;
        }
        SavedColorPalette that = (SavedColorPalette) object;
        return ye4.p(solidColors, that.solidColors) && ye4.p(gradients, that.gradients);
    }

    @Override
    public final int hashCode() {
        // solidColors is weighted by 31 and gradients is added unweighted. With two empty lists,
        // each List.hashCode is 1, so the hash is 1 + 1 * 31 = 32.
        return gradients.hashCode() + (solidColors.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SavedColorPalette(solidColors=" + solidColors + ", gradients=" + gradients + ")";
    }
}
