/*
 * Draws a child content several times and builds the union path of all copies. Each copy is placed
 * by the repeater's matrix for its index plus an offset, and faded between a start and an end
 * opacity. The copy count and offset come from two animations handed to the base layer. Bounds and
 * content lists go straight to contents, and a() invalidates lottieDrawable. matrix and path are
 * scratch objects reused by every d and e call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class RepeaterContent implements l02, e16, mx, h21 {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final jt0 copies;
    public final e15 lottieDrawable;
    public final sx layer;
    public final boolean hidden;
    public final jt0 offset;
    public o21 contents;
    public final ao1 repeater;

    public RepeaterContent(e15 lottieDrawable, sx baseLayer, wl6 repeaterSpec) {
        this.lottieDrawable = lottieDrawable;
        this.layer = baseLayer;
        this.hidden = repeaterSpec.c;
        qx outerAnimation = repeaterSpec.b.f();
        this.copies = (jt0) outerAnimation;
        baseLayer.f(outerAnimation);
        outerAnimation.a(this);
        qx innerAnimation = ((ah) repeaterSpec.d).f();
        this.offset = (jt0) innerAnimation;
        baseLayer.f(innerAnimation);
        innerAnimation.a(this);
        this.repeater = new ao1((fh) repeaterSpec.e);
        repeater.a(baseLayer);
        repeater.b(this);
    }

    @Override
    public final void b(List previous, List next) {
        contents.b(previous, next);
    }

    @Override
    public final void a() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void c(RectF out, Matrix matrix, boolean parentVisible) {
        contents.c(out, matrix, parentVisible);
    }

    @Override
    public final void d(Canvas canvas, Matrix matrix, int parentAlpha) {
        float copies = (Float) this.copies.d();
        float offset = (Float) this.offset.d();
        ao1 outerData = this.repeater;
        float startOpacity = (Float) ((jt0) outerData.n).d() / 100.0f;
        float endOpacity = (Float) ((jt0) outerData.o).d() / 100.0f;
        // Copies are drawn from the highest index down. With copies 3, copy i gets od5.d over the
        // fraction i / 3, giving 0.667, 0.333 and 0. Opacities are divided by 100, so 50 becomes
        // 0.5. A fractional count such as 2.7 truncates to two copies but still divides by 2.7.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix1 = this.matrix;
            matrix1.set(matrix);
            float index = i;
            matrix1.preConcat(outerData.g(index + offset));
            this.contents.d(canvas, matrix1, (int) (od5.d(startOpacity, endOpacity, index / copies) * parentAlpha));
        }
    }

    @Override
    public final Path e() {
        Path contentPath = this.contents.e();
        Path path = this.path;
        path.reset();
        float copies = (Float) this.copies.d();
        float offset = (Float) this.offset.d();
        // Only the repeater matrix is applied here, with no parent matrix. contents.e() is read
        // once and added for every copy.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix2 = this.repeater.g(i + offset);
            Matrix matrix1 = this.matrix;
            matrix1.set(matrix2);
            path.addPath(contentPath, matrix1);
        }
        return path;
    }
}
