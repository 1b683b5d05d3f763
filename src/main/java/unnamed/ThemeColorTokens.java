/*
 * Table of long token constants, each copied from a ColorPalette field or from a token declared
 * earlier in this class, so several names share one value. Nothing here computes a value; every
 * token is fixed when the class initializes.
 */
package unnamed;

public abstract class ThemeColorTokens {
    public static final long a = ColorPalette.x;
    public static final long b = ColorPalette.e;
    public static final long c = ColorPalette.g;
    public static final long d = ColorPalette.v;
    public static final long e = ColorPalette.H;
    public static final long f = ColorPalette.m;
    public static final long g = ColorPalette.i;
    public static final long h = ColorPalette.b;
    public static final long i = ColorPalette.a;
    public static final long j = ColorPalette.E;
    public static final long k = ColorPalette.D;
    /**
     * The aliases l, p, r, v, B, C, G, I, J and T each refer to a token declared above them.
     * Static fields initialize in textual order, so an alias moved above its target would read 0
     * unless the target is a compile-time constant.
     */
    public static final long l = ThemeColorTokens.k;
    public static final long m = ColorPalette.F;
    public static final long n = ColorPalette.K;
    public static final long o = ColorPalette.J;
    public static final long p = ThemeColorTokens.o;
    public static final long q = ColorPalette.M;
    public static final long r = ThemeColorTokens.g;
    public static final long s = ColorPalette.y;
    public static final long t = ColorPalette.R;
    public static final long u = ColorPalette.Q;
    public static final long v = ThemeColorTokens.u;
    public static final long w = ColorPalette.T;
    public static final long x = ColorPalette.z;
    public static final long y = ColorPalette.B;
    public static final long z = ColorPalette.G;
    public static final long A = ColorPalette.I;
    public static final long B = ThemeColorTokens.A;
    public static final long C = ThemeColorTokens.e;
    public static final long D = ColorPalette.h;
    public static final long E = ColorPalette.N;
    public static final long F = ColorPalette.P;
    public static final long G = ThemeColorTokens.F;
    public static final long H = ColorPalette.O;
    public static final long I = ThemeColorTokens.a;
    /**
     * J copies I, which copies a, so all three hold ColorPalette.x.
     */
    public static final long J = ThemeColorTokens.I;
    public static final long K = ColorPalette.u;
    public static final long L = ColorPalette.t;
    public static final long M = ColorPalette.s;
    public static final long N = ColorPalette.w;
    public static final long O = ColorPalette.j;
    public static final long P = ColorPalette.r;
    public static final long Q = ColorPalette.C;
    public static final long R = ColorPalette.U;
    public static final long S = ColorPalette.W;
    public static final long T = ThemeColorTokens.S;
    public static final long U = ColorPalette.V;
}
