/*
 * Measures a circular layout's children in three groups: every child whose role is neither
 * Selector nor InnerCircle forms the ring, and at most one Selector child and one InnerCircle
 * child are measured on their own. All of them use one copy of the incoming constraints made by
 * Constraints.copy. The ring placeables, the optional selector and inner-circle placeables, the
 * incoming constraints, a scaled maximum size and the angle per ring item are bundled into a
 * CircularLayoutState. That state is handed to measure.layout, which is sized to the minimum width
 * and height of the constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Measures children for a circular layout with an optional selector and inner circle. */
public final class CircularMeasurePolicy implements MeasurePolicy {
    /**
     * Fraction of the maximum constraint width used as maxSize in measure.
     */
    public final float radius;

    public CircularMeasurePolicy(float radius) {
        this.radius = radius;
    }

    @Override
    public final MeasureResult measure(MeasureScope measure, List measurables, long constraints) {
        // For example, a maximum width of 400 with radius 0.5 gives a maxSize of 200.
        float maxSize = Constraints.getMaxWidth(constraints) * this.radius;
        long fillConstraints = Constraints.copy(constraints, 0, 0, 0, 0, 10);

        List<MeasureScope2> circularMeasurables = new ArrayList<>(measurables.size());

        for (Object item : measurables) {
            MeasureScope2 measurable = (MeasureScope2) item;
            // Ring children are every child except those tagged Selector or InnerCircle, kept in
            // their original order.
            if (CircularLayoutKt.getRole(measurable) != CircularRole.Selector &&
                CircularLayoutKt.getRole(measurable) != CircularRole.InnerCircle) {
                circularMeasurables.add(measurable);
            }
        }

        List<Placeable> circularPlaceables = new ArrayList<>(circularMeasurables.size());

        for (MeasureScope2 measurable : circularMeasurables) {
            Placeable placeable = (Placeable)measurable.measure(fillConstraints);
            circularPlaceables.add(placeable);
        }

        // Only the first Selector child is used; any later ones are never measured.
        MeasureScope2 selectorMeasurable = null;

        for (Object item : measurables) {
            MeasureScope2 measurable = (MeasureScope2) item;
            if (CircularLayoutKt.getRole(measurable) == CircularRole.Selector) {
                selectorMeasurable = measurable;
                break;
            }
        }

        // As with the selector, only the first InnerCircle child is kept and measured.
        MeasureScope2 innerCircleMeasurable = null;

        for (Object item : measurables) {
            MeasureScope2 measurable = (MeasureScope2) item;
            if (CircularLayoutKt.getRole(measurable) == CircularRole.InnerCircle) {
                innerCircleMeasurable = measurable;
                break;
            }
        }

        // Splits a full turn evenly over the ring, so 4 ring children give π/2 each. With no ring
        // children this float division yields infinity rather than throwing.
        float layoutAngle = (float) (Math.PI * 2) / circularPlaceables.size();
        Placeable selectorPlaceable = selectorMeasurable != null ? selectorMeasurable.measure(fillConstraints) : null;
        Placeable innerCirclePlaceable = innerCircleMeasurable != null ? innerCircleMeasurable.measure(fillConstraints) : null;
        // The layout takes the minimum size allowed by the constraints, not the size of its
        // children.
        int width = Constraints.getMinWidth(constraints);
        int height = Constraints.getMinHeight(constraints);

        CircularLayoutState circularLayoutState = new CircularLayoutState(selectorPlaceable, circularPlaceables, innerCirclePlaceable, constraints, maxSize, layoutAngle);

        return measure.layout(width, height, EmptyMaps.EMPTY, circularLayoutState);
    }
}
