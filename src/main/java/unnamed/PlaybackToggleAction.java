/*
 * A callback that receives a Boolean. When the value is true, it turns off playback on the image
 * widget. When the value is false, it refreshes the asset view. It always returns gq8.a, and the
 * mode passed at construction leads to the same outcome in either branch.
 */
package unnamed;

public final class PlaybackToggleAction implements wr2 {
   public final int mode;
   public final CacheManager imageWidget;
   public final AssetView controller;

   public PlaybackToggleAction(CacheManager imageWidget, AssetView controller, int mode) {
      this.mode = mode;
      this.imageWidget = imageWidget;
      this.controller = controller;
   }

   @Override
   public final Object b(Object value) {
      int mode = this.mode;
      gq8 unit = gq8.a;
      AssetView controller = this.controller;
      CacheManager imageWidget = this.imageWidget;
      // Unboxing means a null value throws a NullPointerException here.
      boolean enabled = (Boolean)value;
      if (mode != 0) {
         if (enabled) {
            imageWidget.setImageWidgetPlaybackAllowed(false);
         } else {
            controller.refresh();
         }
      } else if (enabled) {
         imageWidget.setImageWidgetPlaybackAllowed(false);
      } else {
         controller.refresh();
      }

      return unit;
   }
}
