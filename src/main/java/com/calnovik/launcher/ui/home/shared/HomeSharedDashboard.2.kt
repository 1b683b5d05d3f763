package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusModel
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.roms.RomItem
import kotlinx.coroutines.Job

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
 * Items named in appliedOrder come first, in that order. Keys with no matching item are skipped.
 * Items missing from the order follow in their original order, and the seen set keeps each key at
 * most once.
 */
private fun applyShortcutOrder(
    items: List<QuickAccessShortcutItem>,
    appliedOrder: List<String>,
): List<QuickAccessShortcutItem> {
    // An empty order means no saved arrangement, so the incoming order is used as it is.
    if (appliedOrder.isEmpty()) return items

    val itemByKey = items.associateBy { it.key }
    val resolved = ArrayList<QuickAccessShortcutItem>(items.size)
    val seen = LinkedHashSet<String>(items.size)

    appliedOrder.forEach { key ->
        val item = itemByKey[key] ?: return@forEach
        if (seen.add(key)) {
            resolved += item
        }
    }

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
    // Cancelling the running navigation job first stops it from moving focus after this shortcut
    // has been picked.
    navigation.activeJob?.cancel()
    navigation.activeJob = null
    writeKey(lastSelectedKey, shortcut.key)
    writeFocusRequester(pendingFocus, targetRequester)
    navigation.plannedFocusKey = shortcut.key

    // On tablet, focus stays on the jump-back requester and the selection is tracked through
    // virtualFocusedKey. Other layouts move real focus to the target tile.
    if (isTabletLayout) {
        writeVirtualKey(virtualFocusedKey, shortcut.key)
        // requestFocus can throw if the requester is not attached yet, so failures are ignored.
        runCatching { jumpBackRequester.requestFocus() }
    } else {
        runCatching { targetRequester.requestFocus() }
    }

    // The click callback runs after the focus state is updated.
    when (shortcut) {
        is QuickAccessAppShortcut -> onAppClick(shortcut.app)
        is QuickAccessRomShortcut -> onRomClick(shortcut.rom)
    }
}

private fun swapShortcutsByKey(
    slots: SnapshotStateList<QuickAccessSlotState>,
    keyOrderState: MutableState<List<String>>,
    firstKey: String?,
    secondKey: String?,
): Boolean {
    // Swapping a key with itself, or two null keys, is not counted as a change.
    if (firstKey == secondKey) return false

    val fromIndex = slots.indexOfFirst { it.shortcut?.key == firstKey }
    val toIndex = slots.indexOfFirst { it.shortcut?.key == secondKey }
    if (fromIndex < 0 || toIndex < 0) return false

    // indexOfFirst matched a non-null key, so these nulls only show up when both keys are null and
    // nothing matched.
    val fromShortcut = slots[fromIndex].shortcut ?: return false
    val toShortcut = slots[toIndex].shortcut ?: return false

    slots[fromIndex].assignShortcut(toShortcut)
    slots[toIndex].assignShortcut(fromShortcut)

    // The stored key order is rebuilt from the slots, leaving out empty slots.
    writeKeyList(keyOrderState, slots.mapNotNull { it.shortcut?.key })
    return true
}

/**
 * Keys are passed on only when something has changed. The dirty flag is cleared only after
 * onPersistOrder returns, so if it throws the flag stays set.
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
    val targetSlots = when {
        // Phone layout keeps exactly one slot per shortcut, with no padding slots.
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

    // Slot ids come from a counter that only increases, so a slot removed and then re-added never
    // reuses an earlier id.
    while (slots.size < targetSlots) {
        val id = readSlotCounter(nextSlotId)
        writeSlotCounter(nextSlotId, id + 1)
        slots += QuickAccessSlotState(id = "slot-$id", initialShortcut = null)
    }
    while (slots.size > targetSlots) {
        slots.removeAt(slots.lastIndex)
    }

    // Every slot is cleared first, so slots past the end of orderedItems stay empty instead of
    // keeping an old shortcut.
    slots.forEach { it.assignShortcut(null) }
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
 * This is the same as activateVirtualKey, except that it also records the key as focused before
 * running the action.
 */
private fun focusVirtualKey(
    jumpBackTarget: JumpBackTarget?,
    onAppClick: (InstalledApp) -> Unit,
    onRomClick: (RomItem) -> Unit,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    focusedKeyState: MutableState<String?>,
    key: String,
) {
    writeKey(focusedKeyState, key)
    // "jump-back" is the virtual key for the jump-back tile and is looked up separately from the
    // shortcut map. A null target just does nothing.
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

private fun canShowRetroAchievementsForKey(
    jumpBackTarget: JumpBackTarget?,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    jumpBackAchievementStatus: RetroAchievementStatus?,
    shortcutAchievementStatuses: Map<String, RetroAchievementStatus>,
    key: String,
): Boolean {
    val rom = when (key) {
        "jump-back" -> (jumpBackTarget as? JumpBackTarget.Rom)?.rom
        else -> (shortcutsByKey[key] as? QuickAccessRomShortcut)?.rom
    } ?: return false

    val scheme = rom.romUri.scheme
    // ROM entries with these URI schemes are folders or tabs, not games, so they have no
    // achievements or game info.
    if (scheme == "iisufolder" || scheme == "iisutab") return false

    // Only jump-back falls back to the per-ROM status when it has no status of its own.
    val status = if (key == "jump-back") {
        jumpBackAchievementStatus ?: shortcutAchievementStatuses[rom.id]
    } else {
        shortcutAchievementStatuses[rom.id]
    }
    // Loading counts as showable, so the entry appears before the status is settled.
    return status == RetroAchievementStatus.Available || status == RetroAchievementStatus.Loading
}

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

private fun canShowAppGameInfoForKey(
    jumpBackTarget: JumpBackTarget?,
    shortcutsByKey: Map<String, QuickAccessShortcutItem>,
    key: String,
): InstalledApp? = when (key) {
    "jump-back" -> (jumpBackTarget as? JumpBackTarget.App)?.app
    else -> (shortcutsByKey[key] as? QuickAccessAppShortcut)?.app
}

private fun resolveInitialVirtualKey(
    preferredKey: String?,
    gridFocusModel: GridFocusModel,
    virtualFocusedKey: MutableState<String?>,
    lastSelectedKey: MutableState<String?>,
): String {
    val requested = preferredKey
        ?: readVirtualKey(virtualFocusedKey)
        ?: readKey(lastSelectedKey)
        ?: "jump-back"
    // A key that is not a node in the focus model falls back to "jump-back". The preferred key
    // wins first, then the virtual key, then the last selected key.
    return if (requested in gridFocusModel.nodes) requested else "jump-back"
}
