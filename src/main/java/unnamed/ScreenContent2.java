/*
 * Captures every argument of one HazeBackgrounds.HazeBackground call so the call can be run later
 * as a two-argument callback given the composer.
 */
package unnamed;

public final class ScreenContent2 implements Invokable {
   public final HazeState state;
   public final float capturedWidth;
   public final float capturedHeight;
   public final float capturedPadding;
   public final ColorToken capturedFrom;
   public final float capturedTo;
   public final Function1 content;
   public final int changed;

   public ScreenContent2(HazeState state, float width, float height, float padding, ColorToken from, float to, Function1 content, int changed) {
      this.state = state;
      this.capturedWidth = width;
      this.capturedHeight = height;
      this.capturedPadding = padding;
      this.capturedFrom = from;
      this.capturedTo = to;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object value) {
      Composer currentComposer = (Composer) composer;
      // The low bit of the captured changed value is set before ConstantsHelper.resolveFlag turns
      // it into the flags argument. The second callback argument is ignored.
      int flags = ConstantsHelper.resolveFlag(this.changed | 1);
      HazeBackgrounds.HazeBackground(this.state, this.capturedWidth, this.capturedHeight, this.capturedPadding, this.capturedFrom, this.capturedTo, this.content, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
