package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathPointSegment extends MatrixPathTransform {
  public float x;
  public float y;

  @Override
  public final void a(Matrix matrix, Path path) {
    matrix.invert(this.a);
    path.transform(this.a);
    path.lineTo(this.x, this.y);
    path.transform(matrix);
  }
}
