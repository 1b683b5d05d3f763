@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.calnovik.R
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.shared.HomeSharedFocusCornerFrameTokens
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.homeGlassPanelEffect
import com.calnovik.launcher.ui.home.shared.rememberEditModeWiggleRotationDegrees
import com.calnovik.launcher.ui.home.shared.rememberPlatformAssets
import com.calnovik.launcher.ui.home.shared.rememberPlatformIconPainter
import com.calnovik.launcher.ui.home.shared.rememberPlatformListBackgroundPainter
import com.calnovik.roms.RomItem
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.CategoryViewportConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.ViewportIconSizing
import dev.chrisbanes.haze.HazeState
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Saves the controller order once per change. A clean flag makes this a no-op. Otherwise the flag
 * is cleared first, and the whole current tabOrder goes to the platform callback when every tab
 * uses a Platform filter, or to the category callback otherwise. An empty tabs list counts as all
 * platforms, because all() is true on an empty list.
 */
internal fun persistOrderIfDirty(
    tabs: List<BrowserTabState>,
    onPlatformCategoryOrderChange: (List<String>) -> Unit,
    onCategoryOrderChange: (List<String>) -> Unit,
    dirty: MutableState<Boolean>,
    tabOrder: MutableState<List<String>>
) {
    if (!dirty.readDirtyFlag()) return
    // The flag is cleared before the callback runs, so a callback that leads back into this
    // function cannot save the same order twice.
    dirty.writeDirtyFlag(false)
    // The check runs on the tabs passed in, not on the ordered list, so it depends only on which
    // filters are present and not on their order.
    val onlyPlatforms = tabs.all { it.filter is LauncherTabFilter.Platform }
    if (onlyPlatforms) {
        onPlatformCategoryOrderChange(tabOrder.readTabOrder())
    } else {
        onCategoryOrderChange(tabOrder.readTabOrder())
    }
}

/**
 * Swaps the positions of two keys and writes a new list, so readers of the state see the change.
 * Example: [a, b, c] with a and c becomes [c, b, a]. The result is false, and nothing is written,
 * when the keys are equal or either key is missing. With duplicate keys, indexOf picks the first
 * match.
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
    // A fresh mutable copy is swapped and stored, so the list held before the call is never
    // changed in place.
    tabOrder.writeTabOrder(tabOrder.readTabOrder().toMutableList().apply {
        val temp = this[firstIndex]
        this[firstIndex] = this[secondIndex]
        this[secondIndex] = temp
    })
    return true
}

/**
 * Thin accessors for the state holders used below. Each one only reads or writes .value, so a read
 * made during composition still subscribes the caller to later changes, as a direct read would.
 */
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

private fun MutableState<List<String>>.writeTabOrder(value: List<String>) {
    this.value = value
}

private fun MutableState<String?>.writeVirtualSelection(value: String?) {
    this.value = value
}

private fun MutableState<String?>.writeVirtualFocus(value: String?) {
    this.value = value
}

private fun State<String?>.readFocusKey(): String? = this.value

private fun MutableState<Job?>.readOrderJob(): Job? = this.value

private fun MutableState<Job?>.readScrollJob(): Job? = this.value

private fun MutableState<Boolean>.readDirtyFlag(): Boolean = this.value

private fun MutableState<Boolean>.writeDirtyFlag(value: Boolean) {
    this.value = value
}

// Keeps the persisted order for keys that still exist, then appends keys that are new.
private fun mergeTabOrder(persisted: List<String>, currentKeys: List<String>): List<String> {
    // With no current keys the result is empty. With no saved order, or no saved key still
    // present, the current order is used as it is.
    if (currentKeys.isEmpty()) return emptyList()
    if (persisted.isEmpty()) return currentKeys
    val set = currentKeys.toSet()
    val ordered = persisted.filter(set::contains)
    if (ordered.isEmpty()) return currentKeys
    // Example: persisted [c, a, x] and current [a, b, c] give ordered [c, a] (x is gone) and
    // remaining [b], so the result is [c, a, b].
    val remaining = currentKeys.filterNot(ordered.toSet()::contains)
    return if (remaining.isEmpty()) ordered else ordered + remaining
}

/**
 * Builds the selection reported for a tab. The preview holds at most the first three ROMs of that
 * tab (fewer or none if it has fewer). Tabs without a Platform filter use their own id as
 * platformId and have no emulator name.
 */
private fun buildSelectionForTab(
    runtimeRoms: Map<String, List<RomItem>>,
    tab: BrowserTabState
): RomCategorySelection {
    val platform = tab.filter as? LauncherTabFilter.Platform
    val preview = runtimeRoms[tab.id].orEmpty().take(3)
    return RomCategorySelection(
        id = tab.id,
        label = tab.label,
        romCount = tab.badgeCount,
        platformId = platform?.platformId ?: tab.id,
        emulatorName = platform?.emulatorName,
        previewRoms = preview
    )
}

/**
 * Picks the key to focus. The first non-null of the remembered selection, the remembered focus,
 * the focused key and currentKey is taken. If that one is not visible, the result is currentKey,
 * not the next candidate. Example: selection "snes" not visible, remembered focus "nes" visible,
 * so currentKey is returned.
 */
private fun resolveVirtualFocusKey(
    currentKey: String?,
    rememberedSelection: MutableState<String?>,
    rememberedFocus: MutableState<String?>,
    focusedKey: State<String?>,
    visibleKeys: Set<String>
): String? {
    val preferred = rememberedSelection.readVirtualSelection()
        ?: rememberedFocus.readVirtualFocus()
        ?: focusedKey.readFocusKey()
        ?: currentKey
    return preferred?.takeIf { preferredKey ->
        visibleKeys.contains(preferredKey)
    } ?: currentKey
}

/**
 * Acts on a confirmed key. "add-category" opens the add dialog, a known tab is selected, and an
 * unknown key does nothing.
 */
private fun activateVirtualSelection(
    openAddDialog: () -> Unit,
    tabStateByKey: Map<String, BrowserTabState>,
    selectTab: (BrowserTabState) -> Unit,
    selectedKey: String
) {
    if (selectedKey == "add-category") {
        openAddDialog()
        return
    }

    val selectedTab = tabStateByKey[selectedKey]
    if (selectedTab != null) {
        selectTab(selectedTab)
    }
}

