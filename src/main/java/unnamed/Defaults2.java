/*
 * Default layout and text values shared as static constants: alignment Alignment3.u, an item count
 * of 5, paddings of 12 and 8, icon size 24, border width 1 and spacing 8.
 */
package unnamed;

public abstract class Defaults2 {
    public static final AxisAlignment contentAlignment;
    public static final int itemCount;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSize;
    public static final float borderWidth;
    public static final float itemSpacing;
    public static final long fontSize;
    public static final TextWeight textWeight;
    public static final long lineHeight;
    public static final long letterSpacing;

    static {
        contentAlignment = Alignment3.u;
        itemCount = 5;
        horizontalPadding = 12.0f;
        verticalPadding = 8.0f;
        iconSize = 24.0f;
        borderWidth = 1.0f;
        itemSpacing = 8.0f;
        // Font size and line height come from ButtonIcons.m, with 14 and 20. Letter spacing comes
        // from ButtonIcons.w with 0.1f and the long value shown.
        fontSize = ButtonIcons.m(14);
        textWeight = TextWeight.n;
        lineHeight = ButtonIcons.m(20);
        letterSpacing = ButtonIcons.w(0.1f, 4294967296L);
    }
}
