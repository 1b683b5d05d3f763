package com.calnovik.launcher.ui.home.shared

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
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
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.computeGridNavScrollPlan
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.resolveGridTargetKey
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resolves which key should own virtual focus when navigation starts.
 *
 * Order:
 * 1. The resolved cursor info.
 * 2. The key planned by the grid focus navigation state.
 * 3. The last virtual-focus key in this surface.
 * 4. The initial virtual key.
 */
private fun quickAccessContainerLambda122ResolveCurrentKeyForNavigation(
    focusModel: GridFocusModel,
    navigationState: GridFocusNavigationState,
    resolvedCursorInfoState: MutableState<FocusCursorInfo?>,
    lastVirtualFocusedKeyState: MutableState<String?>,
    initialVirtualFocusKey: String?,
    virtualFocusedKeyState: MutableState<String?>,
): String? {
    // Each candidate must be non-blank and present in the focus model; a stale key from a rebuilt
    // model falls through to the next source instead of being returned.
    quickAccessContainerLambda122Lambda64(resolvedCursorInfoState)?.id
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    navigationState.plannedFocusKey
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    quickAccessContainerLambda24(lastVirtualFocusedKeyState)
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    // Only reached when none of the three earlier sources names a live node.
    return quickAccessContainerLambda122ResolveInitialVirtualKey(
        initialVirtualFocusKey = initialVirtualFocusKey,
        focusModel = focusModel,
        virtualFocusedKeyState = virtualFocusedKeyState,
        lastVirtualFocusedKeyState = lastVirtualFocusedKeyState,
    )
}

