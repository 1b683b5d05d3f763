/*
 * Describes motion from (c,d) to (e,f) over times a to b at constant speed l, along a
 * quarter-ellipse arc or, in mode 3 or for a near-zero axis, a straight line. The constructor
 * precomputes length g, speed l and, for arcs, table j mapping arc-length fraction to sweep
 * fraction. c(f) sets the angle's sine h and cosine i, which a() and b() turn into the x and y
 * velocity.
 */
package unnamed;

import java.util.Arrays;

public final class zn {

    /**
     * Sign that is -1 when the arc is flipped and 1 otherwise; it reverses time in c() and signs
     * the velocity.
     */
    public final float m;

    /**
     * Reciprocal of the span b - a; equal a and b make it infinite.
     */
    public final float k;

    public final float c;

    public final float f;

    public final float g;

    public final float n;

    public final float l;

    public final float b;

    public final float a;

    public final float e;

    public final float d;

    public final float o;

    public final float r;

    public final float q;

    public final float[] j;

    public float i;

    public float h;

    public final boolean p;

    public zn(
            float a,
            float b,
            float c,
            float d,
            float e,
            float f,
            int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        float dx = e - c;
        float dy = f - d;
        // Example: mode 4 from (0,0) to (10,5) has dy 5, so the arc is flipped and m becomes -1.
        boolean flipped =
                (i == 1 || (i == 4 && dy > 0.0f))
                        || (i == 5 && dy < 0.0f);
        this.m = flipped ? -1.0f : 1.0f;
        this.k = 1.0f / (b - a);
        this.j = new float[101];
        boolean linearMode = i == 3;
        // Mode 3, or a dx or dy under 0.001, takes the straight-line branch, because a quarter
        // ellipse needs two non-degenerate axes.
        if (!linearMode && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
            this.n = dx * this.m;
            this.o = dy * -this.m;
            this.q =
                    flipped ? e : c;
            this.r =
                    flipped ? d : f;
            float width = e - c;
            float height = d - f;
            // lj6.a is a shared static array that each arc construction overwrites; only slots 1
            // to 90 are written here.
            float[] percent = lj6.a;
            float prevY =
                    height;
            float length = 0.0f;
            float prevX = 0.0f;
            int step = 1;
            // cumulative arc length of a quarter ellipse, sampled per degree
            while (true) {
                double angle = (float) Math.toRadians(step * 90.0 / 90.0);
                float sin =
                        (float) Math.sin(angle);
                float cos =
                        (float) Math.cos(angle);
                float x = sin * width;
                float y = cos * height;
                length +=
                        (float)
                                Math.hypot(
                                        x - prevX,
                                        y - prevY);
                percent[step] = length;
                if (step == 90) {
                    break;
                }
                step++;
                prevX = x;
                prevY = y;
            }
            this.g = length;
            int index = 1;
            while (true) {
                // Dividing by the total length turns each slot into the fraction of arc covered
                // after that many degrees.
                percent[index] /= length;
                if (index == 90) {
                    break;
                }
                index++;
            }
            // inverse lookup: evenly spaced arc fractions to angle fractions
            int size = this.j.length;
            for (int slot = 0; slot < size; slot++) {
                float target = slot / 100.0f;
                int found =
                        Arrays.binarySearch(
                                percent, 0, 91, target);
                if (found >= 0) {
                    this.j[slot] = found / 90.0f;
                } else if (found == -1) {
                    this.j[slot] = 0.0f;
                } else {
                    // Between neighbours, the degree is interpolated linearly. For target 0.5 with
                    // percent[44]=0.49 and percent[45]=0.51, found is -46, lower is 44 and the
                    // entry is 44.5/90 ≈ 0.494.
                    int lower = (-found) - 2;
                    float low = percent[lower];
                    this.j[slot] =
                            (((target - low)
                                    / (percent[lower + 1]
                                            - low))
                                    + lower)
                                    / 90.0f;
                }
            }
            this.l =
                    this.g * this.k;
            this.p = linearMode;
            return;
        }
        // Straight branch: g is the segment length, l the speed, and q and r the x and y velocity
        // per unit time. n and o are NaN, so a() and b() return NaN here.
        float hypot =
                (float) Math.hypot(dy, dx);
        this.g = hypot;
        this.l = hypot * this.k;
        this.q = dx * this.k;
        this.r = dy * this.k;
        this.n = Float.NaN;
        this.o = Float.NaN;
        this.p = true;
    }

    /**
     * Returns the x velocity, the ellipse tangent at the current angle rescaled to magnitude l and
     * signed by m. c() must run first: while i and h are still 0, dividing by a zero hypot yields
     * NaN.
     */
    public final float a() {
        float scaledX = this.n * this.i;
        float hypot =
                (float)
                        Math.hypot(
                                scaledX,
                                (-this.o)
                                        * this.h);
        float scale =
                this.l / hypot;
        return (scaledX * this.m) * scale;
    }

    public final float b() {
        float scaledX = this.n * this.i;
        float scaledY =
                (-this.o) * this.h;
        float hypot =
                (float) Math.hypot(scaledX, scaledY);
        float scale =
                this.l / hypot;
        return (scaledY * this.m) * scale;
    }

    public final void c(float f) {
        // Normalised time, counted back from b when flipped; for example a=0, b=2, f=1 gives 0.5,
        // which reads slot 50.
        float progress = (this.m == -1.0f ? this.b - f : f - this.a) * this.k;
        float eased = 0.0f;
        if (!(progress <= 0.0f)) {
            eased = 1.0f;
            if (!(progress >= 1.0f)) {
                float scaled = progress * 100.0f;
                // progress below 1 keeps index at 99 or less, so index + 1 stays inside the
                // 101-entry table.
                int index = (int) scaled;
                float[] table = this.j;
                float low = table[index];
                eased = FloatLerp.apply(table[index + 1], low, scaled - index, low);
            }
        }
        double angle = eased * 1.5707964f;
        this.h =
                (float) Math.sin(angle);
        this.i =
                (float) Math.cos(angle);
    }

}
