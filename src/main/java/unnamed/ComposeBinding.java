/*
 * Holds every argument of one ItemComposables.itemRow call, so the row can be emitted later once a
 * composer is at hand. invoke casts its first argument to ComposeContext, passes the stored fields
 * with it, and returns UnitValue.INSTANCE. The second argument to invoke is not used.
 */
package unnamed;

public final class ComposeBinding implements Invokable {
   public final String title;
   public final String subtitle;
   public final Step shape;
   public final DpValue colors;
   public final ElevationSpec elevation;
   public final boolean enabled;
   public final ButtonShape contentColor;
   public final Integer minWidth;
   public final Integer maxWidth;
   public final String tag;
   public final boolean visible;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposeBinding(String title, String subtitle, Step shape, DpValue colors, ElevationSpec elevation, boolean enabled, ButtonShape contentColor, Integer minWidth, Integer maxWidth, String tag, boolean visible, int changedFlags, int defaultFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.enabled = enabled;
      this.contentColor = contentColor;
      this.minWidth = minWidth;
      this.maxWidth = maxWidth;
      this.tag = tag;
      this.visible = visible;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposeContext context = (ComposeContext)composer;
      // The stored changedFlags are ORed with 1 before being passed through updateFlags. For
      // example, stored flags of 6 become 7 before that call. defaultFlags are passed unchanged.
      ItemComposables.itemRow(this.title, this.subtitle, this.shape, this.colors, this.elevation, this.enabled, this.contentColor, this.minWidth, this.maxWidth, this.tag, this.visible, context, ConstantsHelper.updateFlags(this.changedFlags | 1), this.defaultFlags);
      return UnitValue.INSTANCE;
   }
}