private fun quickAccessContainerLambda122HandleVirtualFocusNavigation(
    isRtl: Boolean,
    useVirtualFocus: Boolean,
    localView: View,
    boxScope: BoxScope,
    onRetroAchievementsShortcut: () -> Unit,
    onGameInfo: (RomItem, String?) -> Unit,
    tabNames: Map<String, String>,
    onAppGameInfo: (InstalledApp) -> Unit,
    singleRow: Boolean,
    focusModel: GridFocusModel,
    scrollAxis: GridScrollAxis,
    shortcutSlots: SnapshotStateList<QuickAccessSlotState>,
    horizontal: Boolean,
    scope: CoroutineScope,
    virtualFocusedKeyState: MutableState<String?>,
    lastVirtualFocusedKeyState: MutableState<String?>,
    surfaceHasFocusState: MutableState<Boolean>,
    requester: FocusRequester,
    jumpBackTarget: JumpBackTarget?,
    onActivateApp: (InstalledApp) -> Unit,
    onActivateRom: (RomItem) -> Unit,
    shortcuts: Map<String, QuickAccessShortcutItem>,
    retroAchievementStatus: RetroAchievementStatus?,
    retroAchievementStatuses: Map<String, RetroAchievementStatus?>,
    hasHorizontalJumpBackShortcut: Boolean,
    horizontalSecondaryShortcutCount: Int,
    jumpBackFocusCount: Int,
    horizontalSpacerCellCount: Int,
    onVirtualFocusChanged: (InstalledApp) -> Unit,
    onVirtualFocusRomChanged: (RomItem) -> Unit,
    scrollJobState: MutableState<Job?>,
    gridState: LazyListState,
    horizontalState: LazyGridState,
    event: KeyEvent,
): Boolean {
    // Only KeyDown is handled; KeyUp returns false so the matching release is not swallowed here.
    if (event.type != KeyEventType.KeyDown) return false
    val keyCode = event.nativeKeyEvent.keyCode
    val resolvedDirection = event.resolveGridDirection(isRtl)
    // Order: the current virtual key, then the last remembered one, then "jump-back" when neither
    // is set.
    val currentKey = quickAccessContainerLambda122Lambda61(virtualFocusedKeyState)
        ?: quickAccessContainerLambda24(lastVirtualFocusedKeyState)
        ?: "jump-back"
    // A stale key (one no longer in the focus model) falls back to "jump-back", so every branch
    // below works on a key the model knows.
    val currentKeySanitized = currentKey
        .takeIf { key -> focusModel.nodes.containsKey(key) }
        ?: "jump-back"
    Log.d(
        "QuickAccessKeys",
        "onPreviewKeyEvent code=${event.nativeKeyEvent.keyCode} action=${event.nativeKeyEvent.action} useVirtualFocus=$useVirtualFocus surfaceHasFocus=${quickAccessContainerLambda34(surfaceHasFocusState)} displayId=${localView.display?.displayId ?: 0}",
    )
    // Virtual navigation still runs when the surface lacks real focus; the request only tries to
    // pull focus back, and any failure is discarded by runCatching.
    if (!quickAccessContainerLambda34(surfaceHasFocusState)) {
        runCatching { requester.requestFocus() }
    }
    return when {
        LauncherInputKeys.isActivateKey(keyCode) -> {
            // Activation fires once per press; held-key repeats are still consumed (true) so they
            // do not reach other handlers.
            if (event.nativeKeyEvent.repeatCount == 0) {
                quickAccessContainerLambda122ActivateVirtualKey(
                    jumpBackTarget = jumpBackTarget,
                    onActivateApp = onActivateApp,
                    onActivateRom = onActivateRom,
                    shortcuts = shortcuts,
                    virtualKey = currentKeySanitized,
                )
            }
            true
        }
        // The shortcut key is claimed only when the current key can show achievements; otherwise
        // it falls through to the later branches, where a direction key can still match.
        LauncherInputKeys.isRetroAchievementsShortcutKeyCode(keyCode) && quickAccessContainerLambda122CanShowRetroAchievementsForKey(
            jumpBackTarget = jumpBackTarget,
            shortcuts = shortcuts,
            retroAchievementStatus = retroAchievementStatus,
            retroAchievementStatuses = retroAchievementStatuses,
            virtualKey = currentKeySanitized,
        ) -> {
            if (event.nativeKeyEvent.repeatCount == 0) {
                onRetroAchievementsShortcut()
            }
            true
        }
        // The game-info check comes first; if neither it nor app info applies, false lets the
        // select key propagate.
        LauncherInputKeys.isSelectKey(keyCode) -> {
            val romShortcut = quickAccessContainerLambda122CanShowGameInfoForKey(
                jumpBackTarget = jumpBackTarget,
                shortcuts = shortcuts,
                virtualKey = currentKeySanitized,
            )
            if (romShortcut != null) {
                if (event.nativeKeyEvent.repeatCount == 0) {
                    onGameInfo(
                        romShortcut,
                        tabNames[romShortcut.tabId],
                    )
                }
                true
            } else {
                val appShortcut = quickAccessContainerLambda122CanShowAppGameInfoForKey(
                    jumpBackTarget = jumpBackTarget,
                    shortcuts = shortcuts,
                    virtualKey = currentKeySanitized,
                )
                if (appShortcut != null) {
                    if (event.nativeKeyEvent.repeatCount == 0) {
                        onAppGameInfo(appShortcut)
                    }
                    true
                } else {
                    false
                }
            }
        }
        // Keys with no grid direction that matched none of the above are not consumed.
        resolvedDirection == null -> false
        else -> {
            val targetKey = if (singleRow) {
                // The single-row order is "jump-back" followed by each slot that holds a shortcut;
                // empty slots are skipped, so list positions differ from slot positions.
                val visibleKeys = buildList {
                    add("jump-back")
                    shortcutSlots.forEach { slot ->
                        slot.shortcut?.key?.let(::add)
                    }
                }
                val currentIndex = visibleKeys.indexOfFirst { logicalKey ->
                    logicalKey == currentKeySanitized
                }.let { index -> if (index < 0) 0 else index }
                val delta = when (resolvedDirection) {
                    GridNavDirection.Left -> -1
                    GridNavDirection.Right -> 1
                    else -> 0
                }
                // In a single row, up and down are consumed without moving.
                if (delta == 0) return true
                // Clamping stops at the ends instead of wrapping, e.g. Left from index 0 stays at
                // 0, which then counts as no move.
                visibleKeys.getOrNull(
                    (currentIndex + delta).coerceIn(0, visibleKeys.lastIndex),
                )
            } else {
                resolveGridTargetKey(
                    direction = resolvedDirection,
                    currentKey = currentKeySanitized,
                    focusModel = focusModel,
                    scrollAxis = scrollAxis,
                )
            }
            // No target, or the same key (an edge was reached), still consumes the key so focus
            // does not escape the surface.
            if (targetKey.isNullOrBlank() || targetKey == currentKeySanitized) {
                true
            } else {
                // targetIndex is a lazy-layout item index, not a slot index; in single-row mode it
                // is mapped through the slot layout, because jump-back, secondary shortcuts and
                // spacer cells come before the slots.
                val targetIndex = when {
                    singleRow && targetKey != "jump-back" -> {
                        val shortcutIndex = shortcutSlots.indexOfFirst { slot -> slot.shortcut?.key == targetKey }
                        if (shortcutIndex < 0) {
                            0
                        } else {
                            quickAccessContainerLambda122SlotItemIndex(
                                horizontal = singleRow,
                                hasHorizontalJumpBackShortcut = hasHorizontalJumpBackShortcut,
                                horizontalSecondaryShortcutCount = horizontalSecondaryShortcutCount,
                                jumpBackFocusCount = jumpBackFocusCount,
                                horizontalSpacerCellCount = horizontalSpacerCellCount,
                                slotIndex = shortcutIndex,
                            )
                        }
                    }
                    // In single-row mode "jump-back" sits at item 0.
                    singleRow -> 0
                    else -> focusModel.nodes[targetKey]?.itemIndex ?: return true
                }
                Log.d(
                    "QuickAccessKeys",
                    "applyVirtualFocus dir=$resolvedDirection from=$currentKeySanitized to=$targetKey targetIndex=$targetIndex singleRow=$singleRow horizontal=$horizontal surfaceHasFocus=${quickAccessContainerLambda34(surfaceHasFocusState)}",
                )
                // Focus state is updated before the scroll starts, so the highlight moves at once
                // even if the scroll is later cancelled.
                quickAccessContainerLambda122Lambda62(
                    virtualFocusedKeyState = virtualFocusedKeyState,
                    value = targetKey,
                )
                quickAccessContainerLambda122FocusVirtualKey(
                    jumpBackTarget = jumpBackTarget,
                    onAppVirtualFocusChanged = onVirtualFocusChanged,
                    onRomVirtualFocusChanged = onVirtualFocusRomChanged,
                    shortcuts = shortcuts,
                    lastVirtualFocusedKeyState = lastVirtualFocusedKeyState,
                    virtualKey = targetKey,
                )
                // Read outside the coroutine so the plan sees the repeat count of this event,
                // letting held keys be scrolled differently from single presses.
                val repeatCount = event.nativeKeyEvent.repeatCount
                // Only one scroll runs at a time; a new key press cancels the scroll still in
                // progress.
                quickAccessContainerLambda40(scrollJobState)?.cancel()
                val job = scope.launch {
                    if (singleRow) {
                        val itemCount = gridState.layoutInfo.totalItemsCount
                        // An empty layout has no valid index to coerce into, because coerceIn(0,
                        // -1) would throw.
                        if (itemCount <= 0) return@launch
                        computeListNavScrollPlan(
                            state = gridState,
                            tag = "QuickAccess",
                            currentItemIndex = if (currentKeySanitized == "jump-back") {
                                0
                            } else {
                                // The current item index uses the same slot-to-item mapping as the
                                // target, so both ends of the scroll plan share one index space.
                                shortcutSlots.indexOfFirst { slot -> slot.shortcut?.key == currentKeySanitized }
                                    .takeIf { slotIndex -> slotIndex >= 0 }
                                    ?.let { slotIndex ->
                                        quickAccessContainerLambda122SlotItemIndex(
                                            horizontal = singleRow,
                                            hasHorizontalJumpBackShortcut = hasHorizontalJumpBackShortcut,
                                            horizontalSecondaryShortcutCount = horizontalSecondaryShortcutCount,
                                            jumpBackFocusCount = jumpBackFocusCount,
                                            horizontalSpacerCellCount = horizontalSpacerCellCount,
                                            slotIndex = slotIndex,
                                        )
                                    }
                                    ?: 0
                            },
                            targetItemIndex = targetIndex.coerceIn(0, itemCount - 1),
                            direction = resolvedDirection,
                            repeatCount = repeatCount,
                        ).let { plan -> executeHomeNavScrollPlan(plan, gridState) }
                    } else {
                        val itemCount = horizontalState.layoutInfo.totalItemsCount
                        if (itemCount <= 0) return@launch
                        computeGridNavScrollPlan(
                            state = horizontalState,
                            tag = "QuickAccess",
                            currentItemIndex = if (currentKeySanitized == "jump-back") {
                                0
                            } else {
                                // In grid mode, node item indexes are used directly; a missing
                                // node falls back to item 0.
                                focusModel.nodes[currentKeySanitized]?.itemIndex ?: 0
                            },
                            targetItemIndex = targetIndex.coerceIn(0, itemCount - 1),
                            direction = resolvedDirection,
                            scrollAxis = scrollAxis,
                            repeatCount = repeatCount,
                        ).let { plan -> executeHomeNavScrollPlan(plan, horizontalState) }
                    }
                }
                // The job is stored so the next key press can cancel it.
                quickAccessContainerLambda41(scrollJobState, job)
                true
            }
        }
    }
}
