/*
 * Stateless singleton value: any FillGaps equals any other, hashes to a fixed constant and prints
 * as "FillGaps".
 */
package unnamed;

public final class FillGaps extends ListUtils {

    public static final FillGaps INSTANCE = new FillGaps();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FillGaps);
    }

    @Override
    public final int hashCode() {
        return 1356487138;
    }

    @Override
    public final String toString() {
        return "FillGaps";
    }
}
