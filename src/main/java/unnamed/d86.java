/*
 * Holds one immutable playback state record. Each copy method returns a new instance with only the
 * named fields replaced. h builds the starting state with fixed defaults and the given nl8. a()
 * captures the current position from i() into r and stamps s with SystemClock.elapsedRealtime().
 * When j() holds, i() extrapolates from r by the time passed since s, scaled by n.a; otherwise it
 * returns r unchanged.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class d86 {
   public static final ya5 t = new ya5(new Object());
   public final gj8 a;
   public final ya5 b;
   public final long c;
   public final long d;
   public final int e;
   public final db2 f;
   public final boolean g;
   public final dl8 h;
   public final nl8 i;
   public final List j;
   public final ya5 k;
   public final boolean l;
   public final int m;
   public final e86 n;
   public volatile long p;
   public volatile long q;
   public volatile long r;
   public volatile long s;
   public final boolean o;

   public d86(gj8 a, ya5 b, long c, long d, int e, db2 f, boolean g, dl8 h, nl8 i, List j, ya5 k, boolean l, int m,
         e86 n, long p, long q, long r, long s, boolean o) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
      this.j = j;
      this.k = k;
      this.l = l;
      this.m = m;
      this.n = n;
      this.p = p;
      this.q = q;
      this.r = r;
      this.s = s;
      this.o = o;
   }

   /**
    * Uses t for both b and k, zeros for the four volatile longs, and e = 1, so j() is false at
    * first.
    */
   public static d86 h(nl8 i) {
      return new d86(gj8.a, t, -9223372036854775807L, 0L, 1, null, false, dl8.d, i, rn6.m, t, false, 0, e86.d, 0L, 0L, 0L,
            0L, false);
   }

   public final d86 a() {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, i(), SystemClock.elapsedRealtime(), o);
   }

   public final d86 b(ya5 k) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, o);
   }

   /**
    * Besides the given fields, stamps s with the current elapsed time, so i() measures the time
    * passed from this copy.
    */
   public final d86 c(ya5 b, long r, long c, long d, long q, dl8 h, nl8 i, List j) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, SystemClock.elapsedRealtime(), o);
   }

   public final d86 d(int m, boolean l) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, o);
   }

   public final d86 e(db2 f) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, o);
   }

   public final d86 f(int e) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, o);
   }

   public final d86 g(gj8 a) {
      return new d86(a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, o);
   }

   public final long i() {
      if (!j()) {
         return this.r;
      }
      long stamp;
      long value;
      // Re-read until both volatile fields come from the same update.
      do {
         stamp = this.s;
         value = this.r;
      } while (stamp != this.s);
      // Example: if 200 elapsed units have passed since s and n.a is 1.5, then 300 is added to
      // ft8.N(value) before ft8.E converts the result.
      long elapsed = SystemClock.elapsedRealtime() - stamp;
      return ft8.E(ft8.N(value) + (long) (elapsed * n.a));
   }

   public final boolean j() {
      // All three must hold together: e equal to 3, l true and m equal to 0. A single failing
      // condition makes i() return r without extrapolating.
      return e == 3 && l && m == 0;
   }
}
