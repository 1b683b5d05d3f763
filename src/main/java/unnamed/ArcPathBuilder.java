/*
 * Builds a shape from straight moves and turns, tracked by a pen position and a heading in
 * degrees. The points list holds one PathPointSegment per lineTo call, and applyTo later replays
 * these onto an android Path through a Matrix. The segments list records each turn as an arc shape
 * and each straight run as a PointAngle, in call order. lineTo records the turn before the move,
 * then updates the heading and the pen. reset clears both lists and puts the pen back at (0,
 * radius).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
    public float radius;
    public float penX;
    public float penY;
    public float heading;
    public float endAngle;
    public final ArrayList points = new ArrayList<>();
    public final ArrayList segments = new ArrayList<>();

    /**
     * Starts with radius 0, heading 270 and no sweep, so endAngle is 270.
     */
    public ArcPathBuilder() {
        reset(0.0F, 270.0F, 0.0F);
    }

    public final void addRotation(float targetHeading) {
        float currentHeading = this.heading;
        if (currentHeading != targetHeading) {
            // Keeps the turn within 0 to 360, so from heading 350 to 10 the sweep is (10 - 350 +
            // 360) % 360 = 20.
            float sweep = (targetHeading - currentHeading + 360.0F) % 360.0F;
            // Turns wider than 180 degrees are not recorded
            if (!(sweep > 180.0F)) {
                float penX;
                float penY;
                // Both arc end points are the pen position, because a turn alone does not move the
                // pen.
                ArcSegment arc = new ArcSegment(penX = this.penX, penY = this.penY, penX, penY);
                arc.startAngle = this.heading;
                arc.sweep = sweep;
                MatrixPathShape shape = new MatrixPathShape(arc);
                segments.add(shape);
                this.heading = targetHeading;
                return;
            }
        }
    }

    /**
     * Replays only the points list; the recorded turns and PointAngle segments are not drawn here.
     */
    public final void applyTo(Matrix matrix, Path path) {
        ArrayList points = this.points;
        int size = points.size();
        for (int i = 0; i < size; i++) {
            ((MatrixPathTransform) points.get(i)).transform(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        PathPointSegment point = new PathPointSegment();
        point.pathX = x;
        point.pathY = y;
        this.points.add(point);
        PointAngle pointAngle = new PointAngle(point, this.penX, this.penY);
        float rotation = pointAngle.getAngle() + 270.0F;
        float nextHeading = pointAngle.getAngle() + 270.0F;
        addRotation(rotation);
        segments.add(pointAngle);
        // Sets the heading even when addRotation skipped a turn wider than 180, so the next turn
        // is measured from this new direction.
        heading = nextHeading;
        penX = x;
        penY = y;
    }

    public final void reset(float radius, float heading, float sweep) {
        this.radius = radius;
        penX = 0.0F;
        penY = radius;
        this.heading = heading;
        // For example, heading 270 with sweep 180 gives (270 + 180) % 360 = 90.
        endAngle = (heading + sweep) % 360.0F;
        points.clear();
        segments.clear();
    }
}
