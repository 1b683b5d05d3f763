/*
 * Renders one list row inside a composable item scope. It records in a bitmask which arguments
 * changed and reads the item at the given index. It then builds or reuses a remembered click
 * callback that captures every action, the checked flag and the list state. The row is flagged
 * when hasNext is set and the list selection points one past the current index. That flag, the
 * callback and a remembered content lambda for the item go to AutoScroll3.animate.
 */
package unnamed;

import java.util.List;

public final class ConditionalRowItem implements ItemRenderer2 {
    public final List items;
    public final boolean hasNext;
    public final ScrapeStateH listState;
    public final Action onSelect;
    public final boolean checked;
    public final Action onToggle;
    public final Action onEdit;
    public final UnaryCallback onChange;
    public final UnaryCallback onSubmit;

    public ConditionalRowItem(List list, boolean z, ScrapeStateH listState, Action onSelect, boolean z2, Action onToggle, Action onEdit, UnaryCallback onChange, UnaryCallback onSubmit) {
        this.items = list;
        this.hasNext = z;
        this.listState = listState;
        this.onSelect = onSelect;
        this.checked = z2;
        this.onToggle = onToggle;
        this.onEdit = onEdit;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
    }

    @Override // unnamed.ItemRenderer2
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ListItem listItem = (ListItem) obj;
        int intValue = ((Number) obj2).intValue();
        ComposeContext composer = (ComposeContext) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask 6 holds the item argument's change state. When neither bit is set, the composer is
        // asked and the method ORs in 4 for changed or 2 for unchanged. Mask 48 does the same for
        // the index, using 32 and 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(listItem) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Masking with 147 keeps the low bit and both argument states. A result of 146 means both
        // are known unchanged, so the body may be skipped and the group end jumped to.
        if (composer.shouldRender(intValue2 & 1, (intValue2 & 147) != 146)) {
            Object value = this.items.get(intValue);
            composer.startGroup(-1009221835);
            int i = intValue + 1;
            // Example: at index 2, i is 3, so the row is flagged only when hasNext is true and the
            // selection index equals 3.
            boolean z = this.hasNext && this.listState.selection.getIndex() == i;
            boolean changed = composer.changed(this.onSelect);
            ScrapeStateH listState = this.listState;
            // The non-short-circuit ORs make the composer check every input, even after one has
            // already reported a change.
            boolean changed3 = composer.changedInstance(listState) | changed | composer.changed(i) | composer.changed(this.checked) | composer.changed(this.onToggle) | composer.changed(this.onEdit) | composer.changed(this.onChange) | composer.changed(this.onSubmit);
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt only when an input changed or nothing has been remembered
            // yet. Otherwise the stored instance is reused.
            if (changed3 || rememberedValue == RememberDefaults.Empty) {
                final UnaryCallback onChange = this.onChange;
                final UnaryCallback onSubmit = this.onSubmit;
                final Action onSelect = this.onSelect;
                final ScrapeStateH listState2 = this.listState;
                final boolean z2 = this.checked;
                final Action onToggle = this.onToggle;
                final Action onEdit = this.onEdit;
                rememberedValue = new ItemCallback(onSelect, listState2, i, z2, onToggle, onEdit, onChange, onSubmit);
                composer.updateRememberedValue(rememberedValue);
            }
            AutoScroll3.animate(z, false, (Action) rememberedValue, IconLibrary.rememberedLambda(1680708790, new ItemContent(1, value), composer), composer, 3120, 0);
            // Closes the group opened by startGroup above, so starts and ends stay paired.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
