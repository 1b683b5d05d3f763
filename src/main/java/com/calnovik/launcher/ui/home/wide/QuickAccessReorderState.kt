/*
 * Tracks drag-to-reorder of shortcuts across a fixed list of grid slots, driven either by pointer
 * drags or by keyboard grab-and-move. Pointer input flows through startPointerDrag,
 * updatePointerDrag and endPointerDrag: the pointer position plus scroll offset is mapped to a
 * target slot, the dragged shortcut is swapped into it, and draggingOffset keeps the item under
 * the finger relative to its slot. Keyboard mode starts and commits through toggleGrab, with
 * handleKeyboardMove stepping one cell or one row. Every swap is recorded so finalizeDrag can undo
 * them on cancel, and onOrderChanged receives the occupied slots in order after a committed move
 * or a removal. Cell geometry stays zero until onGridPositioned and updateGridMetrics have
 * supplied a width and spacing.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.calnovik.launcher.ui.home.QuickAccessReorderDirection

/**
 * headerCells counts grid cells drawn before the first slot and feeds the position math;
 * headerItemCount counts lazy-list items before the slots and is used only to convert scroll
 * positions.
 */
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
    private var verticalSpacingPx by mutableFloatStateOf(0f)
    private var horizontalSpacingPx by mutableFloatStateOf(0f)
    /**
     * Both ids are set when a drag starts and cleared together in finalizeDrag; removeShortcut can
     * clear grabbedId on its own.
     */
    private var grabbedId by mutableStateOf<String?>(null)
    private var draggingId by mutableStateOf<String?>(null)
    private var dragStartIndex: Int? = null
    private var dragCurrentIndex: Int? = null
    /** Slot swaps made during the current drag, in order, so a cancel can undo them. */
    private val dragSwaps = mutableListOf<Pair<Int, Int>>()
    /**
     * Pointer position inside the dragged item at press time, so the item's top-left is the
     * pointer minus this value.
     */
    private var dragPointerOffset = Offset.Zero
    /**
     * Pointer position in grid-local coordinates, built from the press point plus every drag
     * delta.
     */
    private var dragCurrentPointer = Offset.Zero
    private var hasPendingOrderChange by mutableStateOf(false)
    /**
     * Pixels scrolled past the top of the grid content; plain field because it is only read during
     * calculations.
     */
    private var scrollOffsetPx = 0f
    private var keyboardDragging by mutableStateOf(false)

    /**
     * Translation added to the dragged item's slot position; in keyboard mode it is a fixed upward
     * lift of dragLiftPx.
     */
    var draggingOffset by mutableStateOf(Offset.Zero)
        private set

    fun onGridPositioned(size: IntSize, offset: Offset) {
        gridSize = size
        gridOffset = offset
        // Cell size depends on the grid width, so a pointer drag's base position must be
        // recomputed after a resize.
        if (!keyboardDragging && draggingId != null) {
            updateDraggingOffset()
        }
    }

    fun updateGridMetrics(horizontalSpacingPx: Float, verticalSpacingPx: Float) {
        this.horizontalSpacingPx = horizontalSpacingPx
        this.verticalSpacingPx = verticalSpacingPx
    }

    fun pointerPosition(): Offset? =
        if (draggingId != null && !keyboardDragging) dragCurrentPointer else null

    /**
     * Height of one row plus its spacing, or 0 before the grid has a usable width.
     */
    fun rowExtentPx(): Float {
        val baseSize = cellSizePx()
        return if (baseSize <= 0f) 0f else baseSize + verticalSpacingPx
    }

    fun reset() {
        finalizeDrag(commit = false)
    }

    fun isGrabbed(key: String): Boolean = grabbedId == key || draggingId == key

    fun offsetFor(key: String): Offset = if (draggingId == key) draggingOffset else Offset.Zero

    /**
     * Calling this again on the item already held by the keyboard commits the drag; otherwise any
     * running drag is cancelled and a keyboard drag starts. Returns false only when the item is
     * not in any slot.
     */
    fun toggleGrab(item: QuickAccessShortcutItem): Boolean {
        val currentId = item.key
        if (keyboardDragging && draggingId == currentId) {
            finalizeDrag(commit = true)
            return true
        }
        val startIndex = indexOfShortcut(currentId)
        if (startIndex < 0) return false
        finalizeDrag(commit = false)
        grabbedId = currentId
        draggingId = currentId
        dragStartIndex = startIndex
        dragCurrentIndex = startIndex
        dragPointerOffset = Offset.Zero
        dragCurrentPointer = Offset.Zero
        draggingOffset = Offset(0f, -dragLiftPx)
        hasPendingOrderChange = false
        keyboardDragging = true
        return true
    }

    /**
     * Returns true whenever the event belongs to the active keyboard drag, even when the move is
     * clamped or the swap fails, so the caller can consume the key.
     */
    fun handleKeyboardMove(item: QuickAccessShortcutItem, direction: QuickAccessReorderDirection): Boolean {
        if (!keyboardDragging || draggingId != item.key) return false
        val targetIndex = dragCurrentIndex ?: return false
        if (slots.isEmpty()) return false
        val delta = when (direction) {
            QuickAccessReorderDirection.Left -> -1
            QuickAccessReorderDirection.Right -> 1
            QuickAccessReorderDirection.Up -> -columns
            QuickAccessReorderDirection.Down -> columns
        }
        // With columns = 4, Up from index 5 goes to 1, while Up from index 2 gives -2 and is
        // clamped to slot 0 rather than staying put.
        val nextIndex = (targetIndex + delta).coerceIn(0, slots.lastIndex)
        if (nextIndex == targetIndex) return true
        if (swapShortcuts(targetIndex, nextIndex)) {
            dragCurrentIndex = nextIndex
            draggingOffset = Offset(0f, -dragLiftPx)
            hasPendingOrderChange = true
        }
        return true
    }

    fun startPointerDrag(item: QuickAccessShortcutItem, pointerOffset: Offset, origin: Offset) {
        if (slots.isEmpty()) return
        val index = indexOfShortcut(item.key)
        if (index < 0) return
        finalizeDrag(commit = false)
        // origin is in the same coordinate space as gridOffset, so subtracting it makes the press
        // point grid-local.
        val localOrigin = origin - gridOffset
        draggingId = item.key
        grabbedId = item.key
        dragStartIndex = index
        dragCurrentIndex = index
        dragPointerOffset = pointerOffset
        dragCurrentPointer = localOrigin + pointerOffset
        draggingOffset = Offset.Zero
        keyboardDragging = false
        hasPendingOrderChange = false
        updateDraggingOffset()
    }

    /**
     * Each delta re-targets the slot before the offset is recomputed, so the offset is measured
     * from the new slot.
     */
    fun updatePointerDrag(dragAmount: Offset) {
        if (draggingId == null || keyboardDragging) return
        dragCurrentPointer += dragAmount
        val targetSlot = calculateGridTargetSlot()
        requestMoveToSlot(targetSlot)
        updateDraggingOffset()
    }

    fun endPointerDrag(commit: Boolean) {
        // Gesture ends are ignored during a keyboard drag so they cannot finish or cancel it.
        if (keyboardDragging) return
        finalizeDrag(commit = commit)
    }

    fun removeShortcut(item: QuickAccessShortcutItem) {
        val index = indexOfShortcut(item.key)
        if (index < 0) return
        // The slot is emptied rather than removed, so slot count and indexes stay stable;
        // listeners are notified right away, even mid-drag.
        slots[index].assignShortcut(null)
        if (draggingId == item.key) {
            finalizeDrag(commit = false)
        } else if (grabbedId == item.key) {
            grabbedId = null
        }
        notifyOrderChanged()
    }

    /**
     * Clears all drag state; on commit, listeners hear about the new order only if at least one
     * swap happened.
     */
    private fun finalizeDrag(commit: Boolean) {
        val startIndex = dragStartIndex
        val targetIndex = dragCurrentIndex
        // A cancel undoes every swap of the drag in reverse order, so the dragged item and each
        // displaced shortcut go back to their start slots.
        if (!commit && startIndex != null && targetIndex != null) {
            dragSwaps.asReversed().forEach { (from, to) -> swapSlotContents(from, to) }
        }
        dragSwaps.clear()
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

    /**
     * Converts the lazy list's first visible item into a pixel scroll. Example: columns 4,
     * headerItemCount 1, cell 100, spacing 8, index 9, offset 20 gives adjusted index 8, row 2,
     * and 2 * 108 + 20 = 236.
     */
    fun updateScroll(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        val baseSize = cellSizePx()
        scrollOffsetPx = if (baseSize <= 0f || columns <= 0) {
            firstVisibleItemScrollOffset.toFloat()
        } else {
            val adjustedIndex = (firstVisibleItemIndex - headerItemCount).coerceAtLeast(0)
            val rowIndex = adjustedIndex / columns
            val verticalStride = baseSize + verticalSpacingPx
            rowIndex.coerceAtLeast(0) * verticalStride + firstVisibleItemScrollOffset
        }
        // Scrolling moves the grid under a still pointer, so an active pointer drag is re-targeted
        // too.
        if (draggingId != null && !keyboardDragging) {
            val targetSlot = calculateGridTargetSlot()
            requestMoveToSlot(targetSlot)
            updateDraggingOffset()
        }
    }

    /**
     * The dragged shortcut trades places with the target slot's content, so the displaced shortcut
     * lands in the slot just vacated instead of the row shifting.
     */
    private fun requestMoveToSlot(targetSlot: Int) {
        val start = dragCurrentIndex ?: return
        if (slots.isEmpty()) return
        val clampedTarget = targetSlot.coerceIn(0, slots.lastIndex)
        if (clampedTarget == start) return
        val swapped = swapShortcuts(start, clampedTarget)
        if (swapped) {
            dragCurrentIndex = clampedTarget
            hasPendingOrderChange = true
        }
    }

    // Maps the dragged item's center, in scrolled grid coordinates, to a slot index excluding header cells.
    private fun calculateGridTargetSlot(): Int {
        val currentIndex = dragCurrentIndex ?: return 0
        if (slots.isEmpty()) return 0
        val baseSize = cellSizePx()
        if (baseSize <= 0f || columns <= 0) return currentIndex
        val horizontalStride = baseSize + horizontalSpacingPx
        val verticalStride = baseSize + verticalSpacingPx
        if (horizontalStride <= 0f || verticalStride <= 0f) return currentIndex
        // Example: columns 4, headerCells 4, cell 100, spacing 8, scroll 0 and item top-left (230,
        // 120) give center (280, 170), column 2 and row 1, index 6, and slot 6 - 4 = 2.
        val left = dragCurrentPointer.x - dragPointerOffset.x
        val top = dragCurrentPointer.y - dragPointerOffset.y + scrollOffsetPx
        val centerX = left + baseSize / 2f
        val centerY = top + baseSize / 2f
        val relativeX = centerX.coerceAtLeast(0f)
        val relativeY = centerY.coerceAtLeast(0f)
        val maxColumn = (columns - 1).coerceAtLeast(0)
        // The row limit counts header rows because targetRow is measured from the top of the whole
        // grid.
        val maxRow = ((slots.lastIndex + headerCells) / columns).coerceAtLeast(0)
        val targetColumn = (relativeX / horizontalStride).toInt().coerceIn(0, maxColumn)
        val targetRow = (relativeY / verticalStride).toInt().coerceIn(0, maxRow)
        val targetIndex = targetRow * columns + targetColumn
        // A center over the header cells maps to slot 0.
        val adjustedIndex = (targetIndex - headerCells).coerceAtLeast(0)
        return adjustedIndex.coerceIn(0, slots.lastIndex)
    }

    /**
     * Returns the slot's laid-out top-left in grid coordinates, shifted up by the current scroll.
     */
    private fun calculateBasePositionForIndex(index: Int): Offset {
        val baseSize = cellSizePx()
        if (baseSize <= 0f || columns <= 0) return Offset.Zero
        val displayIndex = index.coerceIn(0, slots.lastIndex) + headerCells
        val column = (displayIndex % columns).coerceAtLeast(0)
        val row = (displayIndex / columns).coerceAtLeast(0)
        val horizontalStride = baseSize + horizontalSpacingPx
        val verticalStride = baseSize + verticalSpacingPx
        val x = column * horizontalStride
        val y = row * verticalStride - scrollOffsetPx
        return Offset(x, y)
    }

    private fun updateDraggingOffset() {
        val index = dragCurrentIndex ?: return
        if (keyboardDragging) return
        val basePosition = calculateBasePositionForIndex(index)
        // The gap between where the pointer wants the item and where its slot is keeps the item
        // under the finger after each swap.
        val targetTopLeft = dragCurrentPointer - dragPointerOffset
        draggingOffset = targetTopLeft - basePosition
    }

    /**
     * Example: width 424, 4 columns, spacing 8 gives (424 - 24) / 4 = 100; the same size is used
     * as the row height.
     */
    private fun cellSizePx(): Float {
        val total = gridSize.width
        if (total <= 0 || columns <= 0) return 0f
        val totalSpacing = horizontalSpacingPx * (columns - 1)
        val available = total - totalSpacing
        return if (available <= 0f) 0f else available / columns.toFloat()
    }

    private fun notifyOrderChanged() {
        // Empty slots are skipped, so the listener gets a compact ordered list.
        val orderedShortcuts = slots.mapNotNull { it.shortcut }
        onOrderChanged(orderedShortcuts)
    }

    private fun indexOfShortcut(key: String): Int {
        return slots.indexOfFirst { it.shortcut?.key == key }
    }

    /**
     * The source slot must hold a shortcut, but the target may be empty; each successful swap is
     * recorded for undo.
     */
    private fun swapShortcuts(fromIndex: Int, toIndex: Int): Boolean {
        if (fromIndex == toIndex) return false
        val fromSlot = slots.getOrNull(fromIndex) ?: return false
        val toSlot = slots.getOrNull(toIndex) ?: return false
        val fromShortcut = fromSlot.shortcut ?: return false
        fromSlot.assignShortcut(toSlot.shortcut)
        toSlot.assignShortcut(fromShortcut)
        dragSwaps.add(fromIndex to toIndex)
        return true
    }

    /**
     * Unlike swapShortcuts, this allows empty slots on both sides and records nothing, so undoing
     * swaps does not add new entries.
     */
    private fun swapSlotContents(firstIndex: Int, secondIndex: Int) {
        val firstSlot = slots.getOrNull(firstIndex) ?: return
        val secondSlot = slots.getOrNull(secondIndex) ?: return
        val firstShortcut = firstSlot.shortcut
        firstSlot.assignShortcut(secondSlot.shortcut)
        secondSlot.assignShortcut(firstShortcut)
    }
}