/**
 * Stores nextKey as both the selection and the focus before any callback runs, so code called from
 * the callback already sees the new key.
 */
private fun updateVirtualSelection(
    selectedCategory: RomCategorySelection?,
    onCategorySelected: (RomCategorySelection) -> Unit,
    tabStateByKey: Map<String, BrowserTabState>,
    rememberedSelection: MutableState<String?>,
    rememberedFocus: MutableState<String?>,
    runtimeRoms: Map<String, List<RomItem>>,
    nextKey: String
) {
    rememberedSelection.writeVirtualSelection(nextKey)
    rememberedFocus.writeVirtualFocus(nextKey)

    // For the add tile, the prebuilt selection passed in is reported instead of one built from a
    // tab. A null selection reports nothing.
    if (nextKey == "add-category") {
        if (selectedCategory != null) {
            onCategorySelected(selectedCategory)
        }
        return
    }

    // An unknown key still updates both remembered states, but no callback is made.
    val nextTab = tabStateByKey[nextKey]
    if (nextTab != null) {
        onCategorySelected(buildSelectionForTab(runtimeRoms, nextTab))
    }
}

/**
 * True only when the item is laid out and lies entirely between the viewport start and end
 * offsets. An item that is off screen, or clipped at either edge, counts as not visible.
 */
private fun LazyListState.isListIndexFullyVisible(index: Int): Boolean {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    return item.offset >= info.viewportStartOffset &&
        item.offset + item.size <= info.viewportEndOffset
}

/**
 * The grid counterpart checks only the vertical axis (offset.y and height), because this grid
 * scrolls vertically.
 */
private fun LazyGridState.isGridIndexFullyVisible(index: Int): Boolean {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    val top = item.offset.y
    val bottom = top + item.size.height
    return top >= info.viewportStartOffset && bottom <= info.viewportEndOffset
}

/**
 * Returns the index of the laid-out item whose centre is nearest the viewport centre, shifted by
 * viewportCenterOffsetPx. Example: viewport 0..1000 gives centre 500, and an item at 400 with size
 * 200 has centre 500, so it wins at distance 0. The result is null when nothing is laid out or
 * maxIndexInclusive is negative, and otherwise clamped to 0..maxIndexInclusive.
 */
private fun LazyListState.resolveCenteredVisibleIndex(
    maxIndexInclusive: Int,
    viewportCenterOffsetPx: Float = 0f
): Int? {
    if (maxIndexInclusive < 0) return null
    val info = layoutInfo
    val visibleItems = info.visibleItemsInfo
    if (visibleItems.isEmpty()) return null

    val viewportCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2f + viewportCenterOffsetPx
    val closestItem = visibleItems.minBy { item ->
        val itemCenter = item.offset + (item.size / 2f)
        abs(itemCenter - viewportCenter)
    }
    return closestItem.index.coerceIn(0, maxIndexInclusive)
}

/**
 * Scrolls so the target item's centre meets the viewport centre, making at most three
 * measure-and-scroll passes, because sizes and offsets can shift after each scroll. Example:
 * viewport centre 500 and item centre 740 give a delta of 240, so the list scrolls forward 240 px
 * over 220 ms.
 */
internal suspend fun LazyListState.animateListItemToViewportCenter(
    targetIndex: Int,
    viewportCenterOffsetPx: Float = 0f
) {
    repeat(3) {
        val info = layoutInfo
        // An item that is not laid out cannot be measured, so the list jumps to it with
        // animateScrollToItem and stops without centring it in this call.
        val item = info.visibleItemsInfo.firstOrNull { it.index == targetIndex } ?: run {
            animateScrollToItem(targetIndex)
            return
        }
        val viewportCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2f + viewportCenterOffsetPx
        val itemCenter = item.offset + (item.size / 2f)
        val delta = itemCenter - viewportCenter
        // Within half a pixel the item counts as centred, and the loop ends early.
        if (abs(delta) <= 0.5f) {
            return
        }
        animateScrollBy(
            value = delta,
            animationSpec = tween(durationMillis = 220)
        )
    }
}

/**
 * Standard home layout of the console (or app category) strip: a grid of cards, a list of
 * expanding rows, or the XMB cross bar, chosen by [initialLayoutMode]. While editing, a held A
 * face key grabs a tab and the direction keys move it; the new order is saved when the key is
 * released or editing ends.
 */
