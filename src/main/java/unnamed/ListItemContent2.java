/*
 * Renders one list row for a given index. It first records whether the item and the index changed,
 * then either skips the row or looks up the entry. From that entry it works out the selected and
 * highlighted state and draws the row. The row's click action is remembered, so it keeps the same
 * action object until the callback or the index changes.
 */
package unnamed;

import java.util.List;

public final class ListItemContent2 implements ItemRenderer2 {
   public final List items;
   public final int selectedIndex;
   public final boolean hasHighlight;
   public final int highlightIndex;
   public final List options;
   public final boolean enabled;
   public final Function1 onClick;

   public ListItemContent2(List items, int selectedIndex, boolean hasHighlight, int highlightIndex, List options, boolean enabled, Function1 onClick) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.hasHighlight = hasHighlight;
      this.highlightIndex = highlightIndex;
      this.options = options;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   @Override
   public Object renderItem(final Object animatedVisibilityScope, final Object index, Object composerObj, Object changedObj) {
      ListItem item = (ListItem) animatedVisibilityScope;
      int index2 = ((Number) index).intValue();
      Composer composer = (Composer) composerObj;
      int changed = ((Number) changedObj).intValue();
      int flags = changed;
      // The bits worth 2 and 4 (mask 6) describe the item. When the caller left them 0, the
      // composer is asked, and 4 (changed) or 2 (same) is recorded.
      if ((changed & 6) == 0) {
         flags = changed | (composer.changed(item) ? 4 : 2);
      }

      // Likewise, the bits worth 16 and 32 (mask 48) describe the index: 32 means changed and 16
      // means same.
      if ((changed & 48) == 0) {
         flags |= composer.changed(index2) ? 32 : 16;
      }

      // The second argument is false only when flags & 147 equals 146, that is, bits 2, 16 and 128
      // are set and bit 1 is clear. Otherwise the row is drawn, and when shouldExecute refuses,
      // skipToGroupEnd runs.
      if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
         ListEntry entry = (ListEntry) this.items.get(index2);
         composer.startReplaceGroup(2098386498);
         // A row is selected only on an exact index match. It is highlighted only when
         // hasHighlight is true and the index equals highlightIndex.
         boolean selected = index2 == this.selectedIndex;
         boolean hasHighlight = this.hasHighlight && index2 == this.highlightIndex;

         ConfigSpec2 icon = entry.icon;
         String title = entry.title;
         String subtitle = entry.subtitle;
         Function1 onClick = this.onClick;

         boolean callbackChanged = composer.changed(onClick);
         // the index counts as changed unless the caller reported it as unchanged
         boolean invalidate = (((flags & 112) ^ 48) > 32 && composer.changed(index2) || (flags & 48) == 32) | callbackChanged;
         Object rememberedValue = composer.rememberedValue();
         // A new click action is built only on a change or when nothing is stored yet. Otherwise
         // the action from the previous run is reused.
         if (invalidate || rememberedValue == ComposerCompanion.Empty) {
            rememberedValue = (Action) new ItemClickLambda(onClick, index2, 1);
            composer.updateRememberedValue(rememberedValue);
         }
         ListItemKt.renderListItem(icon, title, subtitle, options, selected, hasHighlight, enabled, (Action) rememberedValue, composer, 0);
         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
