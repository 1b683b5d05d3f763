/*
 * Renders and drives a quick access strip of shortcut cards for installed apps and ROMs, with a
 * fixed "jump-back" tile at the front, and handles the controller and keyboard input that moves
 * focus, activates shortcuts, removes them in edit mode and reorders them. Shortcut items are
 * sorted by a saved key list and then laid into a SnapshotStateList of slots. That list is sized
 * to fill whole rows or columns, and moves swap slot contents while the key order is persisted
 * only after a dirty flag is set. Key handlers resolve a current focus key, choose a target key by
 * direction, update shared focus state, notify callbacks and launch a scroll job, cancelling the
 * previous job first. "jump-back" is the fallback key whenever a key cannot be resolved.
 * QuickAccessShortcutCard draws one tile, scales and wiggles it, and reports its scaled bounds as
 * focus comes and goes.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessShortcutItem
import com.calnovik.launcher.ui.home.QuickAccessAppShortcut
import com.calnovik.launcher.ui.home.QuickAccessRomShortcut
import com.calnovik.launcher.ui.home.QuickAccessSlotState
import android.util.Log
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.SportsEsports
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusItem
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.GridScrollAxis
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.RetroAchievementIndicator
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.launcher.ui.home.RomArtworkPresentation
import com.calnovik.launcher.ui.home.computeGridNavScrollPlan
import com.calnovik.launcher.ui.home.computeListNavScrollPlan
import com.calnovik.launcher.ui.home.executeHomeNavScrollPlan
import com.calnovik.launcher.ui.home.homeCardEffect
import com.calnovik.launcher.ui.home.rememberRomArtworkPainter
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.resolveGridTargetKey
import com.calnovik.launcher.ui.home.resolveRomArtworkPresentation
import com.calnovik.launcher.ui.home.toAlignment
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import com.calnovik.settings.GridViewportConfig
import com.calnovik.settings.RomArtworkAlignment
import dev.chrisbanes.haze.HazeState
import kotlin.comparisons.minOf
import kotlin.ranges.coerceIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Internal rather than private, so other files in this module can refer to this focus key.
 */
internal const val ADD_CATEGORY_FOCUS_KEY = "add-category"
/**
 * Holds the same text as the "jump-back" literal that the functions below use as the key of the
 * fixed leading tile.
 */
private const val JUMP_BACK_KEY = "jump-back"
private const val QUICK_ACCESS_ASSET_LOG_TAG = "QuickAccessAssets"

/**
 * Each read/write pair from here on only returns or assigns the state's value, with no checks or
 * side effects.
 */
private fun readFocusRequester(state: MutableState<FocusRequester>) = state.value
private fun writeFocusRequester(state: MutableState<FocusRequester>, requester: FocusRequester) {
    state.value = requester
}

private fun readKey(state: MutableState<String?>) = state.value
private fun writeKey(state: MutableState<String?>, key: String?) {
    state.value = key
}

private fun readFocusedKey(state: MutableState<String?>) = state.value
private fun writeFocusedKey(state: MutableState<String?>, key: String?) {
    state.value = key
}

private fun readKeyList(state: MutableState<List<String>>) = state.value
private fun writeKeyList(state: MutableState<List<String>>, value: List<String>) {
    state.value = value
}

private fun readBoolean(state: MutableState<Boolean>) = state.value
private fun writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag(state: MutableState<Boolean>) = state.value
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readJob(state: MutableState<Job?>) = state.value
private fun writeJob(state: MutableState<Job?>, value: Job?) {
    state.value = value
}

/**
 * Returns the items reordered by appliedOrder. Keys named in the order come first, in that order,
 * and keys with no matching item or repeated keys are skipped. Every remaining item then follows
 * in its original order. Example: items [a, b, c] with order [c, x, a, c] gives [c, a, b]. No item
 * is dropped, so the result always has one entry per distinct key in items.
 */
private fun applyShortcutOrder(
    items: List<QuickAccessShortcutItem>,
    appliedOrder: List<String>,
): List<QuickAccessShortcutItem> {
    // An empty order returns the input list itself rather than a copy.
    if (appliedOrder.isEmpty()) return items

    // If two items share a key, associateBy keeps the last one, so that is the item placed by the
    // order pass.
    val itemByKey = items.associateBy { it.key }
    val resolved = ArrayList<QuickAccessShortcutItem>(items.size)
    // Tracks which keys have been emitted, so each key appears at most once across both passes.
    val seen = LinkedHashSet<String>(items.size)

    // First pass: follow the saved order. `return@forEach` skips keys that no longer match any
    // item, such as removed shortcuts.
    appliedOrder.forEach { key ->
        val item = itemByKey[key] ?: return@forEach
        if (seen.add(key)) {
            resolved += item
        }
    }

    // Second pass: append items the order did not mention, such as newly added shortcuts, in their
    // incoming order. If a key appears twice in items, only the first copy is added.
    items.forEach { item ->
        if (seen.add(item.key)) {
            resolved += item
        }
    }

    return resolved
}

private fun readSlotCounter(state: MutableIntState): Int = state.intValue

