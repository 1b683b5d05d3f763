package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.computeGridNavScrollPlan
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.resolveGridTargetKey
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Picks a visible neighbour of the removed shortcut to focus, falling back to the jump-back tile.
private fun resolveRemovalFocusKey(
    list: SnapshotStateList<QuickAccessSlotState>,
    isSingleRowGrid: Boolean,
    listState: LazyListState,
    gridState: LazyGridState,
    hasHorizontalJumpBackSpacer: Boolean,
    horizontalFirstColumnSlotCount: Int,
    jumpBackFocusSpan: Int,
    horizontalJumpBackSpacerCells: Int,
    removedKey: String?,
): String? {
    // A key that is no longer in the list, including a null removedKey, sends focus to the
    // jump-back tile.
    val removedIndex = list.indexOfFirst { it.shortcut?.key == removedKey }
    if (removedIndex < 0) return "jump-back"

    // Visibility is judged by lazy item indices, which differ from slot indices when a jump-back
    // spacer takes cells; isKeyVisible maps between them with slotItemIndex.
    val visibleIndices = if (isSingleRowGrid) {
        listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
    } else {
        gridState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
    }

    fun findPrevious(index: Int): String? {
        for (i in index - 1 downTo 0) {
            list[i].shortcut?.key?.let { return it }
        }
        return null
    }

    fun findNext(index: Int): String? {
        for (i in index + 1 until list.size) {
            list[i].shortcut?.key?.let { return it }
        }
        return null
    }

    fun isKeyVisible(key: String?): Boolean {
        if (key == null) return false
        val idx = list.indexOfFirst { it.shortcut?.key == key }
        if (idx < 0) return false
        val itemIndex = slotItemIndex(
            isSingleRowGrid = isSingleRowGrid,
            hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
            horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
            jumpBackFocusSpan = jumpBackFocusSpan,
            horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
            index = idx,
        )
        return itemIndex in visibleIndices
    }

    // The previous neighbour is preferred over the next so focus moves back toward the start of
    // the row; a neighbour scrolled off screen is skipped to avoid focusing something hidden.
    val prev = findPrevious(removedIndex)
    if (isKeyVisible(prev)) return prev
    val next = findNext(removedIndex)
    if (isKeyVisible(next)) return next
    return "jump-back"
}

/**
 * Handles the face-A button as a grab/release toggle for moving a quick-access shortcut, and moves
 * the grabbed shortcut on directional key-downs. Returns true to consume the event; false lets
 * other handlers see it.
 */
