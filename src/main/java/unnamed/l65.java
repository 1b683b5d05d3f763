/*
 * Shared constant state for an m65 drawable: it holds a wp7, an f62, tint lists, a blend mode, an
 * optional Rect and numeric and paint-style settings. One constructor starts from a wp7 with
 * defaults, and the other copies another state. newDrawable hands this state to a new m65, and
 * getChangingConfigurations reports 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class l65 extends Drawable.ConstantState {
    public ColorStateList c = null;
    public ColorStateList d = null;
    public ColorStateList e = null;
    public PorterDuff.Mode f = PorterDuff.Mode.SRC_IN;
    public Rect g = null;
    public float h;
    public float i;
    public int k;
    public float l;
    public float m;
    public int n;
    public int o;
    public Paint.Style p;
    public wp7 a;
    public f62 b;
    public float j;

    /**
     * The defaults are all overwritten from other. g is copied into a new Rect, so the copy never
     * shares it, while the other object fields are shared by reference.
     */
    public l65(l65 other) {
        h = 1.0F;
        i = 1.0F;
        k = 255;
        l = 0.0F;
        m = 0.0F;
        n = 0;
        o = 0;
        p = Paint.Style.FILL_AND_STROKE;
        a = other.a;
        b = other.b;
        j = other.j;
        c = other.c;
        d = other.d;
        f = other.f;
        e = other.e;
        k = other.k;
        h = other.h;
        o = other.o;
        i = other.i;
        l = other.l;
        m = other.m;
        n = other.n;
        p = other.p;
        // A null g in other leaves this g null.
        if (other.g != null) {
            g = new Rect(other.g);
        }
    }

    public l65(wp7 shapeModel) {
        h = 1.0F;
        i = 1.0F;
        k = 255;
        l = 0.0F;
        m = 0.0F;
        n = 0;
        o = 0;
        p = Paint.Style.FILL_AND_STROKE;
        this.a = shapeModel;
        b = null;
    }

    @Override
    public Drawable newDrawable() {
        // Passes this state itself, not a copy, to the new drawable and sets its m to true before
        // returning it.
        m65 drawable = new m65(this);
        drawable.m = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
