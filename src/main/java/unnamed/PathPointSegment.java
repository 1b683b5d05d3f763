/*
 * Adds a line to (x, y) in untransformed coordinates by inverting the matrix, extending the path,
 * then reapplying the matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathPointSegment extends MatrixPathTransform {
  public float x;
  public float y;

  @Override
  public final void transform(Matrix matrix, Path path) {
    matrix.invert(this.matrix);
    path.transform(this.matrix);
    path.lineTo(this.x, this.y);
    path.transform(matrix);
  }
}
