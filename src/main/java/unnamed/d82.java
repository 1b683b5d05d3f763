/*
 * A layout node that measures a single child and animates its reported size and placement offsets.
 * On a pass where scope.W() is true, it measures plainly and records the child's size in F. On a
 * later pass where D.a() is true, that recorded size is the starting point for the animations held
 * in y, z and A, and for the alignment cached in G. The transform animations in E produce a layer
 * block for placement. If D.a() is false, the child is measured and placed unchanged. M0 clears
 * the recorded size.
 */
package unnamed;

public final class d82 extends te4 {
   public c9 G;
   public xm8 x;
   public om8 y;
   public om8 z;
   public om8 A;
   public e82 B;
   public za2 C;
   public ur2 D;
   public v72 E;
   public long F;
   public final c82 H;
   public final c82 I;

   public d82(xm8 x, om8 y, om8 z, om8 A, e82 B, za2 C, ur2 D, v72 E) {
      super(1);
      this.x = x;
      this.y = y;
      this.z = z;
      this.A = A;
      this.B = B;
      this.C = C;
      this.D = D;
      this.E = E;
      // Packed marker meaning no size has been recorded yet.
      F = -9223372034707292160L;
      w11.b(0, 0, 15);
      H = new c82(this, 0);
      I = new c82(this, 1);
   }

   @Override
   public final void M0() {
      // After this reset, the next animated pass falls back to the freshly measured size until a
      // W() pass records a size again.
      F = -9223372034707292160L;
   }

   /**
    * Picks the mo0 alignment from B or C. When x.f().a(PreEnter, Visible) holds, B's value is
    * tried first and then C's; otherwise C's is tried first and then B's. It returns null when
    * neither is set.
    */
   public final c9 W0() {
      if (x.f().a(t72.PreEnter, t72.Visible)) {
         mo0 enterChange = B.a.c;
         if (enterChange != null) {
            return enterChange.a;
         }
         mo0 exitChange = C.a.c;
         if (exitChange != null) {
            return exitChange.a;
         }
      } else {
         mo0 exitChange = C.a.c;
         if (exitChange != null) {
            return exitChange.a;
         }
         mo0 enterChange = B.a.c;
         if (enterChange != null) {
            return enterChange.a;
         }
      }
      return null;
   }

   @Override
   public final b75 b(c75 scope, v65 measurable, long constraints) {
      // When x.c() equals the value of x.d, the cached alignment is dropped. Otherwise it is
      // computed once, falling back to wj0.k when W0 finds none, and reused until it is dropped
      // again.
      if (x.c() == x.d.getValue()) {
         G = null;
      } else if (G == null) {
         c9 alignment = W0();
         G = alignment == null ? wj0.k : alignment;
      }
      boolean lookingAhead = scope.W();
      w62 emptyLines = w62.i;
      if (lookingAhead) {
         v36 placeable = measurable.x(constraints);
         // Packs the width into the high 32 bits and the height into the low 32 bits. Example: i =
         // 100 and j = 50 give (100 << 32) | 50, which unpacks as 100 by shifting right 32 and as
         // 50 by masking the low 32 bits.
         long size = (long) placeable.i << 32 | placeable.j & 0xffffffffL;
         F = size;
         return scope.I((int) (size >> 32), (int) (0xffffffffL & size), emptyLines, new ia(placeable, 3));
      }
      if ((Boolean) D.a()) {
         v72 layerSpec = E;
         om8 firstAnimation = layerSpec.a;
         om8 secondAnimation = layerSpec.b;
         xm8 transition = layerSpec.c;
         e82 enter = layerSpec.d;
         ym8 enterData = enter.a;
         za2 exit = layerSpec.e;
         om8 thirdAnimation = layerSpec.f;
         nm8 firstState = firstAnimation != null ? firstAnimation.a(new w72(enter, exit, 0), new w72(enter, exit, 1)) : null;
         nm8 secondState = secondAnimation != null ? secondAnimation.a(new w72(enter, exit, 2), new w72(enter, exit, 3)) : null;
         vl8 pivot;
         // Follows the same preference as W0. During PreEnter the enter scale's pivot is used
         // before the exit scale's; in other states the exit scale's pivot is used first. The
         // pivot is null when neither scale is set.
         if (transition.c() == t72.PreEnter) {
            t77 enterScale = enterData.d;
            if (enterScale != null) {
               pivot = new vl8(enterScale.b);
            } else {
               t77 exitScale = exit.a.d;
               if (exitScale != null) {
                  pivot = new vl8(exitScale.b);
               } else {
                  pivot = null;
               }
            }
         } else {
            t77 exitScale = exit.a.d;
            if (exitScale != null) {
               pivot = new vl8(exitScale.b);
            } else {
               t77 enterScale = enterData.d;
               if (enterScale != null) {
                  pivot = new vl8(enterScale.b);
               } else {
                  pivot = null;
               }
            }
         }
         nm8 thirdState = thirdAnimation != null ? thirdAnimation.a(x72.k, new kg(pivot, enter, exit, 5)) : null;
         kg layerBlock = new kg(firstState, secondState, thirdState, 4);
         v36 placeable = measurable.x(constraints);
         long measuredSize = (long) placeable.i << 32 | placeable.j & 0xffffffffL;
         long baseSize;
         // Uses the size recorded on the last W() pass. If none has been recorded since
         // construction or M0, it uses the size just measured.
         if (!wd4.b(F, -9223372034707292160L)) {
            baseSize = F;
         } else {
            baseSize = measuredSize;
         }
         om8 sizeAnimation = this.y;
         nm8 sizeState;
         if (sizeAnimation != null) {
            b82 sizeTarget = new b82(this, baseSize, 0);
            sizeState = sizeAnimation.a(H, sizeTarget);
         } else {
            sizeState = null;
         }
         // The reported size is the animated size when y is set, or the measured size otherwise,
         // in both cases passed through w11.d together with the constraints.
         long targetSize = w11.d(constraints, sizeState != null ? ((wd4) sizeState.getValue()).a : measuredSize);
         om8 offsetAnimation = this.z;
         long offset = offsetAnimation != null ? ((pd4) offsetAnimation.a(x72.n, new b82(this, baseSize, 1)).getValue()).a : 0L;
         om8 extraOffsetAnimation = A;
         long extraOffset;
         if (extraOffsetAnimation != null) {
            b82 offsetTarget = new b82(this, baseSize, 2);
            extraOffset = ((pd4) extraOffsetAnimation.a(I, offsetTarget).getValue()).a;
         } else {
            extraOffset = 0L;
         }
         c9 alignment = G;
         // The offset from G, computed from baseSize to targetSize with left-to-right direction,
         // is combined through pd4.d with the offset from A. Without a cached alignment, it
         // contributes 0.
         long alignedOffset = pd4.d(alignment != null ? alignment.a(baseSize, targetSize, wp4.Ltr) : 0L, extraOffset);
         return scope.I((int) (targetSize >> 32), (int) (targetSize & 0xffffffffL), emptyLines, new a82(placeable, alignedOffset, offset, layerBlock));
      }
      // If D.a() is false, neither animation nor F is involved, so the child keeps its own
      // measured size.
      v36 placeable = measurable.x(constraints);
      return scope.I(placeable.i, placeable.j, emptyLines, new ia(placeable, 4));
   }
}