@Composable
fun RomCategoryGridStandard(
    tabs: List<BrowserTabState>,
    gridColumns: Int,
    gridCellDp: Int = 320,
    viewportConfig: CategoryViewportConfig = CategoryViewportConfig(),
    romsByTab: Map<String, List<RomItem>>,
    retroAchievementGameIds: Map<String, Long>,
    hazeState: HazeState,
    tabArtworkOptions: (String) -> Pair<Boolean, RomArtworkAlignment> = RomCategoryGridStandardArtworkDefault(),
    onAddCategory: () -> Unit,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit,
    isEditing: Boolean = false,
    onUpdatePlatformTabOrder: (List<String>) -> Unit = {},
    onUpdateAppTabOrder: (List<String>) -> Unit = {},
    onLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    modifier: Modifier = Modifier,
    initialLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    initialFocusedCategoryId: String? = null,
    useTooltipForOneRow: Boolean = true,
    useTooltipForGrids: Boolean = true,
    useFullPanelShape: Boolean = false,
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    showAddCategoryButton: Boolean = true,
    showPlaceholderSlots: Boolean = true,
    romBrowserGridCellDp: Int = gridCellDp,
    romBrowserGridCellDpByTab: Map<String, Int> = emptyMap(),
    romBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(),
    romBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    xmbReturnFromBrowser: Boolean = false,
    onXmbReturnOverlayReady: () -> Unit = {},
) {
    // The coroutine scope is tied to this composable; the reorder scroll jobs launched in it are
    // cancelled when the strip leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val swapAbXy = LocalSwapAbXy.current
    // The layout mode is read from the parameter on every recomposition; nothing inside this
    // composable switches it.
    val layoutMode = initialLayoutMode
    // The config is normalised again only when a different config object arrives.
    val viewport = remember(viewportConfig) { viewportConfig.normalized() }
    // At least one column, so GridCells.Fixed and the vertical move step of the reorder keys
    // always get a positive count; 0 or a negative value becomes 1.
    val columns = gridColumns.coerceAtLeast(1)

    // A snapshot map, filled and emptied by rememberRegisteredRequester as items enter and leave
    // composition, so the snapshotFlow in the initial-focus effect sees requesters register.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    val rootFocusRequester = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()
    // Each layout has its own scroll state, so scroll positions are tracked separately for the
    // grid, the list and the XMB bar.
    val xmbState = rememberLazyListState()

    // The last focused key is saveable, so it survives recreation. It drives the XMB scaling, the
    // tooltip label and which key the A button grabs.
    val lastFocusedCategoryId = rememberSaveable { mutableStateOf<String?>(null) }
    // Written by reportFocus and read first by resolveVirtualFocusKey when the initial focus is
    // restored.
    val virtualSelection = remember { mutableStateOf<String?>(null) }
    // focusedBounds holds the focused tile's bounds in root coordinates, and containerOffset the
    // root position of this composable; the tooltip subtracts one from the other.
    val focusedBounds = remember { mutableStateOf<Rect?>(null) }
    val containerOffset = remember { mutableStateOf(Offset.Zero) }

    // Reordering needs edit mode and at least two tabs; otherwise the root key handler passes
    // every event through.
    val allowControllerReorder = isEditing && tabs.size > 1
    val editModeWiggleDegrees = rememberEditModeWiggleRotationDegrees(isEditing)
    // Key of the tab currently held with the A button, or null when nothing is grabbed.
    val controllerGrabbedKey = remember { mutableStateOf<String?>(null) }
    val tabOrderDirty = remember { mutableStateOf(false) }
    // Seeded once from the first tabs seen. Later tab lists change it only through the merge
    // effect below, so controller changes are kept across recompositions.
    val tabOrder = remember { mutableStateOf(tabs.map { it.id }) }
    val reorderScrollJob = remember { mutableStateOf<Job?>(null) }
    // Recomputed when tabs changes. The effect below compares the list by value, so a new tabs
    // list with the same ids does not restart it.
    val availableTabIds = remember(tabs) { tabs.map { it.id } }

    LaunchedEffect(availableTabIds) {
        // Keeps the controller order for tabs that are still present and brings in new ones. A
        // grab on a removed tab is dropped together with its unsaved change flag.
        val merged = mergeTabOrder(tabOrder.readTabOrder(), availableTabIds)
        // Written only when the merge changes something, which avoids a needless recomposition of
        // everything that reads the order.
        if (merged != tabOrder.readTabOrder()) tabOrder.writeTabOrder(merged)
        val grabbed = controllerGrabbedKey.value
        if (grabbed != null && grabbed !in availableTabIds) {
            controllerGrabbedKey.value = null
            tabOrderDirty.writeDirtyFlag(false)
        }
    }

    // Also runs on first composition. Outside edit mode it then clears a grab that does not exist
    // and calls persistOrderIfDirty, which does nothing while the flag is clean.
    LaunchedEffect(isEditing) {
        if (isEditing) return@LaunchedEffect
        controllerGrabbedKey.value = null
        // Leaving edit mode while a tab is still held drops the grab and saves any unsaved moves.
        persistOrderIfDirty(tabs, onUpdatePlatformTabOrder, onUpdateAppTabOrder, tabOrderDirty, tabOrder)
    }

    // Example: order [b, a] with tabs [a, b, c] gives ordered [b, a]; c is missing, so the result
    // is [b, a, c].
    val orderedTabs = remember(tabs, tabOrder.readTabOrder()) {
        val byId = tabs.associateBy { it.id }
        val ordered = tabOrder.readTabOrder().mapNotNull { byId[it] }
        // Tabs the order does not list are appended in their incoming order, so none is hidden.
        if (ordered.size == tabs.size) ordered else ordered + tabs.filter { it !in ordered }
    }
    val tabsById = remember(tabs) { tabs.associateBy { it.id } }

    val addCategoryLabel = stringResource(R.string.browser_add_tab)
    // The add tile is reported under the fixed key "add-category", the same key used for its lazy
    // item and its focus requester.
    val addCategorySelection = remember(addCategoryLabel) {
        RomCategorySelection(id = "add-category", label = addCategoryLabel, romCount = 0, isAddAction = true)
    }
    // Tabs come first and the add tile last, the same order in which the grid and list emit their
    // items, so an index in keyOrder equals the lazy item index used for scrolling.
    val keyOrder = remember(orderedTabs, showAddCategoryButton) {
        val ids = orderedTabs.map { it.id }
        if (showAddCategoryButton) ids + "add-category" else ids
    }
    val availableKeys = remember(keyOrder) { keyOrder.toSet() }
    // The first key, or null when there are no tabs and no add tile.
    val fallbackFocusKey = keyOrder.firstOrNull()
    // Prefers the id the caller asked for, then the remembered focus, each only while it is still
    // present; otherwise the value is null.
    val desiredFocusKey = remember(availableKeys, initialFocusedCategoryId) {
        derivedStateOf {
            initialFocusedCategoryId?.takeIf(availableKeys::contains)
                ?: lastFocusedCategoryId.readVirtualFocus()?.takeIf(availableKeys::contains)
        }
    }

    // Records the key and notifies the caller. updateVirtualSelection writes the focus again
    // together with the selection, then reports the add tile's selection or one built from the
    // tab.
    fun reportFocus(key: String) {
        lastFocusedCategoryId.writeVirtualFocus(key)
        updateVirtualSelection(
            selectedCategory = addCategorySelection,
            onCategorySelected = onCategoryFocused,
            tabStateByKey = tabsById,
            rememberedSelection = virtualSelection,
            rememberedFocus = lastFocusedCategoryId,
            runtimeRoms = romsByTab,
            nextKey = key,
        )
    }

    // Unknown keys do nothing. Each call cancels the previous job, so rapid moves do not leave
    // several scrolls running against each other. The grid and list scroll only when the item is
    // not fully visible, while the XMB bar always recentres.
    fun scrollToKey(key: String, animate: Boolean) {
        val index = keyOrder.indexOf(key).takeIf { it >= 0 } ?: return
        reorderScrollJob.value?.cancel()
        reorderScrollJob.value = coroutineScope.launch {
            when (layoutMode) {
                RomCategoryLayoutMode.Grid -> if (!gridState.isGridIndexFullyVisible(index)) {
                    if (animate) gridState.animateScrollToItem(index) else gridState.scrollToItem(index)
                }
                RomCategoryLayoutMode.List -> if (!listState.isListIndexFullyVisible(index)) {
                    if (animate) listState.animateScrollToItem(index) else listState.scrollToItem(index)
                }
                RomCategoryLayoutMode.Xmb -> if (animate) {
                    xmbState.animateListItemToViewportCenter(index)
                } else {
                    xmbState.scrollToItem(index)
                }
            }
            // Focus is requested after the scroll, when the item has been brought into view, so
            // the grabbed tab keeps focus at its new position.
            focusRequesters[key]?.requestFocus()
        }
    }

    // Requests focus on the remembered (or first) category whenever the caller asks for it.
    LaunchedEffect(requestInitialFocus, focusRequestKey, keyOrder, windowHasFocus) {
        // Nothing happens unless the caller asks for focus and the window has it; the effect runs
        // again when either input or the key list changes.
        if (!requestInitialFocus || !windowHasFocus) return@LaunchedEffect
        val key = resolveVirtualFocusKey(
            currentKey = fallbackFocusKey,
            rememberedSelection = virtualSelection,
            rememberedFocus = lastFocusedCategoryId,
            focusedKey = desiredFocusKey,
            visibleKeys = availableKeys,
        ) ?: return@LaunchedEffect
        // The scroll is an instant jump, so the item is composed before focus is requested.
        val index = keyOrder.indexOf(key)
        if (index >= 0) {
            when (layoutMode) {
                RomCategoryLayoutMode.Grid -> gridState.scrollToItem(index)
                RomCategoryLayoutMode.List -> listState.scrollToItem(index)
                RomCategoryLayoutMode.Xmb -> xmbState.scrollToItem(index)
            }
        }
        // Waits up to 750 ms for the item's requester to register. runCatching absorbs the
        // exception requestFocus throws when the requester is not yet attached to a node, and a
        // timeout leaves focus where it is.
        withTimeoutOrNull(750L) { snapshotFlow { focusRequesters[key] }.filterNotNull().first() }
            ?.let { requester -> runCatching { requester.requestFocus() } }
    }

    // Coming back from a ROM browser in XMB mode, the strip is ready once its items are laid out.
    LaunchedEffect(xmbReturnFromBrowser, layoutMode) {
        // Only a return from the browser matters. The callback fires after the bar has items and
        // one more frame has passed, or after 750 ms without items, since a timeout also falls
        // through to the call.
        if (!xmbReturnFromBrowser) return@LaunchedEffect
        withTimeoutOrNull(750L) { snapshotFlow { xmbState.layoutInfo.totalItemsCount }.first { it > 0 } }
        withFrameNanos { }
        onXmbReturnOverlayReady()
    }

    val rootModifier = modifier
        .fillMaxSize()
        .onGloballyPositioned { containerOffset.value = it.positionInRoot() }
        .onPreviewKeyEvent { event ->
            if (!allowControllerReorder) return@onPreviewKeyEvent false
            val nativeEvent = event.nativeKeyEvent
            val currentKey = lastFocusedCategoryId.readVirtualFocus()
            // Every A key down and up is consumed while reordering is allowed, even when no grab
            // starts, so A does not also activate the focused tile in edit mode.
            if (LauncherInputKeys.isFaceAKey(nativeEvent.keyCode)) {
                return@onPreviewKeyEvent when (event.type) {
                    KeyEventType.KeyDown -> {
                        // A grab starts only on the first press; the add tile cannot be grabbed.
                        if (nativeEvent.repeatCount == 0 && controllerGrabbedKey.value == null &&
                            currentKey != null && currentKey in tabOrder.readTabOrder()
                        ) {
                            controllerGrabbedKey.value = currentKey
                        }
                        true
                    }
                    KeyEventType.KeyUp -> {
                        if (controllerGrabbedKey.value != null) {
                            controllerGrabbedKey.value = null
                            // Releasing A ends the grab and saves the order at once if any move
                            // was made while it was held.
                            persistOrderIfDirty(tabs, onUpdatePlatformTabOrder, onUpdateAppTabOrder, tabOrderDirty, tabOrder)
                        }
                        true
                    }
                    else -> false
                }
            }
            // Direction keys are handled only while a tab is held; key-up events and other keys
            // pass on to normal focus navigation.
            val grabbedKey = controllerGrabbedKey.value ?: return@onPreviewKeyEvent false
            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
            val direction = resolveGridDirection(event, swapAbXy) ?: return@onPreviewKeyEvent false
            // The step is an index offset in the order. Example: with 4 columns, Down is +4, so
            // the tab at index 1 swaps with index 5. The list moves only on Up and Down, and the
            // XMB bar only on Left and Right.
            val step = when (layoutMode) {
                RomCategoryLayoutMode.Grid -> when (direction) {
                    GridNavDirection.Left -> -1
                    GridNavDirection.Right -> 1
                    GridNavDirection.Up -> -columns
                    GridNavDirection.Down -> columns
                }
                RomCategoryLayoutMode.List -> when (direction) {
                    GridNavDirection.Up -> -1
                    GridNavDirection.Down -> 1
                    else -> 0
                }
                RomCategoryLayoutMode.Xmb -> when (direction) {
                    GridNavDirection.Left -> -1
                    GridNavDirection.Right -> 1
                    else -> 0
                }
            }
            // A direction with no step in this layout is not consumed, so ordinary focus movement
            // still happens.
            if (step == 0) return@onPreviewKeyEvent false
            val order = tabOrder.readTabOrder()
            val currentIndex = order.indexOf(grabbedKey)
            // A grabbed key missing from the order still consumes the press, so focus does not
            // wander off while the grab is stale.
            if (currentIndex < 0) return@onPreviewKeyEvent true
            // Moves are clamped to the ends of the order; at an end the press changes nothing.
            val targetKey = order[(currentIndex + step).coerceIn(0, order.lastIndex)]
            // This is a swap, not an insertion. Up from index 6 with 4 columns exchanges tabs 6
            // and 2 and leaves the tabs in between where they are.
            if (swapTabOrderByKey(tabOrder, grabbedKey, targetKey)) {
                tabOrderDirty.writeDirtyFlag(true)
                // The first press animates; key repeats jump, so fast repeated moves do not queue
                // up animations.
                scrollToKey(grabbedKey, animate = nativeEvent.repeatCount == 0)
            }
            true
        }

    val showTooltip = when (layoutMode) {
        // A grid counts as one row when all keys fit in a single row, for example 4 keys in 4
        // columns.
        RomCategoryLayoutMode.Grid -> if (keyOrder.size <= columns) useTooltipForOneRow else useTooltipForGrids
        RomCategoryLayoutMode.List -> false
        RomCategoryLayoutMode.Xmb -> true
    }
    // Surfaces with luminance below one half are treated as dark for the glass panel effect.
    val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    val panelShape = if (useFullPanelShape) {
        RoundedCornerShape(20.dp)
    } else {
        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    }

    Box(modifier = rootModifier.focusRequester(rootFocusRequester)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .homeGlassPanelEffect(isDarkSurface, panelShape, hazeState),
        ) {
            when (layoutMode) {
                RomCategoryLayoutMode.Grid -> LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    state = gridState,
                    modifier = Modifier.fillMaxSize().focusGroup(),
                    contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // Items are keyed by tab id, so a swap moves each tab's composed state and
                    // focus requester with it instead of rebinding them by position.
                    items(orderedTabs, key = { it.id }) { tab ->
                        val (icon, hasIcon) = rememberCategoryIcon(tab)
                        RomCategoryCard(
                            label = tab.label,
                            icon = icon,
                            hasResolvedIcon = hasIcon,
                            isGrabbed = controllerGrabbedKey.value == tab.id,
                            wiggleRotationZ = if (isEditing && controllerGrabbedKey.value != tab.id) editModeWiggleDegrees else 0f,
                            onClick = TabSelectedAction(onCategorySelected, tab),
                            onLongClick = TabLongPressAction(onCategoryLongPress, tab),
                            focusRequester = rememberRegisteredRequester(focusRequesters, tab.id),
                            onFocusBounds = { focused, bounds ->
                                if (focused) {
                                    // The bounds are stored before the focus is reported, so the
                                    // tooltip has a position when the new label is shown.
                                    focusedBounds.value = bounds
                                    reportFocus(tab.id)
                                }
                            },
                        )
                    }
                    if (showAddCategoryButton) {
                        item(key = "add-category") {
                            RomCategoryCard(
                                label = addCategoryLabel,
                                icon = rememberVectorPainter(Icons.Outlined.Add),
                                hasResolvedIcon = false,
                                onClick = onAddCategory,
                                focusRequester = rememberRegisteredRequester(focusRequesters, "add-category"),
                                onFocusBounds = { focused, bounds ->
                                    if (focused) {
                                        focusedBounds.value = bounds
                                        reportFocus("add-category")
                                    }
                                },
                            )
                        }
                    }
                    if (showPlaceholderSlots) {
                        // Empty slots fill the rest of the first page so the grid keeps its shape.
                        val pageSlots = columns * viewport.grid.rows
                        // Example: 4 columns and 3 rows give 12 slots; with 7 keys, 5 placeholders
                        // are drawn. With 12 or more keys none are drawn.
                        val placeholders = (pageSlots - keyOrder.size).coerceAtLeast(0)
                        items(placeholders) {
                            Box(
                                modifier = Modifier
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp).copy(alpha = 0.35f)),
                            )
                        }
                    }
                }

                RomCategoryLayoutMode.List -> {
                    val rows = viewport.listRows
                    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                        // The list shows listRows rows per screen; the focused row grows.
                        val collapsed = (maxHeight / (rows + 1)).coerceAtLeast(72.dp)
                        val focused = collapsed * 1.6f
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxSize().focusGroup(),
                            contentPadding = PaddingValues(horizontal = 32.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            items(orderedTabs, key = { it.id }) { tab ->
                                val (icon, hasIcon) = rememberCategoryIcon(tab)
                                val (preferZoomed, alignment) = tabArtworkOptions(tab.id)
                                RomCategoryListItem(
                                    label = tab.label,
                                    icon = icon,
                                    hasResolvedIcon = hasIcon,
                                    romCount = tab.badgeCount,
                                    roms = romsByTab[tab.id].orEmpty(),
                                    retroAchievementGameIds = retroAchievementGameIds,
                                    platformFilter = tab.filter as? LauncherTabFilter.Platform,
                                    preferZoomedRomArtwork = preferZoomed,
                                    romArtworkAlignment = alignment,
                                    isGrabbed = controllerGrabbedKey.value == tab.id,
                                    onClick = TabSelectedAction(onCategorySelected, tab),
                                    onLongClick = TabLongPressAction(onCategoryLongPress, tab),
                                    focusRequester = rememberRegisteredRequester(focusRequesters, tab.id),
                                    onFocusChange = { isFocused -> if (isFocused) reportFocus(tab.id) },
                                    collapsedHeight = collapsed,
                                    focusedHeight = focused,
                                    modifier = Modifier.graphicsLayer {
                                        rotationZ = if (isEditing && controllerGrabbedKey.value != tab.id) editModeWiggleDegrees else 0f
                                    },
                                )
                            }
                            if (showAddCategoryButton) {
                                item(key = "add-category") {
                                    RomCategoryListItem(
                                        label = addCategoryLabel,
                                        icon = rememberVectorPainter(Icons.Outlined.Add),
                                        hasResolvedIcon = false,
                                        romCount = null,
                                        roms = emptyList(),
                                        retroAchievementGameIds = emptyMap(),
                                        platformFilter = null,
                                        onClick = onAddCategory,
                                        focusRequester = rememberRegisteredRequester(focusRequesters, "add-category"),
                                        onFocusChange = { isFocused -> if (isFocused) reportFocus("add-category") },
                                        collapsedHeight = collapsed,
                                        focusedHeight = focused,
                                    )
                                }
                            }
                        }
                    }
                }

                RomCategoryLayoutMode.Xmb -> {
                    // Icon size follows the XMB icon size level; neighbours shrink with distance.
                    val tileSize = (ViewportIconSizing.MIN_TILE_SIZE_DP +
                        viewport.xmbIconSizeLevel * ViewportIconSizing.CATEGORY_XMB_ICON_SIZE_STEP_DP).dp
                    // A null or missing focus key gives indexOf -1, which is coerced to 0, so the
                    // first tile is drawn as the centre one.
                    val focusedIndex = keyOrder.indexOf(lastFocusedCategoryId.readVirtualFocus()).coerceAtLeast(0)
                    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                        // Half the free width on each side lets the first and last tiles reach the
                        // middle of the row; a tile wider than the row gets no padding.
                        val sidePadding = ((maxWidth - tileSize) / 2).coerceAtLeast(0.dp)
                        LazyRow(
                            state = xmbState,
                            modifier = Modifier.fillMaxWidth().align(Alignment.Center).focusGroup(),
                            contentPadding = PaddingValues(horizontal = sidePadding),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // XMB items iterate keyOrder directly, so the add tile is an ordinary
                            // entry and needs no separate item block.
                            itemsIndexed(keyOrder, key = { _, key -> key }) { index, key ->
                                val distance = abs(index - focusedIndex)
                                val scale = when {
                                    distance == 0 -> 1f
                                    // Example with xmbNeighbors 3: distances 1, 2 and 3 scale to
                                    // 0.9, 0.77 and 0.64. Tiles farther away drop to 0.5 at 40
                                    // percent alpha. With more neighbours the falloff stops at
                                    // 0.56, so distance 4 yields 0.56 instead of 0.51.
                                    distance <= viewport.xmbNeighbors -> (0.9f - (distance - 1) * 0.13f).coerceAtLeast(0.56f)
                                    else -> 0.5f
                                }
                                val animatedScale by animateFloatAsState(targetValue = scale, label = "xmbTileScale")
                                val tab = tabsById[key]
                                val requester = rememberRegisteredRequester(focusRequesters, key)
                                val tileModifier = Modifier
                                    .size(tileSize)
                                    .graphicsLayer {
                                        scaleX = animatedScale
                                        scaleY = animatedScale
                                        alpha = if (distance > viewport.xmbNeighbors) 0.4f else 1f
                                    }
                                // keyOrder holds only tab ids and "add-category", so a key with no
                                // tab is always the add tile.
                                if (tab == null) {
                                    // The card's own focus scale is off here, so it does not stack
                                    // on top of the distance scale.
                                    RomCategoryCard(
                                        label = addCategoryLabel,
                                        icon = rememberVectorPainter(Icons.Outlined.Add),
                                        hasResolvedIcon = false,
                                        onClick = onAddCategory,
                                        modifier = tileModifier,
                                        focusRequester = requester,
                                        internalFocusScale = false,
                                        onFocusBounds = { focused, bounds ->
                                            if (focused) {
                                                focusedBounds.value = bounds
                                                reportFocus(key)
                                                // Focusing a tile recentres the bar on it; the
                                                // scroll job then requests focus on the same tile
                                                // again.
                                                scrollToKey(key, animate = true)
                                            }
                                        },
                                    )
                                } else {
                                    val (icon, hasIcon) = rememberCategoryIcon(tab)
                                    RomCategoryCard(
                                        label = tab.label,
                                        icon = icon,
                                        hasResolvedIcon = hasIcon,
                                        isGrabbed = controllerGrabbedKey.value == tab.id,
                                        wiggleRotationZ = if (isEditing && controllerGrabbedKey.value != tab.id) editModeWiggleDegrees else 0f,
                                        onClick = TabSelectedAction(onCategorySelected, tab),
                                        onLongClick = TabLongPressAction(onCategoryLongPress, tab),
                                        modifier = tileModifier,
                                        focusRequester = requester,
                                        internalFocusScale = false,
                                        onFocusBounds = { focused, bounds ->
                                            if (focused) {
                                                focusedBounds.value = bounds
                                                reportFocus(key)
                                                scrollToKey(key, animate = true)
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The focused category's name floats under its tile when tooltips are on.
        val bounds = focusedBounds.value
        // The tooltip shows the label of the focused key; the add tile uses its own label, and a
        // key whose tab has gone shows nothing.
        val focusedKey = lastFocusedCategoryId.readVirtualFocus()
        if (showTooltip && bounds != null && focusedKey != null) {
            val label = if (focusedKey == "add-category") addCategoryLabel else tabsById[focusedKey]?.label
            if (label != null) {
                val density = LocalDensity.current
                val origin = containerOffset.value
                Text(
                    text = label,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .offset(
                            x = with(density) { (bounds.left - origin.x).toDp() },
                            y = with(density) { (bounds.bottom - origin.y).toDp() } + 8.dp,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.85f))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * The platform icon of a tab, or the generic console icon when the tab has none or its image
 * failed to load; the flag tells whether a real icon was found.
 */
@Composable
private fun rememberCategoryIcon(tab: BrowserTabState): Pair<Painter, Boolean> {
    // Non-platform tabs look up their assets by their own id.
    val platformId = (tab.filter as? LauncherTabFilter.Platform)?.platformId ?: tab.id
    val assets = rememberPlatformAssets(tab.label, platformId)
    val fallback = painterResource(R.drawable.no_console_icon)
    // Without an icon file, the fallback is returned without building an image painter.
    if (assets.iconFile == null) return fallback to false
    val painter = rememberPlatformIconPainter(tab.label, platformId, assets = assets)
    val state = (painter as? AsyncImagePainter)?.state
    // Only Error and Empty count as failure, so a painter that is still loading is shown and
    // flagged as a real icon. A painter that is not an AsyncImagePainter is always treated as
    // loaded.
    val failed = state is AsyncImagePainter.State.Error || state is AsyncImagePainter.State.Empty
    return if (failed) fallback to false else painter to true
}

/** A requester registered under [key] for as long as the item stays composed. */
@Composable
private fun rememberRegisteredRequester(
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    key: String,
): FocusRequester {
    // A new requester is made only when the key changes, so recompositions keep the same instance.
    val requester = remember(key) { FocusRequester() }
    DisposableEffect(key, requester) {
        focusRequesters[key] = requester
        onDispose {
            // The entry is removed only if it still holds this requester. A newer composable
            // registered under the same key is not unregistered when this one leaves.
            if (focusRequesters[key] === requester) focusRequesters.remove(key)
        }
    }
    return requester
}

/**
 * One square tile of the strip. Its scale target gives priority to being held (1.16), then pressed
 * (0.97), then focused with internal scaling on (1.03), and is otherwise 1. It reports its root
 * bounds, scaled to that target, through onFocusBounds while focused, and activates on the
 * activation keys or on a click. forceFocused makes it draw and report as focused without holding
 * input focus.
 */
@Composable
internal fun RomCategoryCard(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean,
    cellAspectRatio: Float = 1f,
    isGrabbed: Boolean = false,
    wiggleRotationZ: Float = 0f,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    internalFocusScale: Boolean = true,
    onFocusBounds: ((focused: Boolean, bounds: Rect) -> Unit)? = null,
    forceFocused: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusedState = interactionSource.collectIsFocusedAsState()
    val isFocused = forceFocused || readFocused(focusedState)
    val pressedState = interactionSource.collectIsPressedAsState()
    val scaleTarget = when {
        isGrabbed -> 1.16f
        readPressed(pressedState) -> 0.97f
        isFocused && internalFocusScale -> 1.03f
        else -> 1f
    }
    val cardScale = animateFloatAsState(
        targetValue = scaleTarget,
        label = "romCategoryGridScale",
    )
    val boundsState = remember { mutableStateOf<Rect?>(null) }
    // Keyed on the label, so a tile whose label changes starts as not yet reported.
    val reportedVisualFocusState = remember(label) { mutableStateOf(false) }
    val swapAbXy = LocalSwapAbXy.current
    val focusCornerFrame = HomeSharedFocusCornerFrameTokens.romCategoryGridFocused
    val baseShape = RoundedCornerShape(focusCornerFrame.cornerLength)
    val unscaledBounds = readBounds(boundsState)
    // The bounds are scaled by the target, not the animated value, so the reported rectangle
    // matches the card's final size rather than a frame mid-animation.
    val reportedBounds = remember(unscaledBounds, scaleTarget) {
        unscaledBounds?.let { scaleBoundsAboutCenter(it, scaleTarget) }
    }

    // Reports the scaled bounds while focused, and a single unfocus report once focus leaves.
    LaunchedEffect(isFocused, reportedBounds) {
        // Nothing is reported until the first layout has produced bounds. Because the effect is
        // keyed on the bounds, moving or scrolling a focused card reports it again.
        val bounds = reportedBounds ?: return@LaunchedEffect
        val callback = onFocusBounds ?: return@LaunchedEffect
        when {
            isFocused -> {
                callback(true, bounds)
                writeReportedFocus(reportedVisualFocusState, true)
            }
            readReportedFocus(reportedVisualFocusState) -> {
                callback(false, bounds)
                writeReportedFocus(reportedVisualFocusState, false)
            }
        }
    }

    Box(
        modifier = modifier
            .aspectRatio(cellAspectRatio)
            .onGloballyPositioned { coordinates ->
                writeBounds(boundsState, coordinates.boundsInRoot())
            },
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = readScale(cardScale)
                    scaleY = readScale(cardScale)
                    rotationZ = wiggleRotationZ
                }
                .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
                .onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown &&
                        LauncherInputKeys.isActivateKey(event.nativeKeyEvent.keyCode)
                    ) {
                        onClick()
                        true
                    } else {
                        false
                    }
                }
                .focusable(interactionSource = interactionSource)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = onLongClick,
                    onClick = onClick,
                ),
            shape = if (hasResolvedIcon) RectangleShape else baseShape,
            color = if (hasResolvedIcon) {
                Color.Transparent
            } else {
                MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
            },
            tonalElevation = if (hasResolvedIcon) 0.dp else 2.dp,
            border = if (hasResolvedIcon) null else BorderStroke(2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.28f)),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = icon,
                    contentDescription = label,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

private fun readBounds(state: MutableState<Rect?>): Rect? = state.value

private fun writeBounds(state: MutableState<Rect?>, value: Rect) {
    state.value = value
}

private fun readFocused(state: State<Boolean>): Boolean = state.value

private fun readPressed(state: State<Boolean>): Boolean = state.value

private fun readScale(state: State<Float>): Float = state.value

private fun readReportedFocus(state: MutableState<Boolean>): Boolean = state.value

private fun writeReportedFocus(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Grows or shrinks a rectangle about its centre. Example: a 100 x 50 rectangle at the origin
 * scaled by 1.16 has centre (50, 25) and half sizes 58 and 29, giving (-8, -4, 108, 54). A
 * negative scale is clamped to 0, which collapses the rectangle onto its centre.
 */
private fun scaleBoundsAboutCenter(bounds: Rect, scale: Float): Rect {
    // A scale of exactly 1 returns the same rectangle object.
    if (scale == 1f) return bounds
    val safeScale = scale.coerceAtLeast(0f)
    val centerX = bounds.center.x
    val centerY = bounds.center.y
    val halfWidth = bounds.width * safeScale / 2f
    val halfHeight = bounds.height * safeScale / 2f
    return Rect(
        left = centerX - halfWidth,
        top = centerY - halfHeight,
        right = centerX + halfWidth,
        bottom = centerY + halfHeight,
    )
}

// Focus-aware platform tile: artwork, title, achievement ratio or game count,
// and a preview pane of the first few roms while focused.
@Composable
fun RomCategoryListItem(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean = true,
    romCount: Int?,
    roms: List<RomItem>,
    retroAchievementGameIds: Map<String, Long>,
    platformFilter: LauncherTabFilter.Platform?,
    preferZoomedRomArtwork: Boolean = false,
    romArtworkAlignment: RomArtworkAlignment = RomArtworkAlignment.Center,
    isGrabbed: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    forceFocused: Boolean = false,
    collapsedHeight: Dp = 120.dp,
    focusedHeight: Dp = 190.dp,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val effectiveFocused = forceFocused || isFocused
    // Only a held row scales, to 1.06; focus changes the row's height instead of its scale.
    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isGrabbed) 1.06f else 1f,
        label = "romCategoryListScale"
    )
    // Focused rows animate to focusedHeight and others back to collapsedHeight; the list passes
    // heights derived from its screen size.
    val itemHeight by animateDpAsState(
        targetValue = if (effectiveFocused) focusedHeight else collapsedHeight,
        label = "romCategoryListHeight"
    )
    // The background is chosen by label, focus and platform id, and may be absent; a null painter
    // falls back to a plain surface fill.
    val listBackgroundPainter = rememberPlatformListBackgroundPainter(
        label,
        effectiveFocused,
        platformFilter?.platformId
    )
    // Kept per roms list, so the first three ROMs are not copied again on every recomposition.
    val listPreviewRoms = remember(roms) { roms.take(3) }
    val swapAbXy = LocalSwapAbXy.current

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        tonalElevation = if (effectiveFocused) 6.dp else 4.dp,
        shadowElevation = if (effectiveFocused) 8.dp else 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
        ) {
            if (listBackgroundPainter != null) {
                Image(
                    painter = listBackgroundPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.surface)
                )
            }
            // The held-row scale is applied to the content row only, so the background behind it
            // keeps its size.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                    }
                    .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
                    .onFocusChanged {
                        // Reports focus as soon as it changes, with forceFocused overriding the
                        // real state, so the list's reportFocus runs on gain and is skipped on
                        // loss.
                        onFocusChange?.invoke(forceFocused || it.isFocused)
                    }
                    .focusable(interactionSource = interactionSource)
                    .combinedClickable(
                        onClick = onClick,
                        onLongClick = onLongClick,
                        interactionSource = interactionSource,
                        indication = ripple()
                    )
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        when (event.key) {
                            Key.DirectionCenter,
                            Key.Enter,
                            Key.NumPadEnter -> {
                                onClick()
                                true
                            }

                            else -> false
                        }
                    }
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Focused rows pin the icon to the top left and overlay a stats box near its
                // bottom; unfocused rows centre a smaller icon.
                if (effectiveFocused) {
                    val iconWidth = 120.dp
                    val iconTopTrim = 12.dp
                    val iconRightTrim = 6.dp
                    val achievementsOffsetY = 18.dp
                    val achievementsInsetX = 14.dp
                    Box(
                        modifier = Modifier
                            .width(iconWidth)
                            .fillMaxHeight()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 26.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 26.dp
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = icon,
                            contentDescription = label,
                            modifier = if (hasResolvedIcon) {
                                Modifier
                                    .size(96.dp)
                                    .offset(x = 0.dp, y = iconTopTrim)
                                    .offset(x = iconRightTrim, y = 0.dp)
                            } else {
                                Modifier.fillMaxSize()
                            },
                            contentScale = if (hasResolvedIcon) ContentScale.Fit else ContentScale.FillBounds
                        )

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = achievementsOffsetY, end = achievementsInsetX)
                                    .width(100.dp)
                                    .height(60.dp)
                                    .background(
                                        MaterialTheme.colorScheme.surface,
                                        RoundedCornerShape(12.dp)
                                    )
                                    .border(
                                        2.dp,
                                        MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                                        RoundedCornerShape(12.dp)
                                    )
                                    .padding(6.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Icon(
                                            imageVector = Icons.Filled.EmojiEvents,
                                            contentDescription = null,
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                        Spacer(Modifier.width(2.dp))
                                        Text(
                                            text = stringResource(R.string.sample_achievement_ratio),
                                            style = MaterialTheme.typography.bodyLarge,
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    Spacer(Modifier.height(2.dp))
                                    // A null count, as the add row passes, hides the count line.
                                    // Zero shows the no-games text, and a positive count uses the
                                    // plural string, for example 1 or 12 games.
                                    if (romCount != null) {
                                        val gameCountLabel = if (romCount > 0) {
                                            pluralStringResource(
                                                R.plurals.home_rom_category_games_count,
                                                romCount,
                                                romCount
                                            )
                                        } else {
                                            stringResource(R.string.home_rom_category_no_games)
                                        }
                                        Text(
                                            text = gameCountLabel,
                                            style = MaterialTheme.typography.bodyLarge,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontWeight = FontWeight.Bold,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val iconWidth = 120.dp
                    Box(
                        modifier = Modifier
                            .width(iconWidth)
                            .fillMaxHeight()
                            .clip(
                                RoundedCornerShape(
                                    topStart = 26.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 26.dp
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Unfocused real icons are 84 dp and fitted; the fallback again fills the
                        // column.
                        Image(
                            painter = icon,
                            contentDescription = label,
                            modifier = if (hasResolvedIcon) Modifier.size(84.dp) else Modifier.fillMaxSize(),
                            contentScale = if (hasResolvedIcon) ContentScale.Fit else ContentScale.FillBounds
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = 20.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The title shows only on collapsed rows; the focused row's preview content
                    // receives the label instead.
                    if (!effectiveFocused) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.headlineMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // The preview needs focus and at least one ROM, so an empty category or the add
                // row never shows it. It fades in over 200 ms and out over 140 ms.
                AnimatedVisibility(
                    visible = effectiveFocused && listPreviewRoms.isNotEmpty(),
                    enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 140))
                ) {
                    // The tile label is the preview title; the platform filter adds its emulator
                    // name.
                    with(
                        RomCategoryPreviewContent(
                            previewRoms = listPreviewRoms,
                            retroAchievementGameIds = retroAchievementGameIds,
                            label = label,
                            preferZoomedRomArtwork = preferZoomedRomArtwork,
                            romArtworkAlignment = romArtworkAlignment,
                            isFocused = effectiveFocused,
                            platformFilter = platformFilter,
                        )
                    ) { Content() }
                }
            }
        }
    }
}
