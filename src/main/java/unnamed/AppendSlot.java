/*
 * Applies one composer operation that adds a single value as a new slot in the slot table at the
 * data start of the group after an anchored group. It puts the writer's current slot range back
 * afterwards, shifted by one when the insert point lay at or before it. A value that is a
 * RememberedHolder is moved from the tracker's abandoned set to its remembered set.
 */
package unnamed;

public final class AppendSlot extends ComposerOperation {

    /**
     * Shared instance declaring no int arguments and two object arguments: the anchor at index 0
     * and the value at index 1.
     */
    public static final AppendSlot INSTANCE = new AppendSlot(0, 2, 1);

    public AppendSlot(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void apply(OperationArguments arguments, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberTracker, OperationContext context) {
        SlotAnchor anchor = (SlotAnchor) arguments.getObject(0);
        Object value = arguments.getObject(1);
        if (value instanceof RememberedHolder) {
            RememberedHolder holder = (RememberedHolder) value;
            rememberTracker.abandonedHolders.remove(holder);
            rememberTracker.rememberedHolders.add(holder);
        }
        if (slots.insertCount != 0) {
            ComposerChecks.runtimeError("Can only append a slot if not current inserting");
        }
        int currentSlot = slots.currentSlot;
        int currentSlotEnd = slots.currentSlotEnd;
        int anchorIndex = slots.anchorIndex(anchor);
        // The insert position is the data index of the group one past the anchor's group index.
        int slotIndex = slots.dataIndex(slots.groups, slots.groupAddress(anchorIndex + 1));
        // The cursor is pointed at the insert position before insertSlots, which inserts at the
        // current slot; the saved range is restored afterwards.
        slots.currentSlot = slotIndex;
        slots.currentSlotEnd = slotIndex;
        slots.insertSlots(1, anchorIndex);
        // A saved cursor at or after the new slot moved right by one, so both ends shift; with
        // slotIndex 5 and a saved 7..9, the range becomes 8..10.
        if (currentSlot >= slotIndex) {
            currentSlot++;
            currentSlotEnd++;
        }
        slots.slots[slotIndex] = value;
        slots.currentSlot = currentSlot;
        slots.currentSlotEnd = currentSlotEnd;
    }
}
