/*
 * An immutable description of a styled element. It holds a name, a list of items, a mode, primary
 * and secondary brushes with their alphas, line width, cap, join and miter, and a range start, end
 * and offset. equals requires exactly this class and compares every field. hashCode folds the same
 * fields, so equal styles hash alike.
 */
package unnamed;

import java.util.List;

public final class TextStyle2 extends Element2 {
    public final String name;
    public final List items;
    public final int mode;
    public final BrushSpec primaryBrush;
    public final float primaryAlpha;
    public final BrushSpec secondaryBrush;
    public final float secondaryAlpha;
    public final float lineWidth;
    public final int lineCap;
    public final int lineJoin;
    public final float lineMiter;
    public final float rangeStart;
    public final float rangeEnd;
    public final float rangeOffset;

    public TextStyle2(String name, List items, int mode, BrushSpec primaryBrush, float primaryAlpha, BrushSpec secondaryBrush, float secondaryAlpha, float lineWidth, int lineCap, int lineJoin, float lineMiter, float rangeStart, float rangeEnd, float rangeOffset) {
        this.name = name;
        this.items = items;
        this.mode = mode;
        this.primaryBrush = primaryBrush;
        this.primaryAlpha = primaryAlpha;
        this.secondaryBrush = secondaryBrush;
        this.secondaryAlpha = secondaryAlpha;
        this.lineWidth = lineWidth;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.lineMiter = lineMiter;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.rangeOffset = rangeOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && TextStyle2.class == other.getClass()) {
                TextStyle2 style = (TextStyle2) other;
                // name is dereferenced directly, so it must be non-null. Float fields are compared
                // with ==, so a NaN in any of them makes two separate instances unequal, while 0.0
                // matches -0.0.
                return this.name.equals(style.name) && Equality.areEqual(this.primaryBrush, style.primaryBrush) && this.primaryAlpha == style.primaryAlpha && Equality.areEqual(this.secondaryBrush, style.secondaryBrush) && this.secondaryAlpha == style.secondaryAlpha && this.lineWidth == style.lineWidth && this.lineCap == style.lineCap && this.lineJoin == style.lineJoin && this.lineMiter == style.lineMiter && this.rangeStart == style.rangeStart && this.rangeEnd == style.rangeEnd && this.rangeOffset == style.rangeOffset && this.mode == style.mode && Equality.areEqual(this.items, style.items);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order, except that mode is added last without a
        // multiplier. Each step multiplies by 31, and a null brush contributes 0. name must be
        // non-null here as well.
        int hashCode = this.name.hashCode() * 31;
        int withItems = HashCombiner.hashObject(this.items, hashCode, 31);
        BrushSpec primary = this.primaryBrush;
        int withPrimary = (withItems + (primary != null ? primary.hashCode() : 0)) * 31;
        int withPrimaryAlpha = ComposeUtil.hashFloat(this.primaryAlpha, withPrimary, 31);
        BrushSpec secondary = this.secondaryBrush;
        int withSecondary = (withPrimaryAlpha + (secondary != null ? secondary.hashCode() : 0)) * 31;
        int withSecondaryAlpha = ComposeUtil.hashFloat(this.secondaryAlpha, withSecondary, 31);
        int withWidth = ComposeUtil.hashFloat(this.lineWidth, withSecondaryAlpha, 31);
        int withCap = IntHelpers.hashInt(this.lineCap, withWidth, 31);
        int withJoin = IntHelpers.hashInt(this.lineJoin, withCap, 31);
        int withMiter = ComposeUtil.hashFloat(this.lineMiter, withJoin, 31);
        int withStart = ComposeUtil.hashFloat(this.rangeStart, withMiter, 31);
        int withEnd = ComposeUtil.hashFloat(this.rangeEnd, withStart, 31);
        int withOffset = ComposeUtil.hashFloat(this.rangeOffset, withEnd, 31);
        return Integer.hashCode(this.mode) + withOffset;
    }
}
