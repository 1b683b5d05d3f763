/*
 * Resolves a barrier's type against layout direction and forwards it to a dx widget, while the
 * margin and gone-widget setters write straight through to the helper field. Types 5 and 6 map to
 * 0 or 1 depending on direction, and every other type passes through unchanged.
 */
package unnamed;

import android.content.Context;

public final class Barrier extends z01 {
   public int type;
   public int resolvedType;
   public dx helper;

   public Barrier(Context context) {
      super(context);
   }

   @Override
   public final void f(p11 widget, boolean isRtl) {
      int type = this.type;
      this.resolvedType = type;
      // Under RTL, type 5 resolves to 1 and type 6 to 0; otherwise 5 gives 0 and 6 gives 1.
      if (isRtl) {
         if (type == 5) {
            this.resolvedType = 1;
         } else if (type == 6) {
            this.resolvedType = 0;
         }
      } else if (type == 5) {
         this.resolvedType = 0;
      } else if (type == 6) {
         this.resolvedType = 1;
      }

      dx barrierWidget;
      // Only a dx widget receives the resolved value; any other widget is left untouched.
      if (widget instanceof dx) {
         barrierWidget = (dx)widget;
         barrierWidget.f0 = this.resolvedType;
      }
   }

   public int getMargin() {
      return this.helper.h0;
   }

   public int getType() {
      return this.type;
   }

   public void setAllowsGoneWidget(boolean allows) {
      this.helper.g0 = allows;
   }

   public void setDpMargin(int dp) {
      // Example: 8 dp at density 2.75 gives 22.0 + 0.5 = 22.5, which the int cast truncates to 22
      // pixels.
      dp = (int)((float)dp * this.getResources().getDisplayMetrics().density + 0.5F);
      this.helper.h0 = dp;
   }

   public void setMargin(int margin) {
      this.helper.h0 = margin;
   }

   public void setType(int type) {
      this.type = type;
   }
}
