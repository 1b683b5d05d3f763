/*
 * Holds a fixed set of layout arguments. When invoked with a composer, it replays them into
 * layout.render together with converted change and mask bits, then returns Unit.
 */
package unnamed;

public final class ContentWrapper implements Invokable {
   public final LayoutSpec layout;
   public final StyleSpec style;
   public final Step modifier;
   public final boolean enabled;
   public final ConfigSpec config;
   public final Invokable content;
   public final ComposableFunction3 onValueChange;
   public final float width;
   public final float height;
   public final int flags;
   public final int mask;

   public ContentWrapper(LayoutSpec layout, StyleSpec style, Step modifier, boolean enabled, ConfigSpec config, Invokable content, ComposableFunction3 onValueChange, float width, float height, int flags, int mask) {
      this.layout = layout;
      this.style = style;
      this.modifier = modifier;
      this.enabled = enabled;
      this.config = config;
      this.content = content;
      this.onValueChange = onValueChange;
      this.width = width;
      this.height = height;
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer) composerObj;
      ((Integer) changedObj).intValue();
      // The stored flags get their low bit set before conversion, so render always receives the
      // value built from flags | 1 and not from the changed value passed to invoke.
      int changedBits = ConstantsHelper.toChangedBits(this.flags | 1);
      // The mask goes through the same conversion with no bit added.
      int maskBits = ConstantsHelper.toChangedBits(this.mask);
      this.layout.render(this.style, this.modifier, this.enabled, this.config, this.content, this.onValueChange, this.width, this.height, composer, changedBits, maskBits);
      return Unit.INSTANCE;
   }
}
