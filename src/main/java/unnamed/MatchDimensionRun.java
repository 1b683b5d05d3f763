/*
 * LayoutRun subclass that only passes its LayoutBox dependency to the superclass.
 */
package unnamed;

public final class MatchDimensionRun extends LayoutRun {
    public MatchDimensionRun(LayoutBox dimensionDependency) {
        super(dimensionDependency);
    }
}
