/*
 * Holds two fixed shape parameter sets and two sizes, all built once in the static initializer,
 * and lazily caches a ColorCache on a color scheme.
 */
package unnamed;

public abstract class ThemeDefaults {
   public static final ShapeParam smallShape;
   public static final ShapeParam largeShape;
   public static final float smallSize;
   public static final float largeSize;

   /**
    * On the first call, builds the cache from the default color, the primary role color and a
    * blend of the tint role color, then stores it on the scheme; later calls return the stored
    * instance.
    */
   public static ColorCache getOrCreateCache(ColorScheme colorScheme){
            ColorCache cache = colorScheme.cache;
            if (cache == null) {
		long cl = ColorPalette.defaultColor;
		long onPrimary = ThemeSpacing.colorOf(colorScheme, ColorRole.Primary);
       		long comp1 = ThemeSpacing.colorOf(colorScheme, ValueUtils.tintRole);
            	long onPrimaryTinted = ColorPalette.blend(ValueUtils.tintAlpha, comp1);
                return colorScheme.cache =  new ColorCache(cl,onPrimary,cl,onPrimaryTinted);
            } else {
                return cache;
            }
        }

        static {
		float f = SkipWhitespaceKt.startInset;
		float f2 = SkipWhitespaceKt.endInset;

		// The small shape takes its first and third values from the inset constants, while the
		// large shape uses 12 for both; each uses 8 for the other two values.
		smallShape = new ShapeParam(f, 8.0f, f2, 8.0f);

		Modifiers.of(16.0f, 8.0f, f2, 8.0f);

		largeShape = new ShapeParam(12.0f, 8.0f, 12.0f, 8.0f);

		Modifiers.of(12.0f, 8.0f, 16.0f, 8.0f);

		smallSize = 58.0f;
		largeSize = 40.0f;
	}

}
