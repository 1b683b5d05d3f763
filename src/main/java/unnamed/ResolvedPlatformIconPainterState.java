/*
 * Immutable triple of a non-null ImagePainter and two flags, one telling whether an icon was
 * resolved and one whether the painter is ready. equals compares all three fields, hashCode folds
 * them in declaration order, and toString lists them.
 */
package unnamed;

public final class ResolvedPlatformIconPainterState {
    public final ImagePainter painter;
    public final boolean hasResolvedIcon;
    public final boolean hasReadyPainter;

    public ResolvedPlatformIconPainterState(ImagePainter imagePainter, boolean z, boolean z2) {
        // getClass() throws NullPointerException for a null painter; the two flags need no check.
        imagePainter.getClass();
        this.painter = imagePainter;
        this.hasResolvedIcon = z;
        this.hasReadyPainter = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedPlatformIconPainterState)) {
            return false;
        }
        ResolvedPlatformIconPainterState resolvedPlatformIconPainterState = (ResolvedPlatformIconPainterState) obj;
        return ObjectEquality.areEqual(this.painter, resolvedPlatformIconPainterState.painter) && this.hasResolvedIcon == resolvedPlatformIconPainterState.hasResolvedIcon && this.hasReadyPainter == resolvedPlatformIconPainterState.hasReadyPainter;
    }

    @Override
    public final int hashCode() {
        // The painter hash times 31 is combined with hasResolvedIcon through
        // HashUtil.hashStepBoolean, then the Boolean hash of hasReadyPainter is added, which is
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.hasReadyPainter) + HashUtil.hashStepBoolean(this.painter.hashCode() * 31, 31, this.hasResolvedIcon);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResolvedPlatformIconPainterState(painter=");
        sb.append(this.painter);
        sb.append(", hasResolvedIcon=");
        sb.append(this.hasResolvedIcon);
        sb.append(", hasReadyPainter=");
        // The last flag and the closing parenthesis go through a helper whose String result is
        // returned.
        return BundleBuilder.appendBoolAndClose(sb, this.hasReadyPainter, ")");
    }
}
