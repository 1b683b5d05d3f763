/*
 * Factories that append fill, size, padding and alignment elements to a Step chain through then. A
 * fraction of exactly 1 and the start or center alignments reuse shared instances created once in
 * the static block. Any other fraction or alignment builds a new element on each call. The
 * wrappers that take an int mask replace masked-out arguments with Float.NaN before delegating.
 */
package unnamed;

public abstract class SizeModifiers {
    public static final BorderElement fillHorizontal;
    public static final BorderElement fillVertical;
    public static final BorderElement fillBoth;
    public static final SizeSpec startHorizontal;
    public static final SizeSpec centerHorizontal;
    public static final SizeSpec startVertical;
    public static final SizeSpec centerVertical;
    public static final SizeSpec topVertical;
    public static final SizeSpec bottomVertical;

    static {
        // Each shared fill element uses fraction 1 in its direction.
        FillDirection direction = FillDirection.Horizontal;
        fillHorizontal = new BorderElement(direction, 1.0f);
        FillDirection direction2 = FillDirection.Vertical;
        fillVertical = new BorderElement(direction2, 1.0f);
        FillDirection direction3 = FillDirection.Both;
        fillBoth = new BorderElement(direction3, 1.0f);
        HorizontalAlignment horizontalAlignment = AlignmentDefaults.startAlign;
        HorizontalMeasure horizontalMeasure = new HorizontalMeasure(horizontalAlignment, 1);
        // Each shared spec pairs a direction with a measure built from the same alignment.
        // Horizontal specs use HorizontalMeasure, vertical ones use ComposeLambda3 with 14, and
        // the top and bottom specs use 15.
        startHorizontal = new SizeSpec(direction, horizontalMeasure, horizontalAlignment);
        HorizontalAlignment horizontalAlignment2 = AlignmentDefaults.centerAlign;
        HorizontalMeasure horizontalMeasure2 = new HorizontalMeasure(horizontalAlignment2, 1);
        centerHorizontal = new SizeSpec(direction, horizontalMeasure2, horizontalAlignment2);
        VerticalAlignment alignment = AlignmentDefaults.startVerticalAlign;
        ComposeLambda3 composeLambda3 = new ComposeLambda3(14, alignment);
        startVertical = new SizeSpec(direction2, composeLambda3, alignment);
        VerticalAlignment alignment2 = AlignmentDefaults.centerVerticalAlign;
        ComposeLambda3 composeLambda32 = new ComposeLambda3(14, alignment2);
        centerVertical = new SizeSpec(direction2, composeLambda32, alignment2);
        AlignmentSpec alignmentSpec = AlignmentDefaults.topVerticalAlign;
        ComposeLambda3 composeLambda33 = new ComposeLambda3(15, alignmentSpec);
        // The top and bottom specs use direction Both rather than Vertical.
        topVertical = new SizeSpec(direction3, composeLambda33, alignmentSpec);
        AlignmentSpec alignmentSpec2 = AlignmentDefaults.bottomVerticalAlign;
        ComposeLambda3 composeLambda34 = new ComposeLambda3(15, alignmentSpec2);
        bottomVertical = new SizeSpec(direction3, composeLambda34, alignmentSpec2);

    }

    public static final Step sizeIn(float f, float f2) {
        // Returns a standalone modifier instead of chaining onto an existing Step.
        return new DpSizeModifier(f, f2);
    }

    public static final Step fillHeightFraction(Step step, float f) {
        BorderElement vertical;
        // Only an exact 1.0 picks the shared fillVertical. Example: 0.5 builds a new Vertical
        // element with fraction 0.5.
        if (f == 1.0f) {
            vertical = fillVertical;
        } else {
            vertical = new BorderElement(FillDirection.Vertical, f);
        }
        return step.then(vertical);
    }

    public static Step fillHeight(Step step) {
        return fillHeightFraction(step, 1.0f);
    }

    public static Step fillBoth(Step step) {
        return step.then(fillBoth);
    }

    public static final Step fillWidthFraction(Step step, float padding) {
        BorderElement widthFraction;
        // The float is the fill fraction, and exactly 1.0 reuses fillHorizontal.
        if (padding == 1.0f) {
            widthFraction = fillHorizontal;
        } else {
            widthFraction = new BorderElement(FillDirection.Horizontal, padding);
        }
        return step.then(widthFraction);
    }

    public static final Step paddingAll(Step step, float f) {
        // Puts f in the second and fourth positions, zeros in the first and third, with a trailing
        // 5.
        return step.then(new SizeBoundsElement(0.0f, f, 0.0f, f, true, 5));
    }

    public static final Step paddingHorizontalVertical(Step step, float f, float f2) {
        return step.then(new SizeBoundsElement(0.0f, f, 0.0f, f2, true, 5));
    }

