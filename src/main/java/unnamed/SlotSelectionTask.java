/*
 * Decides whether one input step is handled and returns that as a Boolean. With FeatureGate
 * enabled it just runs action; otherwise a non-null route declines, and a passing check on index
 * runs action. Failing that, key is tried as a ParsedRange, consuming one retry through gate, and
 * then the entry at position counter in keys: a SliderItem runs its own action and then action,
 * while a ValueItem asks resolveSlot for a new slot in the Left direction and stores it.
 */
package unnamed;

import java.util.List;

public final class SlotSelectionTask implements Action {
    public final Action action;
    public final String route;
    public final String key;
    public final List args;
    public final CategoryEntry reporter;
    public final int retries;
    public final Step gate;
    public final List keys;
    public final int counter;
    public final SlotMap slotValues;
    public final SlotMap maxValues;
    public final MapPutFunction store;
    public final CategoryItemResult index;

    public SlotSelectionTask(Action action, String route, String key, List args, CategoryEntry reporter, int retries, Step gate, List keys, int slotIndex, SlotMap slotMap, SlotMap maxMap, MapPutFunction store, CategoryItemResult result) {
        this.action = action;
        this.route = route;
        this.key = key;
        this.args = args;
        this.reporter = reporter;
        this.retries = retries;
        this.gate = gate;
        this.keys = keys;
        this.counter = slotIndex;
        this.slotValues = slotMap;
        this.maxValues = maxMap;
        this.store = store;
        this.index = result;
    }

    @Override
    public final Object invoke() {
        boolean handled = true;
        Action action = this.action;
        if (FeatureGate.isEnabled()) {
            action.invoke();
        } else {
            // A set route makes the task decline without running anything.
            if (this.route != null) {
                return Boolean.FALSE;
            }
            if (this.index != null && ((Boolean) this.index.check.invoke()).booleanValue()) {
                action.invoke();
            } else {
                List args = this.args;
                String entryId = this.key;
                if (entryId != null) {
                    ParseResult parsed = ComposeHelpersKt.resolveEntry(entryId, args);
                    ParsedRange range = parsed instanceof ParsedRange ? (ParsedRange) parsed : null;
                    // A key resolving to a ParsedRange ends here as handled whether or not a retry
                    // remains; only when retries is above zero is retries minus one written to
                    // gate and action run.
                    if (range != null) {
                        int retries = this.retries;
                        if (retries > 0) {
                            this.gate.set(Integer.valueOf(retries - 1));
                            action.invoke();
                        }
                        return Boolean.valueOf(handled);
                    }
                    // Any other result is reported and the task falls through to the lookup by
                    // counter.
                    this.reporter.report(entryId);
                }
                // A null from getOrNull, as for a counter outside keys, counts as not handled.
                String entryId2 = (String) CollectionsKt2.getOrNull(this.counter, this.keys);
                if (entryId2 != null) {
                    ParseResult entry = ComposeHelpersKt.resolveEntry(entryId2, args);
                    if (entry instanceof SliderItem) {
                        SliderItem sliderItem = (SliderItem) entry;
                        sliderItem.action.invoke();
                        action.invoke();
                    } else if (entry instanceof ValueItem) {
                        ValueItem selectableItem = (ValueItem) entry;
                        String itemId = selectableItem.itemId;
                        Integer index = (Integer) this.slotValues.get(itemId);
                        int clamp = 0;
                        // A missing stored slot starts at 0; a stored one is clamped to the
                        // options, e.g. 7 with five options gives 4, and an empty list (lastIndex
                        // -1) clamps to 0.
                        if (index != null) {
                            int lastIndex = ListUtils.lastIndex(selectableItem.options);
                            clamp = MathUtil.clamp(index.intValue(), 0, lastIndex < 0 ? 0 : lastIndex);
                        }
                        Integer num = ComposeHelpersKt.resolveSlot(selectableItem, clamp, ComposeHelpersKt.resolveMax(selectableItem, (Integer) this.maxValues.get(itemId)), Direction.Left);
                        // No move, whether null or the same slot, reports not handled and stores
                        // nothing; a new slot is written through store before action runs.
                        if (num == null || num.intValue() == clamp) {
                            handled = false;
                        } else {
                            this.store.put(itemId, num);
                            action.invoke();
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
            }
        }
        return Boolean.valueOf(handled);
    }
}
