/*
 * Renders a box scope's content as a row clipped to the given shape and aligned to the center of
 * the box, with a leading element followed by the label text. If enabled is set, the leading
 * element is a linear progress indicator in the accent color. Otherwise it is the painter, if
 * there is one, with optional padding and tint, and if there is no painter it is nothing. The
 * label comes last: it is shifted upward and styled from the theme typography, with an optional
 * font weight override.
 */
package unnamed;

public final class ChipComposable implements ComposableFunction3 {
   public final ColorRef shape;
   public final ConfigSpec2 painter;
   public final ColorPalette badgeColors;
   public final String label;
   public final boolean enabled;
   public final Dp badge;
   public final float elevation;
   public final SurfaceContentColors colors;
   public final FontWeight fontWeight;

   public ChipComposable(ColorRef shape, boolean enabled, float elevation, SurfaceContentColors colors, ConfigSpec2 painter, Dp badge, ColorPalette badgeColors, FontWeight weight, String label) {
      this.shape = shape;
      this.enabled = enabled;
      this.elevation = elevation;
      this.colors = colors;
      this.painter = painter;
      this.badge = badge;
      this.badgeColors = badgeColors;
      this.fontWeight = weight;
      this.label = label;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      BoxScope var12 = (BoxScope)var1;
      Composer cm = (Composer)var2;
      int var6 = (Integer)var3;
      // When the caller passed no change state for the scope argument (bits 4 and 2 both clear),
      // the composer is asked directly, and 4 (changed) or 2 (unchanged) is merged into the flags.
      if ((var6 & 6) == 0) {
         byte var4;
         if (cm.changed(var12)) {
            var4 = 4;
         } else {
            var4 = 2;
         }

         var6 |= var4;
      }

      // The body runs only when this call returns true. If the flags masked by 19 equal 18, for
      // example var6 = 18, the second argument is false and the composer may skip straight to the
      // group end.
      if (cm.skipping(var6 & 1, (var6 & 19) != 18)) {
         Alignment var13 = AlignmentDefaults.CENTER;
         ModifierNoOp var7 = ModifierNoOp.INSTANCE;
         Modifier var14 = Modifiers.clip(var12.align(var7, var13), this.shape);
         // The row arrangement uses a spacing of 10 between children, with a shape config built
         // from 2.
         SpacedAlignment var8 = new SpacedAlignment(10.0F, true, new ShapeConfig(2));
         SwitchBox var11 = BoxKt.create(var8, AlignmentDefaults.SPACED, cm, 54);
         // The hash of the composer's change key is stored on the node below through SET_HASH.
         int var5 = Long.hashCode(cm.changeKey);
         ComposeNode var16 = cm.localMap();
         Modifier var9 = ComposeStateKt.materialize(cm, var14);
         ComposeNodeFactory var17 = ComposeNodeKeys.CONSTRUCTOR;
         // The node is started here and closed by endGroup(true) further down. It is created only
         // while inserting and reused otherwise, and each of the setters that follow must run
         // between those two calls.
         cm.startReusableNode();
         if (cm.inserting) {
            cm.createNode(var17);
         } else {
            cm.useNode();
         }

         ComposerKt2.set(cm, ComposeNodeKeys.SET_STATE, var11);
         ComposerKt2.set(cm, ComposeNodeKeys.SET_LOCAL_MAP, var16);
         ComposerKt2.setInt(cm, var5, ComposeNodeKeys.SET_HASH);
         ComposerKt2.setNull(cm, ComposeNodeKeys.SET_NULL);
         ComposerKt2.set(cm, ComposeNodeKeys.SET_MODIFIER, var9);
         // Each branch opens a replaceable group with its own key, so switching between progress,
         // painter and nothing replaces the earlier content. The empty group in the last branch
         // keeps the group structure the same shape.
         if (this.enabled) {
            cm.startReplaceableGroup(1581036986);
            // Padding on every side equals the elevation value.
            ProgressIndicators.linear(SizeKt.paddingEven(var7, this.elevation), this.colors.accent, 2.0F, 0L, 0, 0.0F, cm, 384, 56);
            cm.endGroup(false);
         } else {
            ConfigSpec2 var18 = this.painter;
            if (var18 != null) {
               cm.startReplaceableGroup(-1057369631);
               Dp var10 = this.badge;
               Modifier var15;
               if (var10 != null) {
                  // A null badge leaves the modifier without padding; a non-null badge pads every
                  // side by its value.
                  var15 = SizeKt.paddingEven(var7, var10.value);
               } else {
                  var15 = var7;
               }

               ColorPalette var21 = this.badgeColors;
               // The tint is the value from badgeColors when that is non-null, and falls back to
               // colors.accent otherwise.
               TextLabel.create(var18, null, var15, var21 != null ? var21.value : this.colors.accent, cm, 48, 0);
               cm.endGroup(false);
            } else {
               cm.startReplaceableGroup(1581572387);
               cm.endGroup(false);
            }
         }

         // The text is moved up by the amount FontOffsets.calSansOffset returns, because the
         // result is negated.
         var9 = ToggleKt.offset(var7, 0.0F, -FontOffsets.calSansOffset(0.0F, 1.1F, cm, 1), 1);
         CompositionLocal var19 = ThemeTokenResolver.ThemeTokensLocal;
         ColorToken var22 = ((Typography)cm.consume(var19)).textStyle;
         FontWeight var23 = this.fontWeight;
         // A null fontWeight takes the weight of the theme's own text style. Both paths open a
         // group with a distinct key so the extra consume call stays correctly grouped.
         if (var23 == null) {
            cm.startReplaceableGroup(-1057350711);
            var23 = ((Typography)cm.consume(var19)).textStyle.spanStyle.fontWeight;
         } else {
            cm.startReplaceableGroup(-1057352416);
         }

         cm.endGroup(false);
         // Only the font weight and the platform style are replaced; every other property of the
         // theme text style is kept.
         ColorToken var20 = ColorToken.copy(var22, 0L, 0L, var23, null, null, 0L, null, 0L, new PlatformTextStyle(), null, 16252923);
         long var24 = this.colors.primary;
         TextKt.Text(this.label, var9, var24, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, var20, cm, 0, 0, 131064);
         // Closes the node opened by startReusableNode above.
         cm.endGroup(true);
      } else {
         cm.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
