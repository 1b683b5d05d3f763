/*
 * Builds an accent color scheme from an ARGB seed color inside a Compose-style composer. The
 * scheme is cached in a remembered slot and rebuilt only when the color or contrast changes.
 * dynamicColorSchemeWithContrast converts the seed to HSL with rgbToHsl, then derives each role
 * color from a default palette: toneColor takes the seed's hue and a scaled saturation but keeps
 * the default's lightness, ToneUtils.toneAt handles the rest, and adjustTone lifts some dark
 * roles. hslToColor is the shared inverse conversion. The finished scheme goes to a remembered
 * SchemeApplier, which runs as a side effect.
 */
package unnamed;

// Derives an accent color scheme from a seed color using HSL adjustments.
public abstract class ColorSchemeKt {
   public static final CompositionLocal darkScheme = new CompositionLocal(new SchemeLocalDefault(23));
   /**
    * dynamicColorScheme consumes this local and reads its value as a Number for the contrast
    * level, so the provided value must be numeric.
    */
   public static final CompositionLocal lightScheme = new CompositionLocal(new SchemeLocalDefault(24));

   // Raises the lightness of dark colors by the given amount, capped at 0.48.
   public static final long adjustTone(final float amount, final long color) {
      // A zero or negative amount returns the color unchanged.
      if (!(amount <= 0.0F)) {
         float[] hsl = rgbToHsl(color);
         float lightness = hsl[2];
         // Only colors with lightness below 0.5 are raised. For example, lightness 0.30 with
         // amount 0.12 becomes 0.42, while 0.40 plus 0.12 gives 0.52, which is capped at 0.48.
         if (!(lightness >= 0.5F)) {
            float hue = hsl[0];
            float saturation = hsl[1];
            float raised = lightness + amount;
            return hslToColor(hue, saturation, raised > 0.48F ? 0.48F : raised, ColorPalette.getAlpha(color));
         }
      }

      return color;
   }

   public static final CompositionLocal getDarkScheme() {
      return darkScheme;
   }

   public static final long hslToColor(final float hue, final float saturation, final float lightness, final float alpha) {
      // Wraps any hue into the range 0 to 360. For example, -30 gives (-30 % 360 + 360) % 360 =
      // 330, because Java's float remainder keeps the dividend's sign.
      float normalizedHue = (hue % 360.0F + 360.0F) % 360.0F;
      Float zero = 0.0F;
      float clampedSaturation = MathUtil.clamp(saturation, 0.0F, 1.0F);
      float clampedLightness = MathUtil.clamp(lightness, 0.0F, 1.0F);
      // Chroma is the colorful span, secondary is the second-largest component for the hue's
      // 60-degree sector, and match is the offset added to every channel. Example: hue 0,
      // saturation 1, lightness 0.5 gives chroma 1, secondary 0 and match 0, which is pure red.
      float chroma = (1.0F - Math.abs(clampedLightness * 2.0F - 1.0F)) * clampedSaturation;
      float secondary = (1.0F - Math.abs(normalizedHue / 60.0F % 2.0F - 1.0F)) * chroma;
      float match = clampedLightness - chroma / 2.0F;
      Pair3 rgb;
      if (normalizedHue < 60.0F) {
         rgb = new Pair3(chroma, secondary, zero);
      } else if (normalizedHue < 120.0F) {
         rgb = new Pair3(secondary, chroma, zero);
      } else if (normalizedHue < 180.0F) {
         rgb = new Pair3(zero, chroma, secondary);
      } else if (normalizedHue < 240.0F) {
         rgb = new Pair3(zero, secondary, chroma);
      } else if (normalizedHue < 300.0F) {
         rgb = new Pair3(secondary, zero, chroma);
      } else {
         rgb = new Pair3(chroma, zero, secondary);
      }

      float red = ((Number)rgb.first).floatValue();
      float green = ((Number)rgb.second).floatValue();
      float blue = ((Number)rgb.third).floatValue();
      // Each channel gets match added and is clamped to [0,1] to absorb float rounding before the
      // sRGB color is built.
      return Color.fromComponents(
         MathUtil.clamp(red + match, 0.0F, 1.0F),
         MathUtil.clamp(green + match, 0.0F, 1.0F),
         MathUtil.clamp(blue + match, 0.0F, 1.0F),
         MathUtil.clamp(alpha, 0.0F, 1.0F),
         ColorSpaces.SRGB
      );
   }

