/*
 * Captures the eleven arguments of an item-drawing call plus two flag words, and replays the call
 * when invoked with a composer. changedFlags chooses the function: 0 calls drawItems, and any
 * other value calls drawItemsAlt. Both calls take the same argument list in the same order.
 */
package unnamed;

import java.util.List;

public final class RecomposeWrapper implements Invokable {
   public final int changedFlags;
   public final BoxScope modifier;
   public final ItemStyle style;
   public final List items;
   public final HazeState content;
   public final boolean enabled;
   public final float paddingStart;
   public final float paddingEnd;
   public final float spacing;
   public final ColorToken shape;
   public final float alpha;
   public final Function1 textStyle;
   public final int changed;
   public final int flags;

   public RecomposeWrapper(BoxScope modifier, ItemStyle style, List items, HazeState content, boolean enabled, float paddingStart, float paddingEnd, float spacing, ColorToken shape, float alpha, Function1 textStyle, int changed, int flags, int changedFlags) {
      super();
      this.changedFlags = changedFlags;
      this.modifier = modifier;
      this.style = style;
      this.items = items;
      this.content = content;
      this.enabled = enabled;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.spacing = spacing;
      this.shape = shape;
      this.alpha = alpha;
      this.textStyle = textStyle;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // For example, changedFlags 0 runs drawItems, while 1 or -1 run drawItemsAlt.
      int variant = this.changedFlags;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      int changed = this.changed;
      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         // Both flag words go through updateChangedFlags, but only changed has bit 1 forced on
         // first. For example, a stored changed of 6 becomes 7, while flags is converted as
         // stored.
         int updatedChanged = ConstantsHelper.updateChangedFlags(changed | 1);
         int updatedFlags = ConstantsHelper.updateChangedFlags(flags);
         ValueUtils.drawItems(this.modifier, this.style, this.items, this.content, this.enabled, this.paddingStart, this.paddingEnd, this.spacing, this.shape, this.alpha, this.textStyle, composer, updatedChanged, updatedFlags);
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int updatedChanged = ConstantsHelper.updateChangedFlags(changed | 1);
         int updatedFlags = ConstantsHelper.updateChangedFlags(flags);
         ValueUtils.drawItemsAlt(this.modifier, this.style, this.items, this.content, this.enabled, this.paddingStart, this.paddingEnd, this.spacing, this.shape, this.alpha, this.textStyle, composer, updatedChanged, updatedFlags);
      }
      }

      return unit;
   }
}
