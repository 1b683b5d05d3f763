/*
 * Draws one of two dropdown bodies, chosen by which constructor built the object. Mode 0 hands the
 * model, the enabled flag, the entry text and the negated expanded flag to LocalKey.w. Mode 1 lays
 * out a row with the option text and an expand-circle icon whose description follows expanded.
 * Both return Unit, and both run only composer.X() when composer.U gives false.
 */
package unnamed;

import com.calnovik.R;

public final class ExpandableDropdownContent implements ComposableFunction3 {
   // Selects which of the two bodies below invoke() runs.
   public final int switchIndex;
   /**
    * DropdownMenuModel in mode 0, ChoiceOption in mode 1; invoke() casts by switchIndex, so the
    * pairing must match.
    */
   public final Object content;
   public final boolean enabled;
   public final Object label;
   /**
    * Mode 0 passes its negation to LocalKey.w; mode 1 uses it for the text and the icon
    * description.
    */
   public final boolean expanded;

   public ExpandableDropdownContent(DropdownMenuModel content, boolean enabled, MenuEntry label, boolean expanded) {
      this.switchIndex = 0;
      this.content = content;
      this.enabled = enabled;
      this.label = label;
      this.expanded = expanded;
   }

   public ExpandableDropdownContent(boolean enabled, ChoiceOption content, String label, boolean expanded) {
      this.switchIndex = 1;
      this.enabled = enabled;
      this.content = content;
      this.label = label;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int index = this.switchIndex;
      Unit unit = Unit.INSTANCE;
      Object label = this.label;
      Object content = this.content;
      switch(index) {
      case 0: {
         DropdownMenuModel model = (DropdownMenuModel)content;
         MenuEntry entry = (MenuEntry)label;
         Step modifier = (Step)scope;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // When both the 2 and 4 bits of changed are clear, they are filled from
         // composer.f(modifier): 4 if true, 2 if false. For example, changed 0 with f true becomes
         // 4.
         if ((changed & 6) == 0) {
            changed |= composer.f(modifier) ? 4 : 2;
         }

         // The second argument is false only when the 2 and 16 bits are set and the 1 bit is
         // clear, as for changed = 18; changed = 4 gives true.
         if (composer.U(changed & 1, (changed & 19) != 18)) {
            String entryText = entry.b;
            boolean collapsed = !this.expanded;
            // Shift binds tighter than &, and & tighter than |, so this is 8 | ((changed << 12) &
            // 0xE000). It moves changed's 2, 4 and 8 bits up to 0x2000–0x8000. For example,
            // changed 4 gives 0x4008.
            LocalKey.w(model, this.enabled, entryText, collapsed, modifier, composer, 8 | changed << 12 & 0xE000);
         } else {
            composer.X();
         }

         return unit;
      }
      default: {
         ChoiceOption option = (ChoiceOption)content;
         String text = (String)label;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.U(changed & 1, (changed & 17) != 16)) {
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            Step rowModifier = Modifiers.a0(SizeKt.e(base, 1.0F), 14.0F, this.enabled ? 7.0F : 5.0F);
            BoxState rowState = BoxKt.a(ToggleKt.e, AlignmentDefaults.u, composer, 54);
            int hash = Long.hashCode(composer.T);
            ComposeNode node = composer.l();
            Step materialized = ComposeStateKt.M(composer, rowModifier);
            ComposeNodeFactory factory = ComposeNodeKeys.b;
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ComposerKt2.o(composer, ComposeNodeKeys.f, rowState);
            ComposerKt2.o(composer, ComposeNodeKeys.e, node);
            ComposerKt2.m(composer, hash, ComposeNodeKeys.g);
            ComposerKt2.n(composer, ComposeNodeKeys.h);
            ComposerKt2.o(composer, ComposeNodeKeys.d, materialized);
            ScalingConfig weight = new ScalingConfig(1.0F, true);
            boolean isExpanded = this.expanded;
            ChoiceOptionText.b(option, text, isExpanded, false, weight, composer, 3072);
            DrawableUtilsKt.b(composer, SizeKt.n(base, 10.0F));
            ImagePainter icon = ListUtils2.M(R.drawable.expand_circle_right_24, 0, composer);
            // Uses settings_dropdown_collapse when expanded and settings_dropdown_expand
            // otherwise; the drawable is the same in both states.
            String description = CompactIconCache.j(isExpanded ? R.string.settings_dropdown_collapse : R.string.settings_dropdown_expand, composer);
            long tint = ((ColorScheme)composer.j(ThemeSpacing.a)).s;
            TextLabel.b(icon, description, SizeKt.k(base, 18.0F), tint, composer, 392);
            composer.p(true);
         } else {
            composer.X();
         }

         return unit;
      }
      }
   }
}
