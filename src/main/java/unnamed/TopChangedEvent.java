/*
 * Carries a display side and the package at the top, with value equality on both fields.
 */
package unnamed;

public final class TopChangedEvent extends Intrinsics {
    public final DisplayType displaySide;
    public final String topPkg;

    public TopChangedEvent(DisplayType displaySide, String topPkg) {
        this.displaySide = displaySide;
        this.topPkg = topPkg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopChangedEvent)) {
            return false;
        }
        TopChangedEvent topChangedEvent = (TopChangedEvent) other;
        return this.displaySide == topChangedEvent.displaySide && Intrinsics.areEqual(this.topPkg, topChangedEvent.topPkg);
    }

    @Override
    public final int hashCode() {
        // displaySide is hashed without a null check, so a null side throws here, while a null
        // topPkg contributes 0.
        int sideHash = this.displaySide.hashCode() * 31;
        String pkg = this.topPkg;
        return sideHash + (pkg == null ? 0 : pkg.hashCode());
    }

    @Override
    public final String toString() {
        // The text starts with TopChanged, not the class name.
        return "TopChanged(displaySide=" + this.displaySide + ", topPkg=" + this.topPkg + ")";
    }
}
