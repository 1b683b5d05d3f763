/*
 * Mode 0 returns true only when neither isCustom nor isSquare is set. Any other mode returns
 * "custom", "square" or null, with custom winning, so both flags set give false or "custom".
 */
package unnamed;

public final class ShapeSupplier implements Action {
    public final int mode;
    public final boolean isCustom;
    public final boolean isSquare;

    public ShapeSupplier(int mode, boolean isCustom, boolean isSquare) {
        this.mode = mode;
        this.isCustom = isCustom;
        this.isSquare = isSquare;
    }

    @Override
    public final Object getShape() {
        int mode = this.mode;
        boolean isSquare = this.isSquare;
        boolean isCustom = this.isCustom;
        switch (mode) {
            case 0:
                return !isCustom && !isSquare;
            default:
                return isCustom ? "custom" : isSquare ? "square" : null;
        }
    }
}
