/*
 * Turns hardware key events into virtual focus moves, controller reordering of categories and
 * activation for the ROM category section, across grid, single-row grid, list and XMB layouts.
 * Each event runs through a fixed chain of checks: it is skipped without virtual focus, swallowed
 * during XMB transitions or while the focus frame is hidden, then handled as a Face A grab or
 * release, as a reorder move while a key is held, and finally as normal navigation or activation.
 * The handler keeps no state of its own; focus, grab, order and scroll jobs all live in
 * MutableState holders the caller passes in, so every event sees their latest values. A grab lasts
 * from Face A KeyDown to Face A KeyUp: each swap made while it is held sets tabOrderDirty, and the
 * order is saved only on release. A true result consumes the event, while false lets later
 * handlers see it.
 */
package com.calnovik.launcher.ui.home.sections

import android.util.Log

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.resolveGridTargetKey
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Key preview for virtual navigation, Face A grab-to-reorder and activation.
private class RomCategoryKeyHandler(
    private val useVirtualFocus: Boolean,
    private val layoutMode: RomCategoryLayoutMode,
    private val interactionMode: HomeInteractionMode,
    private val swapAbXy: Boolean,
    private val allowControllerReorder: Boolean,
    private val isSingleRowGrid: Boolean,
    private val keyOrder: List<String>,
    private val navigationGridFocusModel: GridFocusModel,
    private val gridScrollAxis: GridScrollAxis?,
    private val coroutineScope: CoroutineScope,
    private val contextDisplayId: Int,
    private val thisBoxWithConstraints: BoxWithConstraintsScope,
    private val fallbackFocusKey: String,
    private val virtualFocusedKey: MutableState<String?>,
    private val lastFocusedCategoryId: MutableState<String?>,
    private val desiredFocusKey: State<String?>,
    private val availableCategoryIds: Set<String>,
    private val xmbEnterInProgress: MutableState<Boolean>,
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val controllerGrabbedKey: MutableState<String?>,
    private val tabOrderIds: MutableState<List<String>>,
    private val addCategorySelection: RomCategorySelection,
    private val onCategoryFocused: (RomCategorySelection) -> Unit,
    private val tabsById: Map<String, BrowserTabState>,
    private val romsByTab: Map<String, List<RomItem>>,
    private val tabs: List<BrowserTabState>,
    private val onUpdatePlatformTabOrder: (List<String>) -> Unit,
    private val onUpdateAppTabOrder: (List<String>) -> Unit,
    private val tabOrderDirty: MutableState<Boolean>,
    private val reorderScrollJob: MutableState<Job?>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val listState: LazyListState,
    private val xmbState: LazyListState,
    private val surfaceHasFocus: MutableState<Boolean>,
    private val rootFocusRequester: FocusRequester,
    private val xmbEnterProgress: Animatable<Float, AnimationVector1D>,
    private val onAddCategory: () -> Unit,
    private val onCategorySelected: (BrowserTabState) -> Unit,
    private val navScrollJob: MutableState<Job?>
) : (KeyEvent) -> Boolean {
    // Order matters here: the gates at the top block every later branch, and the reorder branches
    // run before plain navigation, so a held grab turns directional keys into swaps instead of
    // focus moves.
    override fun invoke(keyEvent: KeyEvent): Boolean {
            // Without virtual focus the platform focus system handles keys, so this handler steps
            // aside by not consuming.
            if (!useVirtualFocus) return false
            val keyCode = keyEvent.nativeKeyEvent.keyCode
            // The key the user is on is worked out from the live focus states with a fallback; if
            // nothing resolves, the event is consumed so no other handler moves focus from an
            // unknown position.
            val currentKey = resolveVirtualFocusKey(
                    fallbackKey = fallbackFocusKey,
                    virtualFocusedKey = virtualFocusedKey,
                    lastFocusedCategoryId = lastFocusedCategoryId,
                    desiredFocusKey = desiredFocusKey,
                    availableCategoryIds = availableCategoryIds
            ) ?: return true
            // While the XMB enter or return animation runs, every key is consumed, so neither a
            // second enter nor a focus change can start mid-transition.
            if (layoutMode == RomCategoryLayoutMode.Xmb &&
                            (xmbEnterInProgress.value || xmbReturnInProgress.value)
            ) {
                return true
            }

            // While the focus frame is hidden, consume the first directional press so it
            // only brings the current item back into view instead of moving.
            if (keyEvent.type == KeyEventType.KeyDown &&
                            !interactionMode.showFocusFrame &&
                            resolveGridDirection(keyEvent, swapAbXy = swapAbXy) != null &&
                            keyEvent.nativeKeyEvent.repeatCount == 0
            ) {
                // Only the first press (repeatCount 0) is swallowed, so holding the direction
                // starts moving on the first auto-repeat.
                Log.d("RomCategoryKeys", "consume directional input for controller resync")
                return true
            }

            // When reordering is allowed, Face A is fully owned by the grab logic, so it never
            // reaches the activation branch further down.
            if (allowControllerReorder &&
                            LauncherInputKeys.isFaceAKey(keyCode)
            ) {
                return when (keyEvent.type) {
                    KeyEventType.KeyDown -> {
                        // Auto-repeats of a held Face A and a second press during an existing grab
                        // are consumed without effect, so a grab starts once per physical press.
                        if (keyEvent.nativeKeyEvent.repeatCount != 0) return true
                        if (controllerGrabbedKey.value != null) return true
                        // Only keys present in tabOrderIds can be grabbed; the add-category tile
                        // and any key outside the saved order are swallowed without starting a
                        // grab.
                        if (currentKey == "add-category") return true
                        val tabOrderIdsValue = tabOrderIds.value
                        if (!tabOrderIdsValue.contains(currentKey)) return true
                        // The grab is recorded before the selection update, so the grabbed key is
                        // also the focused and last-focused category from the start.
                        controllerGrabbedKey.value = currentKey
                        updateVirtualSelection(
                                currentSelection = addCategorySelection,
                                onCategoryFocused = onCategoryFocused,
                                tabsById = tabsById,
                                virtualFocusedKey = virtualFocusedKey,
                                lastFocusedCategoryId = lastFocusedCategoryId,
                                romsByTab = romsByTab,
                                targetKey = currentKey
                        )
                        true
                    }
                    KeyEventType.KeyUp -> {
                        // Releasing clears the grab first and then persists, so a release with no
                        // grab (for example after a press that was refused above) saves nothing.
                        if (controllerGrabbedKey.value != null) {
                            controllerGrabbedKey.value = null
                            persistOrderIfDirty(
                                    tabs = tabs,
                                    onUpdatePlatformTabOrder = onUpdatePlatformTabOrder,
                                    onUpdateAppTabOrder = onUpdateAppTabOrder,
                                    tabOrderDirty = tabOrderDirty,
                                    tabOrderIds = tabOrderIds
                            )
                        }
                        // Face A KeyUp is consumed whether or not a grab existed; other event
                        // types fall through as not consumed.
                        true
                    }
                    else -> false
                }
            }

            // Read once so every branch below works on the same grabbed key even if the state
            // changes during handling.
            val heldKey = controllerGrabbedKey.value
            if (allowControllerReorder && heldKey != null) {
                // While holding, only KeyDown directional events are reorder moves; key ups and
                // non-directional keys are left unconsumed.
                if (keyEvent.type != KeyEventType.KeyDown) return false
                val reorderDirection =
                                resolveGridDirection(keyEvent, swapAbXy = swapAbXy) ?: return false
                // The repeat count is passed to the scroll helpers, so held-key auto-repeats reach
                // them as well as single presses.
                val repeatCount = keyEvent.nativeKeyEvent.repeatCount
                when (layoutMode) {
                    RomCategoryLayoutMode.Grid -> {
                        // A single-row grid moves only along keyOrder. For keyOrder [a, b, c] with
                        // b held, Left gives index 0 (a) and Right gives index 2 (c); Up or Down
                        // keep index 1, which yields b and ends as a consumed no-op below.
                        val targetKey = if (isSingleRowGrid) {
                            val currentIndex = keyOrder.indexOf(heldKey)
                            // A held key missing from keyOrder cannot be moved, but the event is
                            // still consumed so focus does not drift during a grab.
                            if (currentIndex < 0) return true
                            val targetIndex = when (reorderDirection) {
                                GridNavDirection.Left -> (currentIndex - 1)
                                    .coerceIn(0, keyOrder.lastIndex)
                                GridNavDirection.Right -> (currentIndex + 1)
                                    .coerceIn(0, keyOrder.lastIndex)
                                else -> currentIndex
                            }
                            keyOrder.getOrNull(targetIndex)
                        } else {
                            // Multi-row grids take the neighbor from the grid focus model for the
                            // given direction and scroll axis instead of from keyOrder.
                            resolveGridTargetKey(
                                direction = reorderDirection,
                                currentKey = heldKey,
                                gridFocusModel = navigationGridFocusModel,
                                scrollAxis = gridScrollAxis
                            )
                        }
                        // No neighbor, the same key or the add-category tile all end the move, but
                        // the press is still consumed so a held grab never turns into normal
                        // navigation.
                        if (targetKey.isNullOrBlank() ||
                            targetKey == heldKey ||
                            targetKey == "add-category"
                        ) return true

                        // The scroll index comes from the focus model node, not from keyOrder; a
                        // key with no node gives -1, which skips scrolling below.
                        val targetNode = navigationGridFocusModel.nodes[targetKey]
                        val targetIndex = targetNode?.itemIndex ?: -1
                        // swapTabOrderByKey edits tabOrderIds in place through its MutableState
                        // and reports whether anything changed; only a real swap marks the order
                        // dirty.
                        val swapped = swapTabOrderByKey(
                            tabOrderIds = tabOrderIds,
                            sourceKey = heldKey,
                            targetKey = targetKey
                        )
                        if (swapped) {
                            tabOrderDirty.value = true
                            // Focus stays on the held key, which now sits at the target's old
                            // slot. Unlike the list and XMB branches, the grid branch writes these
                            // two states directly instead of calling updateVirtualSelection.
                            virtualFocusedKey.value = heldKey
                            lastFocusedCategoryId.value = heldKey
                            if (targetIndex >= 0) {
                                // Cancelling the previous reorder scroll before launching keeps
                                // only the newest scroll running when repeats arrive faster than
                                // scrolls finish. This job is separate from navScrollJob, so
                                // reorder and navigation scrolls never cancel each other.
                                reorderScrollJob.value?.cancel()
                                reorderScrollJob.value = coroutineScope.launch {
                                    scrollSingleRowForReorder(
                                        isSingleRowGrid = isSingleRowGrid,
                                        singleRowState = singleRowState,
                                        targetIndex = targetIndex,
                                        gridFocusModel = navigationGridFocusModel,
                                        currentKey = heldKey,
                                        direction = reorderDirection,
                                        repeatCount = repeatCount,
                                        gridState = gridState,
                                        scrollAxis = gridScrollAxis
                                    )
                                }
                            }
                        }
                        return true
                    }
                    RomCategoryLayoutMode.List -> {
                        // Lists reorder only vertically; Left and Right give delta 0 and are
                        // returned unconsumed even while a key is held.
                        val delta = when (reorderDirection) {
                            GridNavDirection.Up -> -1
                            GridNavDirection.Down -> 1
                            else -> 0
                        }
                        if (delta == 0) return false
                        val currentIndex = keyOrder.indexOf(heldKey)
                        if (currentIndex < 0) return true
                        // Example: keyOrder [x, y, add-category] with y held and Down pressed
                        // gives index 1 + 1 = 2, which is add-category, so the press is consumed
                        // without swapping and the add tile stays last.
                        val targetIndex = (currentIndex + delta)
                            .coerceIn(0, keyOrder.lastIndex)
                        // Indexing directly is in range because currentIndex was found, so
                        // keyOrder is not empty and the clamped index is valid.
                        val targetKey = keyOrder[targetIndex]
                        if (targetKey == heldKey ||
                            targetKey == "add-category"
                        ) return true

                        val swapped = swapTabOrderByKey(
                            tabOrderIds = tabOrderIds,
                            sourceKey = heldKey,
                            targetKey = targetKey
                        )
                        if (swapped) {
                            tabOrderDirty.value = true
                            // After the swap the selection is re-applied to the held key so the
                            // focused and last-focused states follow it to its new position.
                            updateVirtualSelection(
                                currentSelection = addCategorySelection,
                                onCategoryFocused = onCategoryFocused,
                                tabsById = tabsById,
                                virtualFocusedKey = virtualFocusedKey,
                                lastFocusedCategoryId = lastFocusedCategoryId,
                                romsByTab = romsByTab,
                                targetKey = heldKey
                            )
                            reorderScrollJob.value?.cancel()
                            reorderScrollJob.value = coroutineScope.launch {
                                // Both the old and new index and the direction go to the list
                                // scroll, so it knows which way the held item moved.
                                scrollListForReorder(
                                    listState = listState,
                                    targetIndex = targetIndex,
                                    currentIndex = currentIndex,
                                    direction = reorderDirection,
                                    repeatCount = repeatCount
                                )
                            }
                        }
                        return true
                    }
                    RomCategoryLayoutMode.Xmb -> {
                        // XMB reordering follows the list rules, Up and Down only with
                        // add-category never a swap target, but scrolls the XMB column instead and
                        // passes no direction.
                        val delta = when (reorderDirection) {
                            GridNavDirection.Up -> -1
                            GridNavDirection.Down -> 1
                            else -> 0
                        }
                        if (delta == 0) return false
                        val currentIndex = keyOrder.indexOf(heldKey)
                        if (currentIndex < 0) return true
                        val targetIndex = (currentIndex + delta)
                            .coerceIn(0, keyOrder.lastIndex)
                        val targetKey = keyOrder[targetIndex]
                        if (targetKey == heldKey ||
                            targetKey == "add-category"
                        ) return true

                        val swapped = swapTabOrderByKey(
                            tabOrderIds = tabOrderIds,
                            sourceKey = heldKey,
                            targetKey = targetKey
                        )
                        // The held key keeps focus after the swap, as in the list branch, and a
                        // new scroll to the target index replaces any one still running.
                        if (swapped) {
                            tabOrderDirty.value = true
                            updateVirtualSelection(
                                currentSelection = addCategorySelection,
                                onCategoryFocused = onCategoryFocused,
                                tabsById = tabsById,
                                virtualFocusedKey = virtualFocusedKey,
                                lastFocusedCategoryId = lastFocusedCategoryId,
                                romsByTab = romsByTab,
                                targetKey = heldKey
                            )
                            reorderScrollJob.value?.cancel()
                            reorderScrollJob.value = coroutineScope.launch {
                                scrollXmbForReorder(
                                    xmbState = xmbState,
                                    targetIndex = targetIndex,
                                    repeatCount = repeatCount
                                )
                            }
                        }
                        return true
                    }
                }
            }

            // From here on only KeyDown is handled; unconsumed key ups let other handlers see
            // releases.
            if (keyEvent.type != KeyEventType.KeyDown) return false

            Log.d(
                    "RomCategoryKeys",
                    "onPreviewKeyEvent code=" + keyCode + " action=" + keyEvent.nativeKeyEvent.action +
                            " layout=" + layoutMode + " useVirtualFocus=" + useVirtualFocus +
                            " surfaceHasFocus=" + surfaceHasFocus.value + " displayId=" + contextDisplayId
            )
            // If the surface has lost real focus, it is requested back so later key events keep
            // reaching this handler; any exception from requestFocus is swallowed so this key is
            // still processed.
            if (!surfaceHasFocus.value) {
                runCatching { rootFocusRequester.requestFocus() }
            }

            // The direction is resolved before the activation check but used only after it, so an
            // activate key never counts as a move.
            val direction = resolveGridDirection(keyEvent, swapAbXy = swapAbXy)
            // Activation fires only on the first press; auto-repeats of a held activate key are
            // consumed without acting again.
            if (LauncherInputKeys.isActivateKey(keyCode)) {
                if (keyEvent.nativeKeyEvent.repeatCount == 0) {
                    // XMB activation goes through triggerXmbEnter, which receives the enter and
                    // return flags and the progress animatable; other layouts activate the focused
                    // key immediately.
                    if (layoutMode == RomCategoryLayoutMode.Xmb) {
                        triggerXmbEnter(
                            coroutineScope = coroutineScope,
                            xmbEnterInProgress = xmbEnterInProgress,
                            xmbReturnInProgress = xmbReturnInProgress,
                            xmbEnterProgress = xmbEnterProgress,
                            onAddCategory = onAddCategory,
                            tabsById = tabsById,
                            onCategorySelected = onCategorySelected,
                            focusedKey = currentKey
                        )
                    } else {
                        activateVirtualSelection(
                            onAddCategory = onAddCategory,
                            tabsById = tabsById,
                            onCategorySelected = onCategorySelected,
                            focusedKey = currentKey
                        )
                    }
                }
                return true
            }

            // Keys that are neither activate nor directional are not consumed and pass on to other
            // handlers.
            val nextDirection = direction ?: return false
            when (layoutMode) {
                RomCategoryLayoutMode.Grid -> {
                    // An unknown current key is treated as index 0, so single-row navigation
                    // starts from the first item instead of stopping.
                    val currentIndex = keyOrder.indexOf(currentKey).let { if (it >= 0) it else 0 }
                    val nextKey = if (isSingleRowGrid) {
                        val idx = when (nextDirection) {
                            GridNavDirection.Left -> (currentIndex - 1)
                                .coerceIn(0, keyOrder.lastIndex)
                            GridNavDirection.Right -> (currentIndex + 1)
                                .coerceIn(0, keyOrder.lastIndex)
                            else -> currentIndex
                        }
                        keyOrder.getOrNull(idx)
                    } else {
                        resolveGridTargetKey(
                            direction = nextDirection,
                            currentKey = currentKey,
                            gridFocusModel = navigationGridFocusModel,
                            scrollAxis = gridScrollAxis
                        )
                    }
                    // Unlike reordering, navigation may land on add-category; only a missing,
                    // blank or unchanged target ends the move, and that press is still consumed.
                    if (nextKey.isNullOrBlank() || nextKey == currentKey) return true

                    val targetNode = navigationGridFocusModel.nodes[nextKey]
                    val targetIndex = targetNode?.itemIndex ?: -1
                    val repeatCount = keyEvent.nativeKeyEvent.repeatCount
                    Log.d(
                            "RomCategoryKeys",
                            "applyVirtualFocus dir=" + nextDirection + " from=" + currentKey +
                                    " to=" + nextKey + " targetIndex=" + targetIndex
                    )
                    // The selection is updated before the scroll starts, so focus changes at once
                    // even if the scroll is cancelled by the next repeat.
                    updateVirtualSelection(
                            currentSelection = addCategorySelection,
                            onCategoryFocused = onCategoryFocused,
                            tabsById = tabsById,
                            virtualFocusedKey = virtualFocusedKey,
                            lastFocusedCategoryId = lastFocusedCategoryId,
                            romsByTab = romsByTab,
                            targetKey = nextKey
                    )
                    // Scrolling happens only when the focus model has a node for the target;
                    // otherwise focus moves without any scroll.
                    if (targetIndex >= 0) {
                        // A newer navigation scroll replaces an older one, so fast auto-repeat
                        // follows the latest target instead of queuing scrolls.
                        navScrollJob.value?.cancel()
                        navScrollJob.value =
                                coroutineScope.launch {
                                    scrollSingleRowForNav(
                                            isSingleRowGrid = isSingleRowGrid,
                                            singleRowState = singleRowState,
                                            targetIndex = targetIndex,
                                            gridFocusModel = navigationGridFocusModel,
                                            currentKey = currentKey,
                                            direction = nextDirection,
                                            repeatCount = repeatCount,
                                            gridState = gridState,
                                            scrollAxis = gridScrollAxis
                                    )
                                }
                    }
                }
                RomCategoryLayoutMode.List -> {
                    // List navigation is vertical only; Left and Right are returned unconsumed for
                    // other handlers.
                    val delta = when (nextDirection) {
                        GridNavDirection.Up -> -1
                        GridNavDirection.Down -> 1
                        else -> 0
                    }
                    if (delta == 0) return false
                    val currentIndex = keyOrder.indexOf(currentKey)
                    // A current key outside keyOrder consumes the press without moving, since
                    // there is no position to step from.
                    if (currentIndex < 0) return true
                    // At either end the clamp makes the target equal to the current key; the
                    // selection is re-applied and a scroll is still launched, which has no
                    // position change.
                    val targetIndex = (currentIndex + delta).coerceIn(0, keyOrder.lastIndex)
                    val nextKey = keyOrder[targetIndex]
                    val repeatCount = keyEvent.nativeKeyEvent.repeatCount
                    Log.d(
                            "RomCategoryKeys",
                            "applyVirtualFocus dir=" + nextDirection + " from=" + currentKey +
                                    " to=" + nextKey + " targetIndex=" + targetIndex
                    )
                    updateVirtualSelection(
                            currentSelection = addCategorySelection,
                            onCategoryFocused = onCategoryFocused,
                            tabsById = tabsById,
                            virtualFocusedKey = virtualFocusedKey,
                            lastFocusedCategoryId = lastFocusedCategoryId,
                            romsByTab = romsByTab,
                            targetKey = nextKey
                    )
                    // The list scroll gets both indices, the direction and the repeat count,
                    // matching the reorder case.
                    navScrollJob.value?.cancel()
                    navScrollJob.value =
                            coroutineScope.launch {
                                scrollListForNav(
                                        listState = listState,
                                        targetIndex = targetIndex,
                                        currentIndex = currentIndex,
                                        direction = nextDirection,
                                        repeatCount = repeatCount
                                )
                            }
                }
                RomCategoryLayoutMode.Xmb -> {
                    // RIGHT enters the focused category.
                    if (nextDirection == GridNavDirection.Right) {
                        // Like the activate key, Right enters only on the first press, and every
                        // Right press is consumed even when it does not enter.
                        if (keyEvent.nativeKeyEvent.repeatCount == 0) {
                            triggerXmbEnter(
                                coroutineScope = coroutineScope,
                                xmbEnterInProgress = xmbEnterInProgress,
                                xmbReturnInProgress = xmbReturnInProgress,
                                xmbEnterProgress = xmbEnterProgress,
                                onAddCategory = onAddCategory,
                                tabsById = tabsById,
                                onCategorySelected = onCategorySelected,
                                focusedKey = currentKey
                            )
                        }
                        return true
                    }
                    // Left gives delta 0 and is returned unconsumed, so in XMB Left is left to
                    // other handlers.
                    val delta = when (nextDirection) {
                        GridNavDirection.Up -> -1
                        GridNavDirection.Down -> 1
                        else -> 0
                    }
                    if (delta == 0) return false
                    // Up and Down step through keyOrder with the same clamp as the list, so the
                    // first and last entries are the stops.
                    val currentIndex = keyOrder.indexOf(currentKey)
                    if (currentIndex < 0) return true
                    val targetIndex = (currentIndex + delta).coerceIn(0, keyOrder.lastIndex)
                    val nextKey = keyOrder[targetIndex]
                    val repeatCount = keyEvent.nativeKeyEvent.repeatCount
                    Log.d(
                            "RomCategoryKeys",
                            "applyVirtualFocus dir=" + nextDirection + " from=" + currentKey +
                                    " to=" + nextKey + " targetIndex=" + targetIndex
                    )
                    updateVirtualSelection(
                            currentSelection = addCategorySelection,
                            onCategoryFocused = onCategoryFocused,
                            tabsById = tabsById,
                            virtualFocusedKey = virtualFocusedKey,
                            lastFocusedCategoryId = lastFocusedCategoryId,
                            romsByTab = romsByTab,
                            targetKey = nextKey
                    )
                    // The XMB scroll gets only the target index and repeat count; as elsewhere, it
                    // replaces any navigation scroll still running.
                    navScrollJob.value?.cancel()
                    navScrollJob.value =
                            coroutineScope.launch {
                                scrollXmbForNav(
                                        xmbState = xmbState,
                                        targetIndex = targetIndex,
                                        repeatCount = repeatCount
                                )
                            }
                }
            }
            // Every navigation branch that did not return early has handled the key, so it is
            // consumed.
            return true
    }
}
