/*
 * Implements the DrawContext operations by forwarding each one to an android.graphics.Canvas that
 * is read from CanvasHolder when the object is built. Points and sizes arrive packed into a long:
 * the high 32 bits hold the first value and the low 32 bits the second. They are read back as
 * float bits for geometry and as plain ints for bitmap rectangles. Save, save-layer, restore and
 * the Z toggles pass straight through, so g or r must be balanced by p in the way Canvas requires.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvas implements DrawContext {
    /**
     * Scratch rectangles for d. Both are created together on its first call and reused afterwards,
     * so dstRect is non-null whenever srcRect is.
     */
    public Rect srcRect;
    public Rect dstRect;
    /**
     * Read once at construction, so a later change to CanvasHolder.canvas is not seen by this
     * instance.
     */
    public Canvas canvas = CanvasHolder.canvas;

    @Override // unnamed.DrawContext
    public final void a(float x, float y) {
        this.canvas.scale(x, y);
    }

    @Override // unnamed.DrawContext
    public final void b(float deg) {
        this.canvas.rotate(deg);
    }

    @Override // unnamed.DrawContext
    public final void c(float radius, long center, PaintWrapper paint) {
        // center packs x as float bits in its high 32 bits and y in its low 32 bits; the mask with
        // 0xFFFFFFFF isolates y.
        float xFrom = Float.intBitsToFloat((int) (center >> 32));
        long j = center & 4294967295L;
        this.canvas.drawCircle(xFrom, Float.intBitsToFloat((int) j), radius, paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void d(BitmapBrush image, long srcOffset, long srcSize, long dstSize, PaintWrapper paint) {
        // Lazy allocation means no rectangles exist until a bitmap is first drawn through this
        // overload; later calls overwrite the same two objects.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = ValueUtils.toBitmap(image);
        Rect rect = this.srcRect;
        rect.getClass();
        // The source rect is the offset plus the size as ints. For example, offset (10,20) and
        // size (30,40) give left 10, top 20, right 40 and bottom 60.
        rect.left = (int) (srcOffset >> 32);
        rect.top = (int) (srcOffset & 4294967295L);
        rect.right = rect.left + ((int) (srcSize >> 32));
        rect.bottom = rect.top + ((int) (srcSize & 4294967295L));
        Rect rect2 = this.dstRect;
        rect2.getClass();
        // The destination always starts at the origin, so where the bitmap lands depends on the
        // current canvas transform.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (dstSize >> 32);
        rect2.bottom = (int) (dstSize & 4294967295L);
        canvas.drawBitmap(bitmap, rect, rect2, paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void e(PathWrapper path, PaintWrapper paint) {
        Canvas canvas = this.canvas;
        // path is already typed PathWrapper, so this test fails only for null, which then reaches
        // Failures.fail.
        if (path instanceof PathWrapper) {
            canvas.drawPath(path.path, paint.paint);
            return;
        }
        Failures.fail("Unable to obtain android.graphics.Path");
    }

    @Override // unnamed.DrawContext
    public final void f(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintWrapper paint) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void g() {
        this.canvas.save();
    }

    @Override // unnamed.DrawContext
    public final void h(long p0, long p1, PaintWrapper paint) {
        float xFrom = Float.intBitsToFloat((int) (p0 >> 32));
        long j = p0 & 4294967295L;
        float fIntBitsToFloat = Float.intBitsToFloat((int) j);
        float xFrom2 = Float.intBitsToFloat((int) (p1 >> 32));
        long j2 = p1 & 4294967295L;
        this.canvas.drawLine(xFrom, fIntBitsToFloat, xFrom2, Float.intBitsToFloat((int) j2), paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void i() {
        // Pairs with s, which switches Z reordering back on.
        this.canvas.disableZ();
    }

    @Override // unnamed.DrawContext
    public final void j(float left, float top, float right, float bottom, PaintWrapper paint) {
        this.canvas.drawRect(left, top, right, bottom, paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void k(float[] matrix) {
        // An identity matrix is skipped, which avoids a Matrix allocation and a concat that would
        // change nothing.
        if (!MatrixUtils.isIdentity(matrix)) {
            Matrix matrix2 = new Matrix();
            ContentBuilder.setValues(matrix2, matrix);
            this.canvas.concat(matrix2);
        }
    }

    @Override // unnamed.DrawContext
    public final void l(PathWrapper path) {
        Canvas canvas = this.canvas;
        if (path instanceof PathWrapper) {
            canvas.clipPath(path.path, Region.Op.INTERSECT);
            return;
        }
        // As in e, only a null path gets here.
        Failures.fail("Unable to obtain android.graphics.Path");
    }

    @Override // unnamed.DrawContext
    public final void m(float left, float top, float right, float bottom, int clipOp) {
        Region.Op op;
        Canvas canvas = this.canvas;
        // clipOp 0 subtracts the rectangle from the clip; any other value intersects the clip with
        // it.
        if (clipOp == 0) {
            op = Region.Op.DIFFERENCE;
        } else {
            op = Region.Op.INTERSECT;
        }
        canvas.clipRect(left, top, right, bottom, op);
    }

    @Override // unnamed.DrawContext
    public final void n(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override // unnamed.DrawContext
    public final void o(BitmapBrush image, long topLeftOffset, PaintWrapper paint) {
        // topLeftOffset uses the same packing as c: x is the high half and y the low half, both as
        // float bits.
        this.canvas.drawBitmap(ValueUtils.toBitmap(image), Float.intBitsToFloat((int) (topLeftOffset >> 32)), Float.intBitsToFloat((int) (topLeftOffset & 4294967295L)), paint.paint);
    }

    @Override // unnamed.DrawContext
    public final void p() {
        this.canvas.restore();
    }

    @Override // unnamed.DrawContext
    public final void r(Rect2 bounds, PaintWrapper paint) {
        // Starts an offscreen layer bounded by the rectangle; p later composites it back using
        // paint.
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint, 31);
    }

    @Override // unnamed.DrawContext
    public final void s() {
        this.canvas.enableZ();
    }

    @Override // unnamed.DrawContext
    public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint) {
        // Because useCenter is false, no edges are drawn to the oval's center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint);
    }
}
