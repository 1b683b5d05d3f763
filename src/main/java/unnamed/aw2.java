/*
 * Draws a gradient-filled stroke. The constructor hands cap, join and the remaining stroke
 * settings to xx, then subscribes to three qx values built from stroke.b, stroke.d and stroke.e
 * (held as w, x and y) and registers each with the layer. On each draw, d picks a LinearGradient
 * when u is 1 and a RadialGradient otherwise, built from the current start and end points and
 * colors. It stores each shader under the key from f before drawing through xx.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class aw2 extends xx {
   public final l05 r = new l05(null);
   public final l05 s = new l05(null);
   public final RectF t = new RectF();
   public final int u;
   public final vv2 w;
   public final vv2 x;
   public final vv2 y;
   public final boolean q;
   public final int v;

   public aw2(e15 drawable, sx layer, zv2 stroke) {
      super(
         drawable,
         layer,
         capOf(StringBuilderUtils.ordinalOf(stroke.g)),
         joinOf(StringBuilderUtils.ordinalOf(stroke.h)),
         stroke.i,
         stroke.c,
         stroke.f,
         stroke.j,
         stroke.k
      );
      this.u = stroke.a;
      this.q = stroke.l;
      w05 composition = drawable.i;
      // Number of cache steps: duration in milliseconds divided into 32 ms buckets
      this.v = (int) ((long) ((composition.l - composition.k) / composition.m * 1000.0F) / 32.0F);
      qx colorAnimation = stroke.b.f();
      this.w = (vv2) colorAnimation;
      colorAnimation.a(this);
      layer.f(colorAnimation);
      qx startAnimation = stroke.d.f();
      this.x = (vv2) startAnimation;
      startAnimation.a(this);
      layer.f(startAnimation);
      qx endAnimation = stroke.e.f();
      this.y = (vv2) endAnimation;
      endAnimation.a(this);
      layer.f(endAnimation);
   }

   /**
    * Ordinal 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE, so an unexpected ordinal
    * never yields null here, unlike joinOf.
    */
   private static Paint.Cap capOf(int ordinal) {
      Paint.Cap cap;
      if (ordinal != 0) {
         if (ordinal != 1) {
            cap = Paint.Cap.SQUARE;
         } else {
            cap = Paint.Cap.ROUND;
         }
      } else {
         cap = Paint.Cap.BUTT;
      }

      return cap;
   }

   /**
    * Ordinals 0, 1 and 2 map to MITER, ROUND and BEVEL; any other ordinal gives null, which is
    * passed to xx as is.
    */
   private static Paint.Join joinOf(int ordinal) {
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               return null;
            } else {
               return Paint.Join.BEVEL;
            }
         } else {
            return Paint.Join.ROUND;
         }
      } else {
         return Paint.Join.MITER;
      }
   }

   @Override
   public final void d(Canvas canvas, Matrix matrix, int alpha) {
      // When q, taken from stroke.l, is true, nothing is drawn and no shader is built.
      if (this.q) {
         return;
      }

      this.c(this.t, matrix, false);
      Shader shader;
      if (this.u == 1) {
         long key = this.f();
         // A shader is built only when r.b returns null for this key. The new one is passed to r.f
         // under the same key, so later draws at the same step find it.
         shader = (LinearGradient) this.r.b(key);
         if (shader == null) {
            PointF start = (PointF) this.x.d();
            PointF end = (PointF) this.y.d();
            uv2 gradientColor = (uv2) this.w.d();
            // gradientColor.b supplies the colors and gradientColor.a the positions, in the order
            // LinearGradient expects.
            shader = new LinearGradient(start.x, start.y, end.x, end.y, gradientColor.b, gradientColor.a, Shader.TileMode.CLAMP);
            this.r.f(key, shader);
         }
      } else {
         long key = this.f();
         shader = (RadialGradient) this.s.b(key);
         if (shader == null) {
            PointF start = (PointF) this.x.d();
            PointF end = (PointF) this.y.d();
            uv2 gradientColor = (uv2) this.w.d();
            shader = new RadialGradient(
               start.x,
               start.y,
               (float) Math.hypot(end.x - start.x, end.y - start.y),
               gradientColor.b,
               gradientColor.a,
               Shader.TileMode.CLAMP
            );
            this.s.f(key, shader);
         }
      }

      // Setting the local matrix on every draw lets a stored shader follow the current transform
      // without being rebuilt.
      shader.setLocalMatrix(matrix);
      this.i.setShader(shader);
      super.d(canvas, matrix, alpha);
   }

   /**
    * Rounds the d value of x, y and w times v to whole steps and folds the non-zero ones into a
    * hash seeded with 17. Example: v = 30, x.d = 0.5 and both others 0 give startStep 15, so the
    * key is 17 * 31 * 15 = 7905.
    */
   public final int f() {
      float steps = this.v;
      int startStep = Math.round(this.x.d * steps);
      int endStep = Math.round(this.y.d * steps);
      int colorStep = Math.round(this.w.d * steps);
      int hash = 17;
      if (startStep != 0) {
         hash = 17 * 31 * startStep;
      }

      if (endStep != 0) {
         hash = hash * 31 * endStep;
      }

      return colorStep != 0 ? hash * 31 * colorStep : hash;
   }
}