   public static final AccentColorScheme dynamicColorSchemeWithContrast(final int color, final float contrast, final Composer composer, final int changedFlags) {
      // The changedFlags bit groups either mark a parameter as changed (value 4 for color, 32 for
      // contrast) or defer to the composer's changedInt and changedFloat comparisons. With 0, as
      // dynamicColorScheme passes, both parameters are compared by the composer.
      int changed = ((changedFlags & 0xe ^ 6) > 4 && composer.changedInt(color) || (changedFlags & 6) == 4 ? 1 : 0)
         | ((changedFlags & 0x70 ^ 0x30) > 32 && composer.changedFloat(contrast) || (changedFlags & 0x30) == 32 ? 1 : 0);
      // The first remembered slot holds the scheme. EMPTY means nothing has been stored yet, so
      // the scheme is built.
      Object remembered = composer.rememberedValue();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (changed != 0 || remembered == empty) {
         AccentColorScheme defaults = AccentColorScheme.DEFAULT;
         // A zero color, or one whose alpha byte is zero, falls back to the default scheme.
         if (color != 0 && color >>> 24 != 0) {
            float level = ContrastMath.normalize(contrast);
            // Forces full opacity so the seed's RGB channels are read without transparency.
            int opaque = 0xff000000 | color;
            long seed = Color.fromArgb(opaque);
            // boost grows linearly from 0, when the brightest channel is 0.55, up to 0.12 at 1.0.
            // For example, a brightest channel of 0.775 gives 0.225 / 0.45 = 0.5, and 0.5 times
            // 0.12 is 0.06.
            float boost = MathUtil.clamp(
               (Math.max(ColorPalette.getRed(seed), Math.max(ColorPalette.getGreen(seed), ColorPalette.getBlue(seed))) - 0.55F) / 0.45F,
               0.0F,
               1.0F
            ) * 0.12F;
            float[] source = rgbToHsl(seed);
            float saturation = source[1];
            SeedColor none = null;
            // Near-gray seeds, with saturation under 0.02, give a null SeedColor, and toneColor
            // then returns the default colors unchanged.
            if (!(saturation >= 0.02F)) {
               source = null;
            }

            SeedColor seedColor = source != null ? new SeedColor(source[0], MathUtil.clamp(source[1], 0.0F, 1.0F), opaque) : none;
            AccentColorScheme base = AccentColorScheme.DEFAULT;
            int hash = Float.floatToIntBits(level) + color * 31;
            // Most roles come from toneColor, using a saturation factor and a hue shift relative
            // to the seed; the others come from ToneUtils.toneAt. Five roles (accent,
            // accentStrong, accentContainer, selection, focusRing) are also lifted by adjustTone
            // using boost.
            remembered = new AccentColorScheme(
               seedColor,
               ContrastMath.normalize(level) / 0.7F,
               boost,
               adjustTone(boost, toneColor(0.28F, 0.0F, base.accent, seedColor)),
               ToneUtils.toneAt(0.62F, 0.885F, base.surface, seedColor),
               ToneUtils.toneAt(0.62F, 0.845F, base.surfaceVariant, seedColor),
               ToneUtils.toneAt(0.78F, 0.865F, base.surfaceContainer, seedColor),
               ToneUtils.toneAt(0.78F, 0.825F, base.surfaceContainerHigh, seedColor),
               toneColor(0.85F, -20.0F, base.secondary, seedColor),
               toneColor(0.51000005F, -12.0F, base.secondaryDim, seedColor),
               toneColor(0.3825F, -8.0F, base.secondaryMuted, seedColor),
               toneColor(0.85F, 24.0F, base.tertiary, seedColor),
               toneColor(0.16F, 0.0F, base.outline, seedColor),
               adjustTone(boost, toneColor(0.34F, 0.0F, base.accentStrong, seedColor)),
               ToneUtils.toneAt(0.62F, 0.885F, base.onSurface, seedColor),
               adjustTone(boost, ToneUtils.toneAt(0.3F, 0.055F, base.accentContainer, seedColor)),
               ToneUtils.toneAt(0.38F, 0.925F, base.onAccent, seedColor),
               toneColor(0.5F, 0.0F, base.highlight, seedColor),
               toneColor(0.5F, 0.0F, base.highlightVariant, seedColor),
               toneColor(0.5F, 0.0F, base.highlightMuted, seedColor),
               adjustTone(boost, ToneUtils.toneAt(0.6F, 0.18F, base.selection, seedColor)),
               adjustTone(boost, ToneUtils.toneAt(0.72F, 0.2F, base.focusRing, seedColor)),
               ToneUtils.toneAt(0.62F, 0.78F, base.card, seedColor),
               ToneUtils.toneAt(0.78F, 0.72F, base.cardVariant, seedColor),
               hash
            );
         } else {
            remembered = AccentColorScheme.DEFAULT;
         }

         composer.updateRememberedValue(remembered);
      }

      AccentColorScheme scheme = (AccentColorScheme)remembered;
      // A second remembered slot holds the SchemeApplier. It is rebuilt when composer.changed
      // reports a different scheme, and it is passed to sideEffect on every call.
      boolean schemeChanged = composer.changed(scheme);
      Object applier = composer.rememberedValue();
      if (schemeChanged || applier == empty) {
         applier = new SchemeApplier(scheme, 0);
         composer.updateRememberedValue(applier);
      }

      Intrinsics.sideEffect((Action)applier, composer);
      return scheme;
   }

