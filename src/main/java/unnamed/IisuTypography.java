/*
 * Builds three Typography sets at class load by overlaying font profiles onto a default
 * Typography. createTypography runs mergeTextStyle once for each of the fifteen display, headline,
 * title, body and label styles, pairing the base style from baseTypography with the override from
 * the profile. The Arctainium and Gamenum profiles supply only a single-weight font family. The
 * Cal Sans profile also supplies a platform text style, a line-height style and fifteen per-style
 * specs. Because mergeTextStyle reads baseTypography, the static block must assign it before any
 * createTypography call.
 */
package unnamed;

import com.calnovik.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class IisuTypography {
    public static final FontFamilyName defaultFontFamily;
    public static final PreloadTarget regularWeight;
    public static final PreloadTarget boldWeight;
    public static final Typography baseTypography;
    /**
     * Console family is the only holder here with more than one weight: five entries, from Regular
     * through ExtraBold.
     */
    public static final FontFamilyHolder consoleFontFamily;
    public static final Typography arctainiumTypography;
    public static final Typography calSansTypography;
    public static final Typography gamenumTypography;

    static {
        FontFamilyName fontFamilyName = FontFamilyName.CalSans;
        defaultFontFamily = fontFamilyName;
        regularWeight = PreloadTarget.Regular;
        boldWeight = PreloadTarget.Bold;
        Typography color = new Typography();
        baseTypography = color;
        FontEntry[] fontEntryArr = new FontEntry[1];
        FontWeight fontWeight = FontWeight.Regular;
        fontEntryArr[0] = ConstantsHelper.d(R.font.iisu_arctainium, fontWeight);
        FontFamilyHolder fontFamilyHolder = new FontFamilyHolder(Objects.requireNonNull(Arrays.asList(fontEntryArr)));
        FontEntry[] fontEntryArr2 = new FontEntry[1];
        fontEntryArr2[0] = ConstantsHelper.d(R.font.cal_sans_regular, fontWeight);
        FontFamilyHolder fontFamilyHolder2 = new FontFamilyHolder(Objects.requireNonNull(Arrays.asList(fontEntryArr2)));
        FontWeight fontWeight2 = FontWeight.Medium;
        FontWeight fontWeight3 = FontWeight.SemiBold;
        FontWeight fontWeight4 = FontWeight.Bold;
        FontWeight fontWeight5 = FontWeight.ExtraBold;
        FontEntry[] fontEntryArr3 = new FontEntry[5];
        fontEntryArr3[0] = ConstantsHelper.d(R.font.console_sans_regular, fontWeight);
        fontEntryArr3[1] = ConstantsHelper.d(R.font.console_sans_medium, fontWeight2);
        fontEntryArr3[2] = ConstantsHelper.d(R.font.console_sans_semibold, fontWeight3);
        fontEntryArr3[3] = ConstantsHelper.d(R.font.console_sans_bold, fontWeight4);
        fontEntryArr3[4] = ConstantsHelper.d(R.font.console_sans_extrabold, fontWeight5);
        FontFamilyHolder fontFamilyHolder3 = new FontFamilyHolder(Objects.requireNonNull(Arrays.asList(fontEntryArr3)));
        consoleFontFamily = fontFamilyHolder3;
        FontEntry[] fontEntryArr4 = {ConstantsHelper.d(R.font.gamenum_regular, fontWeight)};
        FontFamilyHolder fontFamilyHolder4 = new FontFamilyHolder(Objects.requireNonNull(Arrays.asList(fontEntryArr4)));
        // Only the font family is supplied here. Where the profile's platform or line-height style
        // is null, mergeTextStyle keeps the base value.
        arctainiumTypography = createTypography(new LauncherFontProfile(fontFamilyHolder, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524284));
        PlatformTextStyle platformTextStyle = new PlatformTextStyle();
        // Only the Cal Sans profile supplies a platform text style and a line-height style, so
        // every merged Cal Sans slot takes these instead of the base values.
        LineHeightStyle lineHeightStyle = new LineHeightStyle(LineHeightStyleDefaults.b, 0, 0);
        LetterSpacingSp letterSpacingSp = new LetterSpacingSp(TypefaceCallback.i(0.012d));
        float f = 0.95f;
        FontWeight fontWeight6 = null;
        int i = 21;
        // Each spec takes a weight, two values that feed the font-size and line-height
        // computations, a letter spacing and an int. The first seven pass a null weight, so
        // mergeTextStyle keeps the base slot's weight. Their letter spacing grows from 0.012 to
        // 0.026.
        TextStyleSpec textStyleSpec = new TextStyleSpec(fontWeight6, f, 0.0f, letterSpacingSp, 21);
        LetterSpacingSp letterSpacingSp2 = new LetterSpacingSp(TypefaceCallback.i(0.014d));
        TextStyleSpec textStyleSpec2 = new TextStyleSpec(fontWeight6, f, 0.0f, letterSpacingSp2, i);
        LetterSpacingSp letterSpacingSp3 = new LetterSpacingSp(TypefaceCallback.i(0.016d));
        TextStyleSpec textStyleSpec3 = new TextStyleSpec(fontWeight6, 0.96f, 1.02f, letterSpacingSp3, 17);
        LetterSpacingSp letterSpacingSp4 = new LetterSpacingSp(TypefaceCallback.i(0.018d));
        TextStyleSpec textStyleSpec4 = new TextStyleSpec(null, 0.96f, 1.03f, letterSpacingSp4, 17);
        LetterSpacingSp letterSpacingSp5 = new LetterSpacingSp(TypefaceCallback.i(0.02d));
        TextStyleSpec textStyleSpec5 = new TextStyleSpec(null, 0.97f, 1.04f, letterSpacingSp5, 17);
        LetterSpacingSp letterSpacingSp6 = new LetterSpacingSp(TypefaceCallback.i(0.022d));
        TextStyleSpec textStyleSpec6 = new TextStyleSpec(null, 0.98f, 1.05f, letterSpacingSp6, 17);
        LetterSpacingSp letterSpacingSp7 = new LetterSpacingSp(TypefaceCallback.i(0.026d));
        float f2 = 1.06f;
        TextStyleSpec textStyleSpec7 = new TextStyleSpec(null, 0.98f, f2, letterSpacingSp7, 17);
        LetterSpacingSp letterSpacingSp8 = new LetterSpacingSp(TypefaceCallback.i(0.03d));
        // The last eight specs force Regular weight and pass 0.0 as the second value. Their third
        // values run from 1.08 to 1.12, with letter spacing between 0.03 and 0.04.
        TextStyleSpec textStyleSpec8 = new TextStyleSpec(fontWeight, 0.0f, 1.08f, letterSpacingSp8, 18);
        LetterSpacingSp letterSpacingSp9 = new LetterSpacingSp(TypefaceCallback.i(0.034d));
        TextStyleSpec textStyleSpec9 = new TextStyleSpec(fontWeight, 0.0f, 1.1f, letterSpacingSp9, 18);
        LetterSpacingSp letterSpacingSp10 = new LetterSpacingSp(TypefaceCallback.i(0.032d));
        TextStyleSpec textStyleSpec10 = new TextStyleSpec(fontWeight, 0.0f, 1.1f, letterSpacingSp10, 18);
        LetterSpacingSp letterSpacingSp11 = new LetterSpacingSp(TypefaceCallback.i(0.036d));
        TextStyleSpec textStyleSpec11 = new TextStyleSpec(fontWeight, 0.0f, 1.12f, letterSpacingSp11, 18);
        LetterSpacingSp letterSpacingSp12 = new LetterSpacingSp(TypefaceCallback.i(0.04d));
        TextStyleSpec textStyleSpec12 = new TextStyleSpec(fontWeight, 0.0f, 1.12f, letterSpacingSp12, 18);
        LetterSpacingSp letterSpacingSp13 = new LetterSpacingSp(TypefaceCallback.i(0.03d));
        TextStyleSpec textStyleSpec13 = new TextStyleSpec(fontWeight, 0.0f, 1.08f, letterSpacingSp13, 18);
        LetterSpacingSp letterSpacingSp14 = new LetterSpacingSp(TypefaceCallback.i(0.035d));
        TextStyleSpec textStyleSpec14 = new TextStyleSpec(fontWeight, 0.0f, 1.1f, letterSpacingSp14, 18);
        LetterSpacingSp letterSpacingSp15 = new LetterSpacingSp(TypefaceCallback.i(0.04d));
        calSansTypography = createTypography(new LauncherFontProfile(fontFamilyHolder2, platformTextStyle, lineHeightStyle, textStyleSpec, textStyleSpec2, textStyleSpec3, textStyleSpec4, textStyleSpec5, textStyleSpec6, textStyleSpec7, textStyleSpec8, textStyleSpec9, textStyleSpec10, textStyleSpec11, textStyleSpec12, textStyleSpec13, textStyleSpec14, new TextStyleSpec(fontWeight, 0.0f, 1.12f, letterSpacingSp15, 18)));
        // Gamenum is built the same way as Arctainium and differs only in its font family.
        gamenumTypography = createTypography(new LauncherFontProfile(fontFamilyHolder4, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524284));
    }

    public static final ColorToken mergeTextStyle(ColorToken colorToken, LauncherFontProfile fontEntry, TextStyleSpec textStyle) {
        // The font family always comes from the profile. Size and line height come from
        // ComposeUtil.k, combining the spec values with the base slot values.
        FontFamilies fontFamilies = fontEntry.fontFamily;
        Slot slot = colorToken.a;
        FontWeight fontWeight = textStyle.fontWeight;
        // A null weight in the spec keeps the base slot's weight.
        if (fontWeight == null) {
            fontWeight = slot.c;
        }
        FontWeight fontWeight2 = fontWeight;
        ColorPalette colorPalette = colorToken.b;
        long fontSize = ComposeUtil.k(textStyle.b, slot.b, 4294967296L);
        long lineHeight = ComposeUtil.k(textStyle.c, colorPalette.c, 4294967296L);
        LetterSpacingSp letterSpacing = textStyle.d;
        // Letter spacing priority: the spec's own value if present. Otherwise the base slot's
        // spacing when the spec's e flag is set, and otherwise the LetterSpacingSp.c constant.
        long letterSpacing2 = letterSpacing != null ? letterSpacing.a : textStyle.e ? colorToken.a.h : LetterSpacingSp.c;
        // Platform style and line-height style are set per profile, not per spec, so one profile
        // applies the same pair to all fifteen styles. A null value falls back to the base.
        PlatformTextStyle style = fontEntry.b;
        if (style == null) {
            style = colorToken.c;
        }
        LineHeightStyle lineHeightStyle = fontEntry.c;
        if (lineHeightStyle == null) {
            lineHeightStyle = colorPalette.f;
        }
        return ColorToken.a(colorToken, 0L, fontSize, fontWeight2, new FontSynthesisNames(0), fontFamilies, letterSpacing2, null, lineHeight, style, lineHeightStyle, 15073097);
    }

    public static final PreloadTarget getBoldWeight() {
        return boldWeight;
    }

    public static final PreloadTarget getRegularWeight() {
        return regularWeight;
    }

    public static final Typography createTypography(LauncherFontProfile fontEntry) {
        // Each call pairs a base slot with the profile field of the same name. A mismatch here
        // would silently give one style another's settings.
        return new Typography(mergeTextStyle(baseTypography.displayLarge, fontEntry, fontEntry.displayLarge), mergeTextStyle(baseTypography.displayMedium, fontEntry, fontEntry.displayMedium), mergeTextStyle(baseTypography.displaySmall, fontEntry, fontEntry.displaySmall), mergeTextStyle(baseTypography.headlineLarge, fontEntry, fontEntry.headlineLarge), mergeTextStyle(baseTypography.headlineMedium, fontEntry, fontEntry.headlineMedium), mergeTextStyle(baseTypography.headlineSmall, fontEntry, fontEntry.headlineSmall), mergeTextStyle(baseTypography.titleLarge, fontEntry, fontEntry.titleLarge), mergeTextStyle(baseTypography.titleMedium, fontEntry, fontEntry.titleMedium), mergeTextStyle(baseTypography.titleSmall, fontEntry, fontEntry.titleSmall), mergeTextStyle(baseTypography.bodyLarge, fontEntry, fontEntry.bodyLarge), mergeTextStyle(baseTypography.bodyMedium, fontEntry, fontEntry.bodyMedium), mergeTextStyle(baseTypography.bodySmall, fontEntry, fontEntry.bodySmall), mergeTextStyle(baseTypography.labelLarge, fontEntry, fontEntry.labelLarge), mergeTextStyle(baseTypography.labelMedium, fontEntry, fontEntry.labelMedium), mergeTextStyle(baseTypography.labelSmall, fontEntry, fontEntry.labelSmall));
    }

    public static final float calSansOffset(float f, float f2, Composer composer, int i) {
        // When bit 0 of i is set, f is replaced by 1.0f whatever was passed. For example, i = 1
        // with f = 3.0f computes with 1.0f.
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        // Nonzero only when the FontFamilyName read from the composer via CompositionLocals.b is
        // CalSans. It then returns the negated product of MathUtil.C(f, 0.5f, 1.6f) and f2; any
        // other family yields 0.
        return ((FontFamilyName) composer.j(CompositionLocals.b)) == FontFamilyName.CalSans ? -(MathUtil.C(f, 0.5f, 1.6f) * f2) : 0.0f;
    }
}
