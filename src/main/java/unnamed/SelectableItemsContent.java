/*
 * Draws one row of a selectable list, with the index field choosing between two row kinds. Index 0
 * draws ItemContentA rows with ItemRows.itemRow and treats itemScope as a SelectionHandler. Any
 * other index draws ItemContentB rows with FocusUtils.focusItemRow and treats itemScope as a
 * Function1. Both branches read the same shared state: selectedIndex decides which row is
 * highlighted, and onSelect and themePalette go into the click handler. Each pass works out which
 * inputs changed, reuses or rebuilds two remembered callbacks, and then draws the row.
 */
package unnamed;

import java.util.List;

public final class SelectableItemsContent implements ItemRenderer2 {

    /**
     * Only 0 has its own branch; every other value falls through to the default branch.
     */
    public final int index;
    public final List items;
    public final MutableIntState selectedIndex;
    public final Action onSelect;
    public final MutableState themePalette;
    /**
     * Its runtime type must fit the branch, SelectionHandler for index 0 and Function1 otherwise,
     * or the cast throws ClassCastException.
     */
    public final Object itemScope;

    public SelectableItemsContent(
        List items,
        MutableIntState selectedIndex,
        Action onSelect,
        MutableState themePalette,
        Object itemScope,
        int index) {
        this.index = index;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.themePalette = themePalette;
        this.itemScope = itemScope;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        EmptyValue empty = ComposerCompanion.Empty;
        Object itemScope = this.itemScope;
        switch (index) {
            case 0: {
                SelectionHandler handler = (SelectionHandler) itemScope;
                ListItem listItem = (ListItem) obj;
                // The second argument is the row's position and also indexes items, so it must be
                // within the bounds of items.
                int position = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // Bits in mask 6 describe the list item and bits in mask 48 describe the position.
                // When the caller sent no bits, they are filled in by asking the composer: 4 or 32
                // mean changed, and 2 or 16 mean unchanged. Example: changed 0 with a changed item
                // and the same position gives dirty 4 | 16 = 20.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(listItem) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(position) ? 32 : 16;
                }
                // The second argument is true unless dirty & 147 equals 146; for dirty 20 the mask
                // gives 16, so it is true. When the call returns false, the else branch runs.
                if (composer.U(dirty & 1, (dirty & 147) != 146)) {
                    ItemContentA item = (ItemContentA) items.get(position);
                    composer.d0(1597265262);
                    MutableIntState selectedIndex = this.selectedIndex;
                    // A row is selected when its position equals the current selectedIndex value.
                    boolean isSelected = position == selectedIndex.getIntValue();
                    boolean selectedChanged = composer.changed(selectedIndex);
                    Action onSelect = this.onSelect;
                    boolean actionChanged = selectedChanged | composer.changed(onSelect);
                    // Parsed as (dirty & 112) ^ 48. For dirty 20 this is 16 ^ 48 = 32, which is
                    // not above 32, and dirty & 48 is 16 rather than 32, so the position counts as
                    // unchanged.
                    int positionFlags = dirty & 112 ^ 48;
                    boolean positionChanged = actionChanged | (positionFlags > 32 && composer.changed(position) || (dirty & 48) == 32);
                    MutableState themePalette = this.themePalette;
                    boolean invalid = positionChanged | composer.changed(themePalette);

                    // The click handler is rebuilt when selectedIndex, onSelect, position or
                    // themePalette changed, or when no value has been stored yet; otherwise the
                    // stored handler is reused.
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        LambdaHandler clickHandler = new LambdaHandler(onSelect, selectedIndex, position, themePalette, 0);
                        composer.updateRememberedValue(clickHandler);
                        remembered = clickHandler;
                    }
                    Action onClick = (Action) remembered;

                    // The second callback depends on itemScope and on the item itself instead of
                    // onSelect, so it is checked and rebuilt separately from the click handler.
                    boolean callbackInvalid = composer.changed(selectedIndex) | (positionFlags > 32 && composer.changed(position) || (dirty & 48) == 32) | composer.changed(themePalette) | composer.changed(handler) | composer.changed(item);
                    Object rememberedCallback = composer.rememberedValue();
                    if (callbackInvalid || rememberedCallback == empty) {
                        DeferredCallback2 callback = new DeferredCallback2(position, handler, item, selectedIndex, this.themePalette, 0);
                        composer.updateRememberedValue(callback);
                        rememberedCallback = callback;
                    }
                    ItemRows.itemRow(item, isSelected, onClick, (Action) rememberedCallback, composer, 24576);

                    composer.p(false);

                } else {
                    // Taken when the call above returns false, so the rest of the row's group is
                    // skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mirrors case 0 step for step. It differs only in the item type, the row function,
            // the cast of itemScope, and the last argument 1 passed to LambdaHandler and
            // DeferredCallback2.
            default: {
                ListItem listItem = (ListItem) obj;
                int position = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(listItem) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(position) ? 32 : 16;
                }
                if (composer.U(dirty & 1, (dirty & 147) != 146)) {
                    ItemContentB item = (ItemContentB) items.get(position);
                    composer.d0(-1088568129);
                    MutableIntState selectedIndex = this.selectedIndex;
                    boolean isSelected = position == selectedIndex.getIntValue();
                    boolean selectedChanged = composer.changed(selectedIndex);
                    Action onSelect = this.onSelect;
                    boolean actionChanged = selectedChanged | composer.changed(onSelect);
                    int positionFlags = dirty & 112 ^ 48;
                    boolean positionChanged = actionChanged | (positionFlags > 32 && composer.changed(position) || (dirty & 48) == 32);
                    MutableState themePalette = this.themePalette;
                    boolean invalid = positionChanged | composer.changed(themePalette);

                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        LambdaHandler clickHandler = new LambdaHandler(onSelect, selectedIndex, position, themePalette, 1);
                        composer.updateRememberedValue(clickHandler);
                        remembered = clickHandler;
                    }
                    Action onClick = (Action) remembered;

                    boolean callbackInvalid = composer.changed(selectedIndex) | (positionFlags > 32 && composer.changed(position) || (dirty & 48) == 32) | composer.changed(themePalette) | composer.changed((Function1) itemScope) | composer.changed(item);
                    Object rememberedCallback = composer.rememberedValue();
                    if (callbackInvalid || rememberedCallback == empty) {
                        DeferredCallback2 callback = new DeferredCallback2(position, (Function1) itemScope, item, selectedIndex, this.themePalette, 1);
                        composer.updateRememberedValue(callback);
                        rememberedCallback = callback;
                    }
                    FocusUtils.focusItemRow(item, isSelected, onClick, (Action) rememberedCallback, composer, 0);

                    composer.p(false);

                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