   public static final AccentColorScheme dynamicColorScheme(final int color, final Composer composer) {
      // Passes 0 change flags, so the composer itself decides whether the color or contrast
      // changed.
      return dynamicColorSchemeWithContrast(color, ((Number)composer.consume(lightScheme)).floatValue(), composer, 0);
   }

   public static final long toneColor(final float saturationFactor, final float hueShift, final long color, final SeedColor seed) {
      if (seed == null) {
         return color;
      } else {
         float lightness = rgbToHsl(color)[2];
         // The base color keeps its lightness and alpha, and near-white (0.97 and up) or
         // near-black (0.06 and below) bases get their saturation scaled by 0.6 or 0.7. Example:
         // seed saturation 0.8 with factor 0.85 at mid lightness gives 0.68.
         float scale = lightness >= 0.97F ? 0.6F : (lightness <= 0.06F ? 0.7F : 1.0F);
         float saturation = MathUtil.clamp(seed.saturation * saturationFactor * scale, 0.0F, 1.0F);
         return hslToColor(seed.hue + hueShift, saturation, lightness, ColorPalette.getAlpha(color));
      }
   }

   /**
    * Returns {hue in degrees, saturation, lightness}, with channels read as values from 0 to 1. A
    * gray color, where max equals min, gets hue 0 and saturation 0.
    */
   public static final float[] rgbToHsl(final long color) {
      float red = ColorPalette.getRed(color);
      float green = ColorPalette.getGreen(color);
      float blue = ColorPalette.getBlue(color);
      float max = Math.max(red, Math.max(green, blue));
      float min = Math.min(red, Math.min(green, blue));
      float sum = max + min;
      float lightness = sum / 2.0F;
      float noWrap = 0.0F;
      if (max == min) {
         return new float[]{0.0F, 0.0F, lightness};
      }

      float delta = max - min;
      // Hue comes from whichever channel is largest. When red is largest and green is below blue,
      // 6 is added so the hue lands between 300 and 360 instead of going negative. Saturation
      // divides delta by 2 - max - min above lightness 0.5, and by max + min otherwise. Example:
      // (1,0,0) gives hue 0, saturation 1, lightness 0.5.
      return new float[]{max == red ? ((green - blue) / delta + (green < blue ? 6.0F : noWrap)) * 60.0F
            : max == green ? ((blue - red) / delta + 2.0F) * 60.0F : ((red - green) / delta + 4.0F) * 60.0F,
            delta / (lightness > 0.5F ? 2.0F - max - min : sum), lightness};
   }
}
