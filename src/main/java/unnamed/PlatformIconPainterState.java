/*
 * Value holder pairing a non-null oz5 painter with a readiness flag. Equality, hash and text are
 * all built from both fields.
 */
package unnamed;

public final class PlatformIconPainterState {

    public final oz5 painter;
    public final boolean hasReadyPainter;

    public PlatformIconPainterState(oz5 painter, boolean hasReadyPainter) {
        painter.getClass();
        this.painter = painter;
        this.hasReadyPainter = hasReadyPainter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlatformIconPainterState)) return false;
        PlatformIconPainterState that = (PlatformIconPainterState) other;
        // The painter is compared first through ye4.p, and the flag is checked only if that
        // passes.
        if (!ye4.p(painter, that.painter)) return false;
        return hasReadyPainter == that.hasReadyPainter;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the painter's hash plus Boolean.hashCode of the flag. A painter
        // hash of 10 with true (1231) gives 310 + 1231 = 1541, and with false (1237) gives 1547.
        int result = painter.hashCode();
        result = 31 * result + Boolean.hashCode(hasReadyPainter);
        return result;
    }

    @Override
    public final String toString() {
        return "PlatformIconPainterState(painter=" + painter + ", hasReadyPainter=" + hasReadyPainter + ")";
    }
}
