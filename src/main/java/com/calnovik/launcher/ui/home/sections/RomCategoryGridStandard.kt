package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.Job
import kotlin.math.abs

/**
 * Clears the dirty flag before calling back, so each change is persisted once. Tabs made only of
 * platform filters go to the platform callback, and any other mix goes to the general category
 * callback. An empty tab list counts as all platforms.
 */
internal fun persistOrderIfDirty(
    tabs: List<BrowserTabState>,
    onPlatformCategoryOrderChange: (List<String>) -> Unit,
    onCategoryOrderChange: (List<String>) -> Unit,
    dirty: MutableState<Boolean>,
    tabOrder: MutableState<List<String>>
) {
    if (!dirty.readDirtyFlag()) return
    dirty.writeDirtyFlag(false)
    val onlyPlatforms = tabs.all { it.filter is LauncherTabFilter.Platform }
    if (onlyPlatforms) {
        onPlatformCategoryOrderChange(tabOrder.readTabOrder())
    } else {
        onCategoryOrderChange(tabOrder.readTabOrder())
    }
}

/**
 * Swaps two keys in place and returns false when the keys are equal or either key is missing. In
 * that case the order is left untouched.
 */
internal fun swapTabOrderByKey(
    tabOrder: MutableState<List<String>>,
    firstKey: String,
    secondKey: String
): Boolean {
    if (firstKey == secondKey) return false
    val firstIndex = tabOrder.readTabOrder().indexOf(firstKey)
    val secondIndex = tabOrder.readTabOrder().indexOf(secondKey)
    if (firstIndex < 0 || secondIndex < 0) return false
    tabOrder.writeTabOrder(tabOrder.readTabOrder().toMutableList().apply {
        val temp = this[firstIndex]
        this[firstIndex] = this[secondIndex]
        this[secondIndex] = temp
    })
    return true
}

private fun MutableIntState.readVisibleIndex(): Int = this.intValue

private fun MutableIntState.readScrollIndex(): Int = this.intValue

private fun MutableState<Boolean>.readAnimating(): Boolean = this.value

