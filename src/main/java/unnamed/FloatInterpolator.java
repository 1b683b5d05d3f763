/*
 * Interpolation between floats in two stages: a long key is computed from start, end and fraction,
 * then passed to the value or velocity evaluation.
 */
package unnamed;

/**
 * Interpolation between float values.
 */
public interface FloatInterpolator extends FloatFlow {
    @Override
    default Animation toInterpolator(Timeline2 timeline) {
        // The timeline argument is ignored; the wrapper receives only this interpolator.
        return new CoroutineOwner(this);
    }

    default float interpolate(float start, float end, float fraction) {
        long key = computeKey(start, end, fraction);
        return evaluate(start, end, fraction, key);
    }

    long computeKey(float start, float end, float fraction);

    float evaluate(float start, float end, float fraction, long key);

    float evaluateVelocity(float start, float end, float fraction, long key);
}
