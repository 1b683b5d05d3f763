/*
 * Value object for a callable reference: it keeps receiver, owner class, name, signature, arity
 * and flags, and equals and hashCode use the same seven values. toString delegates to en6.a.
 */
package unnamed;

import java.io.Serializable;

public abstract class l6 implements us2, Serializable {
    public final Object i;
    public final Class j;
    public final String k;
    public final String l;
    public final boolean m;
    public final int n;
    public final int o;

    public l6(int arity, Class owner, String name, String signature, int flags) {
        // Rearranges the arguments and supplies pl0.i as the receiver.
        this(arity, flags, owner, pl0.i, name, signature);
    }

    public l6(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.i = receiver;
        this.j = owner;
        this.k = name;
        this.l = signature;
        // The low bit of flags becomes m and the remaining bits o; for example, flags 3 gives m
        // true and o 1, while flags 4 gives m false and o 2.
        m = (flags & 1) == 1;
        this.n = arity;
        o = flags >> 1;
    }

    @Override
    public final int d() {
        return n;
    }

    @Override
    public final int hashCode() {
        Object receiver = this.i;
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = this.j;
        // 1231 and 1237 are Boolean.hashCode's values for true and false, and the fields are
        // folded with multiplier 31 in the same order equals checks them.
        return ((a68.c(a68.c((result + (owner != null ? owner.hashCode() : 0)) * 31, 31, k), 31, l) + (m ? 1231 : 1237)) * 31 + n)
                * 31 + o;
    }

    @Override
    public final String toString() {
        return en6.a(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof l6) {
                l6 that = (l6) other;
                // The name and signature are called directly, so both must be non-null here;
                // receiver and owner are compared through ye4.p.
                if (m == that.m && n == that.n && o == that.o && ye4.p(i, that.i) && ye4.p(j, that.j) && k.equals(that.k)
                        && l.equals(that.l)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