private fun handleControllerReorder(
    isEnabled: Boolean,
    visibleKeys: Set<String>,
    navigationState: GridFocusNavigationState,
    syncVirtualFocus: Boolean,
    isRtl: Boolean,
    isSingleRowGrid: Boolean,
    boxScope: BoxScope,
    model: GridFocusModel,
    axis: GridScrollAxis,
    list: SnapshotStateList<QuickAccessSlotState>,
    scope: CoroutineScope,
    reorderKeyState: MutableState<String?>,
    cursorState: MutableState<FocusCursorInfo?>,
    focusKeyState: MutableState<String?>,
    fallbackKey: String,
    navigationKeyState: MutableState<String?>,
    target: JumpBackTarget?,
    onInstalledApp: (InstalledApp) -> Unit,
    onRomItem: (RomItem) -> Unit,
    shortcuts: Map<String, QuickAccessShortcutItem>,
    onOrderChanged: (List<String>) -> Unit,
    dirtyState: MutableState<Boolean>,
    hasHorizontalJumpBackSpacer: Boolean,
    horizontalFirstColumnSlotCount: Int,
    jumpBackFocusSpan: Int,
    horizontalJumpBackSpacerCells: Int,
    orderState: MutableState<List<String>>,
    scrollJobState: MutableState<Job?>,
    listState: LazyListState,
    gridState: LazyGridState,
    event: android.view.KeyEvent,
): Boolean {
    if (!isEnabled) return false

    if (LauncherInputKeys.isFaceAKey(event.keyCode)) {
        when (KeyEvent(event).type) {
            KeyEventType.KeyDown -> {
                // Holding A sends repeated key-downs; only the first one grabs, so a held button
                // never re-grabs.
                if (event.repeatCount != 0) return true
                // A second key-down while something is already grabbed is consumed without
                // changing the grab.
                if (currentReorderKey(reorderKeyState) != null) return true
                val currentKey = resolveCurrentKeyForNavigation(
                    model = model,
                    navigationState = navigationState,
                    cursorState = cursorState,
                    focusKeyState = focusKeyState,
                    fallbackKey = fallbackKey,
                    navigationKeyState = navigationKeyState,
                ) ?: return true
                // The jump-back tile has a fixed place and can't be grabbed; the check is by key,
                // so the literal must match the tile's key.
                if (currentKey == "jump-back") return true
                // A key that isn't currently shown is never grabbed, so a stale focus key can't
                // start a move.
                if (currentKey !in visibleKeys) return true
                setReorderKey(reorderKeyState, currentKey)
                setFocusKey(focusKeyState, currentKey)
                navigationState.setPlannedFocusKey(currentKey)
                if (syncVirtualFocus) {
                    setNavigationKey(navigationKeyState, currentKey)
                    focusVirtualKey(
                        target,
                        onInstalledApp,
                        onRomItem,
                        shortcuts,
                        focusKeyState,
                        currentKey,
                    )
                }
                return true
            }
            KeyEventType.KeyUp -> {
                val grabbedKey = currentReorderKey(reorderKeyState)
                // Releasing A ends the move and persists the order only if a swap happened, so a
                // press-and-release without moving writes nothing.
                if (grabbedKey != null) {
                    setReorderKey(reorderKeyState, null)
                    persistOrderIfDirty(onOrderChanged, list, dirtyState)
                }
                return true
            }
            else -> return false
        }
    }

    // Without a grabbed key, directional input falls through to normal navigation.
    val grabbedKey = currentReorderKey(reorderKeyState) ?: return false
    if (KeyEvent(event).type != KeyEventType.KeyDown) return false
    val direction = resolveGridDirection(KeyEvent(event), isRtl) ?: return false

    // In the single-row layout only Left and Right move the shortcut; Up and Down are consumed as
    // no-ops.
    val candidateKey = if (isSingleRowGrid) {
        val currentIndex = list.indexOfFirst { it.shortcut?.key == grabbedKey }
        if (currentIndex < 0) return true
        val step = when (direction) {
            GridNavDirection.Left -> -1
            GridNavDirection.Right -> 1
            else -> 0
        }
        if (step == 0) return true
        var nextIndex = currentIndex
        var targetKey: String? = null
        // Empty slots are skipped, so the shortcut swaps with the nearest filled slot in that
        // direction; at either end the loop stops with no target and nothing moves.
        while (true) {
            nextIndex += step
            if (nextIndex !in list.indices) break
            val key = list[nextIndex].shortcut?.key
            if (!key.isNullOrBlank()) {
                targetKey = key
                break
            }
        }
        targetKey
    } else {
        resolveGridTargetKey(
            direction = direction,
            currentKey = grabbedKey,
            model = model,
            axis = axis,
        )
    }
    // A blank target, the grabbed key itself, or the jump-back tile means there is nowhere to
    // move, but the key is still consumed so focus doesn't wander during a grab.
    if (candidateKey.isNullOrBlank() || candidateKey == grabbedKey) return true
    if (candidateKey == "jump-back") return true

    // The scroll target is taken before the swap, while the candidate still sits at the
    // destination slot.
    val targetIndex = if (isSingleRowGrid) {
        val targetSlotIndex = list.indexOfFirst { it.shortcut?.key == candidateKey }
        if (targetSlotIndex < 0) return true
        slotItemIndex(
            isSingleRowGrid = isSingleRowGrid,
            hasHorizontalJumpBackSpacer = hasHorizontalJumpBackSpacer,
            horizontalFirstColumnSlotCount = horizontalFirstColumnSlotCount,
            jumpBackFocusSpan = jumpBackFocusSpan,
            horizontalJumpBackSpacerCells = horizontalJumpBackSpacerCells,
            index = targetSlotIndex,
        )
    } else {
        val targetItem = model.nodes[candidateKey] ?: return true
        targetItem.itemIndex
    }
    // If the swap fails, nothing is marked dirty and no scroll is started.
    val moved = swapShortcutsByKey(list, orderState, grabbedKey, candidateKey)
    if (!moved) return true

    setReorderDirty(dirtyState, true)
    // Focus stays on the grabbed key so the highlight follows the shortcut to its new slot.
    setFocusKey(focusKeyState, grabbedKey)
    navigationState.setPlannedFocusKey(grabbedKey)
    if (syncVirtualFocus) {
        setNavigationKey(navigationKeyState, grabbedKey)
    }
    // The repeat count is read here because the coroutine runs later; it lets the scroll plan
    // respond to a held direction.
    val repeatCount = event.repeatCount

    // Cancel any pending reorder scroll before starting a new one.
    pendingScrollJob(scrollJobState)?.cancel()
    setPendingScrollJob(scrollJobState, scope.launch {
        if (isSingleRowGrid) {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // An empty list has no valid index to scroll to, and coerceIn would throw with an
            // upper bound of -1.
            if (totalItemsCount <= 0) return@launch
            val targetItem = targetIndex.coerceIn(0, totalItemsCount - 1)
            // After the swap, the grabbed key sits where the candidate was. If it can't be found,
            // item 0 is used as the starting point.
            val grabbedIndex = list.indexOfFirst { it.shortcut?.key == grabbedKey }.let { sIdx ->
                if (sIdx < 0) 0 else slotItemIndex(isSingleRowGrid, hasHorizontalJumpBackSpacer, horizontalFirstColumnSlotCount, jumpBackFocusSpan, horizontalJumpBackSpacerCells, sIdx)
            }
            executeHomeNavScrollPlan(
                plan = computeListNavScrollPlan(
                    state = listState,
                    flowName = "QuickAccessReorder",
                    currentIndex = grabbedIndex,
                    targetIndex = targetItem,
                    direction = direction,
                    repeatCount = repeatCount,
                    includeSpacingFallback = false,
                ),
                listState = listState,
            )
        } else {
            val totalItemsCount = gridState.layoutInfo.totalItemsCount
            if (totalItemsCount <= 0) return@launch
            val targetItem = targetIndex.coerceIn(0, totalItemsCount - 1)
            val grabbedIndex = model.nodes[grabbedKey]?.itemIndex ?: 0
            executeHomeNavScrollPlan(
                plan = computeGridNavScrollPlan(
                    state = gridState,
                    flowName = "QuickAccessReorder",
                    currentIndex = grabbedIndex,
                    targetIndex = targetItem,
                    direction = direction,
                    axis = axis,
                    repeatCount = repeatCount,
                    includeSpacingFallback = false,
                ),
                listState = gridState,
            )
        }
    })
    return true
}
