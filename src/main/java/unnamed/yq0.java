/*
 * Wraps stream i and consults k first: while k.p() is true, g() returns false and l and r return
 * -3. r() rewrites the padding fields of formats returned with -5. It also turns a sample at or
 * past the end position k.n into a single end marker. After that, flag j makes every later read
 * return -4 with flag 4.
 */
package unnamed;

public final class yq0 implements i67 {
    public boolean j;
    public final zq0 k;
    public final i67 i;

    public yq0(zq0 k, i67 i) {
        this.k = k;
        this.i = i;
    }

    @Override
    public final boolean g() {
        return !this.k.p() && this.i.g();
    }

    @Override
    public final void k() {
        this.i.k();
    }

    @Override
    public final int l(long timeUs) {
        if (this.k.p()) {
            return -3;
        }
        return this.i.l(timeUs);
    }

    @Override
    public final int r(gc4 holder, rf1 buffer, int readFlags) {
        zq0 clippingPeriod = this.k;
        if (clippingPeriod.p()) {
            return -3;
        }
        if (this.j) {
            buffer.j = 4;
            return -4;
        }
        long lastSampleUs = clippingPeriod.n();
        int result = this.i.r(holder, buffer, readFlags);
        if (result == -5) {
            dm2 format = (dm2) holder.k;
            format.getClass();
            int padEnd = format.D;
            int padStart = format.C;
            if (padStart == 0 && padEnd == 0) {
                return -5;
            }
            // Start padding is dropped when m is non-zero, and end padding when n is not
            // Long.MIN_VALUE; if C and D are both already 0, the format is returned untouched.
            if (clippingPeriod.m != 0) {
                padStart = 0;
            }
            if (clippingPeriod.n != Long.MIN_VALUE) {
                padEnd = 0;
            }
            cm2 builder = format.a();
            builder.B = padStart;
            builder.C = padEnd;
            holder.k = new dm2(builder);
            return -5;
        }
        long endUs = clippingPeriod.n;
        // Example: with n = 5,000,000, a -4 result whose buffer.o is 5,200,000 is cleared and
        // replaced by the end marker; n equal to Long.MIN_VALUE turns this off.
        if (endUs == Long.MIN_VALUE || ((result != -4 || buffer.o < endUs) && !(result == -3 && lastSampleUs == Long.MIN_VALUE && !buffer.n))) {
            return result;
        }
        buffer.x();
        buffer.j = 4;
        this.j = true;
        return -4;
    }
}
