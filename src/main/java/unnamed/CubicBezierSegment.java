/*
 * Holds one cubic Bézier segment as two control points and an end point. Its start point is not
 * stored here.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicBezierSegment {
    public final PointF controlPoint1;

    public final PointF controlPoint2;

    public final PointF endPoint;

    public CubicBezierSegment() {
        // The no-argument form starts all three points at the origin.
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.endPoint = new PointF();
    }

    public CubicBezierSegment(PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        // The given PointF objects are stored as they are, so later changes to them show through
        // this segment.
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }

    @Override
    public String toString() {
        // Prints the end point first, then both control points, each to two decimals.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", endPoint.x, endPoint.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    }
}
