/*
 * Holds one text style in which every property can be unset. Unset is marked by -1 for ints, null
 * for references, Float.MAX_VALUE for lineHeight and a false has-flag for the two colors.
 * mergeFrom fills only the properties still unset here from another style, so values already set
 * on this builder always win. Repeated merges fill the remaining gaps in call order.
 */
package unnamed;

import android.text.Layout;

public final class TextStyleBuilder {
    /**
     * The int properties start at -1 from the constructor to mean unset; fontSize, color and
     * backgroundColor have no sentinel of their own.
     */
    public int fontStyle;
    public int fontWeight;
    public int textDecoration;
    public int baselineShift;
    public String fontFamily;
    public int fontSizeUnit;
    public float fontSize;
    /**
     * text is never copied by mergeFrom.
     */
    public String text;
    public int letterSpacingIndex;
    public int textIndent;
    public Layout.Alignment alignment;
    public Layout.Alignment textAlignment;
    public int lineIndex;
    public TextShadow textShadow;
    public float lineHeight;
    public int color;
    /**
     * hasColor and hasBackgroundColor tell a set color apart from the default 0, so a style that
     * sets color 0 keeps it during a merge.
     */
    public boolean hasColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    
    public TextStyleBuilder() {
        this.fontWeight = -1;
        this.textDecoration = -1;
        this.baselineShift = -1;
        this.letterSpacingIndex = -1;
        this.textIndent = -1;
        this.lineIndex = -1;
        this.fontStyle = -1;
        this.fontSizeUnit = -1;
        this.lineHeight = Float.MAX_VALUE;
    }
    
    public final void mergeFrom(final TextStyleBuilder anotherStyle) {
        // A null style leaves this builder unchanged.
        if (anotherStyle != null) {
            // Color is copied only when this builder lacks it and the other has it, and hasColor
            // is set together with it.
            if (!this.hasColor && anotherStyle.hasColor) {
                this.color = anotherStyle.color;
                this.hasColor = true;
            }
            if (this.textDecoration == -1) {
                this.textDecoration = anotherStyle.textDecoration;
            }
            if (this.baselineShift == -1) {
                this.baselineShift = anotherStyle.baselineShift;
            }
            if (this.fontFamily == null) {
                final String fontFamily = anotherStyle.fontFamily;
                if (fontFamily != null) {
                    this.fontFamily = fontFamily;
                }
            }
            if (this.fontStyle == -1) {
                this.fontStyle = anotherStyle.fontStyle;
            }
            if (this.fontWeight == -1) {
                this.fontWeight = anotherStyle.fontWeight;
            }
            if (this.textIndent == -1) {
                this.textIndent = anotherStyle.textIndent;
            }
            if (this.alignment == null) {
                final Layout.Alignment alignment = anotherStyle.alignment;
                if (alignment != null) {
                    this.alignment = alignment;
                }
            }
            if (this.textAlignment == null) {
                final Layout.Alignment alignment2 = anotherStyle.textAlignment;
                if (alignment2 != null) {
                    this.textAlignment = alignment2;
                }
            }
            if (this.lineIndex == -1) {
                this.lineIndex = anotherStyle.lineIndex;
            }
            if (this.fontSizeUnit == -1) {
                // fontSize travels with fontSizeUnit: an unset unit takes both values, so unit -1
                // with size 0 becomes the other's unit 2 and size 12.5. A set unit keeps its own
                // size, even when that size is 0.
                this.fontSizeUnit = anotherStyle.fontSizeUnit;
                this.fontSize = anotherStyle.fontSize;
            }
            if (this.textShadow == null) {
                this.textShadow = anotherStyle.textShadow;
            }
            // lineHeight copies the other's value, which may itself be Float.MAX_VALUE and so stay
            // unset.
            if (this.lineHeight == Float.MAX_VALUE) {
                this.lineHeight = anotherStyle.lineHeight;
            }
            if (!this.hasBackgroundColor && anotherStyle.hasBackgroundColor) {
                this.backgroundColor = anotherStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.letterSpacingIndex == -1) {
                // Copied only when the other value is set; copying -1 would give the same result.
                final int letterSpacingIndex = anotherStyle.letterSpacingIndex;
                if (letterSpacingIndex != -1) {
                    this.letterSpacingIndex = letterSpacingIndex;
                }
            }
        }
    }
}
