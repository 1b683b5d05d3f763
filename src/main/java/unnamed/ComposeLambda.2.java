/*
 * Packs fifteen two-argument lambdas into one class and selects the body by the integer kind
 * passed to the constructor. The static fields hold kinds 0 to 14. Kinds 0 to 3 only check whether
 * the composer should run and skip to the group end if not. Kind 10 turns a ColorValue into a
 * savable ARGB Integer or FALSE. Every other kind opens a group with a fixed key, reads the
 * ColorPalette from PaletteLocal.KEY and returns the GroupHelpers.endGroup result for one palette
 * color. The body depends only on the kind, not on the field names.
 */
package unnamed;

public final class ComposeLambda implements Lambda2 {
    public static final ComposeLambda conditionalLayout = new ComposeLambda(0);
    public static final ComposeLambda conditionalLayoutAlt = new ComposeLambda(1);
    public static final ComposeLambda conditionalLayoutWide = new ComposeLambda(2);
    public static final ComposeLambda typographyLarge = new ComposeLambda(3);
    public static final ComposeLambda typographySmall = new ComposeLambda(4);
    public static final ComposeLambda shapeSmall = new ComposeLambda(5);
    public static final ComposeLambda shapeMedium = new ComposeLambda(6);
    public static final ComposeLambda shapeLarge = new ComposeLambda(7);
    public static final ComposeLambda colorPrimary = new ComposeLambda(8);
    public static final ComposeLambda colorSecondary = new ComposeLambda(9);
    public static final ComposeLambda textFieldLabel = new ComposeLambda(10);
    public static final ComposeLambda textFieldValue = new ComposeLambda(11);
    public static final ComposeLambda iconTint = new ComposeLambda(12);
    public static final ComposeLambda cardSurface = new ComposeLambda(13);
    public static final ComposeLambda dividerSpacing = new ComposeLambda(14);
    /**
     * Kind chosen at construction; invoke switches on it, and any value other than 0 to 13 falls
     * through to the default body.
     */
    public final int switching_field;

    public ComposeLambda(int kind) {
        switching_field = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.switching_field;
        UnitValue unit = UnitValue.INSTANCE;
        // Palette colors by kind: textPrimary for 4, 9, 11, 13 and the default; textSecondary for
        // 5 to 8; accent for 12.
        switch (kind) {
            case 0:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    int changed = ((Number) obj2).intValue();
                    // The first argument is bit 0 of changed and the second is whether the low two
                    // bits differ from 2. For example, changed 2 passes 0 and false, while changed
                    // 3 passes 1 and true. When shouldExecute returns false the group is skipped;
                    // otherwise nothing else is emitted.
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    int changed = ((Number) obj2).intValue();
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    int changed = ((Number) obj2).intValue();
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    int changed = ((Number) obj2).intValue();
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    // The second argument is only cast and read, so anything but a Number still
                    // fails the cast. The group opened here is closed by the endGroup call on the
                    // next line.
                    composer.startGroup(-1626041280);
                    // Returns whatever GroupHelpers.endGroup produces for the palette's
                    // textPrimary after closing the group.
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textPrimary);
                }
            case 5:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(-1909352824);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textSecondary);
                }
            case 6:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1973572992);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textSecondary);
                }
            case 7:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1601021970);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textSecondary);
                }
            case 8:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1128407604);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textSecondary);
                }
            case 9:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(-1026989521);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textPrimary);
                }
            case 10:
                {
                    SaveScope scope = (SaveScope) obj;
                    // The SaveScope argument is only cast; the result depends only on the long
                    // color value.
                    long value = ((ColorValue) obj2).value;
                    // 16L marks a missing color, which is saved as false.
                    return value == 16L ? (Object) Boolean.FALSE : Integer.valueOf(ColorConversions.toArgb(value));
                }
            case 11:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1954350999);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textPrimary);
                }
            case 12:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1325705879);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).accent);
                }
            case 13:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(1469532486);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textPrimary);
                }
            // Covers kind 14 and any kind outside 0 to 13.
            default:
                {
                    ComposerScope composer = (ComposerScope) obj;
                    ((Number) obj2).intValue();
                    composer.startGroup(439963269);
                    return GroupHelpers.endGroup(composer, false, ((ColorPalette) composer.consume(PaletteLocal.KEY)).textPrimary);
                }
        }
    }
}
