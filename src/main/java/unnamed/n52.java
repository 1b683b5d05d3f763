/*
 * Static helpers that create an EdgeEffect, read its distance and apply a pull. Each is wrapped in
 * a try, so callers still get a result when the newer EdgeEffect call throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class n52 {
   // Each call falls back to the older EdgeEffect API when the newer one fails.
   public static EdgeEffect a(Context context, AttributeSet attrs) {
      EdgeEffect effect;
      try {
         effect = new EdgeEffect(context, attrs);
      } catch (Throwable e) {
         effect = new EdgeEffect(context);
      }

      return effect;
   }

   public static float b(EdgeEffect effect) {
      float distance;
      try {
         distance = effect.getDistance();
      } catch (Throwable e) {
         // When the newer call fails, the distance reads as 0.
         distance = 0.0F;
      }

      return distance;
   }

   public static float c(EdgeEffect effect, float deltaDistance, float displacement) {
      float consumed;
      try {
         consumed = effect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // The pull is still applied through onPull, but 0 is returned, so the caller sees nothing
         // consumed.
         effect.onPull(deltaDistance, displacement);
         consumed = 0.0F;
      }

      return consumed;
   }
}
