/*
 * Follows a pointer gesture event by event, keeping leftRef on the tracked item and rightRef on
 * its latest snapshot. Each round awaits the main pass and then the final pass. The loop ends only
 * after both passes have been read, once lifting, consumption, leaving bounds or an event of type
 * 2 has been seen.
 */
package unnamed

class ItemSyncer(
    private val holder: ItemsHolder,
    private val leftRef: StateRef,
    private val rightRef: StateRef,
) {
    suspend fun sync(scope: EventScope) {
        var shouldStop = false
        while (!shouldStop) {
            val snap = scope.awaitEvent(EventPass.Main)
            if (snap.items.all { ItemChecks.isLifted(it) }) {
                shouldStop = true
            }
            if (snap.items.any { it.isConsumed || ItemChecks.isOutOfBounds(it, scope.owner.boundsSize, scope.touchPadding()) }) {
                shouldStop = true
            }
            if (snap.type == 2) {
                holder.changed = true
                shouldStop = true
            }
            val finalSnap = scope.awaitEvent(EventPass.Final)
            if (finalSnap.items.any { it.isConsumed }) {
                shouldStop = true
            }
            if (ItemTracking.isTrackedLifted(snap, (leftRef.value as SnapshotItem).id)) {
                // The tracked item is gone; continue with the first pressed one, or stop if none is left
                val next = snap.items.firstOrNull { it.pressed }
                if (next == null) {
                    shouldStop = true
                } else {
                    leftRef.value = next
                    rightRef.value = next
                }
            } else {
                // rightRef becomes null when the tracked id no longer appears in this snapshot.
                rightRef.value = snap.items.firstOrNull { it.id == (leftRef.value as SnapshotItem).id }
            }
        }
    }
}
