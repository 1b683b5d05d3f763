/*
 * Produces a cached android.graphics.Path from an animated shape source. The constructor wraps
 * shapeData.c.j in an hq7, registers it with the layer and passes itself to d.a. a() clears the
 * cache flag and calls invalidateSelf on the drawable. b() sorts the preceding contents: each trim
 * whose c is 1 goes into f.j with this as its listener, and d57 entries are handed to the hq7. e()
 * rebuilds the path only while the cache flag is false.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class yp7 implements e16, mx, h21 {
    public boolean e;
    public final Path a = new Path();
    public final bh f = new bh(2);
    public final boolean b;
    public final e15 c;
    public final hq7 d;

    public yp7(e15 drawable, sx layer, qq7 shapeData) {
        this.b = shapeData.d;
        this.c = drawable;
        ix source = shapeData.c;
        this.d = new hq7((List) source.j);
        layer.f(this.d);
        this.d.a(this);
    }

    @Override
    public final void a() {
        this.e = false;
        this.c.invalidateSelf();
    }

    @Override
    public final void b(List contentsBefore, List contentsAfter) {
        ArrayList modifiers = null;
        int index = 0;
        while (true) {
            ArrayList before = (ArrayList) contentsBefore;
            if (index >= before.size()) {
                break;
            }
            h21 content = (h21) before.get(index);
            un8 trim;
            if (content instanceof un8 && (trim = (un8) content).c == 1) {
                this.f.j.add(trim);
                trim.f(this);
            } else if (content instanceof d57) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((d57) content);
            }
            index++;
        }
        this.d.j = modifiers;
    }

    @Override
    public final Path e() {
        boolean valid = this.e;
        qx animation = this.d;
        Path path = this.a;
        if (valid) {
            animation.getClass();
            return path;
        }
        path.reset();
        // When b is set, the path stays empty after reset yet is marked valid.
        if (this.b) {
            this.e = true;
            return path;
        }
        Path animated = (Path) animation.d();
        // A null animated value leaves the path empty without marking it valid, so the next call
        // tries again.
        if (animated == null) {
            return path;
        }
        path.set(animated);
        path.setFillType(Path.FillType.EVEN_ODD);
        this.f.n(path);
        this.e = true;
        return path;
    }
}
