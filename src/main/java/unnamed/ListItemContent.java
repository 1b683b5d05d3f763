/*
 * Renders one list row through the composer: it takes the entry at the given index, emits a column
 * node with spacing 4, optionally draws a divider, then draws the row. The row's action is an
 * IndexedAction made from onSelect and the index, stored in the composer and rebuilt only when the
 * flags show a change.
 */
package unnamed;

import java.util.List;

public final class ListItemContent implements ItemRenderer2 {
   public final List items;
   public final boolean highlighted;
   public final int selectedIndex;
   public final String key;
   public final Integer focusedIndex;
   public final List options;
   public final UnitCallback onSelect;

   public ListItemContent(List items, boolean highlighted, int selectedIndex, String key, Integer focusedIndex, List options, UnitCallback onSelect) {
      this.items = items;
      this.highlighted = highlighted;
      this.selectedIndex = selectedIndex;
      this.key = key;
      this.focusedIndex = focusedIndex;
      this.options = options;
      this.onSelect = onSelect;
   }

   @Override
   public final Object renderItem(Object scope, Object indexArg, Object composerArg, Object changedArg) {
      ListItem listItem = (ListItem) scope;
      int i = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int n = ((Number) changedArg).intValue();
      int changed;
      // Bits 1-2 of the flags cover the scope and bits 4-5 the index; a zero group is filled from
      // composer.f or composer.d, with 4 or 32 on true and 2 or 16 otherwise.
      if ((n & 6) == 0) {
         changed = (composer.f(listItem) ? 4 : 2) | n;
      } else {
         changed = n;
      }
      if ((n & 0x30) == 0) {
         changed |= composer.d(i) ? 32 : 16;
      }
      // 146 is bits 1, 4 and 7 set with bit 0 clear, so the second argument is false only for that
      // exact pattern under mask 0x93. When composer.U returns false, composer.X runs instead.
      if (composer.U(changed & 1, (changed & 0x93) != 146)) {
         ItemEntry entry = (ItemEntry) this.items.get(i);
         composer.d0(1398359917);
         // A row is selected only when highlighting is on and its index equals selectedIndex.
         boolean selected = this.highlighted && i == this.selectedIndex;
         boolean keyMatches = ObjectEquality.areEqual(entry.key, this.key);
         ColumnPolicy policy = ColumnPolicies.create(new SpacedAlignment(4.0F, true, new ShapeConfig(2)), AlignmentDefaults.start, composer, 6);
         int keyHash = Long.hashCode(composer.T);
         LocalValues locals = composer.l();
         ComposeRoot modifier = ComposeRoot.base;
         MaterializedModifier materialized = ComposeStateKt.materialize(composer, modifier);
         NodeFactory nodeFactory = ComposeNodeKeys.nodeFactory;
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }
         ComposerKt2.update(composer, ComposeNodeKeys.setMeasurePolicy, policy);
         ComposerKt2.update(composer, ComposeNodeKeys.setLocals, locals);
         ComposerKt2.updateKeyHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
         ComposerKt2.initialize(composer, ComposeNodeKeys.initNode);
         ComposerKt2.update(composer, ComposeNodeKeys.setModifier, materialized);
         Integer focused = this.focusedIndex;
         // The divider is emitted before the focused row only, and only when 1 <= focused <
         // options.size(); focus on index 0 or past the options list draws none. It spans the full
         // width in the scheme's divider color at 25% alpha.
         if (focused != null && i == focused.intValue()) {
            int size = this.options.size();
            int focusedValue = focused;
            if (1 <= focusedValue && focusedValue < size) {
               composer.d0(-473769539);
               Modifiers.divider(
                  Modifiers.padding(SizeModifiers.fillWidth(modifier, 1.0F), 0.0F, 6.0F, 1),
                  0.0F,
                  ColorPalette.withAlpha(0.25F, ((ColorScheme) composer.j(ThemeSpacing.localColorScheme)).dividerColor),
                  composer, 6, 2);
               composer.p(false);
            } else {
               composer.d0(-473437033);
               composer.p(false);
            }
         } else {
            // Both no-divider paths open and close the same group key, so they produce the same
            // structure whichever condition failed.
            composer.d0(-473437033);
            composer.p(false);
         }
         ConfigId configId = entry.configId;
         String label = entry.label;
         UnitCallback callback = this.onSelect;
         boolean callbackChanged = composer.f(callback);
         // IndexedAction captures the callback and i, so reusing a stored one after either changed
         // would fire the wrong callback or index. It is rebuilt when the index flags demand it or
         // when composer.f(callback) returned true.
         boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.d(i) || (changed & 0x30) == 32) | callbackChanged;
         Object action = composer.R();
         if (invalid || action == ComposerDefaults.EMPTY) {
            action = new IndexedAction(callback, i, 0);
            composer.n0(action);
         }
         ListItemKt.renderRow(configId, label, selected, keyMatches, (NoArgCallback) action, composer, 0);
         composer.p(true);
         composer.p(false);
      } else {
         composer.X();
      }
      return Unit.a;
   }
}
