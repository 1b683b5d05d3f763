/*
 * Singleton transformer that appends a weight-and-fill ScalingConfig to a Step chain.
 */
package unnamed;

public final class WeightModifier implements ModifierTransformer3 {
    public static final WeightModifier INSTANCE;

    static {
        INSTANCE = new WeightModifier();
    }

    @Override
    public final Step applyModifier(Step sizeModifier, float weight, boolean fill) {
        // The negated comparison also sends NaN, along with zero and negatives, to
        // Preconditions.fail.
        if (!(weight > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero");
        }
        // Caps positive infinity at the largest finite float.
        if (weight > (float)Float.MAX_VALUE) {
            weight = (float)Float.MAX_VALUE;
        }
        sizeModifier = sizeModifier.then(new ScalingConfig(weight, fill));
        return sizeModifier;
    }
}
