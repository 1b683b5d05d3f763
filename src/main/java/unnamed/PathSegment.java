/*
 * Turns a sequence of SVG-style path commands, each a command letter with a flat float array of
 * argument groups, into calls on an android.graphics.Path. toPath walks the segments in order and
 * carries state from one segment to the next in a six-float array: the current point, the last
 * control point used for smooth-curve reflection, and the start of the current subpath. It also
 * tracks the previous command letter. Arc commands are handed to arcToCubics, which turns the
 * endpoint form of an elliptical arc into a centre and two angles and appends the arc as one or
 * more cubic Bézier curves.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

/**
 * Pairs one command letter with its arguments; the constructor stores the array reference as
 * passed, without copying it.
 */
public final class PathSegment {
    /**
     * Command letter. In toPath, uppercase letters take absolute coordinates and lowercase letters
     * take offsets from the current point.
     */
    public final char command;
    /**
     * Argument groups laid end to end. toPath steps through them with the stride set by the
     * command, for example 7 floats per arc, so the length should be a multiple of that stride.
     */
    public final float[] parameters;

    public PathSegment(char type, float[] parameters) {
        this.command = type;
        this.parameters = parameters;
    }

    /**
     * Appends an elliptical arc from (startX, startY) to (endX, endY) as cubic curves. The start
     * point is taken to be the path's current position, and no move is made to it. rotationDegrees
     * tilts the ellipse's x axis, largeArc and sweepFlag pick one of the four arcs through the two
     * points, and sweepFlag true makes the angle span positive. Coincident end points draw
     * nothing.
     */
    public static void arcToCubics(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY, float rotationDegrees, boolean largeArc, boolean sweepFlag) {
        double rotationRadians = Math.toRadians(rotationDegrees);
        double cosRotation = Math.cos(rotationRadians);
        double sinRotation = Math.sin(rotationRadians);

        // Both end points in the unrotated, unit-radius space of the ellipse
        double x1Prime = ((startX * cosRotation) + (startY * sinRotation)) / radiusX;
        double y1Prime = (-startX * sinRotation) + (startY * cosRotation);
        y1Prime /= radiusY;

        double x2Prime = ((endX * cosRotation) + (endY * sinRotation)) / radiusX;
        double y2Prime = (-endX * sinRotation) + (endY * cosRotation);
        y2Prime /= radiusY;

        // Chord midpoint and chord vector in unit space; the centre lies on the perpendicular
        // bisector of this chord.
        double xMid = (x1Prime + x2Prime) / 2.0;
        double yMid = (y1Prime + y2Prime) / 2.0;
        double dx = x1Prime - x2Prime;
        double dy = y1Prime - y2Prime;
        // Squared chord length in unit space. The chord cannot be longer than the unit circle's
        // diameter of 2.
        double distanceSquared = (dx * dx) + (dy * dy);
        
        // Equal end points fix no ellipse, so the arc is dropped after a warning and the path is
        // left unchanged.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }

        // Square of h/d, where d is the chord length and h the distance from the chord midpoint to
        // the centre of a unit circle. Since h² = 1 − d²/4, h²/d² = 1/d² − 1/4; for d = 1 this
        // gives 0.75.
        double scaleSquared = 1.0 / distanceSquared - 0.25;
        
        // A negative value means the chord is longer than 2, so no ellipse with these radii
        // reaches both points. Both radii are scaled by d/1.99999 and the method retries. For
        // example, d = 4 doubles the radii (×2.00001), which leaves a unit-space chord of about
        // 1.99999 and a small positive scaleSquared, so the retry goes no deeper.
        if (scaleSquared < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToCubics(path, startX, startY, endX, endY, radiusX * scale, radiusY * scale, rotationDegrees, largeArc, sweepFlag);
            return;
        }

        // (scaledDx, scaledDy) is the chord vector scaled to length h; turning it a quarter turn
        // gives the offset from the midpoint to the centre.
        double factor = Math.sqrt(scaleSquared);
        double scaledDx = dx * factor;
        double scaledDy = dy * factor;

        double centerXPrime;
        double centerYPrime;

        // The two candidate centres sit on opposite sides of the chord. Equal flags take one side
        // and differing flags the other, which picks the large or small arc in the requested
        // direction.
        if (largeArc == sweepFlag) {
            centerXPrime = xMid - scaledDy;
            centerYPrime = yMid + scaledDx;
        } else {
            centerXPrime = xMid + scaledDy;
            centerYPrime = yMid - scaledDx;
        }

        // Angles are measured on the unit circle, before the radii and rotation are reapplied.
        double startAngle = Math.atan2(y1Prime - centerYPrime, x1Prime - centerXPrime);
        double endAngle = Math.atan2(y2Prime - centerYPrime, x2Prime - centerXPrime);

        double angleSpan = endAngle - startAngle;
        // Forces the span's sign to match sweepFlag by going round the other way. For example,
        // sweepFlag false with a span of π/2 becomes π/2 − 2π = −3π/2.
        if (sweepFlag != (angleSpan >= 0.0)) {
            if (angleSpan > 0.0) {
                angleSpan -= 6.283185307179586;
            } else {
                angleSpan += 6.283185307179586;
            }
        }
        
        // Undoes the radius division and then the rotation to get the centre in path coordinates.
        double scaledCenterXPrime = centerXPrime * radiusX;
        double scaledCenterYPrime = centerYPrime * radiusY;

        double centerX = (scaledCenterXPrime * cosRotation) - (scaledCenterYPrime * sinRotation);
        double centerY = (scaledCenterXPrime * sinRotation) + (scaledCenterYPrime * cosRotation);

        // Each cubic covers at most π/4 radians (45°). For example, a span of about 1.745 rad
        // (100°) gives ceil(2.22) = 3 pieces. A zero span yields no pieces, and nothing is
        // appended.
        int segments = (int) Math.ceil(Math.abs(angleSpan * 4.0 / 3.141592653589793));
        
        // The first control point is offset from the given start rather than from a point computed
        // on the ellipse; later pieces start from the previous piece's computed end.
        double currentX = startX;
        double currentY = startY;
        
        double cosRotHelper = Math.cos(rotationRadians);
        double sinRotHelper = Math.sin(rotationRadians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);

        // Coefficients for the ellipse point and its derivative. At angle η the point is centre +
        // (rx·cosθ·cosη − ry·sinθ·sinη, rx·sinθ·cosη + ry·cosθ·sinη), and the derivative is
        // (−rx·cosθ·sinη − ry·sinθ·cosη, −rx·sinθ·sinη + ry·cosθ·cosη).
        double negRadiusXCos = -radiusX * cosRotHelper;
        double radiusYSin = radiusY * sinRotHelper;
        double negRadiusXSin = -radiusX * sinRotHelper;
        double radiusYCos = radiusY * cosRotHelper;

        // Tangent of the ellipse at the start of the current segment
        double ellipseComponentXEnd = negRadiusXCos * sinStart - radiusYSin * cosStart;
        // Equal angular steps whose sign follows angleSpan, so the loop walks in the sweep
        // direction.
        double anglePerSegment = angleSpan / segments;
        double ellipseComponentYEnd = cosStart * radiusYCos + sinStart * negRadiusXSin;
        double angle = startAngle;
        
        for (int i = 0; i < segments; i++) {
            double nextAngle = angle + anglePerSegment;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);

            // End point of this piece on the ellipse; for the last piece it lands on the requested
            // end point up to rounding.
            double ellipseComponentXNext = radiusX * cosRotHelper * cosNext + centerX - radiusYSin * sinNext;
            double ellipseComponentYNext = radiusYCos * sinNext + (radiusX * sinRotHelper * cosNext + centerY);

            // Derivative at the piece's end. It is reused as the start tangent of the next piece,
            // so neighbouring cubics join smoothly.
            double ellipseComponentXEndNext = negRadiusXCos * sinNext - radiusYSin * cosNext;
            double ellipseComponentYEndNext = cosNext * radiusYCos + sinNext * negRadiusXSin;

            double deltaAngle = nextAngle - angle;
            double tan = Math.tan(deltaAngle / 2.0);
            // Tangent scale that makes the cubic follow the arc: alpha = sin Δ·(√(4 + 3·tan²(Δ/2))
            // − 1)/3. For Δ = π/4, tan(π/8) ≈ 0.414 and √4.515 ≈ 2.125, so alpha ≈ 0.707·1.125/3 ≈
            // 0.265.
            double alpha = (Math.sqrt((tan * 3.0 * tan) + 4.0) - 1.0) * Math.sin(deltaAngle) / 3.0;

            // Adds a zero-length relative line, which leaves the current position where it is
            // before the cubic is added.
            path.rLineTo(0.0F, 0.0F);
            // The control points are the start plus alpha times the start tangent and the end
            // minus alpha times the end tangent. Coordinates are narrowed to float only here.
            path.cubicTo((float) (ellipseComponentXEnd * alpha + currentX), (float) (ellipseComponentYEnd * alpha + currentY), (float) (ellipseComponentXNext - (alpha * ellipseComponentXEndNext)), (float) (ellipseComponentYNext - (alpha * ellipseComponentYEndNext)), (float) ellipseComponentXNext, (float) ellipseComponentYNext);

            angle = nextAngle;
            currentX = ellipseComponentXNext;
            currentY = ellipseComponentYNext;
            ellipseComponentXEnd = ellipseComponentXEndNext;
            ellipseComponentYEnd = ellipseComponentYEndNext;
        }
    }

    /**
     * Replays segments onto path in order. current holds the state carried between segments:
     * [0..1] the current point, [2..3] the last control point, and [4..5] the start of the subpath
     * that Z returns to. All of them start at (0, 0). Further parameter groups within one segment
     * repeat its command.
     */
    public static void toPath(PathSegment[] segments, Path path) {
        float[] current = new float[6];
        // Previous command letter. Smooth curves reflect the stored control point only when it
        // came from a matching curve command, and starting at 'm' gives a leading S or T nothing
        // to reflect.
        char lastCommand = 'm';

        for (PathSegment segment : segments) {
            char command = segment.command;
            float[] params = segment.parameters;

            float currentX = current[0];
            float currentY = current[1];
            float ctrlX = current[2];
            float ctrlY = current[3];
            float moveX = current[4];
            float moveY = current[5];

            // Stride through parameters: how many floats one repetition of the command consumes.
            int numParams;
            switch (command) {
                case 'A':
                case 'a':
                    numParams = 7;
                    break;
                case 'C':
                case 'c':
                    numParams = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    numParams = 1;
                    break;
                case 'L':
                case 'M':
                case 'T':
                case 'l':
                case 'm':
                case 't':
                    numParams = 2;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    numParams = 4;
                    break;
                case 'Z':
                case 'z':
                    // Closing ends the contour, and an explicit move back to the subpath start
                    // gives the next command a defined starting point. The current point and
                    // control point are reset to that start.
                    path.close();
                    path.moveTo(moveX, moveY);

                    currentX = moveX;
                    ctrlX = moveX;
                    currentY = moveY;
                    ctrlY = moveY;
                    numParams = 2;
                    break;
                // Unknown letters still step by 2 but draw nothing in the loop below.
                default:
                    numParams = 2;
                    break;
            }

            // A trailing partial group reads past the array and throws
            // ArrayIndexOutOfBoundsException; an empty array skips the loop.
            for (int i = 0; i < params.length; i += numParams) {
                float nextX;
                float nextY;

                switch (command) {
                    case 'A':
                        float rx = params[i + 5];
                        float ry = params[i + 6];
                        float rRadiusX = params[i];
                        float rRadiusY = params[i + 1];
                        float rotation = params[i + 2];
                        // Flags arrive as floats, and any non-zero value counts as set. Here the
                        // end point in slots 5 and 6 is absolute.
                        boolean largeArc = params[i + 3] != 0.0f;
                        boolean sweepFlag = params[i + 4] != 0.0f;
                        arcToCubics(path, currentX, currentY, rx, ry, rRadiusX, rRadiusY, rotation, largeArc, sweepFlag);
                        currentX = params[i + 5];
                        currentY = params[i + 6];
                        // An arc leaves no control point to reflect, so the control point is reset
                        // to the end point.
                        ctrlX = currentX;
                        ctrlY = currentY;
                        break;
                    case 'C':
                        path.cubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        currentX = params[i + 4];
                        currentY = params[i + 5];
                        // The second control point is kept for a following S to reflect.
                        ctrlX = params[i + 2];
                        ctrlY = params[i + 3];
                        break;
                    case 'H':
                        nextX = params[i];
                        path.lineTo(nextX, currentY);
                        currentX = params[i];
                        break;
                    case 'L':
                        path.lineTo(params[i], params[i + 1]);
                        currentX = params[i];
                        currentY = params[i + 1];
                        break;
                    case 'M':
                        nextX = params[i];
                        nextY = params[i + 1];
                        // Only the first pair moves; later pairs in the same segment are implicit
                        // line-tos. For example, M 0 0 10 10 moves to (0, 0) and draws to (10,
                        // 10). Only the move updates the subpath start.
                        if (i > 0) {
                            path.lineTo(nextX, nextY);
                        } else {
                            path.moveTo(nextX, nextY);
                            moveX = nextX;
                            moveY = nextY;
                        }
                        currentX = nextX;
                        currentY = nextY;
                        break;
                    case 'Q':
                        path.quadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        ctrlX = params[i];
                        ctrlY = params[i + 1];
                        break;
                    case 'S':
                        float reflectedCpX = currentX;
                        float reflectedCpY = currentY;
                        // Mirrors the previous cubic's second control point through the current
                        // point; for example, current (10, 10) and control (6, 8) give (14, 12).
                        // After any other command, the first control point is the current point
                        // itself.
                        if (lastCommand == 'c' || lastCommand == 's' || lastCommand == 'C' || lastCommand == 'S') {
                            reflectedCpX = currentX * 2.0F - ctrlX;
                            reflectedCpY = currentY * 2.0F - ctrlY;
                        }
                        path.cubicTo(reflectedCpX, reflectedCpY, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        ctrlX = params[i];
                        ctrlY = params[i + 1];
                        break;
                    case 'T':
                        float reflectedQuadCpX = currentX;
                        float reflectedQuadCpY = currentY;
                        // Same reflection for quadratics, using the control point kept by Q, q, T
                        // or t.
                        if (lastCommand == 'q' || lastCommand == 't' || lastCommand == 'Q' || lastCommand == 'T') {
                            reflectedQuadCpX = currentX * 2.0F - ctrlX;
                            reflectedQuadCpY = currentY * 2.0F - ctrlY;
                        }
                        path.quadTo(reflectedQuadCpX, reflectedQuadCpY, params[i], params[i + 1]);
                        currentX = params[i];
                        currentY = params[i + 1];
                        // The reflected point becomes the stored control point, so a run of T
                        // commands keeps reflecting.
                        ctrlX = reflectedQuadCpX;
                        ctrlY = reflectedQuadCpY;
                        break;
                    case 'V':
                        path.lineTo(currentX, params[i]);
                        currentY = params[i];
                        break;
                    case 'a':
                        // The relative end offset is added to the current point, because
                        // arcToCubics takes absolute end points.
                        arcToCubics(path, currentX, currentY, params[i + 5] + currentX, params[i + 6] + currentY, params[i], params[i + 1], params[i + 2], params[i + 3] != 0.0f, params[i + 4] != 0.0f);
                        currentX += params[i + 5];
                        currentY += params[i + 6];
                        ctrlX = currentX;
                        ctrlY = currentY;
                        break;
                    case 'c':
                        path.rCubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        // Relative offsets are turned into an absolute stored control point using
                        // the current point before it moves.
                        ctrlX = currentX + params[i + 2];
                        ctrlY = currentY + params[i + 3];
                        currentX += params[i + 4];
                        currentY += params[i + 5];
                        break;
                    case 'h':
                        path.rLineTo(params[i], 0.0f);
                        currentX += params[i];
                        break;
                    case 'l':
                        path.rLineTo(params[i], params[i + 1]);
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    case 'm':
                        // The current point is advanced first, so the move branch below records
                        // the new absolute position as the subpath start.
                        currentX += params[i];
                        currentY += params[i + 1];
                        if (i > 0) {
                            path.rLineTo(params[i], params[i + 1]);
                        } else {
                            path.rMoveTo(params[i], params[i + 1]);
                            moveX = currentX;
                            moveY = currentY;
                        }
                        break;
                    case 'q':
                        path.rQuadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlX = currentX + params[i];
                        ctrlY = currentY + params[i + 1];
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    case 's':
                        float reflectedCpX_ = 0.0F;
                        float reflectedCpY_ = 0.0F;
                        if (lastCommand == 'c' || lastCommand == 's' || lastCommand == 'C' || lastCommand == 'S') {
                            // In relative form the reflected control point is the offset current −
                            // ctrl from the current point, the same absolute point as in S. With
                            // (10, 10) and (6, 8) the offset is (4, 2).
                            reflectedCpX_ = currentX - ctrlX;
                            reflectedCpY_ = currentY - ctrlY;
                        }
                        path.rCubicTo(reflectedCpX_, reflectedCpY_, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        ctrlX = currentX + params[i];
                        ctrlY = currentY + params[i + 1];
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    case 't':
                        float reflectedCpX__ = 0.0F;
                        float reflectedCpY__ = 0.0F;
                        if (lastCommand == 'q' || lastCommand == 't' || lastCommand == 'Q' || lastCommand == 'T') {
                            reflectedCpX__ = currentX - ctrlX;
                            reflectedCpY__ = currentY - ctrlY;
                        }
                        path.rQuadTo(reflectedCpX__, reflectedCpY__, params[i], params[i + 1]);
                        // Stored back as an absolute point for the next t or T.
                        ctrlX = reflectedCpX__ + currentX;
                        ctrlY = reflectedCpY__ + currentY;
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    case 'v':
                        path.rLineTo(0.0f, params[i]);
                        currentY += params[i];
                        break;
                    default:
                        break;
                }
                // Updated for each group, so the second S group in one segment reflects the first.
                lastCommand = command;
            }

            // Writes the locals back so the next segment starts from this state.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlX;
            current[3] = ctrlY;
            current[4] = moveX;
            current[5] = moveY;
            // Also set here so that a segment with no parameters, such as Z, still becomes the
            // previous command and keeps a following S or T from reflecting.
            lastCommand = segment.command;
        }
    }
}
