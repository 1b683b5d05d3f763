/*
 * Immutable set of layout values for a single-screen HUD status area: three dp measures plus one
 * plain width scale, with value equality and a readable toString.
 */
package unnamed;

public final class SingleScreenHudStatusAlignment {
    public final float profileTopPadding;
    public final float connectedCompactWidthScale;
    public final float statusPanelTopPadding;
    public final float statusPillHeight;

    public SingleScreenHudStatusAlignment(float profileTopPadding, float connectedCompactWidthScale, float statusPanelTopPadding, float statusPillHeight) {
        this.profileTopPadding = profileTopPadding;
        this.connectedCompactWidthScale = connectedCompactWidthScale;
        this.statusPanelTopPadding = statusPanelTopPadding;
        this.statusPillHeight = statusPillHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleScreenHudStatusAlignment)) {
            return false;
        }
        SingleScreenHudStatusAlignment other = (SingleScreenHudStatusAlignment) obj;
        // The three dp fields are compared through Dp.valuesEqual, but the width scale is a bare
        // float compared with Float.compare. That means NaN equals NaN for the scale, and 0.0
        // differs from -0.0.
        return Dp.valuesEqual(this.profileTopPadding, other.profileTopPadding) && Float.compare(this.connectedCompactWidthScale, other.connectedCompactWidthScale) == 0 && Dp.valuesEqual(this.statusPanelTopPadding, other.statusPanelTopPadding) && Dp.valuesEqual(this.statusPillHeight, other.statusPillHeight);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, adding statusPillHeight last.
        // Equal objects must hash alike, so any new field must be added both here and in equals.
        return Float.hashCode(this.statusPillHeight) + ComposeUtil.mixFloat(this.statusPanelTopPadding, ComposeUtil.mixFloat(this.connectedCompactWidthScale, Float.hashCode(this.profileTopPadding) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // dp fields are rendered through Dp.format, while the scale is appended as a plain float.
        String profilePadding = Dp.format(this.profileTopPadding);
        String panelPadding = Dp.format(this.statusPanelTopPadding);
        String pillHeight = Dp.format(this.statusPillHeight);
        StringBuilder sb = new StringBuilder("SingleScreenHudStatusAlignment(profileTopPadding=");
        sb.append(profilePadding);
        sb.append(", connectedCompactWidthScale=");
        sb.append(this.connectedCompactWidthScale);
        sb.append(", statusPanelTopPadding=");
        return BuilderStrings.finishWithStrings(sb, panelPadding, ", statusPillHeight=", pillHeight, ")");
    }
}