    /**
     * Bit 1 replaces f and bit 2 replaces f2 with NaN. For example, i = 3 passes NaN for both.
     */
    public static Step padding(Step step, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return paddingHorizontalVertical(step, f, f2);
    }

    /**
     * f is never masked. Bits 2, 4 and 8 replace f2, f3 and f4 with NaN, so i = 6 keeps f and f4.
     */
    public static Step paddingFromEdges(Step step, float f, float f2, float f3, float f4, int i) {
        float f5 = (i & 2) != 0 ? Float.NaN : f2;
        float f6 = (i & 4) != 0 ? Float.NaN : f3;
        float f7 = (i & 8) != 0 ? Float.NaN : f4;
        // Unlike the other padding builders, this one passes false as the boolean.
        return step.then(new SizeBoundsElement(f, f5, f6, f7, false));
    }

    public static final Step paddingOnly(float f) {
        // Standalone element with f in the first and third positions, zeros elsewhere and a
        // trailing 10.
        return new SizeBoundsElement(f, 0.0f, f, 0.0f, false, 10);
    }

    public static final Step paddingEven(Step step, float f) {
        return step.then(new SizeBoundsElement(f, f, f, f, true));
    }

    public static final Step paddingSymmetric(Step step, float f, float f2) {
        return step.then(new SizeBoundsElement(f, f2, f, f2, true));
    }

    public static final Step paddingRaw(Step step, float f, float f2, float f3, float f4) {
        return step.then(new SizeBoundsElement(f, f2, f3, f4, true));
    }

    public static final Step paddingStart(Step step, float f) {
        // Both this and paddingEdges fill the first and third positions, leaving the second and
        // fourth at zero.
        return step.then(new SizeBoundsElement(f, 0.0f, f, 0.0f, true, 10));
    }

    public static final Step paddingEdges(Step step, float f, float f2) {
        return step.then(new SizeBoundsElement(f, 0.0f, f2, 0.0f, true, 10));
    }

    public static Step paddingEdgesDefault(Step step, float f, float f2, int i) {
        // Same mask scheme as padding: bit 1 clears f and bit 2 clears f2 to NaN.
        if ((i & 1) != 0) {
            f = Float.NaN;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        return paddingEdges(step, f, f2);
    }

    public static Step verticalArrangement(Step step, int i) {
        SizeSpec sizeSpec;
        VerticalAlignment align = AlignmentDefaults.startVerticalAlign;
        // Matching alignments map to the shared specs. Any other alignment builds a fresh SizeSpec
        // in the Vertical direction with code 14.
        if (align.equals(AlignmentDefaults.startVerticalAlign)) {
            sizeSpec = startVertical;
        } else if (align.equals(AlignmentDefaults.centerVerticalAlign)) {
            sizeSpec = centerVertical;
        } else {
            ComposeLambda3 composeLambda3 = new ComposeLambda3(14, align);
            FillDirection direction = FillDirection.Vertical;
            sizeSpec = new SizeSpec(direction, composeLambda3, align);
        }
        return step.then(sizeSpec);
    }

    public static Step horizontalArrangement(Step step) {
        SizeSpec sizeSpec;
        AlignmentSpec topVertical2 = AlignmentDefaults.topVerticalAlign;
        // Top and bottom map to the shared specs. Anything else builds a fresh SizeSpec in
        // direction Both with code 15.
        if (topVertical2.equals(AlignmentDefaults.topVerticalAlign)) {
            sizeSpec = SizeModifiers.topVertical;
        } else if (topVertical2.equals(AlignmentDefaults.bottomVerticalAlign)) {
            sizeSpec = SizeModifiers.bottomVertical;
        } else {
            ComposeLambda3 composeLambda3 = new ComposeLambda3(15, topVertical2);
            FillDirection direction = FillDirection.Both;
            sizeSpec = new SizeSpec(direction, composeLambda3, topVertical2);
        }
        return step.then(sizeSpec);
    }

    public static Step alignHorizontal(Step step, HorizontalAlignment align, int i) {
        SizeSpec sizeSpec;
        // Bit 1 of i substitutes startAlign for align. For example, i = 1 ignores the passed
        // alignment and reuses startHorizontal.
        HorizontalAlignment align2 = (i & 1) != 0 ? AlignmentDefaults.startAlign : align;
        if (align2.equals(AlignmentDefaults.startAlign)) {
            sizeSpec = startHorizontal;
        } else if (align2.equals(AlignmentDefaults.centerAlign)) {
            sizeSpec = centerHorizontal;
        } else {
            HorizontalMeasure horizontalMeasure = new HorizontalMeasure(align2, 1);
            FillDirection direction = FillDirection.Horizontal;
            sizeSpec = new SizeSpec(direction, horizontalMeasure, align2);
        }
        return step.then(sizeSpec);
    }
}
