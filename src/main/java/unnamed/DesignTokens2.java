/*
 * Defines a fixed set of named static tokens, each an ArrowPaint or PairedConverter pairing a
 * dispatch object with a factory, both chosen by small integer indices. The fields are built once,
 * in declaration order, when the class is first initialized. evaluateOrFalse runs a
 * ResultProcessor on a value and falls back to Boolean.FALSE.
 */
package unnamed;

public abstract class DesignTokens2 {

    /**
     * Within each class no index repeats across the tokens: SerializerDispatch takes 0 to 24,
     * DispatchFunction2 takes 24 to 29, ValueConverterFactory takes 6 to 29 and ArgFactory takes 0
     * to 6, each once, so every token gets a distinct pairing; check this before adding a token.
     */
    public static final ArrowPaint surfaceAlphaToken = new ArrowPaint(new DispatchFunction2(24), new ValueConverterFactory(7));
    public static final ArrowPaint borderWidthToken = new ArrowPaint(new SerializerDispatch(1), new ValueConverterFactory(19));

    public static final ArrowPaint cornerToken = new ArrowPaint(new SerializerDispatch(13), new ArgFactory(1));
    public static final ArrowPaint elevationToken = new ArrowPaint(new SerializerDispatch(20), new ArgFactory(3));
    public static final ArrowPaint paddingToken = new ArrowPaint(new SerializerDispatch(22), new ArgFactory(4));

    public static final ArrowPaint iconSizeToken = new ArrowPaint(new DispatchFunction2(29), new ValueConverterFactory(16));
    public static final ArrowPaint spacingToken = new ArrowPaint(new SerializerDispatch(10), new ValueConverterFactory(27));
    public static final ArrowPaint opacityToken = new ArrowPaint(new SerializerDispatch(21), new ArgFactory(5));
    public static final ArrowPaint strokeToken = new ArrowPaint(new SerializerDispatch(23), new ArgFactory(6));
    public static final ArrowPaint shadowToken = new ArrowPaint(new SerializerDispatch(24), new ValueConverterFactory(6));

    public static final ArrowPaint tintToken = new ArrowPaint(new DispatchFunction2(25), new ValueConverterFactory(8));
    public static final ArrowPaint overlayToken = new ArrowPaint(new DispatchFunction2(26), new ValueConverterFactory(9));
    public static final ArrowPaint focusRingToken = new ArrowPaint(new DispatchFunction2(27), new ValueConverterFactory(10));
    public static final ArrowPaint dividerToken = new ArrowPaint(new DispatchFunction2(28), new ValueConverterFactory(11));

    public static final ArrowPaint hoverToken = new ArrowPaint(new SerializerDispatch(0), new ValueConverterFactory(12));
    public static final ArrowPaint pressedToken = new ArrowPaint(new SerializerDispatch(2), new ValueConverterFactory(13));
    public static final ArrowPaint disabledToken = new ArrowPaint(new SerializerDispatch(3), new ValueConverterFactory(14));

    /**
     * The only token built from shared singleton instances instead of indexed ones.
     */
    public static final PairedConverter motionDurationToken = new PairedConverter(IdentityConverters.INSTANCE, DefaultMappers.INSTANCE);
    /**
     * Apart from motionDurationToken, the PairedConverter tokens draw on SerializerDispatch with
     * ValueConverterFactory or ArgFactory, as most ArrowPaint tokens do.
     */
    public static final PairedConverter motionEasingToken = new PairedConverter(new SerializerDispatch(4), new ValueConverterFactory(15));
    public static final PairedConverter motionDelayToken = new PairedConverter(new SerializerDispatch(5), new ValueConverterFactory(17));
    public static final PairedConverter motionScaleToken = new PairedConverter(new SerializerDispatch(6), new ValueConverterFactory(18));

    public static final ArrowPaint blurToken = new ArrowPaint(new SerializerDispatch(7), new ValueConverterFactory(20));
    public static final ArrowPaint gradientToken = new ArrowPaint(new SerializerDispatch(8), new ValueConverterFactory(21));

    public static final PairedConverter trackToken = new PairedConverter(new SerializerDispatch(9), new ValueConverterFactory(22));
    public static final PairedConverter thumbToken = new PairedConverter(new SerializerDispatch(11), new ValueConverterFactory(23));
    public static final PairedConverter labelToken = new PairedConverter(new SerializerDispatch(12), new ValueConverterFactory(24));

    public static final ArrowPaint captionToken = new ArrowPaint(new SerializerDispatch(14), new ValueConverterFactory(25));
    public static final ArrowPaint bodyToken = new ArrowPaint(new SerializerDispatch(15), new ValueConverterFactory(26));
    public static final ArrowPaint titleToken = new ArrowPaint(new SerializerDispatch(16), new ValueConverterFactory(28));

    public static final PairedConverter lineHeightToken = new PairedConverter(new SerializerDispatch(17), new ValueConverterFactory(29));
    public static final PairedConverter letterSpacingToken = new PairedConverter(new SerializerDispatch(18), new ArgFactory(0));
    public static final PairedConverter weightToken = new PairedConverter(new SerializerDispatch(19), new ArgFactory(2));

    /**
     * Returns the processor's result only when both the value and that result are non-null, and a
     * null value skips the handle call entirely. Example: a null value gives FALSE without
     * touching context, and a processor returning null also gives FALSE, so callers cannot tell
     * these cases from a processor that itself returned Boolean.FALSE.
     */
    public static final Object evaluateOrFalse(Object value, ResultProcessor context, ProcessingContext other) {
        if (value != null) {
            // The ProcessingContext goes first and the value second.
            Object result = context.handle(other, value);
            if (result != null) {
                return result;
            }
        }
        return Boolean.FALSE;
    }

}
