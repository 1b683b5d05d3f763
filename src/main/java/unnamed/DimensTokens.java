/*
 * Defines thirty fixed text styles as static constants, each made of five fields: family, line
 * height, size, letter spacing and weight. Heights, sizes and spacings are packed long values
 * built by TextUnits from plain numbers. The static block fills the styles in index order, and
 * many styles copy an earlier style's family or weight field. All thirty share the sans-serif
 * family, and the weights fall into bold, medium and regular runs. Several styles repeat the same
 * height and size with a different weight or spacing.
 */
package unnamed;

public abstract class DimensTokens {
    /**
     * Each style n has FAMILY, HEIGHT, SIZE, SPACING and WEIGHT fields. HEIGHT, SIZE and SPACING
     * hold packed values from TextUnits, so they are not the plain numbers written in the static
     * block.
     */
    public static final TextChoice STYLE_0_FAMILY;
    public static final long STYLE_0_HEIGHT;
    public static final long STYLE_0_SIZE;
    public static final long STYLE_0_SPACING;
    public static final FontWeight STYLE_0_WEIGHT;
    public static final TextChoice STYLE_1_FAMILY;
    public static final long STYLE_1_HEIGHT;
    public static final long STYLE_1_SIZE;
    public static final long STYLE_1_SPACING;
    public static final FontWeight STYLE_1_WEIGHT;
    public static final TextChoice STYLE_2_FAMILY;
    public static final long STYLE_2_HEIGHT;
    public static final long STYLE_2_SIZE;
    public static final long STYLE_2_SPACING;
    public static final FontWeight STYLE_2_WEIGHT;
    public static final TextChoice STYLE_3_FAMILY;
    public static final long STYLE_3_HEIGHT;
    public static final long STYLE_3_SIZE;
    public static final long STYLE_3_SPACING;
    public static final FontWeight STYLE_3_WEIGHT;
    public static final TextChoice STYLE_4_FAMILY;
    public static final long STYLE_4_HEIGHT;
    public static final long STYLE_4_SIZE;
    public static final long STYLE_4_SPACING;
    public static final FontWeight STYLE_4_WEIGHT;
    public static final TextChoice STYLE_5_FAMILY;
    public static final long STYLE_5_HEIGHT;
    public static final long STYLE_5_SIZE;
    public static final long STYLE_5_SPACING;
    public static final FontWeight STYLE_5_WEIGHT;
    public static final TextChoice STYLE_6_FAMILY;
    public static final long STYLE_6_HEIGHT;
    public static final long STYLE_6_SIZE;
    public static final long STYLE_6_SPACING;
    public static final FontWeight STYLE_6_WEIGHT;
    public static final TextChoice STYLE_7_FAMILY;
    public static final long STYLE_7_HEIGHT;
    public static final long STYLE_7_SIZE;
    public static final long STYLE_7_SPACING;
    public static final FontWeight STYLE_7_WEIGHT;
    public static final TextChoice STYLE_8_FAMILY;
    public static final long STYLE_8_HEIGHT;
    public static final long STYLE_8_SIZE;
    public static final long STYLE_8_SPACING;
    public static final FontWeight STYLE_8_WEIGHT;
    public static final TextChoice STYLE_9_FAMILY;
    public static final long STYLE_9_HEIGHT;
    public static final long STYLE_9_SIZE;
    public static final long STYLE_9_SPACING;
    public static final FontWeight STYLE_9_WEIGHT;
    public static final TextChoice STYLE_10_FAMILY;
    public static final long STYLE_10_HEIGHT;
    public static final long STYLE_10_SIZE;
    public static final long STYLE_10_SPACING;
    public static final FontWeight STYLE_10_WEIGHT;
    public static final TextChoice STYLE_11_FAMILY;
    public static final long STYLE_11_HEIGHT;
    public static final long STYLE_11_SIZE;
    public static final long STYLE_11_SPACING;
    public static final FontWeight STYLE_11_WEIGHT;
    public static final TextChoice STYLE_12_FAMILY;
    public static final long STYLE_12_HEIGHT;
    public static final long STYLE_12_SIZE;
    public static final long STYLE_12_SPACING;
    public static final FontWeight STYLE_12_WEIGHT;
    public static final TextChoice STYLE_13_FAMILY;
    public static final long STYLE_13_HEIGHT;
    public static final long STYLE_13_SIZE;
    public static final long STYLE_13_SPACING;
    public static final FontWeight STYLE_13_WEIGHT;
    public static final TextChoice STYLE_14_FAMILY;
    public static final long STYLE_14_HEIGHT;
    public static final long STYLE_14_SIZE;
    public static final long STYLE_14_SPACING;
    public static final FontWeight STYLE_14_WEIGHT;
    public static final TextChoice STYLE_15_FAMILY;
    public static final long STYLE_15_HEIGHT;
    public static final long STYLE_15_SIZE;
    public static final long STYLE_15_SPACING;
    public static final FontWeight STYLE_15_WEIGHT;
    public static final TextChoice STYLE_16_FAMILY;
    public static final long STYLE_16_HEIGHT;
    public static final long STYLE_16_SIZE;
    public static final long STYLE_16_SPACING;
    public static final FontWeight STYLE_16_WEIGHT;
    public static final TextChoice STYLE_17_FAMILY;
    public static final long STYLE_17_HEIGHT;
    public static final long STYLE_17_SIZE;
    public static final long STYLE_17_SPACING;
    public static final FontWeight STYLE_17_WEIGHT;
    public static final TextChoice STYLE_18_FAMILY;
    public static final long STYLE_18_HEIGHT;
    public static final long STYLE_18_SIZE;
    public static final long STYLE_18_SPACING;
    public static final FontWeight STYLE_18_WEIGHT;
    public static final TextChoice STYLE_19_FAMILY;
    public static final long STYLE_19_HEIGHT;
    public static final long STYLE_19_SIZE;
    public static final long STYLE_19_SPACING;
    public static final FontWeight STYLE_19_WEIGHT;
    public static final TextChoice STYLE_20_FAMILY;
    public static final long STYLE_20_HEIGHT;
    public static final long STYLE_20_SIZE;
    public static final long STYLE_20_SPACING;
    public static final FontWeight STYLE_20_WEIGHT;
    public static final TextChoice STYLE_21_FAMILY;
    public static final long STYLE_21_HEIGHT;
    public static final long STYLE_21_SIZE;
    public static final long STYLE_21_SPACING;
    public static final FontWeight STYLE_21_WEIGHT;
    public static final TextChoice STYLE_22_FAMILY;
    public static final long STYLE_22_HEIGHT;
    public static final long STYLE_22_SIZE;
    public static final long STYLE_22_SPACING;
    public static final FontWeight STYLE_22_WEIGHT;
    public static final TextChoice STYLE_23_FAMILY;
    public static final long STYLE_23_HEIGHT;
    public static final long STYLE_23_SIZE;
    public static final long STYLE_23_SPACING;
    public static final FontWeight STYLE_23_WEIGHT;
    public static final TextChoice STYLE_24_FAMILY;
    public static final long STYLE_24_HEIGHT;
    public static final long STYLE_24_SIZE;
    public static final long STYLE_24_SPACING;
    public static final FontWeight STYLE_24_WEIGHT;
    public static final TextChoice STYLE_25_FAMILY;
    public static final long STYLE_25_HEIGHT;
    public static final long STYLE_25_SIZE;
    public static final long STYLE_25_SPACING;
    public static final FontWeight STYLE_25_WEIGHT;
    public static final TextChoice STYLE_26_FAMILY;
    public static final long STYLE_26_HEIGHT;
    public static final long STYLE_26_SIZE;
    public static final long STYLE_26_SPACING;
    public static final FontWeight STYLE_26_WEIGHT;
    public static final TextChoice STYLE_27_FAMILY;
    public static final long STYLE_27_HEIGHT;
    public static final long STYLE_27_SIZE;
    public static final long STYLE_27_SPACING;
    public static final FontWeight STYLE_27_WEIGHT;
    public static final TextChoice STYLE_28_FAMILY;
    public static final long STYLE_28_HEIGHT;
    public static final long STYLE_28_SIZE;
    public static final long STYLE_28_SPACING;
    public static final FontWeight STYLE_28_WEIGHT;
    public static final TextChoice STYLE_29_FAMILY;
    public static final long STYLE_29_HEIGHT;
    public static final long STYLE_29_SIZE;
    public static final long STYLE_29_SPACING;
    public static final FontWeight STYLE_29_WEIGHT;

