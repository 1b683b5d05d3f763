/*
 * Computes the angle, in degrees, of the line from a fixed point (pointX, pointY) to the path
 * point's (pathX, pathY), using the arctangent of its slope.
 */
package unnamed;

public final class PointAngle extends AngleBase {
    public final PathPointSegment point;
    public final float pointX;
    public final float pointY;

    public PointAngle(PathPointSegment pathPointSegment, float f, float f2) {
        this.point = pathPointSegment;
        this.pointX = f;
        this.pointY = f2;
    }

    public final float getAngle() {
        // atan limits the result to -90..90 degrees, so opposite directions give the same angle.
        // For example, from (0,0) to (2,2) the result is 45. A zero x difference gives ±90, and
        // identical points give NaN from 0/0.
        return (float) Math.toDegrees(Math.atan((this.point.pathY - this.pointY) / (this.point.pathX - this.pointX)));
    }
}
