/*
 * Immutable holder for five packed color values used by a context menu: background, text and icon,
 * plus the text and icon colors for disabled entries. Equality compares each pair through
 * Color2.equalsColor, hashCode folds the five longs together with factor 31, and toString prints
 * each value through the color formatting helpers.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            // Fields are compared in declaration order, and the first pair that differs ends the
            // check with false.
            if (!Color2.equalsColor(this.backgroundColor, contextMenuColors.backgroundColor) || !Color2.equalsColor(this.textColor, contextMenuColors.textColor) || !Color2.equalsColor(this.iconColor, contextMenuColors.iconColor) || !Color2.equalsColor(this.disabledTextColor, contextMenuColors.disabledTextColor) || !Color2.equalsColor(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color2.initMarker;
        // The hash starts from backgroundColor's hash times 31, then folds in textColor, iconColor
        // and disabledTextColor in turn through BundleBuilder.hashLong with factor 31, and adds
        // disabledIconColor's hash last without a factor.
        return Long.hashCode(this.disabledIconColor) + BundleBuilder.hashLong(this.disabledTextColor, BundleBuilder.hashLong(this.iconColor, BundleBuilder.hashLong(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call gets one color and the label of the following field, so labels and values
        // alternate; the last color has no following label and is written by Color2.format.
        BundleBuilder.appendColor(this.backgroundColor, ", textColor=", sb);
        BundleBuilder.appendColor(this.textColor, ", iconColor=", sb);
        BundleBuilder.appendColor(this.iconColor, ", disabledTextColor=", sb);
        BundleBuilder.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) Color2.format(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
