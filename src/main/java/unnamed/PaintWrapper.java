/*
 * Wraps an Android Paint and maps between small integer codes and Paint's enum settings, so
 * callers set cap, join, style, alpha, color and filters by number. Every setter writes straight
 * to the Paint. The wrapper also keeps the shader, color filter and blend mode it last set, so
 * they can be read back without querying the Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintWrapper {
    public Shader shader;
    public ColorFilterBase colorFilter;
    public final Paint paint;
    /**
     * Starts at 3; setBlendMode compares against this field rather than the Paint, so a first call
     * with 3 writes nothing to the Paint.
     */
    public int blendMode;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
        this.blendMode = 3;
    }

    /**
     * Gives the same codes setStrokeCap accepts: BUTT 0, ROUND 1, SQUARE 2, with null also giving
     * 0, so the two methods round-trip.
     */
    public final int strokeCapType() {
        Paint.Cap strokeCap = this.paint.getStrokeCap();
        int index;
        if (strokeCap == null) {
            index = -1;
        } else {
            index = strokeCap == Paint.Cap.ROUND ? 2 : (strokeCap == Paint.Cap.SQUARE ? 3 : 1);
        }
        if (index != 1) {
            if (index == 2) {
                return 1;
            }
            if (index == 3) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * The switch-map index is turned into a code: index 2 gives 2, index 3 gives 1, and index 1,
     * null or any other index gives 0.
     */
    public final int strokeJoinType() {
        Paint.Join strokeJoin = this.paint.getStrokeJoin();
        int index;
        if (strokeJoin == null) {
            index = -1;
        } else {
            index = WhenMappings.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        }
        if (index != 1) {
            if (index == 2) {
                return 2;
            }
            if (index == 3) {
                return 1;
            }
        }
        return 0;
    }

    public final void setAlpha(float f) {
        // Scales a 0..1 fraction to 0..255 with round-half-even; for example 0.5 gives 127.5,
        // which rints to 128.
        int rint = (int) (float) Math.rint(f * 255.0f);
        this.paint.setAlpha(rint);
    }

    public final void setBlendMode(int i) {
        if (this.blendMode == i) {
            return;
        }
        this.blendMode = i;
        this.paint.setBlendMode(GridMath.toBlendMode(i));
    }

    public final void setColor(long j) {
        this.paint.setColor(ColorUtils2.toColorInt(j));
    }

    public final void setColorFilter(ColorFilterBase colorFilterBase) {
        this.colorFilter = colorFilterBase;
        // A null wrapper clears the Paint's filter; otherwise its nativeFilter is installed.
        ColorFilter filter = colorFilterBase != null ? colorFilterBase.nativeFilter : null;
        this.paint.setColorFilter(filter);
    }

    public final void setFilterBitmap(int i) {
        // Any nonzero value turns filtering on.
        boolean filter = !(i == 0);
        this.paint.setFilterBitmap(filter);
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCap(int i) {
        Paint.Cap cap;
        if (i == 2) {
            cap = Paint.Cap.SQUARE;
        } else if (i == 1) {
            cap = Paint.Cap.ROUND;
        } else if (i == 0) {
            cap = Paint.Cap.BUTT;
        } else {
            // Codes other than 0, 1 and 2 also fall back to BUTT.
            cap = Paint.Cap.BUTT;
        }
        this.paint.setStrokeCap(cap);
    }

    public final void setStrokeJoin(int i) {
        Paint.Join join;
        if (i == 0) {
            join = Paint.Join.MITER;
        } else if (i == 2) {
            join = Paint.Join.BEVEL;
        } else if (i == 1) {
            join = Paint.Join.ROUND;
        } else {
            // Codes other than 0, 1 and 2 fall back to MITER.
            join = Paint.Join.MITER;
        }
        this.paint.setStrokeJoin(join);
    }

    public final void setStrokeWidth(float f) {
        this.paint.setStrokeWidth(f);
    }

    public final void setStyle(int i) {
        Paint.Style style;
        // Only code 1 means STROKE; every other code gives FILL.
        if (i == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        this.paint.setStyle(style);
    }
}
