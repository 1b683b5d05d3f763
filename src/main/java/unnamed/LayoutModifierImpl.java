/*
 * Layout node that hands measurement to a replaceable three-argument function, passing the
 * density, the measurable and the packed constraints wrapped in a Constraints object.
 */
package unnamed;

public final class LayoutModifierImpl extends AbstractSuspendNode implements MeasuringModifier {
    /**
     * Must be set before measure runs; its result is cast to SizedContent.
     */
    public ComposableFunction3 measureBlock;

    @Override
    public final SizedContent measure(Density density, MeasurableNode measurable, long constraints) {
        return (SizedContent) this.measureBlock.invoke(density, measurable, new Constraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
