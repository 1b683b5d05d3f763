package com.calnovik.launcher.ui.home.sections

import android.util.Log
import android.view.Display
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.GridNavDirection
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.resolveGridDirection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.homeGlassPanelEffect
import com.calnovik.launcher.ui.home.shared.rememberEditModeWiggleRotationDegrees
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.RomArtworkAlignment
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@Composable
fun RomCategoryGridWide(
    tabs: List<BrowserTabState>,
    gridColumns: Int,
    romsByTab: Map<String, List<RomItem>>,
    retroAchievementGameIds: Map<String, Long>,
    hazeState: HazeState,
    tabArtworkOptions: (String) -> Pair<Boolean, RomArtworkAlignment> = { false to RomArtworkAlignment.Center },
    onAddCategory: () -> Unit,
    onCategorySelected: (BrowserTabState) -> Unit,
    onCategoryFocused: (RomCategorySelection?) -> Unit,
    onCategoryLongPress: (BrowserTabState) -> Unit,
    isEditing: Boolean = false,
    onUpdatePlatformTabOrder: (List<String>) -> Unit = {},
    onLayoutModeChange: (RomCategoryLayoutMode) -> Unit,
    modifier: Modifier = Modifier,
    initialLayoutMode: RomCategoryLayoutMode = RomCategoryLayoutMode.Grid,
    initialFocusedCategoryId: String? = null,
    focusRequestKey: Any? = null,
    requestInitialFocus: Boolean = false,
    windowHasFocus: Boolean = true,
    showAddCategoryButton: Boolean = true,
    showPlaceholderSlots: Boolean = true,
) {
    // The wide layout always switches the caller to list mode.
    LaunchedEffect(initialLayoutMode) {
        if (initialLayoutMode != RomCategoryLayoutMode.List) {
            onLayoutModeChange(RomCategoryLayoutMode.List)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    val swapAbXy = LocalSwapAbXy.current
    
    val isInspectionMode = LocalInspectionMode.current
    val windowInfo = LocalWindowInfo.current
    val view = LocalView.current
    // A view not yet attached has no display, so it is treated as the default display.
    val displayId = remember(view) { view.display?.displayId ?: Display.DEFAULT_DISPLAY }
    val isRunningOnPresentation = displayId != Display.DEFAULT_DISPLAY
    val windowFocused = windowInfo.isWindowFocused && view.hasWindowFocus()
    // With virtual focus the rail tracks the selected key itself and handles keys on the root surface.
    val useVirtualFocus = !isInspectionMode && requestInitialFocus
    
    val initialFocusRequester = remember { FocusRequester() }
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    val listState: LazyListState = rememberLazyListState()
    val rootFocusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
    var surfaceHasFocus by remember { mutableStateOf(false) }
    var containerOffset by remember { mutableStateOf(Offset.Zero) }
    var focusedArrowCenterPx by remember { mutableStateOf<Float?>(null) }
    var focusedCategoryId by rememberSaveable { mutableStateOf<String?>(null) }
    // Resetting on showAddCategoryButton avoids keeping a selection on a key set that has just
    // changed shape.
    var virtualFocusedKey by rememberSaveable(showAddCategoryButton) { mutableStateOf<String?>(null) }

    // Controller reordering is only offered while editing several platform tabs.
    val allowControllerReorder = remember(isEditing, tabs) {
        // Reordering is offered only while editing, with at least two tabs, all of them platform
        // tabs.
        isEditing && tabs.size > 1 && tabs.all { it.filter is LauncherTabFilter.Platform }
    }
    val editModeWiggleDegrees = rememberEditModeWiggleRotationDegrees(isEditing)
    
    // Controller reorder state
    var controllerGrabbedKey by remember { mutableStateOf<String?>(null) }
    var tabOrderDirty by remember { mutableStateOf(false) }

    // Tab order, reordered by the controller while editing
    var tabOrderIds by remember {
        mutableStateOf(tabs.map { it.id })
    }
    
    var reorderScrollJob by remember { mutableStateOf<Job?>(null) }

    val availableTabIds = remember(tabs) { tabs.map { it.id } }

    LaunchedEffect(availableTabIds) {
        // Keeps the existing controller order for tabs that are still present and brings in new
        // ones. A grab on a removed tab is dropped together with its unsaved change flag.
        val merged = mergeTabOrder(tabOrderIds, availableTabIds)
        if (merged != tabOrderIds) {
            tabOrderIds = merged
        }
        val grabbed = controllerGrabbedKey
        if (grabbed != null && grabbed !in availableTabIds) {
            controllerGrabbedKey = null
            tabOrderDirty = false
        }
    }

    LaunchedEffect(isEditing) {
        // Leaving edit mode drops any grab and saves a pending reorder once.
        if (isEditing) return@LaunchedEffect
        controllerGrabbedKey = null
        persistOrderIfDirty()
    }

    val orderedTabs = remember(tabs, tabOrderIds) {
        val tabsByIdForOrder = tabs.associateBy { it.id }
        val ordered = tabOrderIds.mapNotNull { tabsByIdForOrder[it] }
        // If tabOrderIds has stale or missing ids, the tabs it does not list are appended in their
        // incoming order, so no tab is ever hidden.
        if (ordered.size == tabs.size) {
            ordered
        } else {
            val orderedIds = ordered.mapTo(LinkedHashSet()) { it.id }
            ordered + tabs.filter { it.id !in orderedIds }
        }
    }
    
    val keyOrder = remember(tabOrderIds, showAddCategoryButton) {
        // The add button always comes first in key order. This keeps list indices and key indices
        // aligned with the LazyColumn items.
        if (showAddCategoryButton) listOf("add-category") + tabOrderIds else tabOrderIds 
    }

    var previousKeyOrderSize by remember { mutableIntStateOf(keyOrder.size) }
    var forceScrollToTop by remember { mutableStateOf(false) }

    LaunchedEffect(keyOrder.size) {
        val previous = previousKeyOrderSize
        // Only a shrink sets forceScrollToTop. The virtual-focus bootstrap consumes the flag and
        // clears it.
        if (keyOrder.size < previous) {
            forceScrollToTop = true
        }
        previousKeyOrderSize = keyOrder.size
    }
    
    val availableCategoryIds = remember(keyOrder) { keyOrder.toSet() }

    LaunchedEffect(availableCategoryIds) {
        // Drops a virtual selection whose key has disappeared, so resolution falls back to a valid
        // key.
        if (virtualFocusedKey != null && virtualFocusedKey !in availableCategoryIds) {
            virtualFocusedKey = null
        }
    }

    val fallbackFocusKey = remember(keyOrder) { keyOrder.firstOrNull() }
    
    val desiredFocusKey by remember(availableCategoryIds, initialFocusedCategoryId, fallbackFocusKey) {
        derivedStateOf {
            // A snapshot id that is not currently present is ignored in favour of the first key.
            // With no keys at all, the value is null.
            val fromSnapshot = initialFocusedCategoryId
                ?.takeIf(availableCategoryIds::contains)
            fromSnapshot ?: fallbackFocusKey
        }
    }

    LaunchedEffect(useVirtualFocus, windowFocused) {
        Log.d(
            "RomCategoryFocus",
            "Wide focus mode displayId=$displayId presentation=$isRunningOnPresentation " +
                "realWindowFocused=$windowFocused useVirtualFocus=$useVirtualFocus " +
                "windowInfoFocused=${windowInfo.isWindowFocused} hostWindowFocused=${view.hasWindowFocus()}",
        )
    }

    LaunchedEffect(desiredFocusKey, keyOrder, focusRequestKey) {
        val key = desiredFocusKey ?: return@LaunchedEffect
        val index = keyOrder.indexOf(key)
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    LaunchedEffect(tabs, desiredFocusKey, fallbackFocusKey, focusRequestKey) {
        // In virtual mode, items are not focusable, so no real focus request is made.
        if (useVirtualFocus) return@LaunchedEffect
        val key = desiredFocusKey ?: fallbackFocusKey ?: return@LaunchedEffect
        // Wait until the item for the key has registered its requester.
        snapshotFlow { focusRequesters[key] }.filterNotNull().first().requestFocus()
    }

    LaunchedEffect(focusedCategoryId, keyOrder) {
        if (useVirtualFocus) return@LaunchedEffect
        val key = focusedCategoryId ?: return@LaunchedEffect
        val index = keyOrder.indexOf(key)
        if (index >= 0) {
            // Skips scrolling when the focused item is already visible, so focus moves inside the
            // viewport do not jump the list.
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            if (totalItemsCount > 0) {
                val targetIndex = index.coerceIn(0, totalItemsCount - 1)
                if (listState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }) {
                    return@LaunchedEffect
                }
                listState.animateScrollToItem(targetIndex)
            }
        }
    }

    val addCategoryLabel = if (showAddCategoryButton) {
        stringResource(R.string.browser_add_tab)
    } else {
        null
    }
    val tabsById = remember(tabs) { tabs.associateBy { it.id } }
    val addCategorySelection = remember(showAddCategoryButton, addCategoryLabel) {
        if (showAddCategoryButton && addCategoryLabel != null) {
            RomCategorySelection(id = "add-category", label = addCategoryLabel, romCount = 0, tabAliases = emptyList(), isDefault = true)
        } else null
    }

    LaunchedEffect(useVirtualFocus, keyOrder, focusRequestKey) {
        if (!useVirtualFocus) return@LaunchedEffect
        // A pending forceScrollToTop wins over the remembered selection, so after the key list
        // shrinks the rail restarts at the first key instead of a position that may no longer
        // exist.
        val key = if (forceScrollToTop) fallbackFocusKey else resolveVirtualFocusKey()
        if (key == null) return@LaunchedEffect
        val index = keyOrder.indexOf(key).takeIf { it >= 0 } ?: 0
        updateVirtualSelection(key)
        // The list may not have laid out yet, so wait up to 750 ms for at least one item. On
        // timeout, fall back to whatever count is current, which can be zero; in that case no
        // scroll happens.
        val totalCount = withTimeoutOrNull(750L) {
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > 0 }
        } ?: listState.layoutInfo.totalItemsCount
        if (totalCount > 0) {
            // The index is clamped to the laid-out count. If the list reports fewer items than
            // keyOrder, the scroll lands on the last one instead of throwing.
            val targetIndex = index.coerceIn(0, totalCount - 1)
            val isVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
            if (forceScrollToTop || !isVisible) {
                listState.scrollToItem(targetIndex)
            }
        }
        forceScrollToTop = false
        // Waiting one frame lets the scroll and selection settle before the host view is asked for
        // focus.
        withFrameNanos { }
        // Both host-view focus calls run inside runCatching, so a failure is only logged and the
        // Compose root request below still runs.
        runCatching {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            Log.d(
                "RomCategoryFocus",
                "Wide hostView.requestFocus ok=${view.requestFocus()} hasFocus=${view.hasFocus()} " +
                    "hasWindowFocus=${view.hasWindowFocus()} displayId=$displayId",
            )
            view.requestFocusFromTouch()
        }.exceptionOrNull()?.let { error ->
            Log.w("RomCategoryFocus", "Wide hostView focus failed", error)
        }
        runCatching { rootFocusRequester.requestFocus() }
        withFrameNanos { }
        // Waits up to 500 ms for the surface to report focus. A null result is only logged and
        // does not retry.
        val claimedSurfaceFocus = withTimeoutOrNull(500L) {
            snapshotFlow { surfaceHasFocus }.first { it }
        }
        Log.d(
            "RomCategoryFocus",
            "Wide bootstrap virtual key=$key index=$index surfaceFocus claimed=${claimedSurfaceFocus != null} " +
                "surfaceHasFocus=$surfaceHasFocus",
        )
    }

    val rootModifier = modifier
        .fillMaxSize()
        .focusRequester(rootFocusRequester)
        .focusable(requestInitialFocus)
        .onFocusChanged { state ->
            surfaceHasFocus = state.hasFocus
            Log.d(
                "RomCategoryFocus",
                "Wide surface focusChanged isFocused=${state.isFocused} hasFocus=${state.hasFocus} " +
                    "useVirtualFocus=$useVirtualFocus displayId=$displayId",
            )
        }
        .onPreviewKeyEvent { event ->
            val nativeEvent = event.nativeKeyEvent
            Log.d(
                "RomCategoryKeys",
                "Wide onPreviewKeyEvent code=${nativeEvent.keyCode} action=${nativeEvent.action} " +
                    "useVirtualFocus=$useVirtualFocus surfaceHasFocus=$surfaceHasFocus displayId=$displayId",
            )
            val keyCode = nativeEvent.keyCode
            // With no resolvable key, every event is consumed, even outside virtual focus mode, so
            // nothing reaches the items.
            val currentKey = resolveVirtualFocusKey() ?: return@onPreviewKeyEvent true

            // Holding the A face key grabs the current tab for reordering.
            if (allowControllerReorder && LauncherInputKeys.isFaceAKey(keyCode)) {
                // While reordering is allowed, the A key is always consumed on down and up. Other
                // event types pass through.
                return@onPreviewKeyEvent when (event.type) {
                    KeyEventType.KeyDown -> {
                        // A grab starts only on the first press, not on auto-repeat. It needs no
                        // existing grab, the add button cannot be grabbed, and the key must be in
                        // tabOrderIds.
                        if (nativeEvent.repeatCount == 0 &&
                            controllerGrabbedKey == null &&
                            currentKey != "add-category" &&
                            currentKey in tabOrderIds
                        ) {
                            controllerGrabbedKey = currentKey
                            if (useVirtualFocus) {
                                updateVirtualSelection(currentKey)
                            } else {
                                focusedCategoryId = currentKey
                            }
                        }
                        true
                    }
                    KeyEventType.KeyUp -> {
                        // Releasing A ends the grab and saves the order. A release with nothing
                        // grabbed is still consumed.
                        if (controllerGrabbedKey != null) {
                            controllerGrabbedKey = null
                            persistOrderIfDirty()
                        }
                        true
                    }
                    else -> false
                }
            }

            val grabbedKey = controllerGrabbedKey
            if (allowControllerReorder && grabbedKey != null) {
                // While a tab is grabbed, only key-down Up and Down move it. Other directions and
                // key types fall through as unhandled.
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                val direction = resolveGridDirection(event, swapAbXy) ?: return@onPreviewKeyEvent false
                val delta = when (direction) {
                    GridNavDirection.Up -> -1
                    GridNavDirection.Down -> 1
                    else -> 0
                }
                if (delta == 0) return@onPreviewKeyEvent false
                val currentIndex = tabOrderIds.indexOf(grabbedKey)
                // A grabbed key missing from the order is swallowed so the press does nothing.
                if (currentIndex < 0) return@onPreviewKeyEvent true
                // Moves are clamped to the order's ends. At an end the target equals the grabbed
                // key and the press is consumed without change.
                val targetIndex = (currentIndex + delta).coerceIn(0, tabOrderIds.lastIndex)
                val targetKey = tabOrderIds[targetIndex]
                if (targetKey == grabbedKey) return@onPreviewKeyEvent true
                // A held key repeats. Only the first press animates, so rapid repeats jump
                // straight to the item.
                val animate = nativeEvent.repeatCount == 0
                if (swapTabOrderByKey(grabbedKey, targetKey)) {
                    tabOrderDirty = true
                    if (useVirtualFocus) {
                        updateVirtualSelection(grabbedKey)
                    } else {
                        focusedCategoryId = grabbedKey
                    }
                    // Only one reorder scroll runs at a time. A new move cancels the previous
                    // scroll before launching its own.
                    reorderScrollJob?.cancel()
                    reorderScrollJob = coroutineScope.launch {
                        if (animate) {
                            listState.animateScrollToItem(targetIndex)
                        } else {
                            listState.scrollToItem(targetIndex)
                        }
                        // In real focus mode, focus is requested again after scrolling so it
                        // follows the moved item.
                        if (!useVirtualFocus) {
                            focusRequesters[grabbedKey]?.requestFocus()
                        }
                    }
                }
                return@onPreviewKeyEvent true
            }

            // The remaining handling only applies in virtual focus mode; otherwise the event goes
            // to the focused item.
            if (!useVirtualFocus) return@onPreviewKeyEvent false
            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
            // Regains surface focus on any key-down if it was lost, so later keys still land here.
            if (!surfaceHasFocus) {
                runCatching { rootFocusRequester.requestFocus() }
            }
            if (LauncherInputKeys.isActivateKey(keyCode)) {
                // Activation fires once per press; repeats are consumed without acting.
                if (nativeEvent.repeatCount == 0) {
                    activateVirtualSelection(currentKey)
                }
                return@onPreviewKeyEvent true
            }
            val direction = resolveGridDirection(event, swapAbXy) ?: return@onPreviewKeyEvent false
            val delta = when (direction) {
                GridNavDirection.Up -> -1
                GridNavDirection.Down -> 1
                else -> 0
            }
            if (delta == 0) return@onPreviewKeyEvent false
            // An unknown current key is treated as index 0. For example, with keys [add, a, b] and
            // an unknown key, Down moves to "a".
            val currentIndex = keyOrder.indexOf(currentKey).takeIf { it >= 0 } ?: 0
            // Clamping keeps the selection on the first or last key. The press is still consumed
            // there.
            val targetIndex = (currentIndex + delta).coerceIn(0, keyOrder.lastIndex)
            val targetKey = keyOrder[targetIndex]
            if (targetKey != currentKey) {
                val animate = nativeEvent.repeatCount == 0
                Log.d(
                    "RomCategoryKeys",
                    "Wide applyVirtualFocus dir=$direction from=$currentKey to=$targetKey targetIndex=$targetIndex",
                )
                updateVirtualSelection(targetKey)
                coroutineScope.launch {
                    if (animate) {
                        listState.animateScrollToItem(targetIndex)
                    } else {
                        listState.scrollToItem(targetIndex)
                    }
                }
            }
            true
        }

    Box(modifier = rootModifier) {
        val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
        val panelShape = remember { RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 76.dp)
                .homeGlassPanelEffect(isDarkSurface, panelShape, hazeState, 20.dp, 8.dp, 0.08f, 3.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        containerOffset = coordinates.positionInRoot()
                    },
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RomCategoryCarouselIndicator(focusedArrowCenterPx)
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .focusGroup()
                        .focusProperties {
                            // Entering the column focuses the desired item. If its requester is
                            // not composed yet, focus goes to the first item through the shared
                            // initial requester.
                            enter = {
                                (desiredFocusKey ?: fallbackFocusKey)?.let { focusRequesters[it] }
                                    ?: initialFocusRequester
                            }
                            exit = { FocusRequester.Default }
                        },
                    state = listState,
                    contentPadding = PaddingValues(vertical = 112.dp),
                    verticalArrangement = Arrangement.spacedBy(28.dp),
                ) {
                    if (showAddCategoryButton) {
                        item(key = "add-category") {
                            val itemFocusRequester = remember { FocusRequester() }
                            DisposableEffect(itemFocusRequester) {
                                focusRequesters["add-category"] = itemFocusRequester
                                onDispose { focusRequesters.remove("add-category") }
                            }
                            val isFocusedItem = if (useVirtualFocus) {
                                virtualFocusedKey == "add-category"
                            } else {
                                focusedCategoryId == "add-category"
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(initialFocusRequester)
                                    .focusRequester(itemFocusRequester)
                                    .onGloballyPositioned { coordinates ->
                                        if (isFocusedItem) {
                                            // The arrow centre is the item's vertical middle
                                            // measured from the Row's top. For example, an item at
                                            // root y 300, a Row at y 100 and height 80 gives 240.
                                            focusedArrowCenterPx = coordinates.positionInRoot().y -
                                                containerOffset.y + coordinates.size.height / 2f
                                        }
                                    }
                                    .onFocusChanged { state ->
                                        if (state.isFocused) {
                                            focusedCategoryId = "add-category"
                                        }
                                    }
                                    .focusable(enabled = !useVirtualFocus)
                                    .clickable(onClick = onAddCategory),
                            )
                        }
                    }

                    itemsIndexed(orderedTabs, key = { _, tab -> tab.id }) { index, tab ->
                        val itemFocusRequester = remember { FocusRequester() }
                        DisposableEffect(tab.id, itemFocusRequester) {
                            focusRequesters[tab.id] = itemFocusRequester
                            onDispose { focusRequesters.remove(tab.id) }
                        }
                        val isFocusedItem = if (useVirtualFocus) {
                            virtualFocusedKey == tab.id
                        } else {
                            focusedCategoryId == tab.id
                        }
                        val isGrabbed = controllerGrabbedKey == tab.id
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (index == 0 && !showAddCategoryButton) {
                                        Modifier.focusRequester(initialFocusRequester)
                                    } else {
                                        Modifier
                                    }
                                )
                                .focusRequester(itemFocusRequester)
                                .graphicsLayer {
                                    // Grabbed tabs stop wiggling so the moving one stands out.
                                    rotationZ = if (isEditing && !isGrabbed) editModeWiggleDegrees else 0f
                                }
                                .onGloballyPositioned { coordinates ->
                                    if (isFocusedItem) {
                                        focusedArrowCenterPx = coordinates.positionInRoot().y -
                                            containerOffset.y + coordinates.size.height / 2f
                                    }
                                }
                                .onFocusChanged { state ->
                                    if (state.isFocused) {
                                        focusedCategoryId = tab.id
                                    }
                                }
                                .focusable(enabled = !useVirtualFocus)
                                .pointerInput(tab, onCategorySelected, onCategoryLongPress) {
                                    detectTapGestures(
                                        onTap = { onCategorySelected(tab) },
                                        onLongPress = { onCategoryLongPress(tab) },
                                    )
                                },
                        )
                    }
                }
            }
        }
    }
}