private fun writeSlotCounter(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun readVirtualKey(state: MutableState<String?>) = state.value

private fun writeVirtualKey(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readFocusCursor(state: MutableState<FocusCursorInfo?>) = state.value

private fun readOffset(state: MutableState<Offset>) = state.value

private fun writeOffset(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

private fun readIntSize(state: MutableState<IntSize>) = state.value

private fun writeIntSize(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun readPendingKey(state: MutableState<String?>) = state.value

private fun readDirty(state: MutableState<Boolean>) = state.value

private fun writeDirty(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Moves focus to a shortcut and then fires its click callback. The shortcut key is recorded as the
 * last selected key and as the navigation's planned focus key, and the target requester is stored
 * as the pending focus. In the tablet layout the shortcut is marked only through
 * virtualFocusedKey, and real focus goes to jumpBackRequester. In every other layout, real focus
 * goes to the shortcut's own requester.
 */
private fun focusShortcutForContext(
    navigation: GridFocusNavigationState,
    isTabletLayout: Boolean,
    boxScope: BoxScope,
    onAppClick: (InstalledApp) -> Unit,
    onRomClick: (RomItem) -> Unit,
    lastSelectedKey: MutableState<String?>,
    pendingFocus: MutableState<FocusRequester>,
    virtualFocusedKey: MutableState<String?>,
    jumpBackRequester: FocusRequester,
    shortcut: QuickAccessShortcutItem,
    targetRequester: FocusRequester,
) {
    // Cancelling and clearing the active job first stops an earlier navigation scroll from running
    // on after focus has moved here.
    navigation.activeJob?.cancel()
    navigation.activeJob = null
    // The state writes happen before the focus request and the click callback, so anything
    // reacting to focus or to the click already sees the new key.
    writeKey(lastSelectedKey, shortcut.key)
    writeFocusRequester(pendingFocus, targetRequester)
    navigation.plannedFocusKey = shortcut.key

    // requestFocus is wrapped in runCatching because Compose throws when a FocusRequester is not
    // attached to a focus node yet. A failed request is ignored, and the click callback still
    // runs.
    if (isTabletLayout) {
        writeVirtualKey(virtualFocusedKey, shortcut.key)
        runCatching { jumpBackRequester.requestFocus() }
    } else {
        runCatching { targetRequester.requestFocus() }
    }

    // An app shortcut dispatches its InstalledApp to onAppClick, and a ROM shortcut dispatches its
    // RomItem to onRomClick.
    when (shortcut) {
        is QuickAccessAppShortcut -> onAppClick(shortcut.app)
        is QuickAccessRomShortcut -> onRomClick(shortcut.rom)
    }
}

/**
 * Swaps the shortcuts held by the two slots whose shortcut keys match. The slots stay in place
 * with their own ids, and only their contents are exchanged. The key order state is then rebuilt
 * from the slots. Example: slots [a, b, empty, c] swapping a and c become [c, b, empty, a], and
 * the order becomes [c, b, a]. Returns true only when a swap happened.
 */
private fun swapShortcutsByKey(
    slots: SnapshotStateList<QuickAccessSlotState>,
    keyOrderState: MutableState<List<String>>,
    firstKey: String?,
    secondKey: String?,
): Boolean {
    // Equal keys are a no-op, including the case where both are null.
    if (firstKey == secondKey) return false

    val fromIndex = slots.indexOfFirst { it.shortcut?.key == firstKey }
    val toIndex = slots.indexOfFirst { it.shortcut?.key == secondKey }
    if (fromIndex < 0 || toIndex < 0) return false

    // A null key can match an empty slot in indexOfFirst. This check then returns false before
    // anything is changed.
    val fromShortcut = slots[fromIndex].shortcut ?: return false
    val toShortcut = slots[toIndex].shortcut ?: return false

    // Both shortcuts are read before either slot is reassigned, so the second assignment does not
    // see the first one's result.
    slots[fromIndex].assignShortcut(toShortcut)
    slots[toIndex].assignShortcut(fromShortcut)

    // Empty slots are left out, so the stored order lists only real shortcut keys in display
    // order.
    writeKeyList(keyOrderState, slots.mapNotNull { it.shortcut?.key })
    return true
}

/**
 * Sends the current slot key order to onPersistOrder only when a reorder has marked it dirty, then
 * clears the flag. Repeated calls with no swap in between persist nothing. The flag is cleared
 * after the callback, so if the callback throws, the order stays dirty.
 */
private fun persistOrderIfDirty(
    onPersistOrder: (List<String>) -> Unit,
    slots: SnapshotStateList<QuickAccessSlotState>,
    orderDirty: MutableState<Boolean>,
) {
    if (!readDirty(orderDirty)) return
    onPersistOrder(slots.mapNotNull { it.shortcut?.key })
    writeDirty(orderDirty, false)
}

/**
 * Resizes slots to a layout-dependent target and then refills them with orderedItems in order. The
 * phone layout gets exactly one slot per item. The tablet layout pads to whole rows of `columns`
 * and the other layouts to whole columns of `rows`, minus the leading tiles. Example, tablet: 5
 * items, 1 leading tile, 4 columns and 2 rows give rowCount (5+1+3)/4 = 2, so 2*4-1 = 7 slots.
 * Example, other: 5 items, 1 leading tile, 2 rows and minColumns 3 give 3 columns, so 3*2-1 = 5
 * slots.
 */
private fun ensureSlotsFor(
    isPhoneLayout: Boolean,
    isTabletLayout: Boolean,
    leadingTileCount: Int,
    columns: Int,
    rows: Int,
    minColumns: Int,
    slots: SnapshotStateList<QuickAccessSlotState>,
    nextSlotId: MutableIntState,
    orderedItems: List<QuickAccessShortcutItem>,
) {
    // `columns` is a divisor in the tablet branch and `rows` is a divisor in the other branch, so
    // each must be positive for its branch.
    val targetSlots = when {
        isPhoneLayout -> orderedItems.size.coerceAtLeast(0)
        isTabletLayout -> {
            // Fill whole rows of `columns` tiles, leading tiles included.
            val rowCount = ((orderedItems.size + leadingTileCount + columns - 1) / columns)
                .coerceAtLeast(rows)
            (rowCount * columns - leadingTileCount).coerceAtLeast(0)
        }
        else -> {
            // Fill whole columns of `rows` tiles, leading tiles included.
            val columnCount = ((orderedItems.size + leadingTileCount + rows - 1) / rows)
                .coerceAtLeast(minColumns)
            (columnCount * rows - leadingTileCount).coerceAtLeast(0)
        }
    }

    // New slots start empty and take ids "slot-N" from a counter that only ever increases. Slots
    // that survive a resize keep their existing ids.
    while (slots.size < targetSlots) {
        val id = readSlotCounter(nextSlotId)
        writeSlotCounter(nextSlotId, id + 1)
        slots += QuickAccessSlotState(id = "slot-$id", initialShortcut = null)
    }
    // Surplus slots are removed from the end, so the slots at the front keep their ids.
    while (slots.size > targetSlots) {
        slots.removeAt(slots.lastIndex)
    }

    // Every slot is cleared first, so slots beyond the number of items end up empty and act as
    // padding tiles.
    slots.forEach { it.assignShortcut(null) }
    // Items fill slots by position. If items ever outnumber slots, the extra ones get new slots
    // appended, with fresh counter ids.
    orderedItems.forEachIndexed { index, shortcut ->
        if (index < slots.size) {
            slots[index].assignShortcut(shortcut)
        } else {
            val id = readSlotCounter(nextSlotId)
            writeSlotCounter(nextSlotId, id + 1)
            slots += QuickAccessSlotState(id = "slot-$id", initialShortcut = shortcut)
        }
    }
}

/**
 * Marks the key as focused in focusedKeyState and then reports the focused target. For
 * "jump-back", the target is the app or ROM of jumpBackTarget. For any other key, it is the
 * matching shortcut. When the jump-back target is null or the key matches no shortcut, only the
 * state write happens.
 */
private fun focusVirtualKey(
    jumpBackTarget: JumpBackTarget?,
    onAppClick: (InstalledApp) -> Unit,
    onRomClick: (RomItem) -> Unit,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    focusedKeyState: MutableState<String?>,
    key: String,
) {
    // The state is written before the callbacks, so it is already updated even when no callback
    // fires.
    writeKey(focusedKeyState, key)
    if (key == "jump-back") {
        when (jumpBackTarget) {
            is JumpBackTarget.App -> onAppClick(jumpBackTarget.app)
            is JumpBackTarget.Rom -> onRomClick(jumpBackTarget.rom)
            null -> Unit
        }
        return
    }

    when (val item = shortcutsByKey[key]) {
        is QuickAccessAppShortcut -> onAppClick(item.app)
        is QuickAccessRomShortcut -> onRomClick(item.rom)
        null -> Unit
    }
}

/**
 * Uses the same dispatch as focusVirtualKey but writes no state. The "jump-back" key launches
 * jumpBackTarget, other keys launch their shortcut, and an unknown key does nothing.
 */
private fun activateVirtualKey(
    jumpBackTarget: JumpBackTarget?,
    onAppClick: (InstalledApp) -> Unit,
    onRomClick: (RomItem) -> Unit,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    key: String,
) {
    if (key == "jump-back") {
        when (jumpBackTarget) {
            is JumpBackTarget.App -> onAppClick(jumpBackTarget.app)
            is JumpBackTarget.Rom -> onRomClick(jumpBackTarget.rom)
            null -> Unit
        }
        return
    }

    when (val item = shortcutsByKey[key]) {
        is QuickAccessAppShortcut -> onAppClick(item.app)
        is QuickAccessRomShortcut -> onRomClick(item.rom)
        null -> Unit
    }
}

/**
 * Decides whether the RetroAchievements action applies to a key. The key must resolve to a ROM,
 * from the jump-back target or from a ROM shortcut. Its URI scheme must not be "iisufolder" or
 * "iisutab". Its status must be Available or Loading. Anything else, including app shortcuts and
 * unknown keys, returns false.
 */
private fun canShowRetroAchievementsForKey(
    jumpBackTarget: JumpBackTarget?,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    jumpBackAchievementStatus: RetroAchievementStatus?,
    shortcutAchievementStatuses: Map<String, RetroAchievementStatus>,
    key: String,
): Boolean {
    // App shortcuts and app jump-back targets fail the `as?` casts and produce null, which ends
    // the check with false.
    val rom = when (key) {
        "jump-back" -> (jumpBackTarget as? JumpBackTarget.Rom)?.rom
        else -> (shortcutsByKey[key] as? QuickAccessRomShortcut)?.rom
    } ?: return false

    // The folder and tab schemes are excluded before the status lookup, so such entries never show
    // the action even if a status is recorded for them.
    val scheme = rom.romUri.scheme
    if (scheme == "iisufolder" || scheme == "iisutab") return false

    // For the jump-back tile, its own status wins, and the per-ROM map keyed by rom.id is only the
    // fallback. Example: a null jump-back status with the map entry Loading still returns true.
    val status = if (key == "jump-back") {
        jumpBackAchievementStatus ?: shortcutAchievementStatuses[rom.id]
    } else {
        shortcutAchievementStatuses[rom.id]
    }
    return status == RetroAchievementStatus.Available || status == RetroAchievementStatus.Loading
}

/**
 * Returns the ROM whose game info can be shown for the key. It returns null for app entries,
 * unknown keys and ROMs with the "iisufolder" or "iisutab" schemes.
 */
private fun canShowGameInfoForKey(
    jumpBackTarget: JumpBackTarget?,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    key: String,
): RomItem? {
    val rom = when (key) {
        "jump-back" -> (jumpBackTarget as? JumpBackTarget.Rom)?.rom
        else -> (shortcutsByKey[key] as? QuickAccessRomShortcut)?.rom
    } ?: return null

    val scheme = rom.romUri.scheme
    if (scheme == "iisufolder" || scheme == "iisutab") return null
    return rom
}

/**
 * The app counterpart of canShowGameInfoForKey. It returns the jump-back app or the app shortcut's
 * app, and null for ROM entries and unknown keys.
 */
private fun canShowAppGameInfoForKey(
    jumpBackTarget: JumpBackTarget?,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    key: String,
): InstalledApp? = when (key) {
    "jump-back" -> (jumpBackTarget as? JumpBackTarget.App)?.app
    else -> (shortcutsByKey[key] as? QuickAccessAppShortcut)?.app
}

/**
 * Picks the key that virtual focus starts from.
 */
private fun resolveInitialVirtualKey(
    preferredKey: String?,
    gridFocusModel: GridFocusModel,
    virtualFocusedKey: MutableState<String?>,
    lastSelectedKey: MutableState<String?>,
): String {
    // Takes the first non-null candidate only. A non-null but stale preferred key does not fall
    // through to the next candidate.
    val requested = preferredKey
        ?: readVirtualKey(virtualFocusedKey)
        ?: readKey(lastSelectedKey)
        ?: "jump-back"
    // If the chosen key is not a node of the grid focus model, "jump-back" is returned instead.
    // Example: preferred "x" is missing from the nodes and the virtual key "a" is valid, and the
    // result is still "jump-back".
    return if (requested in gridFocusModel.nodes) requested else "jump-back"
}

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
    // A candidate is accepted only if it is non-blank and present in focusModel.nodes. The
    // `return` inside `let` leaves the whole function, so the first accepted candidate wins and an
    // invalid one falls through to the next.
    quickAccessContainerLambda122Lambda64(resolvedCursorInfoState)?.id
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    // The planned key is the one set by earlier navigation or reorder steps before the cursor info
    // catches up.
    navigationState.plannedFocusKey
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    quickAccessContainerLambda24(lastVirtualFocusedKeyState)
        ?.takeIf { key -> key.isNotBlank() && focusModel.nodes.containsKey(key) }
        ?.let { key -> return key }

    // The final fallback's result is returned as is, without the non-blank and node checks applied
    // above.
    return quickAccessContainerLambda122ResolveInitialVirtualKey(
        initialVirtualFocusKey = initialVirtualFocusKey,
        focusModel = focusModel,
        virtualFocusedKeyState = virtualFocusedKeyState,
        lastVirtualFocusedKeyState = lastVirtualFocusedKeyState,
    )
}

/**
 * Handles a key press on the quick access surface while focus is virtual. Only KeyDown is
 * considered. The current key is resolved and real focus is pulled to the surface if it lacks it.
 * The branches are then tried in order: activate, RetroAchievements shortcut, select (game info),
 * and finally directional movement with a scroll job. The return value tells the caller whether
 * the event was consumed.
 */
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
    // Key-up and other event types return false and are left to other handlers.
    if (event.type != KeyEventType.KeyDown) return false
    val keyCode = event.nativeKeyEvent.keyCode
    val resolvedDirection = event.resolveGridDirection(isRtl)
    // The virtual key wins, then the last focused key, then "jump-back".
    val currentKey = quickAccessContainerLambda122Lambda61(virtualFocusedKeyState)
        ?: quickAccessContainerLambda24(lastVirtualFocusedKeyState)
        ?: "jump-back"
    // A key that is not in the focus model is replaced by "jump-back" before any action or lookup
    // uses it.
    val currentKeySanitized = currentKey
        .takeIf { key -> focusModel.nodes.containsKey(key) }
        ?: "jump-back"
    Log.d(
        "QuickAccessKeys",
        "onPreviewKeyEvent code=${event.nativeKeyEvent.keyCode} action=${event.nativeKeyEvent.action} useVirtualFocus=$useVirtualFocus surfaceHasFocus=${quickAccessContainerLambda34(surfaceHasFocusState)} displayId=${localView.display?.displayId ?: 0}",
    )
    // Real focus is requested on the surface so that later key events keep arriving here. A failed
    // request is swallowed by runCatching.
    if (!quickAccessContainerLambda34(surfaceHasFocusState)) {
        runCatching { requester.requestFocus() }
    }
    // The branch order decides precedence. A key code that counts both as activate and as another
    // action always activates.
    return when {
        LauncherInputKeys.isActivateKey(keyCode) -> {
            // Auto-repeats are consumed but ignored, so holding the button launches only once.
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
        // This branch is taken only when the key code matches and the current key permits the
        // action. Otherwise evaluation moves on to the select and direction checks.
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
        // A ROM's game info is tried first, then an app's. When neither applies, the select key is
        // not consumed. The tab name lookup by the ROM's tabId may be null.
        LauncherInputKeys.isSelectKey(keyCode) -> {
            val romShortcut = quickAccessContainerLambda122CanShowGameInfoForKey(
                jumpBackTarget = jumpBackTarget,
                shortcuts = shortcuts,
                virtualKey = currentKeySanitized,
            )
            // The ROM branch consumes repeats too but calls onGameInfo only on the first press.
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
        // Keys that map to no grid direction are not consumed.
        resolvedDirection == null -> false
        else -> {
            // In a single row, navigation walks a flat list of "jump-back" followed by each
            // non-empty slot key, in slot order. Left moves by -1 and Right by +1, and the index
            // is clamped at both ends. Example: list [jump-back, a, b] at b, pressing Right clamps
            // to index 2, which is b again, so the press is consumed with no change.
            val targetKey = if (singleRow) {
                val visibleKeys = buildList {
                    add("jump-back")
                    shortcutSlots.forEach { slot ->
                        slot.shortcut?.key?.let(::add)
                    }
                }
                // A current key that is missing from the list is treated as index 0, the jump-back
                // tile.
                val currentIndex = visibleKeys.indexOfFirst { logicalKey ->
                    logicalKey == currentKeySanitized
                }.let { index -> if (index < 0) 0 else index }
                val delta = when (resolvedDirection) {
                    GridNavDirection.Left -> -1
                    GridNavDirection.Right -> 1
                    else -> 0
                }
                // Up and Down in a single row are consumed without moving, so they do not leave
                // the strip through this handler.
                if (delta == 0) return true
                visibleKeys.getOrNull(
                    (currentIndex + delta).coerceIn(0, visibleKeys.lastIndex),
                )
            } else {
                // In the multi-row grid, the neighbour is resolved from the focus model and the
                // scroll axis.
                resolveGridTargetKey(
                    direction = resolvedDirection,
                    currentKey = currentKeySanitized,
                    focusModel = focusModel,
                    scrollAxis = scrollAxis,
                )
            }
            // No target, or a target equal to the current key, consumes the press and changes
            // nothing.
            if (targetKey.isNullOrBlank() || targetKey == currentKeySanitized) {
                true
            } else {
                // The lazy item index to scroll to. A single-row shortcut is mapped from its slot
                // position, and the single-row jump-back tile is item 0. In the grid, the node's
                // itemIndex is used, and a target with no node ends the handler (consumed) before
                // any state changes.
                val targetIndex = when {
                    singleRow && targetKey != "jump-back" -> {
                        val shortcutIndex = shortcutSlots.indexOfFirst { slot -> slot.shortcut?.key == targetKey }
                        // A target key that is not found among the slots scrolls toward item 0.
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
                    // Here the target can only be "jump-back", which sits at item 0.
                    singleRow -> 0
                    else -> focusModel.nodes[targetKey]?.itemIndex ?: return true
                }
                Log.d(
                    "QuickAccessKeys",
                    "applyVirtualFocus dir=$resolvedDirection from=$currentKeySanitized to=$targetKey targetIndex=$targetIndex singleRow=$singleRow horizontal=$horizontal surfaceHasFocus=${quickAccessContainerLambda34(surfaceHasFocusState)}",
                )
                // Virtual focus is updated before the callbacks run, so listeners already see the
                // new key.
                quickAccessContainerLambda122Lambda62(
                    virtualFocusedKeyState = virtualFocusedKeyState,
                    value = targetKey,
                )
                // This records the last focused key and tells the host which app or ROM now has
                // virtual focus.
                quickAccessContainerLambda122FocusVirtualKey(
                    jumpBackTarget = jumpBackTarget,
                    onAppVirtualFocusChanged = onVirtualFocusChanged,
                    onRomVirtualFocusChanged = onVirtualFocusRomChanged,
                    shortcuts = shortcuts,
                    lastVirtualFocusedKeyState = lastVirtualFocusedKeyState,
                    virtualKey = targetKey,
                )
                // The repeat count is captured now, because the scroll plan uses it to tell held
                // keys from single presses.
                val repeatCount = event.nativeKeyEvent.repeatCount
                // The previous scroll job is cancelled so fast presses do not run overlapping
                // scrolls.
                quickAccessContainerLambda40(scrollJobState)?.cancel()
                // The job reads the item count when it runs, does nothing on an empty list, and
                // clamps the target into 0 until count-1. Example: target 12 with 10 items scrolls
                // to 9. The current index uses the same mapping as the target: 0 for jump-back,
                // and otherwise the slot or node index, defaulting to 0.
                val job = scope.launch {
                    if (singleRow) {
                        val itemCount = gridState.layoutInfo.totalItemsCount
                        // The `return@launch` leaves only the coroutine. The handler has already
                        // returned true.
                        if (itemCount <= 0) return@launch
                        computeListNavScrollPlan(
                            state = gridState,
                            tag = "QuickAccess",
                            currentItemIndex = if (currentKeySanitized == "jump-back") {
                                0
                            } else {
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
                                focusModel.nodes[currentKeySanitized]?.itemIndex ?: 0
                            },
                            targetItemIndex = targetIndex.coerceIn(0, itemCount - 1),
                            direction = resolvedDirection,
                            scrollAxis = scrollAxis,
                            repeatCount = repeatCount,
                        ).let { plan -> executeHomeNavScrollPlan(plan, horizontalState) }
                    }
                }
                // The job is stored so the next press can cancel it.
                quickAccessContainerLambda41(scrollJobState, job)
                true
            }
        }
    }
}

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
    // If the key is in no slot, focus falls back to "jump-back". A null removedKey matches the
    // first empty slot, if there is one, and the neighbours are searched from there.
    val removedIndex = list.indexOfFirst { it.shortcut?.key == removedKey }
    if (removedIndex < 0) return "jump-back"

    // The visible set comes from whichever lazy state matches the layout, as it stands at the
    // moment of the call.
    val visibleIndices = if (isSingleRowGrid) {
        listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
    } else {
        gridState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
    }

    // Scans toward the start and skips empty slots. It returns null when no earlier shortcut
    // exists.
    fun findPrevious(index: Int): String? {
        for (i in index - 1 downTo 0) {
            list[i].shortcut?.key?.let { return it }
        }
        return null
    }

    // The same scan toward the end of the list.
    fun findNext(index: Int): String? {
        for (i in index + 1 until list.size) {
            list[i].shortcut?.key?.let { return it }
        }
        return null
    }

    // A neighbour counts only if its slot maps to a lazy item index that is currently visible. A
    // null or unknown key is never visible.
    fun isKeyVisible(key: String?): Boolean {
        if (key == null) return false
        val idx = list.indexOfFirst { it.shortcut?.key == key }
        if (idx < 0) return false
        // The slot position is converted to an item index because the lazy layout has extra items
        // (the jump-back tile and spacers) that are not slots.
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

    // The previous neighbour is preferred over the next. Example: slots [a, removed, c] with a
    // scrolled off and c visible picks c. When neither is visible, the result is "jump-back".
    val prev = findPrevious(removedIndex)
    if (isKeyVisible(prev)) return prev
    val next = findNext(removedIndex)
    if (isKeyVisible(next)) return next
    return "jump-back"
}

/**
 * Controller reordering. Pressing face A grabs the focused shortcut and releasing it drops the
 * shortcut, persisting the order only if a swap happened. While a shortcut is grabbed, each
 * direction press swaps it with its neighbour, keeps focus on it and scrolls after it. The event
 * arrives as an android.view.KeyEvent and is wrapped in a Compose KeyEvent to read its type.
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
    // When reordering is disabled, every key is left unconsumed for other handlers.
    if (!isEnabled) return false

    // Face A is always consumed on key-down and key-up while enabled, whether or not anything is
    // grabbed.
    if (LauncherInputKeys.isFaceAKey(event.keyCode)) {
        when (KeyEvent(event).type) {
            KeyEventType.KeyDown -> {
                // Auto-repeats of the held button must not start a new grab.
                if (event.repeatCount != 0) return true
                // A second press while a key is already grabbed is ignored.
                if (currentReorderKey(reorderKeyState) != null) return true
                // The current key is resolved as for navigation. If none resolves, the press is
                // consumed with no grab.
                val currentKey = resolveCurrentKeyForNavigation(
                    model = model,
                    navigationState = navigationState,
                    cursorState = cursorState,
                    focusKeyState = focusKeyState,
                    fallbackKey = fallbackKey,
                    navigationKeyState = navigationKeyState,
                ) ?: return true
                // The jump-back tile cannot be grabbed, and neither can keys outside visibleKeys.
                if (currentKey == "jump-back") return true
                if (currentKey !in visibleKeys) return true
                setReorderKey(reorderKeyState, currentKey)
                setFocusKey(focusKeyState, currentKey)
                navigationState.setPlannedFocusKey(currentKey)
                // When virtual focus is synced, the navigation key follows the grab and the host
                // is told which item is focused.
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
            // Release ends the grab. Persisting only when dirty means a press without moves writes
            // nothing.
            KeyEventType.KeyUp -> {
                val grabbedKey = currentReorderKey(reorderKeyState)
                if (grabbedKey != null) {
                    setReorderKey(reorderKeyState, null)
                    persistOrderIfDirty(onOrderChanged, list, dirtyState)
                }
                return true
            }
            else -> return false
        }
    }

    // Without an active grab, non-A keys are left to normal navigation. With a grab, only key-down
    // presses that map to a direction are handled.
    val grabbedKey = currentReorderKey(reorderKeyState) ?: return false
    if (KeyEvent(event).type != KeyEventType.KeyDown) return false
    val direction = resolveGridDirection(KeyEvent(event), isRtl) ?: return false

    // In a single row, the scan steps one slot at a time in the pressed direction, skipping empty
    // slots and blank keys, until it reaches a shortcut or runs off the end (null). Example: [a,
    // empty, c] with a grabbed and Right pressed gives c. Up and Down are consumed without moving.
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
    // Missing, same-key and jump-back targets are consumed with no swap, so the jump-back tile
    // keeps its leading position.
    if (candidateKey.isNullOrBlank() || candidateKey == grabbedKey) return true
    if (candidateKey == "jump-back") return true

    // The scroll target index is computed from the candidate's position before the swap. That is
    // the slot the grabbed shortcut moves into.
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
    // If the swap fails, the press is still consumed and nothing else changes.
    val moved = swapShortcutsByKey(list, orderState, grabbedKey, candidateKey)
    if (!moved) return true

    // The order is marked dirty so the release persists it. Focus stays on the grabbed key, which
    // now sits in the candidate's former slot.
    setReorderDirty(dirtyState, true)
    setFocusKey(focusKeyState, grabbedKey)
    navigationState.setPlannedFocusKey(grabbedKey)
    if (syncVirtualFocus) {
        setNavigationKey(navigationKeyState, grabbedKey)
    }
    // The repeat count is captured before launching, for the scroll plan's handling of held keys.
    val repeatCount = event.repeatCount

    // Cancel any pending reorder scroll before starting a new one.
    pendingScrollJob(scrollJobState)?.cancel()
    // The grabbed index is looked up inside the job, after the swap, so in a single row it points
    // at the grabbed shortcut's new slot. The item count is read when the job runs and the target
    // is clamped into range. An empty list skips the scroll.
    setPendingScrollJob(scrollJobState, scope.launch {
        if (isSingleRowGrid) {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            if (totalItemsCount <= 0) return@launch
            val targetItem = targetIndex.coerceIn(0, totalItemsCount - 1)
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

/**
 * The single interaction source feeds focusable, the press state and the clicks. Key events go to
 * the host grid first. Outside edit mode, a click launches, a long press opens settings, and the
 * RetroAchievements and select keys open their views. In edit mode, clicks do nothing and the face
 * X key or the close button removes the shortcut.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
/** Renders one quick access shortcut card. */
private fun QuickAccessShortcutCard(
    item: QuickAccessShortcutItem,
    isEditing: Boolean,
    isVirtuallyFocused: Boolean = false,
    cellAspectRatio: Float = 1f,
    isGrabbed: Boolean = false,
    retroAchievementStatus: RetroAchievementStatus? = null,
    retroAchievementGameId: Long? = null,
    masteredGameIds: Set<Long> = emptySet(),
    tabIconPainter: Painter? = null,
    assetLogSource: String = "Home",
    isWideLayout: Boolean = false,
    romRenderOptions: (RomItem) -> RomRenderOptions = { item -> defaultRomRenderOptions(item) },
    trophyIconOptions: (RomItem) -> TrophyIconOptions = { item -> defaultTrophyIconOptions(item) },
    onLaunch: () -> Unit,
    onOpenSettings: () -> Unit,
    onRemove: () -> Unit,
    onFocus: () -> Unit,
    onFocusBounds: (Boolean, Rect) -> Unit,
    onShowRetroAchievements: (() -> Unit)? = null,
    onShowDetails: (() -> Unit)? = null,
    onGridNavigation: ((KeyEvent) -> Boolean)? = null,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    // Focus and press are both read from this one source, so they describe the same node.
    val focusInteractionSource = remember { MutableInteractionSource() }
    val isFocused by focusInteractionSource.collectIsFocusedAsState()
    val hasVisualFocus = isFocused || isVirtuallyFocused
    val isPressed by focusInteractionSource.collectIsPressedAsState()
    // The scale is chosen by priority: grabbed gives 1.16, then pressed 0.97, then focused (real
    // or virtual) 1.03, otherwise 1.0. Example: pressed while focused gives 0.97.
    val targetScale =
        when {
            isGrabbed -> 1.16f
            isPressed -> 0.97f
            hasVisualFocus -> 1.03f
            else -> 1.0f
        }
    // The scale animates toward the target, while the reported bounds use the target value
    // directly.
    val scale by animateFloatAsState(targetValue = targetScale, label = "quickAccessScale")
    val wiggleDegrees = rememberEditModeWiggleRotationDegrees(isEditing)
    // Stagger signs using a stable value derived from the shortcut key.
    val wiggleSign = remember(item.key) { if ((item.key.hashCode() % 2) == 0) 1f else -1f }
    // Kotlin's % keeps the sign, so both positive and negative odd hashes give -1f and only even
    // hashes give 1f. Rotation is zero outside edit mode and while the card is grabbed.
    val wiggleRotationZ =
        if (!isEditing || isGrabbed) {
            0f
        } else {
            wiggleSign * wiggleDegrees
        }
    // These are the last root-space bounds from layout. They are null until the first layout pass,
    // and nothing is reported before that.
    var focusBounds by remember { mutableStateOf<Rect?>(null) }
    // Whether visual focus was last reported to the host, so a focus loss is reported only once.
    var lastReportedFocus by remember(item.key) { mutableStateOf(false) }
    val swapAbXy = LocalSwapAbXy.current
    // onFocus fires only for real focus, not virtual focus. Keying on item as well makes it fire
    // again when a focused card gets a different item.
    LaunchedEffect(isFocused, item) {
        if (isFocused) onFocus()
    }
    // Reported bounds follow the target scale rather than the animated one.
    val scaledFocusBounds =
        remember(focusBounds, targetScale) { focusBounds?.let { scaleBoundsAboutCenter(it, targetScale) } }
    // While the card has visual focus, every change of bounds or scale reports true. After focus
    // is lost, false is reported once. With no bounds yet, nothing is reported.
    LaunchedEffect(hasVisualFocus, scaledFocusBounds) {
        val bounds = scaledFocusBounds ?: return@LaunchedEffect
        if (hasVisualFocus) {
            onFocusBounds(true, bounds)
            lastReportedFocus = true
        } else if (lastReportedFocus) {
            onFocusBounds(false, bounds)
            lastReportedFocus = false
        }
    }
    // The outer box fixes the cell's aspect ratio and measures unscaled bounds. The visual scale
    // is applied inside it through graphicsLayer, which is why the bounds are scaled here by hand.
    Box(
        modifier =
            modifier
                .aspectRatio(cellAspectRatio)
                .onGloballyPositioned { coordinates -> focusBounds = coordinates.boundsInRoot() },
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        rotationZ = wiggleRotationZ
                    }.then(
                        if (focusRequester != null) {
                            // The caller's requester is attached only when one is given, before
                            // focusable, so it targets this card's focus node.
                            Modifier.focusRequester(focusRequester)
                        } else {
                            Modifier
                        },
                    ).focusable(interactionSource = focusInteractionSource)
                    .combinedClickable(
                        interactionSource = focusInteractionSource,
                        indication = null,
                        onLongClick = if (isEditing) null else ({ onOpenSettings() }),
                        onClick = { if (!isEditing) onLaunch() },
                    ).onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Let the host grid handle the key first.
                        val handledByHost = onGridNavigation?.invoke(event) == true
                        // Keys the host consumes, such as directions, never reach the card's own
                        // actions.
                        if (handledByHost) return@onPreviewKeyEvent true
                        val keyCode = event.nativeKeyEvent.keyCode
                        // Outside edit mode, the RetroAchievements key needs a ROM shortcut and a
                        // callback, and select needs a details callback. Both fire once per press
                        // and consume repeats.
                        if (!isEditing) {
                            // The RetroAchievements check comes before select, so it wins when a
                            // key code matches both.
                            val isRaShortcut =
                                item is QuickAccessRomShortcut &&
                                    onShowRetroAchievements != null &&
                                    LauncherInputKeys.isRetroAchievementsShortcutKeyCode(keyCode)
                            if (isRaShortcut) {
                                if (event.nativeKeyEvent.repeatCount == 0) {
                                    onShowRetroAchievements?.invoke()
                                }
                                return@onPreviewKeyEvent true
                            } else if (onShowDetails != null && LauncherInputKeys.isSelectKey(keyCode)) {
                                if (event.nativeKeyEvent.repeatCount == 0) {
                                    onShowDetails?.invoke()
                                }
                                return@onPreviewKeyEvent true
                            }
                            false
                        } else {
                            // In edit mode, only face X is handled. It removes the card once per
                            // press, and every other key is left unconsumed.
                            when {
                                LauncherInputKeys.isFaceXKey(keyCode) -> {
                                    if (event.nativeKeyEvent.repeatCount == 0) {
                                        onRemove()
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                    },
        ) {
            // The token's corner length drives both the clip shape and the card effect, so they
            // stay aligned.
            val focusFrameStyle = HomeSharedFocusCornerFrameTokens.quickAccessTileFocused
            val cardShape = remember(focusFrameStyle.cornerLength) { RoundedCornerShape(focusFrameStyle.cornerLength) }
            Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
                BoxWithConstraints(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .clip(cardShape)
                            .homeCardEffect(focusFrameStyle.cornerLength),
                ) {
                    // The trophy indicator is sized from the shorter card edge.
                    val cardEdge = minOf(maxWidth, maxHeight)
                    val trophySize = trophyIndicatorSizeForTile(cardEdge)
                    Box(
                        modifier = Modifier.matchParentSize().background(Color.Transparent),
                        contentAlignment = Alignment.Center,
                    ) {
                        // An app shortcut draws its app icon. A ROM shortcut draws tab, folder or
                        // regular artwork, with a fallback icon when nothing is resolved.
                        when (item) {
                            is QuickAccessAppShortcut -> {
                                AppIcon(
                                    item.app.packageName,
                                    item.app.label,
                                    Modifier.fillMaxSize(),
                                    null,
                                    cardShape,
                                    false,
                                    ContentScale.Fit,
                                    if (isWideLayout) {
                                        "QuickAccess-Wide-${item.app.packageName}"
                                    } else {
                                        "QuickAccess-Home-${item.app.packageName}"
                                    },
                                )
                            }
                            is QuickAccessRomShortcut -> {
                                // The URI scheme decides the ROM kind: "iisufolder" marks a
                                // folder, "iisutab" marks a tab, and anything else is a regular
                                // ROM.
                                val isFolderRom = item.rom.romUri.scheme == "iisufolder"
                                val isTabRom = item.rom.romUri.scheme == "iisutab"
                                val quickAccessArtLogSource = "QuickAccess-$assetLogSource-${item.rom.id}"
                                if (isTabRom) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Tab shortcut romId=${item.rom.id} " +
                                            "tab=${item.rom.tabId} rel=${item.rom.assetRelativePath} " +
                                            "uri=${item.rom.romUri} hasIcon=${tabIconPainter != null}",
                                    )
                                } else {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Loading quick access ROM art romId=${item.rom.id} " +
                                            "tab=${item.rom.tabId} rel=${item.rom.assetRelativePath} " +
                                            "retroGameId=$retroAchievementGameId " +
                                            "showRA=${retroAchievementStatus == RetroAchievementStatus.Available}",
                                    )
                                }
                                // Tab ROMs use the caller's tabIconPainter, which may be null.
                                // Other ROMs load artwork, preferring the RetroAchievements icon
                                // only for a non-folder ROM whose status is Available.
                                val artworkPainter =
                                    if (isTabRom) {
                                        tabIconPainter
                                    } else {
                                        rememberRomArtworkPainter(
                                            rom = item.rom,
                                            retroAchievementGameId = retroAchievementGameId,
                                            preferRetroAchievementsIcon =
                                                !isFolderRom &&
                                                    retroAchievementStatus == RetroAchievementStatus.Available,
                                            logSource = quickAccessArtLogSource,
                                        )
                                    }
                                // These logs only record which fallback path applies. The drawing
                                // decision is made below.
                                if (!isFolderRom && artworkPainter == null) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] No ROM artwork resolved, showing fallback " +
                                            "romId=${item.rom.id} tab=${item.rom.tabId}",
                                    )
                                }
                                if (isFolderRom && artworkPainter == null) {
                                    Log.d(
                                        "QuickAccessAssets",
                                        "[$assetLogSource] Folder shortcut missing artwork " +
                                            "romId=${item.rom.id} tab=${item.rom.tabId} " +
                                            "rel=${item.rom.assetRelativePath}",
                                    )
                                }
                                // Render options apply only to regular ROMs. Folder and tab ROMs
                                // render with defaults.
                                val renderOptions = if (isFolderRom || isTabRom) null else romRenderOptions(item.rom)
                                if (artworkPainter != null) {
                                    // Tab art is always fitted and centred. Other art starts from
                                    // FillBounds. Zoomed artwork is preferred only when
                                    // preferZoomedArtwork is set and preferNativeIconSize is not.
                                    // The configured alignment is ignored in native-size mode and
                                    // defaults to Center.
                                    val artworkPresentation =
                                        if (isTabRom) {
                                            RomArtworkPresentation(
                                                contentScale = ContentScale.Fit,
                                                alignment = Alignment.Center,
                                            )
                                        } else {
                                            resolveRomArtworkPresentation(
                                                painter = artworkPainter,
                                                preferZoomedArtwork = !(renderOptions?.preferNativeIconSize ?: false) && (renderOptions?.preferZoomedArtwork ?: false),
                                                defaultContentScale = ContentScale.FillBounds,
                                                defaultAlignment =
                                                    toAlignment(
                                                        renderOptions?.takeUnless { it.preferNativeIconSize }?.artworkAlignment
                                                            ?: RomArtworkAlignment.Center,
                                                    ),
                                            )
                                        }
                                    // The aspect ratio is clamped to 0.4–2.5, so a value of 3.0
                                    // becomes 2.5. It falls back to 1 when there are no options or
                                    // no ratio.
                                    val nativeAspectRatio =
                                        renderOptions
                                            ?.resolvedAspectRatio
                                            ?.coerceIn(0.4f, 2.5f)
                                            ?: 1f
                                    // In native-size mode, the image fills the height and takes
                                    // its width from the clamped ratio. Otherwise it fills the
                                    // whole card.
                                    val finalImageModifier =
                                        if (renderOptions?.preferNativeIconSize == true) {
                                            Modifier
                                                .fillMaxHeight()
                                                .aspectRatio(nativeAspectRatio, matchHeightConstraintsFirst = true)
                                        } else {
                                            Modifier.fillMaxSize()
                                        }
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        androidx.compose.foundation.Image(
                                            painter = artworkPainter,
                                            contentDescription = item.rom.displayName,
                                            modifier = finalImageModifier,
                                            alignment = artworkPresentation.alignment,
                                            contentScale = artworkPresentation.contentScale,
                                        )
                                    }
                                } else {
                                    // This is the no-artwork path. Folders show a bundled folder
                                    // drawable, and other ROMs show a padded gamepad icon tinted
                                    // with the theme's primary color.
                                    Box(
                                        modifier =
                                            Modifier
                                                .fillMaxSize()
                                                .clip(cardShape)
                                                .background(Color.Transparent),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        if (isFolderRom) {
                                            androidx.compose.foundation.Image(
                                                painter = painterResource(id = R.drawable.no_folder_icon),
                                                contentDescription = item.rom.displayName,
                                                modifier = Modifier.fillMaxSize(),
                                                contentScale = ContentScale.FillBounds,
                                            )
                                        } else {
                                            androidx.compose.material3.Icon(
                                                imageVector = Icons.Outlined.SportsEsports,
                                                contentDescription = item.rom.displayName,
                                                modifier = Modifier.fillMaxSize().padding(12.dp),
                                                tint = MaterialTheme.colorScheme.primary,
                                            )
                                        }
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The trophy indicator appears only on ROM shortcuts whose status is Available
                    // or Loading.
                    if (item is QuickAccessRomShortcut) {
                        when (retroAchievementStatus) {
                            RetroAchievementStatus.Available,
                            RetroAchievementStatus.Loading,
                            -> {
                                val options = trophyIconOptions(item.rom)
                                // A null alignment from the trophy options hides the indicator
                                // entirely.
                                val alignment = options.corner.toBoxAlignment()
                                if (alignment != null) {
                                    // Mastery needs a known game id that is in the mastered set. A
                                    // null id always counts as not mastered.
                                    val isMastered =
                                        retroAchievementGameId?.let { it in masteredGameIds } ?: false
                                    RetroAchievementIndicator(
                                        status = retroAchievementStatus,
                                        isMastered = isMastered,
                                        iconSize = trophySize,
                                        alpha = options.alpha,
                                        modifier =
                                            Modifier
                                                .align(alignment)
                                                .padding(4.dp),
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The remove button calls the same onRemove as the face X key.
                    if (isEditing) {
                        IconButton(
                            onClick = onRemove,
                            colors =
                                IconButtonDefaults.iconButtonColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(8.dp),
                                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                ),
                            modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(32.dp),
                        ) {
                            androidx.compose.material3.Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(R.string.remove_quick_access_item),
                            )
                        }
                    }
                }
            }
        }
    }
}

// Circular outlined button glyph; the "A" label is drawn smaller and nudged up slightly.
@Composable
private fun ControllerGlyph(
    label: String,
    modifier: Modifier = Modifier,
    color: Color
) {
    // A fixed 22dp circle with a 1.5dp outline in the label color.
    Box(
        modifier = modifier
            .size(22.dp)
            .border(1.5.dp, color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Only the label "A" gets the smaller style and the half-dp upward offset. Every other
        // label uses titleMedium, unshifted.
        Text(
            text = label,
            style = if (label == "A") {
                MaterialTheme.typography.titleSmall
            } else {
                MaterialTheme.typography.titleMedium
            },
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = if (label == "A") {
                Modifier.offset(y = (-0.5).dp)
            } else {
                Modifier
            }
        )
    }
}

/**
 * These accessors and setter only read or assign the state's value.
 */
private fun quickAccessShortcutCardBounds(state: MutableState<Rect>): Rect = state.value
private fun quickAccessShortcutCardPressed(state: MutableState<Boolean>): Boolean = state.value
private fun setQuickAccessShortcutCardPressed(state: MutableState<Boolean>, pressed: Boolean) {
    state.value = pressed
}

/**
 * Scales a rectangle about its center and keeps the center fixed. Example: bounds (0, 0, 100, 50)
 * at scale 1.1 give (-5, -2.5, 105, 52.5).
 */
private fun scaleBoundsAboutCenter(
    bounds: Rect,
    scale: Float
): Rect {
    // A scale of exactly 1 returns the same instance unchanged.
    if (scale == 1f) return bounds
    // Negative scales are clamped to 0, which collapses the result to a zero-size rectangle at the
    // center.
    val safeScale = scale.coerceAtLeast(0f)
    val center = bounds.center
    val halfWidth = bounds.width * safeScale / 2f
    val halfHeight = bounds.height * safeScale / 2f
    return Rect(
        left = center.x - halfWidth,
        top = center.y - halfHeight,
        right = center.x + halfWidth,
        bottom = center.y + halfHeight
    )
}

// Small state setters, state readers and index calculators used by the
// quick-access container and shortcut card.

private fun setFocusRequester(target: MutableState<FocusRequester>, value: FocusRequester) { target.value = value }
private fun setText(target: MutableState<String>, value: String) { target.value = value }
private fun setLabel(target: MutableState<String>, value: String) { target.value = value }
private fun setNames(target: MutableState<List<String>>, value: List<String>) { target.value = value }
private fun setJob(target: MutableState<Job>, value: Job) { target.value = value }
private fun setIntIndex(target: MutableIntState, value: Int) { target.intValue = value }
private fun setSelectedKey(target: MutableState<String>, value: String) { target.value = value }
private fun setFocusCursorInfo(target: MutableState<FocusCursorInfo>, value: FocusCursorInfo) { target.value = value }
private fun setSecondaryText(target: MutableState<String>, value: String) { target.value = value }
private fun getGridItems(state: State<List<GridFocusItem>>): List<GridFocusItem> = state.value
private fun isEnabledState(state: State<Boolean>): Boolean = state.value
private fun isVisibleState(state: State<Boolean>): Boolean = state.value
private fun getFloatValue(state: State<Float>): Float = state.value
private fun setBounds(target: MutableState<Rect>, value: Rect) { target.value = value }

// Maps a slot to its grid cell; when deprioritized, cells at or past
// insertionIndex are shifted by one extra row of columns.
private fun slotCellIndex(
    cellIndex: Int,
    deprioritizeSlot: Boolean,
    insertionIndex: Int,
    columns: Int,
    gapIndex: Int
): Int = when {
    // A negative gapIndex leaves the cell unchanged. Example with gap 1, insertion 4 and columns
    // 5: cell 3 with deprioritize set gives 3+1 = 4, which is at least 4, so 9. The same cell
    // without deprioritize gives 4.
    gapIndex < 0 -> cellIndex
    !deprioritizeSlot -> cellIndex + gapIndex
    cellIndex + gapIndex >= insertionIndex -> cellIndex + gapIndex + columns
    else -> cellIndex + gapIndex
}

// Maps a slot to its item index; a negative slot maps to the first item.
private fun slotItemIndex(
    deprioritizeSlot: Boolean,
    treatGapAsBottom: Boolean,
    insertionIndex: Int,
    baseOffset: Int,
    columns: Int,
    slot: Int
): Int = when {
    // Example with insertion 3, baseOffset 2 and columns 4, without deprioritize and with
    // treatGapAsBottom: slot 1 gives 3 and slot 5 gives 11. With deprioritize set, or without
    // treatGapAsBottom, slot 5 gives 6.
    slot < 0 -> 0
    !deprioritizeSlot && treatGapAsBottom && slot < insertionIndex -> slot + baseOffset
    !deprioritizeSlot && treatGapAsBottom -> slot + baseOffset + columns
    else -> slot + 1
}
