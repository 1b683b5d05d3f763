/*
 * A single shared instance stands in wherever a qm0 is required. Any call fails at once instead of
 * silently producing no output, and none of the methods reads its arguments or changes state
 * before throwing.
 */
package unnamed;

// Canvas placeholder whose every drawing operation is unsupported.
public final class UnsupportedCanvas implements qm0 {

    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    /**
     * Even the no-argument overrides, such as g, i, p and s, throw; no call on this canvas ever
     * returns normally.
     */
    @Override
    public final void a(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float f, long j, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(BitmapBrush bitmapBrush, long j, long j2, long j3, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(yd path, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float f, float f2, float f3, float f4, float f5, float f6, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(long j, long j2, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float f, float f2, float f3, float f4, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float[] fArr) {
        // The exception is thrown before the array is touched, so even a null argument gives
        // UnsupportedOperationException rather than NullPointerException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l(yd path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o(BitmapBrush bitmapBrush, long j, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(Rect2 rect, qd qdVar) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float f, float f2, float f3, float f4, float f5, float f6, qd qdVar) {
        throw new UnsupportedOperationException();
    }
}