    static {
        FontWeight defaultWeight = FontWeightDefaults.REGULAR;
        // Style 0 is the root of the family chain. Every later FAMILY field copies the previous
        // one, so changing this line changes the family of all thirty styles.
        STYLE_0_FAMILY = FontFamilies.SANS_SERIF;
        STYLE_0_HEIGHT = TextUnits.fromDouble((double)24.0F);
        // Style 0 pairs line height 24 with size 16, and styles 13, 15 and 28 use the same pair,
        // so check them when adjusting this one.
        STYLE_0_SIZE = TextUnits.fromInt((int)16);
        STYLE_0_SPACING = TextUnits.fromDouble((double)0.5F);
        // Bold starts here and is copied forward through style 8 by each weight line that reads
        // the previous style. It also reaches style 12, which reads style 8.
        STYLE_0_WEIGHT = FontWeightDefaults.BOLD;
        STYLE_1_FAMILY = STYLE_0_FAMILY;
        STYLE_1_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_1_SIZE = TextUnits.fromInt((int)14);
        // Style 1 at 20/14 has 0.2 spacing. The same 20/14 pair recurs in styles 9, 14, 24 and 29
        // with 0.1 spacing, and in style 16 with 0.25.
        STYLE_1_SPACING = TextUnits.fromDouble(0.2);
        STYLE_1_WEIGHT = STYLE_0_WEIGHT;
        STYLE_2_FAMILY = STYLE_1_FAMILY;
        STYLE_2_HEIGHT = TextUnits.fromDouble((double)16.0F);
        STYLE_2_SIZE = TextUnits.fromInt((int)12);
        STYLE_2_SPACING = TextUnits.fromDouble(0.4);
        STYLE_2_WEIGHT = STYLE_1_WEIGHT;
        STYLE_3_FAMILY = STYLE_2_FAMILY;
        // Styles 3 to 8 form a descending ladder of height/size pairs: 64/57, 52/45, 44/36, 40/32,
        // 36/28 and 32/24. Styles 18 to 23 repeat the same pairs.
        STYLE_3_HEIGHT = TextUnits.fromDouble((double)64.0F);
        STYLE_3_SIZE = TextUnits.fromInt((int)57);
        // Style 3 is the only style with negative spacing. The packed value for 0.2 is built first
        // and passed to TextUnits.checkUnit before its number is flipped.
        long spacing = TextUnits.fromDouble(0.2);
        TextUnits.checkUnit(spacing);
        // Negated spacing value, keeping the unit bits of the packed value.
        STYLE_3_SPACING = TextUnits.pack(-TextUnitValue.getValue(spacing), spacing & 0xff00000000L);
        STYLE_3_WEIGHT = STYLE_2_WEIGHT;
        STYLE_4_FAMILY = STYLE_3_FAMILY;
        STYLE_4_HEIGHT = TextUnits.fromDouble((double)52.0F);
        STYLE_4_SIZE = TextUnits.fromInt((int)45);
        // Styles 4 to 8 build their zero spacing with fromDouble, while the matching styles 18 to
        // 23 build it with fromInt(0).
        STYLE_4_SPACING = TextUnits.fromDouble((double)0.0F);
        STYLE_4_WEIGHT = STYLE_3_WEIGHT;
        STYLE_5_FAMILY = STYLE_4_FAMILY;
        STYLE_5_HEIGHT = TextUnits.fromDouble((double)44.0F);
        STYLE_5_SIZE = TextUnits.fromInt((int)36);
        STYLE_5_SPACING = TextUnits.fromDouble((double)0.0F);
        STYLE_5_WEIGHT = STYLE_4_WEIGHT;
        STYLE_6_FAMILY = STYLE_5_FAMILY;
        STYLE_6_HEIGHT = TextUnits.fromDouble((double)40.0F);
        STYLE_6_SIZE = TextUnits.fromInt((int)32);
        STYLE_6_SPACING = TextUnits.fromDouble((double)0.0F);
        STYLE_6_WEIGHT = STYLE_5_WEIGHT;
        STYLE_7_FAMILY = STYLE_6_FAMILY;
        STYLE_7_HEIGHT = TextUnits.fromDouble((double)36.0F);
        STYLE_7_SIZE = TextUnits.fromInt((int)28);
        STYLE_7_SPACING = TextUnits.fromDouble((double)0.0F);
        STYLE_7_WEIGHT = STYLE_6_WEIGHT;
        STYLE_8_FAMILY = STYLE_7_FAMILY;
        STYLE_8_HEIGHT = TextUnits.fromDouble((double)32.0F);
        STYLE_8_SIZE = TextUnits.fromInt((int)24);
        STYLE_8_SPACING = TextUnits.fromDouble((double)0.0F);
        // Style 8 closes the bold ladder at 32/24, and its weight is the one style 12 borrows.
        STYLE_8_WEIGHT = STYLE_7_WEIGHT;
        STYLE_9_FAMILY = STYLE_8_FAMILY;
        STYLE_9_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_9_SIZE = TextUnits.fromInt((int)14);
        STYLE_9_SPACING = TextUnits.fromDouble(0.1);
        // Medium starts here. Styles 10 and 11 copy it, style 13 copies it from style 11, and
        // styles 14 to 23 carry it on through the chain.
        STYLE_9_WEIGHT = FontWeightDefaults.MEDIUM;
        STYLE_10_FAMILY = STYLE_9_FAMILY;
        STYLE_10_HEIGHT = TextUnits.fromDouble((double)16.0F);
        STYLE_10_SIZE = TextUnits.fromInt((int)12);
        STYLE_10_SPACING = TextUnits.fromDouble((double)0.5F);
        STYLE_10_WEIGHT = STYLE_9_WEIGHT;
        STYLE_11_FAMILY = STYLE_10_FAMILY;
        STYLE_11_HEIGHT = TextUnits.fromDouble((double)16.0F);
        // Styles 10 and 11 share height 16 and spacing 0.5 and differ only in size, 12 against 11.
        STYLE_11_SIZE = TextUnits.fromInt((int)11);
        STYLE_11_SPACING = TextUnits.fromDouble((double)0.5F);
        STYLE_11_WEIGHT = STYLE_10_WEIGHT;
        STYLE_12_FAMILY = STYLE_11_FAMILY;
        STYLE_12_HEIGHT = TextUnits.fromDouble((double)28.0F);
        STYLE_12_SIZE = TextUnits.fromInt((int)22);
        STYLE_12_SPACING = TextUnits.fromDouble((double)0.0F);
        // Style 12 takes its weight from style 8 rather than style 11, so it is bold while its
        // neighbours 11 and 13 are medium.
        STYLE_12_WEIGHT = STYLE_8_WEIGHT;
        STYLE_13_FAMILY = STYLE_12_FAMILY;
        STYLE_13_HEIGHT = TextUnits.fromDouble((double)24.0F);
        STYLE_13_SIZE = TextUnits.fromInt((int)16);
        STYLE_13_SPACING = TextUnits.fromDouble(0.2);
        // Style 13 goes back to style 11 for its weight, which is medium, passing over bold style
        // 12.
        STYLE_13_WEIGHT = STYLE_11_WEIGHT;
        STYLE_14_FAMILY = STYLE_13_FAMILY;
        STYLE_14_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_14_SIZE = TextUnits.fromInt((int)14);
        STYLE_14_SPACING = TextUnits.fromDouble(0.1);
        STYLE_14_WEIGHT = STYLE_13_WEIGHT;
        // Styles 15 to 17 repeat the height and size of styles 0 to 2 (24/16, 20/14, 16/12) with
        // medium weight. Their spacing differs for 15 and 16 (0.15 and 0.25 against 0.5 and 0.2)
        // and matches at 0.4 for 17.
        STYLE_15_FAMILY = STYLE_14_FAMILY;
        STYLE_15_HEIGHT = TextUnits.fromDouble((double)24.0F);
        STYLE_15_SIZE = TextUnits.fromInt((int)16);
        STYLE_15_SPACING = TextUnits.fromDouble(0.15);
        STYLE_15_WEIGHT = STYLE_14_WEIGHT;
        STYLE_16_FAMILY = STYLE_15_FAMILY;
        STYLE_16_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_16_SIZE = TextUnits.fromInt((int)14);
        STYLE_16_SPACING = TextUnits.fromDouble((double)0.25F);
        STYLE_16_WEIGHT = STYLE_15_WEIGHT;
        STYLE_17_FAMILY = STYLE_16_FAMILY;
        STYLE_17_HEIGHT = TextUnits.fromDouble((double)16.0F);
        STYLE_17_SIZE = TextUnits.fromInt((int)12);
        STYLE_17_SPACING = TextUnits.fromDouble(0.4);
        STYLE_17_WEIGHT = STYLE_16_WEIGHT;
        STYLE_18_FAMILY = STYLE_17_FAMILY;
        // Styles 18 to 23 repeat the height/size ladder of styles 3 to 8 with medium weight
        // instead of bold. Their spacing is zero throughout, including style 18, where style 3 has
        // -0.2.
        STYLE_18_HEIGHT = TextUnits.fromDouble((double)64.0F);
        STYLE_18_SIZE = TextUnits.fromInt((int)57);
        STYLE_18_SPACING = TextUnits.fromInt((int)0);
        // Each weight line from here to style 23 copies the previous style, so all six follow
        // style 17 and, through it, the medium set at style 9.
        STYLE_18_WEIGHT = STYLE_17_WEIGHT;
        STYLE_19_FAMILY = STYLE_18_FAMILY;
        STYLE_19_HEIGHT = TextUnits.fromDouble((double)52.0F);
        STYLE_19_SIZE = TextUnits.fromInt((int)45);
        STYLE_19_SPACING = TextUnits.fromInt((int)0);
        STYLE_19_WEIGHT = STYLE_18_WEIGHT;
        STYLE_20_FAMILY = STYLE_19_FAMILY;
        STYLE_20_HEIGHT = TextUnits.fromDouble((double)44.0F);
        STYLE_20_SIZE = TextUnits.fromInt((int)36);
        STYLE_20_SPACING = TextUnits.fromInt((int)0);
        STYLE_20_WEIGHT = STYLE_19_WEIGHT;
        STYLE_21_FAMILY = STYLE_20_FAMILY;
        STYLE_21_HEIGHT = TextUnits.fromDouble((double)40.0F);
        STYLE_21_SIZE = TextUnits.fromInt((int)32);
        STYLE_21_SPACING = TextUnits.fromInt((int)0);
        STYLE_21_WEIGHT = STYLE_20_WEIGHT;
        STYLE_22_FAMILY = STYLE_21_FAMILY;
        STYLE_22_HEIGHT = TextUnits.fromDouble((double)36.0F);
        STYLE_22_SIZE = TextUnits.fromInt((int)28);
        STYLE_22_SPACING = TextUnits.fromInt((int)0);
        STYLE_22_WEIGHT = STYLE_21_WEIGHT;
        STYLE_23_FAMILY = STYLE_22_FAMILY;
        STYLE_23_HEIGHT = TextUnits.fromDouble((double)32.0F);
        STYLE_23_SIZE = TextUnits.fromInt((int)24);
        STYLE_23_SPACING = TextUnits.fromInt((int)0);
        STYLE_23_WEIGHT = STYLE_22_WEIGHT;
        STYLE_24_FAMILY = STYLE_23_FAMILY;
        STYLE_24_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_24_SIZE = TextUnits.fromInt((int)14);
        STYLE_24_SPACING = TextUnits.fromDouble(0.1);
        // Regular is assigned directly here and copied to styles 25, 26, 28 and 29. Styles 24 to
        // 26 match styles 9 to 11 in height, size and spacing and differ only in weight.
        STYLE_24_WEIGHT = FontWeightDefaults.REGULAR;
        STYLE_25_FAMILY = STYLE_24_FAMILY;
        STYLE_25_HEIGHT = TextUnits.fromDouble((double)16.0F);
        STYLE_25_SIZE = TextUnits.fromInt((int)12);
        STYLE_25_SPACING = TextUnits.fromDouble((double)0.5F);
        // Style 25 copies style 24's regular weight and keeps the 16/12 pair and 0.5 spacing of
        // style 10.
        STYLE_25_WEIGHT = STYLE_24_WEIGHT;
        STYLE_26_FAMILY = STYLE_25_FAMILY;
        STYLE_26_HEIGHT = TextUnits.fromDouble((double)16.0F);
        STYLE_26_SIZE = TextUnits.fromInt((int)11);
        STYLE_26_SPACING = TextUnits.fromDouble((double)0.5F);
        STYLE_26_WEIGHT = STYLE_25_WEIGHT;
        STYLE_27_FAMILY = STYLE_26_FAMILY;
        STYLE_27_HEIGHT = TextUnits.fromDouble((double)28.0F);
        STYLE_27_SIZE = TextUnits.fromInt((int)22);
        STYLE_27_SPACING = TextUnits.fromInt((int)0);
        // Style 27 copies its weight from style 23 (medium), not from regular style 26. It pairs
        // with style 12, which has the same 28/22 height and size but bold weight.
        STYLE_27_WEIGHT = STYLE_23_WEIGHT;
        STYLE_28_FAMILY = STYLE_27_FAMILY;
        STYLE_28_HEIGHT = TextUnits.fromDouble((double)24.0F);
        STYLE_28_SIZE = TextUnits.fromInt((int)16);
        STYLE_28_SPACING = TextUnits.fromDouble(0.15);
        // Style 28 reads style 26 for its weight, so it is regular again. Its 24/16 pair and 0.15
        // spacing match style 15.
        STYLE_28_WEIGHT = STYLE_26_WEIGHT;
        STYLE_29_FAMILY = STYLE_28_FAMILY;
        STYLE_29_HEIGHT = TextUnits.fromDouble((double)20.0F);
        STYLE_29_SIZE = TextUnits.fromInt((int)14);
        STYLE_29_SPACING = TextUnits.fromDouble(0.1);
        // Style 29 ends the chain as regular with 20/14 height and size and 0.1 spacing, the same
        // numbers as styles 9, 14 and 24.
        STYLE_29_WEIGHT = STYLE_28_WEIGHT;
    }
}
