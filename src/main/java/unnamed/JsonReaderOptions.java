/*
 * Holds two prebuilt key sets for a JSON reader, plus mutable slots for one easing value and four
 * keyframe values.
 */
package unnamed;

// Pre-built reader key options.
public final class JsonReaderOptions {
   public static final KeyOptions EASING_KEYS = KeyOptions.of("ef");

   public static final KeyOptions VALUE_KEYS = KeyOptions.of("nm", "v");

   public EasingValue easing;
   public KeyframeValue keyFrameValue;
   public KeyframeValue startValue;
   public KeyframeValue endValue;
   public KeyframeValue anchorValue;
}