private fun MutableState<Boolean>.writeAnimating(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readPinned(): Boolean = this.value

private fun MutableState<Boolean>.writePinned(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readExpanded(): Boolean = this.value

private fun MutableState<Boolean>.writeExpanded(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readDragging(): Boolean = this.value

private fun MutableState<Boolean>.writeDragging(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readSettling(): Boolean = this.value

private fun MutableState<Boolean>.writeSettling(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readScrollLocked(): Boolean = this.value

private fun MutableState<Boolean>.writeScrollLocked(value: Boolean) {
    this.value = value
}

private fun MutableState<String?>.readVirtualSelection(): String? = this.value

private fun MutableState<String?>.readVirtualFocus(): String? = this.value

private fun MutableState<String?>.readPendingKey(): String? = this.value

private fun MutableState<List<String>>.readTabOrder(): List<String> = this.value

private fun MutableState<Job?>.readOrderJob(): Job? = this.value

private fun MutableState<Job?>.readScrollJob(): Job? = this.value

private fun MutableState<Boolean>.readDirtyFlag(): Boolean = this.value

private fun MutableState<Boolean>.writeDirtyFlag(value: Boolean) {
    this.value = value
}

// Keeps the persisted order for keys that still exist, then appends keys that are new.
private fun mergeTabOrder(persisted: List<String>, currentKeys: List<String>): List<String> {
    if (currentKeys.isEmpty()) return emptyList()
    if (persisted.isEmpty()) return currentKeys
    val set = currentKeys.toSet()
    val ordered = persisted.filter(set::contains)
    if (ordered.isEmpty()) return currentKeys
    val remaining = currentKeys.filterNot(ordered.toSet()::contains)
    return if (remaining.isEmpty()) ordered else ordered + remaining
}

private fun buildSelectionForTab(
    runtimeRoms: Map<String, List<RomItem>>,
    tab: BrowserTabState
): RomCategorySelection {
    val platform = tab.filter as? LauncherTabFilter.Platform
    // The preview holds at most the first three ROMs of the tab, or none if the tab has no entry.
    val preview = runtimeRoms[tab.id].orEmpty().take(3)
    return RomCategorySelection(
        id = tab.id,
        title = tab.label,
        romCount = tab.badgeCount,
        platformId = platform?.platformId ?: tab.id,
        emulatorName = platform?.emulatorName,
        previewArtwork = preview
    )
}

private fun resolveVirtualFocusKey(
    currentKey: String?,
    rememberedSelection: MutableState<String?>,
    rememberedFocus: MutableState<String?>,
    focusedKey: State<String?>,
    visibleKeys: Set<String>
): String? {
    // The saved selection comes first, then the saved focus, then the live focus, then currentKey.
    // Any choice that is no longer visible falls back to currentKey.
    val preferred = rememberedSelection.readVirtualSelection()
        ?: rememberedFocus.readVirtualFocus()
        ?: focusedKey.readFocusKey()
        ?: currentKey
    return preferred?.takeIf { preferredKey ->
        visibleKeys.contains(preferredKey)
    } ?: currentKey
}

private fun activateVirtualSelection(
    openAddDialog: () -> Unit,
    tabStateByKey: Map<String, BrowserTabState>,
    selectTab: (BrowserTabState) -> Unit,
    selectedKey: String
) {
    // "add-category" is a synthetic key with no tab behind it, so it opens the add dialog instead
    // of selecting a tab.
    if (selectedKey == "add-category") {
        openAddDialog()
        return
    }

    val selectedTab = tabStateByKey[selectedKey]
    if (selectedTab != null) {
        selectTab(selectedTab)
    }
}

private fun updateVirtualSelection(
    selectedCategory: RomCategorySelection?,
    onCategorySelected: (RomCategorySelection) -> Unit,
    tabStateByKey: Map<String, BrowserTabState>,
    rememberedSelection: MutableState<String?>,
    rememberedFocus: MutableState<String?>,
    runtimeRoms: Map<String, List<RomItem>>,
    nextKey: String
) {
    // The key is remembered before the callback runs. On "add-category", the existing selection is
    // reported again so the detail view keeps its last category.
    rememberedSelection.writeVirtualSelection(nextKey)
    rememberedFocus.writeVirtualFocus(nextKey)

    if (nextKey == "add-category") {
        if (selectedCategory != null) {
            onCategorySelected(selectedCategory)
        }
        return
    }

    val nextTab = tabStateByKey[nextKey]
    if (nextTab != null) {
        onCategorySelected(buildSelectionForTab(runtimeRoms, nextTab))
    }
}

/**
 * An item counts as fully visible only if both its edges lie inside the viewport. Items that are
 * partly clipped or not laid out return false.
 */
private fun LazyListState.isListIndexFullyVisible(index: Int): Boolean {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    return item.offset >= info.viewportStartOffset &&
        item.offset + item.size <= info.viewportEndOffset
}

private fun LazyGridState.isGridIndexFullyVisible(index: Int): Boolean {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    val top = item.offset.y
    val bottom = top + item.size.height
    return top >= info.viewportStartOffset && bottom <= info.viewportEndOffset
}

private fun LazyListState.resolveCenteredVisibleIndex(
    maxIndexInclusive: Int,
    viewportCenterOffsetPx: Float = 0f
): Int? {
    // A negative maxIndexInclusive means there are no items to pick from, so the function returns
    // null rather than clamping to an empty range.
    if (maxIndexInclusive < 0) return null
    val info = layoutInfo
    val visibleItems = info.visibleItemsInfo
    if (visibleItems.isEmpty()) return null

    // The center is taken in viewport coordinates and shifted by viewportCenterOffsetPx. For a
    // viewport from 0 to 1000 with an offset of -100, the target center is 400.
    val viewportCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2f + viewportCenterOffsetPx
    val closestItem = visibleItems.minBy { item ->
        val itemCenter = item.offset + (item.size / 2f)
        abs(itemCenter - viewportCenter)
    }
    // The clamp keeps the result within maxIndexInclusive, so visible trailing items past the last
    // real index map to that index.
    return closestItem.index.coerceIn(0, maxIndexInclusive)
}

/**
 * Nudges the target item toward the viewport center in up to three rounds, because layout can
 * shift after each scroll. If the item is not laid out, it jumps to it with animateScrollToItem
 * and stops without centering.
 */
private suspend fun LazyListState.animateListItemToViewportCenter(
    targetIndex: Int,
    viewportCenterOffsetPx: Float = 0f
) {
    repeat(3) {
        val info = layoutInfo
        val item = info.visibleItemsInfo.firstOrNull { it.index == targetIndex } ?: run {
            animateScrollToItem(targetIndex)
            return
        }
        val viewportCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2f + viewportCenterOffsetPx
        val itemCenter = item.offset + (item.size / 2f)
        // A positive delta means the item center is below or after the viewport center, so
        // scrolling by delta moves it forward. For example, an item center at 700 with a viewport
        // center of 500 scrolls by 200.
        val delta = itemCenter - viewportCenter
        // A gap of half a pixel or less counts as centered, so sub-pixel remainders do not start
        // another animation.
        if (abs(delta) <= 0.5f) {
            return
        }
        animateScrollBy(
            value = delta,
            animationSpec = tween(durationMillis = 220)
        )
    }
}
