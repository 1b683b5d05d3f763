/*
 * Places a PositionHolder on a circle centred at the origin: x = radius times cos(angle) and y =
 * radius times sin(angle), computed in double and cast to float. Example: angle 0 with radius 10
 * gives (10, 0).
 */
package unnamed;

public final class OrbitPointUpdater implements InvokeFunction {
    public final double $angleRad;
    public final float $pathRadius;

    public OrbitPointUpdater(double d, float f) {
        this.$angleRad = d;
        this.$pathRadius = f;
    }

    @Override
    public final Object apply(Object obj) {
        PositionHolder animate = (PositionHolder) obj;
        animate.setX((float) (this.$pathRadius * Math.cos(this.$angleRad)));
        animate.setY((float) (this.$pathRadius * Math.sin(this.$angleRad)));
        return UnitResult.INSTANCE;
    }
}
