/*
 * Tracks a drag that reorders shortcuts across a fixed list of grid slots, driven either by
 * pointer gestures or by a keyboard grab followed by arrow moves. In both modes the dragged
 * shortcut swaps contents with whatever slot it reaches, and each swap is recorded. When the drag
 * ends, a commit reports the new order through onOrderChanged, while a cancel undoes the recorded
 * swaps in reverse. Pointer drags map the dragged item's center, shifted by the scroll offset, to
 * a grid cell, skipping headerCells leading cells. That cell size comes from the measured grid
 * width, the column count and the spacing, so onGridPositioned, updateGridMetrics and updateScroll
 * must keep the geometry current.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal class QuickAccessReorderState(
    private val columns: Int,
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val dragLiftPx: Float,
    private val headerCells: Int,
    private val headerItemCount: Int,
    private val onOrderChanged: (List<QuickAccessShortcutItem>) -> Unit,
) {
    private var gridSize by mutableStateOf(IntSize.Zero)
    private var gridOffset by mutableStateOf(Offset.Zero)
    private var horizontalSpacingPx by mutableFloatStateOf(0f)
    private var verticalSpacingPx by mutableFloatStateOf(0f)
    /**
     * Plain field, not snapshot state: the content-space vertical scroll in pixels, added to the
     * pointer's Y during hit-testing and subtracted from slot base positions.
     */
    private var scrollOffsetPx = 0f

    private var grabbedId by mutableStateOf<String?>(null)
    private var draggingId by mutableStateOf<String?>(null)
    /**
     * In keyboard mode this is only an upward lift of dragLiftPx; in pointer mode it is the item's
     * top-left minus its current slot's base position.
     */
    var draggingOffset by mutableStateOf(Offset.Zero)
        private set

    private var dragStartIndex: Int? = null
    private var dragCurrentIndex: Int? = null
    /** Slot swaps made during the current drag, in order, so a cancel can undo them. */
    private val dragSwaps = mutableListOf<Pair<Int, Int>>()
    /**
     * Where inside the item the press landed; subtracting it from dragCurrentPointer gives the
     * item's top-left.
     */
    private var dragPointerOffset = Offset.Zero
    /**
     * Pointer position in grid-relative viewport coordinates, accumulated from drag deltas.
     */
    private var dragCurrentPointer = Offset.Zero
    /**
     * Set only when a swap succeeds, so committing a drag that never moved does not call
     * onOrderChanged.
     */
    private var hasPendingOrderChange by mutableStateOf(false)
    private var keyboardDragging by mutableStateOf(false)

    fun onGridPositioned(
        size: IntSize,
        offset: Offset,
    ) {
        gridSize = size
        gridOffset = offset
        // The grid moved, so the pointer-driven offset relative to the slot must be recomputed;
        // the keyboard lift stays fixed.
        if (!keyboardDragging && draggingId != null) {
            updateDraggingOffset()
        }
    }

    fun updateGridMetrics(
        horizontalSpacingPx: Float,
        verticalSpacingPx: Float,
    ) {
        this.horizontalSpacingPx = horizontalSpacingPx
        this.verticalSpacingPx = verticalSpacingPx
    }

    fun pointerPosition(): Offset? =
        if (draggingId != null && !keyboardDragging) {
            dragCurrentPointer
        } else {
            null
        }

    /**
     * Height of one row including spacing, or 0 until the grid has a measured width.
     */
    fun rowExtentPx(): Float {
        val cellSize = cellSizePx()
        if (cellSize <= 0f) return 0f
        return cellSize + verticalSpacingPx
    }

    fun reset() {
        finalizeDrag(commit = false)
    }

    fun isGrabbed(key: String): Boolean = grabbedId == key || draggingId == key

    fun offsetFor(key: String): Offset = if (draggingId == key) draggingOffset else Offset.Zero

    /**
     * Toggling the item already being keyboard-dragged commits it. Otherwise any current drag is
     * cancelled, undoing its swaps, and a keyboard drag starts; this returns false only when no
     * slot holds the key.
     */
    fun toggleGrab(item: QuickAccessShortcutItem): Boolean {
        val key = item.key
        if (keyboardDragging && draggingId == key) {
            finalizeDrag(commit = true)
            return true
        }
        val index = indexOfShortcut(key)
        if (index < 0) return false
        finalizeDrag(commit = false)
        grabbedId = key
        draggingId = key
        dragStartIndex = index
        dragCurrentIndex = index
        dragPointerOffset = Offset.Zero
        dragCurrentPointer = Offset.Zero
        draggingOffset = Offset(0f, -dragLiftPx)
        hasPendingOrderChange = false
        keyboardDragging = true
        return true
    }

    fun handleKeyboardMove(
        item: QuickAccessShortcutItem,
        direction: QuickAccessReorderDirection,
    ): Boolean {
        if (!keyboardDragging || draggingId != item.key) return false
        val fromIndex = dragCurrentIndex ?: return false
        if (slots.isEmpty()) return false
        // Edges clamp rather than wrap: with 4 columns and fromIndex 2, Up gives -2, which is
        // coerced to slot 0; Down from the last row lands on lastIndex.
        val target =
            when (direction) {
                QuickAccessReorderDirection.Left -> fromIndex - 1
                QuickAccessReorderDirection.Right -> fromIndex + 1
                QuickAccessReorderDirection.Up -> fromIndex - columns
                QuickAccessReorderDirection.Down -> fromIndex + columns
            }.coerceIn(0, slots.lastIndex)
        // Still returns true at an edge, so the key press counts as handled.
        if (target == fromIndex) return true
        // The target may be empty, in which case the shortcut moves into it and leaves its old
        // slot empty.
        if (swapShortcuts(fromIndex, target)) {
            dragCurrentIndex = target
            draggingOffset = Offset(0f, -dragLiftPx)
            hasPendingOrderChange = true
        }
        return true
    }

    fun startPointerDrag(
        item: QuickAccessShortcutItem,
        pointerOffset: Offset,
        origin: Offset,
    ) {
        if (slots.isEmpty()) return
        val index = indexOfShortcut(item.key)
        if (index < 0) return
        finalizeDrag(commit = false)
        // Item origin relative to the grid; adding the press offset inside the item gives the
        // pointer in grid coordinates.
        val pointerBase = origin - gridOffset
        draggingId = item.key
        grabbedId = item.key
        dragStartIndex = index
        dragCurrentIndex = index
        dragPointerOffset = pointerOffset
        dragCurrentPointer = pointerBase + pointerOffset
        draggingOffset = Offset.Zero
        keyboardDragging = false
        hasPendingOrderChange = false
        updateDraggingOffset()
    }

    fun updatePointerDrag(dragAmount: Offset) {
        if (draggingId == null || keyboardDragging) return
        dragCurrentPointer += dragAmount
        // The target is recomputed on every delta, and the item swaps directly with that slot, so
        // the slots in between keep their shortcuts.
        val targetIndex = calculateGridTargetSlot()
        requestMoveToSlot(targetIndex)
        updateDraggingOffset()
    }

    fun endPointerDrag(commit: Boolean) {
        if (keyboardDragging) {
            // Keyboard dragging is finalized via toggleGrab.
            return
        }
        finalizeDrag(commit)
    }

    fun removeShortcut(item: QuickAccessShortcutItem) {
        val index = indexOfShortcut(item.key)
        if (index < 0) return
        // The slot is emptied rather than compacted, and the reported order skips empty slots;
        // this change is not recorded in dragSwaps.
        slots[index].assignShortcut(null)
        if (draggingId == item.key) {
            finalizeDrag(commit = false)
        } else if (grabbedId == item.key) {
            grabbedId = null
        }
        // Reported at once, without waiting for any drag to finish.
        notifyOrderChanged()
    }

    fun updateScroll(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) {
        val cellSize = cellSizePx()
        if (cellSize <= 0f || columns <= 0) {
            // Before the grid is measured, the raw item offset is the best available estimate.
            scrollOffsetPx = firstVisibleItemScrollOffset.toFloat()
        } else {
            val rowHeight = cellSize + verticalSpacingPx
            // For example, with headerItemCount 1, 4 columns and first visible index 9, (9 − 1) /
            // 4 = 2 full rows precede the visible item, so the scroll is 2 × rowHeight plus its
            // offset.
            val rowsBeforeScroll =
                (firstVisibleItemIndex - headerItemCount).coerceAtLeast(0) / columns
            scrollOffsetPx = rowsBeforeScroll.coerceAtLeast(0) * rowHeight + firstVisibleItemScrollOffset
        }
        // Scrolling moves content under a still pointer, so the target slot and offset must
        // follow.
        if (draggingId != null && !keyboardDragging) {
            val targetIndex = calculateGridTargetSlot()
            requestMoveToSlot(targetIndex)
            updateDraggingOffset()
        }
    }

    private fun finalizeDrag(commit: Boolean) {
        val handledIndex = dragStartIndex
        val currentIndex = dragCurrentIndex
        // A cancel undoes every swap of the drag in reverse order, so the dragged item and each
        // displaced shortcut go back to their start slots.
        if (!commit && handledIndex != null && currentIndex != null) {
            dragSwaps.asReversed().forEach { (from, to) -> swapSlotContents(from, to) }
        }
        dragSwaps.clear()
        // Only a commit that actually swapped something reports the order.
        if (commit && hasPendingOrderChange) {
            notifyOrderChanged()
        }
        hasPendingOrderChange = false
        grabbedId = null
        draggingId = null
        dragStartIndex = null
        dragCurrentIndex = null
        dragPointerOffset = Offset.Zero
        dragCurrentPointer = Offset.Zero
        draggingOffset = Offset.Zero
        keyboardDragging = false
    }

    private fun requestMoveToSlot(targetSlot: Int) {
        val currentIndex = dragCurrentIndex ?: return
        if (slots.isEmpty()) return
        val coerced = targetSlot.coerceIn(0, slots.lastIndex)
        if (coerced == currentIndex) return
        if (swapShortcuts(currentIndex, coerced)) {
            dragCurrentIndex = coerced
            hasPendingOrderChange = true
        }
    }

    private fun calculateGridTargetSlot(): Int {
        val currentIndex = dragCurrentIndex ?: return 0
        if (slots.isEmpty()) return 0
        val cellSize = cellSizePx()
        if (cellSize <= 0f || columns <= 0) return currentIndex
        val stepX = cellSize + horizontalSpacingPx
        val stepY = cellSize + verticalSpacingPx
        if (stepX <= 0f || stepY <= 0f) return currentIndex

        val draggedTopLeftX = dragCurrentPointer.x - dragPointerOffset.x
        // Adding the scroll converts the viewport Y into content space, matching the unscrolled
        // cell grid.
        val draggedTopLeftY = dragCurrentPointer.y - dragPointerOffset.y + scrollOffsetPx
        // The center is used, not the pointer, so the slot changes when the item's center crosses
        // a cell boundary. For example, with cellSize 100 and spacing 10 the step is 110, so a
        // center X of 230 falls in column 2.
        val centerX = draggedTopLeftX + cellSize / 2f
        val centerY = draggedTopLeftY + cellSize / 2f
        val clampedCenterX = centerX.coerceAtLeast(0f)
        val clampedCenterY = centerY.coerceAtLeast(0f)
        val maxColumnIndex = (columns - 1).coerceAtLeast(0)
        // The row limit is the row holding the last slot's grid cell.
        val maxRowIndex = if (slots.isEmpty()) 0 else ((slots.lastIndex + headerCells) / columns).coerceAtLeast(0)
        val columnIndex = (clampedCenterX / stepX).toInt().coerceIn(0, maxColumnIndex)
        val rowIndex = (clampedCenterY / stepY).toInt().coerceIn(0, maxRowIndex)
        // Header cells come first in the grid, so they are subtracted, and any header cell maps to
        // slot 0. For example, with 4 columns and headerCells 2, row 1 column 1 gives 4 + 1 − 2 =
        // slot 3.
        return (rowIndex * columns + columnIndex - headerCells).coerceAtLeast(0).coerceIn(0, slots.lastIndex)
    }

    private fun calculateBasePositionForIndex(index: Int): Offset {
        val cellSize = cellSizePx()
        if (cellSize <= 0f || columns <= 0) return Offset.Zero
        val totalIndex = index.coerceIn(0, slots.lastIndex)
        // For example, with index 3, headerCells 2 and 4 columns, cell 5 is column 1, row 1.
        val column = (totalIndex + headerCells) % columns
        val row = (totalIndex + headerCells) / columns
        val offsetX = column.coerceAtLeast(0) * (cellSize + horizontalSpacingPx)
        val offsetY = row.coerceAtLeast(0) * (cellSize + verticalSpacingPx)
        // The scroll is subtracted so the result is in the same viewport space as
        // dragCurrentPointer.
        return Offset(offsetX, offsetY - scrollOffsetPx)
    }

    private fun updateDraggingOffset() {
        val currentIndex = dragCurrentIndex ?: return
        if (keyboardDragging) return
        val basePosition = calculateBasePositionForIndex(currentIndex)
        // This is zero when the item sits exactly on its slot, and grows as the pointer pulls it
        // away.
        draggingOffset = dragCurrentPointer - dragPointerOffset - basePosition
    }

    private fun cellSizePx(): Float {
        // For example, a width of 430 with 4 columns and 10 px spacing gives (430 − 30) / 4 = 100
        // px per cell.
        if (gridSize.width <= 0 || columns <= 0) return 0f
        val totalSpacing = horizontalSpacingPx * (columns - 1)
        val available = gridSize.width - totalSpacing
        if (available <= 0f) return 0f
        return available / columns
    }

    private fun notifyOrderChanged() {
        val order = slots.mapNotNull { it.shortcut }
        onOrderChanged(order)
    }

    private fun indexOfShortcut(key: String): Int = slots.indexOfFirst { it.shortcut?.key == key }

    /**
     * Swaps only when both indices exist, differ and the source holds a shortcut. The swap is
     * recorded for a later cancel, and the result tells callers whether the drag index may
     * advance.
     */
    private fun swapShortcuts(
        fromIndex: Int,
        toIndex: Int,
    ): Boolean {
        if (fromIndex == toIndex) return false
        val fromSlot = slots.getOrNull(fromIndex) ?: return false
        val toSlot = slots.getOrNull(toIndex) ?: return false
        val fromShortcut = fromSlot.shortcut ?: return false
        val toShortcut = toSlot.shortcut
        fromSlot.assignShortcut(toShortcut)
        toSlot.assignShortcut(fromShortcut)
        dragSwaps.add(fromIndex to toIndex)
        return true
    }

    /**
     * Swaps contents unconditionally, empty slots included, without recording anything; it is used
     * to replay swaps in reverse.
     */
    private fun swapSlotContents(
        firstIndex: Int,
        secondIndex: Int,
    ) {
        val firstSlot = slots.getOrNull(firstIndex) ?: return
        val secondSlot = slots.getOrNull(secondIndex) ?: return
        val firstShortcut = firstSlot.shortcut
        firstSlot.assignShortcut(secondSlot.shortcut)
        secondSlot.assignShortcut(firstShortcut)
    }
}
