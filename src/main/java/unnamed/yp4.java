/*
 * Immutable triple of two ints and a boolean with value equality; toString labels them start, end
 * and isRtl of a BidiRun.
 */
package unnamed;

public final class yp4 {
    public final int a;
    public final int b;
    public final boolean c;

    public yp4(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof yp4)) {
            return false;
        }
        yp4 other = (yp4) obj;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        return this.c == other.c;
    }

    @Override
    public final int hashCode() {
        // Folds a, then b through StringUtils.combineInt with factor 31, then adds
        // Boolean.hashCode of c.
        int hash = StringUtils.combineInt(this.b, Integer.hashCode(this.a) * 31, 31);
        return Boolean.hashCode(this.c) + hash;
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.a + ", end=" + this.b + ", isRtl=" + this.c + ")";
    }
}
