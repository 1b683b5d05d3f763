/*
 * Renders the wide home layout as a vertical LazyColumn of category rows next to a fixed indicator
 * column, and drives focus and controller reordering for it. RomCategoryGridWide keeps the tab
 * order, the focused and virtually focused keys, the grabbed key and a dirty flag as local state,
 * and hands those State holders to the item builders. In virtual-focus mode, a bootstrap effect
 * picks a key, scrolls to it and claims focus for the root surface. From then on, the root's key
 * handler moves the selection through keyOrder instead of moving Compose focus. Otherwise, a
 * FocusRequester registered for each key carries real focus. While editing, holding A lets Up and
 * Down swap the grabbed tab with its neighbor, and the new order is reported when A is released or
 * editing ends.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import android.util.Log
import android.view.Display
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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


/**
 * Keys here are tab ids plus the literal "add-category" when the add button is shown. Every focus,
 * scroll and selection path below looks keys up in keyOrder, so both kinds live there. The tabs
 * parameter decides which ids exist, while tabOrderIds holds the user's order, which leaves this
 * composable only through onUpdatePlatformTabOrder.
 */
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
    onCategoryFocused: (RomCategorySelection) -> Unit,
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
        // The effect restarts only when initialLayoutMode changes, so the callback fires once per
        // distinct non-list value passed in.
        if (initialLayoutMode != RomCategoryLayoutMode.List) {
            onLayoutModeChange(RomCategoryLayoutMode.List)
        }
    }

    // Scope for scroll jobs launched from key handlers, which run outside composition and cannot
    // suspend.
    val coroutineScope = rememberCoroutineScope()
    val swapAbXy = LocalSwapAbXy.current
    
    val isInspectionMode = LocalInspectionMode.current
    val windowInfo = LocalWindowInfo.current
    val view = LocalView.current
    // Resolved once per view. A view with no display yet yields null, which falls back to the
    // default display, so isRunningOnPresentation is then false.
    val displayId = remember(view) { view.display?.displayId ?: Display.DEFAULT_DISPLAY }
    val isRunningOnPresentation = displayId != Display.DEFAULT_DISPLAY
    // Both window and host view must report focus. This value is only logged, and it restarts the
    // logging effect.
    val windowFocused = windowInfo.isWindowFocused && view.hasWindowFocus()
    // With virtual focus the rail tracks the selected key itself and handles keys on the root surface.
    val useVirtualFocus = !isInspectionMode && requestInitialFocus
    
    // Last-resort target of the list's focus enter rule when the desired key has no requester in
    // focusRequesters. It is also handed to the item builders.
    val initialFocusRequester = remember { FocusRequester() }
    // Shared with the item builders and keyed by category key. Because it is a snapshot map,
    // snapshotFlow reads of it see entries added later.
    val focusRequesters = remember { mutableStateMapOf<String, FocusRequester>() }
    val listState: LazyListState = rememberLazyListState()
    // Requester for the root surface, which must hold focus for its onPreviewKeyEvent to receive
    // keys in virtual mode.
    val rootFocusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
    // Mirrors the root's hasFocus through onFocusChanged. The bootstrap waits on it, and the key
    // handler re-requests root focus when it is false.
    var surfaceHasFocus by remember { mutableStateOf(false) }
    // Position of the row container in root coordinates, updated on every layout and passed to the
    // items as a State.
    val containerOffsetState = remember { mutableStateOf(Offset.Zero) }
    var containerOffset by containerOffsetState
    // Pixel center for the indicator arrow, passed to the item builders as a State. While it is
    // null, the indicator draws no arrow.
    val focusedArrowCenterPxState = remember { mutableStateOf<Float?>(null) }
    val focusedArrowCenterPx by focusedArrowCenterPxState
    // Saveable, so the last focused key, real or virtual, survives recreation.
    val focusedCategoryIdState = rememberSaveable(init = RomCategoryGridWideFocusedCategoryIdInit)
    var focusedCategoryId by focusedCategoryIdState
    // Keyed on showAddCategoryButton, so toggling the add row resets it. Null means no virtual
    // selection yet, and resolveVirtualFocusKey then tries the other sources.
    val virtualFocusedKeyState = rememberSaveable(showAddCategoryButton, init = RomCategoryGridWideVirtualFocusedKeyInit)
    var virtualFocusedKey by virtualFocusedKeyState

    // Controller reordering is only offered while editing several platform tabs.
    val allowControllerReorder = remember(isEditing, tabs) {
        // A single non-platform tab disables reordering. For example, three tabs where one has a
        // non-Platform filter gives false.
        isEditing && tabs.size > 1 && tabs.all { it.filter is LauncherTabFilter.Platform }
    }
    val editModeWiggleDegrees = rememberEditModeWiggleRotationDegrees(isEditing)
    
    // Controller reorder state
    val controllerGrabbedKeyState = remember { mutableStateOf<String?>(null) }
    // Non-null while A is held on a tab. The key handler then treats Up and Down as swaps instead
    // of selection moves.
    var controllerGrabbedKey by controllerGrabbedKeyState
    // Set by each successful swap. It is cleared by persistOrderIfDirty, or when the grabbed tab
    // disappears.
    var tabOrderDirty by remember { mutableStateOf(false) }

    // Tab order, reordered by the controller while editing
    var tabOrderIds by remember {
        // Seeded from the first tabs only. Later tab lists are folded in by the effect on
        // availableTabIds.
        mutableStateOf(tabs.map { it.id })
    }
    
    // Held so a new swap cancels the previous scroll, and auto-repeat does not stack scroll
    // animations.
    var reorderScrollJob by remember { mutableStateOf<Job?>(null) }

    val availableTabIds = remember(tabs) { tabs.map { it.id } }

    // Reconciles the user order with the current tabs through mergeTabOrder. It writes tabOrderIds
    // only when the result differs, which avoids needless recompositions.
    LaunchedEffect(availableTabIds) {
        val merged = mergeTabOrder(tabOrderIds, availableTabIds)
        if (merged != tabOrderIds) {
            tabOrderIds = merged
        }
        // If the grabbed tab is gone, the grab ends and the dirty flag is cleared, so the unsaved
        // order is not reported.
        val grabbed = controllerGrabbedKey
        if (grabbed != null && grabbed !in availableTabIds) {
            controllerGrabbedKey = null
            tabOrderDirty = false
        }
    }

    // Clearing the flag before the callback means a second call with no new swaps does nothing.
    // Each batch of swaps is therefore reported once, with the full current order.
    fun persistOrderIfDirty() {
        if (!tabOrderDirty) return
        tabOrderDirty = false
        onUpdatePlatformTabOrder(tabOrderIds)
    }

    // Leaving edit mode ends any grab and reports pending swaps. Entering edit mode does nothing.
    // At first composition, isEditing is false, but nothing is dirty yet, so nothing is reported.
    LaunchedEffect(isEditing) {
        if (isEditing) return@LaunchedEffect
        controllerGrabbedKey = null
        persistOrderIfDirty()
    }

    // Applies tabOrderIds to tabs. Ids with no tab are dropped by mapNotNull, and tabs missing
    // from the order are appended in tabs order. For example, order [b,a] with tabs [a,b,c] gives
    // [b,a,c].
    val orderedTabs = remember(tabs, tabOrderIds) {
        val tabsByIdForOrder = tabs.associateBy { it.id }
        val ordered = tabOrderIds.mapNotNull { tabsByIdForOrder[it] }
        if (ordered.size == tabs.size) {
            ordered
        } else {
            val orderedIds = ordered.mapTo(LinkedHashSet()) { it.id }
            ordered + tabs.filter { it.id !in orderedIds }
        }
    }
    
    // Navigation order: the add row first, then tabs in user order. Its indices are used as
    // LazyColumn item indices, and the list also emits the add row first.
    val keyOrder = remember(tabOrderIds, showAddCategoryButton) {
        if (showAddCategoryButton) listOf("add-category") + tabOrderIds else tabOrderIds 
    }

    // A shrinking keyOrder sets forceScrollToTop, so the next virtual bootstrap starts from the
    // first key. For example, going from 5 keys to 4 sets it. Growing leaves it unchanged.
    var previousKeyOrderSize by remember { mutableIntStateOf(keyOrder.size) }
    var forceScrollToTop by remember { mutableStateOf(false) }

    LaunchedEffect(keyOrder.size) {
        val previous = previousKeyOrderSize
        if (keyOrder.size < previous) {
            forceScrollToTop = true
        }
        previousKeyOrderSize = keyOrder.size
    }
    
    // Set form of keyOrder for the membership checks used by resolution, selection and cleanup.
    val availableCategoryIds = remember(keyOrder) { keyOrder.toSet() }

    LaunchedEffect(availableCategoryIds) {
        // Drops a virtual key whose tab was removed, so resolution falls through to other sources.
        if (virtualFocusedKey != null && virtualFocusedKey !in availableCategoryIds) {
            virtualFocusedKey = null
        }
    }

    // The add row when it is shown, otherwise the first tab in user order, and null only for an
    // empty keyOrder.
    val fallbackFocusKey = remember(keyOrder) { keyOrder.firstOrNull() }
    
    // Uses the caller's requested key if it still exists, else the first key. For example, an
    // initialFocusedCategoryId of "x" that is not among the keys gives fallbackFocusKey.
    val desiredFocusKeyState = remember(availableCategoryIds, initialFocusedCategoryId, fallbackFocusKey) {
        derivedStateOf {
            val fromSnapshot = initialFocusedCategoryId
                ?.takeIf(availableCategoryIds::contains)
            fromSnapshot ?: fallbackFocusKey
        }
    }
    val desiredFocusKey by desiredFocusKeyState

    // When the add row is hidden, the label is null, which also makes addCategorySelection null.
    val addCategoryLabel = if (showAddCategoryButton) {
        stringResource(R.string.browser_add_tab)
    } else {
        null
    }
    val tabsById = remember(tabs) { tabs.associateBy { it.id } }
    // Selection reported when the add row becomes the selection. romCount 0 and isAddAction mark
    // it as an action rather than a category.
    val addCategorySelection = remember(showAddCategoryButton, addCategoryLabel) {
        if (showAddCategoryButton && addCategoryLabel != null) {
            RomCategorySelection(id = "add-category", label = addCategoryLabel, romCount = 0, isAddAction = true)
        } else null
    }

    // Swaps the positions of two ids and writes a new list, so observers of tabOrderIds recompose.
    // For example, [a,b,c] swapping a and b gives [b,a,c]. It returns false and changes nothing
    // for equal keys, or for a key not in the order, such as "add-category".
    fun swapTabOrderByKey(key: String, otherKey: String): Boolean {
        if (key == otherKey) return false
        val idx = tabOrderIds.indexOf(key)
        val otherIdx = tabOrderIds.indexOf(otherKey)
        if (idx < 0 || otherIdx < 0) return false
        val list = tabOrderIds.toMutableList()
        list[idx] = otherKey
        list[otherIdx] = key
        tabOrderIds = list
        return true
    }

    // Prefers the focused key, then the pressed key, then the selected key, as long as it is
    // visible.
    fun resolveVirtualFocusKey(): String? {
        // The elvis chain takes the first non-null source, even a stale one. A removed key
        // therefore goes straight to fallbackFocusKey rather than to the next source. The result
        // is null only when keyOrder is empty.
        val preferred = virtualFocusedKey
            ?: focusedCategoryId
            ?: desiredFocusKey
            ?: fallbackFocusKey
        return preferred?.takeIf { it in availableCategoryIds } ?: fallbackFocusKey
    }

    // Activate keys in virtual mode route here. A key with no tab in tabsById does nothing.
    fun activateVirtualSelection(key: String) {
        if (key == "add-category") {
            onAddCategory()
        } else {
            tabsById[key]?.let(onCategorySelected)
        }
    }

    // Blank or unknown keys are ignored. Otherwise both key holders are set, so the real-focus and
    // virtual paths agree on the selection, and the selection is then reported.
    fun updateVirtualSelection(key: String) {
        if (key.isBlank() || key !in availableCategoryIds) return
        virtualFocusedKey = key
        focusedCategoryId = key
        // Choosing "add-category" re-sends its own selection, since it has no tab to build one
        // from.
        if (key == "add-category") {
            addCategorySelection?.let(onCategoryFocused)
        } else {
            // A tab's selection is rebuilt on every move, with up to three preview ROMs from
            // romsByTab.
            tabsById[key]?.let { tab ->
                onCategoryFocused(buildSelectionForTab(romsByTab, tab))
            }
        }
    }

    // Logging only. It reruns when the focus mode or window focus changes.
    LaunchedEffect(useVirtualFocus, windowFocused) {
        Log.d(
            "RomCategoryFocus",
            "Wide focus mode displayId=$displayId presentation=$isRunningOnPresentation " +
                "realWindowFocused=$windowFocused useVirtualFocus=$useVirtualFocus " +
                "windowInfoFocused=${windowInfo.isWindowFocused} hostWindowFocused=${view.hasWindowFocus()}",
        )
    }

    // Jumps without animation to the desired key whenever that key, the key order or the caller's
    // focus request key changes. This runs in both focus modes.
    LaunchedEffect(desiredFocusKey, keyOrder, focusRequestKey) {
        val key = desiredFocusKey ?: return@LaunchedEffect
        val index = keyOrder.indexOf(key)
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    // Real-focus mode only. first() suspends until a requester exists for the key, so focus lands
    // once that row has registered. If it never registers, the effect stays suspended until one of
    // its keys changes.
    LaunchedEffect(tabs, desiredFocusKey, fallbackFocusKey, focusRequestKey) {
        if (useVirtualFocus) return@LaunchedEffect
        val key = desiredFocusKey ?: fallbackFocusKey ?: return@LaunchedEffect
        // Wait until the item for the key has registered its requester.
        snapshotFlow { focusRequesters[key] }.filterNotNull().first().requestFocus()
    }

    // Real-focus mode only: keeps the focused row on screen, animating only when it is not
    // visible. The index is clamped to the laid-out count; for example, index 7 with 5 items
    // targets 4.
    LaunchedEffect(focusedCategoryId, keyOrder) {
        if (useVirtualFocus) return@LaunchedEffect
        val key = focusedCategoryId ?: return@LaunchedEffect
        val index = keyOrder.indexOf(key)
        if (index >= 0) {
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

    // Virtual-focus bootstrap. The steps run in order: select the key, wait up to 750 ms for the
    // list to report items, scroll, let a frame pass, make the host view focusable and focused,
    // request root focus, then wait up to 500 ms for surfaceHasFocus. Without root focus, the
    // root's key handler would receive no keys.
    LaunchedEffect(useVirtualFocus, keyOrder, focusRequestKey) {
        if (!useVirtualFocus) return@LaunchedEffect
        // After keyOrder shrank, the remembered key is ignored and the bootstrap starts from the
        // first key.
        val key = if (forceScrollToTop) fallbackFocusKey else resolveVirtualFocusKey()
        if (key == null) return@LaunchedEffect
        // A key missing from keyOrder falls back to index 0, while the key itself is still passed
        // to updateVirtualSelection, which ignores unknown keys.
        val index = keyOrder.indexOf(key).takeIf { it >= 0 } ?: 0
        updateVirtualSelection(key)
        // The count is zero until the list is first measured. On timeout, the count is read again,
        // and the scroll is skipped if it is still zero.
        val totalCount = withTimeoutOrNull(750L) {
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > 0 }
        } ?: listState.layoutInfo.totalItemsCount
        if (totalCount > 0) {
            val targetIndex = index.coerceIn(0, totalCount - 1)
            val isVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
            // forceScrollToTop scrolls even when the target is already visible, so the list shows
            // its start after a removal.
            if (forceScrollToTop || !isVisible) {
                listState.scrollToItem(targetIndex)
            }
        }
        // The flag is consumed by this one bootstrap, whether or not a scroll happened.
        forceScrollToTop = false
        // Waits one frame so the scroll is laid out before focus is requested on the host view.
        withFrameNanos { }
        // A failure in the host view focus calls is logged, and the bootstrap still goes on to
        // request root focus.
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
        // Exceptions from the root focus request are discarded, for example if the requester is
        // not yet attached.
        runCatching { rootFocusRequester.requestFocus() }
        withFrameNanos { }
        // Null when the surface did not gain focus in time. The outcome is only logged.
        val claimedSurfaceFocus = withTimeoutOrNull(500L) {
            snapshotFlow { surfaceHasFocus }.first { it }
        }
        Log.d(
            "RomCategoryFocus",
            "Wide bootstrap virtual key=$key index=$index surfaceFocus claimed=${claimedSurfaceFocus != null} " +
                "surfaceHasFocus=$surfaceHasFocus",
        )
    }

    // The root surface is focusable only when requestInitialFocus is set. Its preview handler sees
    // every key before the rows do, so it can consume keys ahead of them.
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
            // With an empty keyOrder there is no key to act on, and every key event is consumed.
            val currentKey = resolveVirtualFocusKey() ?: return@onPreviewKeyEvent true

            // Holding the A face key grabs the current tab for reordering.
            if (allowControllerReorder && LauncherInputKeys.isFaceAKey(keyCode)) {
                // A-key events are consumed whether or not a grab starts. KeyUp ends the grab and
                // reports the order, so holding A, pressing Down twice and releasing makes one
                // onUpdatePlatformTabOrder call.
                return@onPreviewKeyEvent when (event.type) {
                    KeyEventType.KeyDown -> {
                        // Only the first press starts a grab. Auto-repeat, an existing grab, the
                        // add row and ids outside tabOrderIds are ignored.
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
                        if (controllerGrabbedKey != null) {
                            controllerGrabbedKey = null
                            persistOrderIfDirty()
                        }
                        true
                    }
                    else -> false
                }
            }

            // While a tab is grabbed, only vertical key-downs move it. Key-ups and other
            // directions return false, so the key falls through.
            val grabbedKey = controllerGrabbedKey
            if (allowControllerReorder && grabbedKey != null) {
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                val direction = resolveGridDirection(event, swapAbXy) ?: return@onPreviewKeyEvent false
                val delta = when (direction) {
                    GridNavDirection.Up -> -1
                    GridNavDirection.Down -> 1
                    else -> 0
                }
                if (delta == 0) return@onPreviewKeyEvent false
                val currentIndex = tabOrderIds.indexOf(grabbedKey)
                // If the grabbed id is missing from the order, the key is consumed and nothing
                // moves.
                if (currentIndex < 0) return@onPreviewKeyEvent true
                // Clamped to the ends. For example, Up at index 0 gives target 0, which is the
                // grabbed key itself, so the key is consumed without a swap.
                val targetIndex = (currentIndex + delta).coerceIn(0, tabOrderIds.lastIndex)
                val targetKey = tabOrderIds[targetIndex]
                if (targetKey == grabbedKey) return@onPreviewKeyEvent true
                // Auto-repeated presses scroll instantly, so the list keeps pace with a held
                // D-pad.
                val animate = nativeEvent.repeatCount == 0
                if (swapTabOrderByKey(grabbedKey, targetKey)) {
                    // Marks the new order for reporting on A release or on leaving edit mode.
                    tabOrderDirty = true
                    if (useVirtualFocus) {
                        updateVirtualSelection(grabbedKey)
                    } else {
                        focusedCategoryId = grabbedKey
                    }
                    // Only the latest swap's scroll survives. In real-focus mode, focus is sent
                    // back to the moved tab once its scroll finishes.
                    reorderScrollJob?.cancel()
                    reorderScrollJob = coroutineScope.launch {
                        if (animate) {
                            listState.animateScrollToItem(targetIndex)
                        } else {
                            listState.scrollToItem(targetIndex)
                        }
                        if (!useVirtualFocus) {
                            focusRequesters[grabbedKey]?.requestFocus()
                        }
                    }
                }
                return@onPreviewKeyEvent true
            }

            // In real-focus mode, the remaining keys are left to Compose focus search and to the
            // rows' own handlers.
            if (!useVirtualFocus) return@onPreviewKeyEvent false
            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
            // Reclaims root focus if it was lost, but still handles this key.
            if (!surfaceHasFocus) {
                runCatching { rootFocusRequester.requestFocus() }
            }
            // Activation happens on the first press only, but every activate key-down, repeats
            // included, is consumed.
            if (LauncherInputKeys.isActivateKey(keyCode)) {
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
            // Moves one step through keyOrder, clamped to the ends. For example, with keys
            // [add-category,a,b] and a selected, Down selects b, while Down at b stays put and the
            // key is still consumed.
            val currentIndex = keyOrder.indexOf(currentKey).takeIf { it >= 0 } ?: 0
            val targetIndex = (currentIndex + delta).coerceIn(0, keyOrder.lastIndex)
            val targetKey = keyOrder[targetIndex]
            if (targetKey != currentKey) {
                val animate = nativeEvent.repeatCount == 0
                Log.d(
                    "RomCategoryKeys",
                    "Wide applyVirtualFocus dir=$direction from=$currentKey to=$targetKey targetIndex=$targetIndex",
                )
                updateVirtualSelection(targetKey)
                // The scroll is launched and the handler returns at once. Earlier scrolls are not
                // cancelled here.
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
        // A surface luminance under 0.5 selects the dark styling for the glass panel.
        val isDarkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
        val panelShape = remember { RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 76.dp)
                .homeGlassPanelEffect(isDarkSurface, panelShape, hazeState, 20.dp, 8.dp, 0.08f, 3.dp)
        ) {
            // Its position in root is written to containerOffsetState, which the item builders
            // receive.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        containerOffset = coordinates.positionInRoot()
                    },
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reads only the arrow center, so the indicator recomposes when that value
                // changes.
                RomCategoryCarouselIndicator(focusedArrowCenterPx)
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .focusGroup()
                        .focusProperties {
                            // Focus entering the list goes to the desired key's requester, or to
                            // initialFocusRequester when none is registered. Exit uses the default
                            // focus search.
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
                        // Emitted before the tabs, so LazyColumn index 0 is the add row, as in
                        // keyOrder.
                        item(key = "add-category") {
                            AddCategoryItemContent(
                                useVirtualFocus = useVirtualFocus,
                                onAddCategory = onAddCategory,
                                initialFocusRequester = initialFocusRequester,
                                focusRequesters = focusRequesters,
                                virtualFocusedKey = virtualFocusedKeyState,
                                onCategoryFocused = onCategoryFocused,
                                containerOffset = containerOffsetState,
                                focusedArrowCenterPx = focusedArrowCenterPxState,
                                focusedCategoryId = focusedCategoryIdState,
                            )(this)
                        }
                    }

                    // Built per list composition and called once per tab index. It receives State
                    // holders rather than values, so the rows read and write the same focus, grab
                    // and arrow state as this composable.
                    val itemContent = RomCategoryGridWideItemContent(
                        items = orderedTabs,
                        romsByTab = romsByTab,
                        showAddCategoryButton = showAddCategoryButton,
                        initialFocusRequester = initialFocusRequester,
                        tabArtworkOptions = tabArtworkOptions,
                        isEditing = isEditing,
                        editModeWiggleDegrees = editModeWiggleDegrees,
                        useVirtualFocus = useVirtualFocus,
                        retroAchievementGameIds = retroAchievementGameIds,
                        focusRequesters = focusRequesters,
                        controllerGrabbedKeyDelegate = controllerGrabbedKeyState,
                        virtualFocusedKeyDelegate = virtualFocusedKeyState,
                        onCategorySelected = onCategorySelected,
                        onCategoryLongPress = onCategoryLongPress,
                        onCategoryFocused = onCategoryFocused,
                        containerOffsetDelegate = containerOffsetState,
                        focusedArrowCenterPxDelegate = focusedArrowCenterPxState,
                        focusedCategoryIdDelegate = focusedCategoryIdState,
                    )
                    // Rows are keyed by tab id, so a swap moves a row and its state instead of
                    // recreating it.
                    itemsIndexed(orderedTabs, key = { _, tab -> tab.id }) { index, _ ->
                        itemContent(this, index)
                    }
                }
            }
        }
    }
}

// Keeps the current order for keys that still exist and appends keys that are new.
private fun mergeTabOrder(
    current: List<String>,
    incoming: List<String>,
): List<String> = when {
    // No incoming keys clears the order, and an empty current order simply takes the incoming one.
    incoming.isEmpty() -> emptyList()
    current.isEmpty() -> incoming
    else -> {
        val incomingKeys = incoming.toSet()
        val preservedExisting = current.filter { key -> key in incomingKeys }
        // With no overlap, the old order is dropped entirely. For example, [a,b] with incoming
        // [c,d] gives [c,d].
        if (preservedExisting.isEmpty()) {
            incoming
        } else {
            val existingKeys = preservedExisting.toSet()
            val appendedIncoming = incoming.filter { key -> key !in existingKeys }
            // For example, current [c,a,b] with incoming [a,b,c,d] keeps [c,a,b] and appends d,
            // giving [c,a,b,d].
            if (appendedIncoming.isEmpty()) preservedExisting else preservedExisting + appendedIncoming
        }
    }
}

/**
 * Non-platform tabs use the tab id as platformId and have no emulator name. Preview ROMs are the
 * first three listed for the tab id, or none when romsByTab has no entry.
 */
private fun buildSelectionForTab(
    tabItems: Map<String, List<RomItem>>,
    tab: BrowserTabState,
): RomCategorySelection = (tab.filter as? LauncherTabFilter.Platform).let { platform ->
    RomCategorySelection(
        id = tab.id,
        label = tab.label,
        romCount = tab.badgeCount,
        platformId = platform?.platformId ?: tab.id,
        emulatorName = platform?.emulatorName,
        previewRoms = tabItems[tab.id].orEmpty().take(3),
    )
}

/**
 * Draws the fixed left column: a 92dp image centered vertically and, when arrowCenterPx is set, an
 * arrow whose top is that center minus half the 56dp arrow. For example, a center of 400 px at
 * density 2 gives 400 − 56 = 344 px, which is 172dp. Negative tops are clamped to 0.
 */
@Composable
private fun RomCategoryCarouselIndicator(
    arrowCenterPx: Float? = null,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val arrowSize = 56.dp
    // derivedStateOf here wraps a value read from plain parameters, so the result changes only
    // when remember's key, arrowCenterPx, changes.
    val arrowOffset = remember(arrowCenterPx) {
        derivedStateOf {
            arrowCenterPx?.let { centerPx ->
                val topPx = centerPx - density.run { (arrowSize / 2).toPx() }
                density.run { topPx.toDp() }
            }
        }
    }
    Box(
        modifier = modifier
            .width(160.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.no_console_icon),
            contentDescription = null,
            modifier = Modifier
                .size(92.dp)
                .align(Alignment.CenterStart)
                .offset(x = 24.dp),
            contentScale = ContentScale.FillBounds,
        )
        val resolvedArrowOffset = arrowOffset.value
        if (resolvedArrowOffset != null) {
            // The arrow sits right of the image at x = 92dp + 24dp, the image's width plus its
            // offset.
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = null,
                modifier = Modifier
                    .size(arrowSize)
                    .align(Alignment.TopStart)
                    .offset(
                        x = 92.dp + 24.dp,
                        y = resolvedArrowOffset.coerceAtLeast(0.dp),
                    ),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * One category row: icon, label, count and, while active, preview tiles. Active means Compose
 * focus or forceFocused, so a caller can show the active look without moving focus. Height, scale
 * and icon size animate between states.
 */
@Composable
fun RomCategoryCarouselItem(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean,
    romCount: Int?,
    previewRoms: List<RomItem> = emptyList(),
    retroAchievementGameIds: Map<String, Long> = emptyMap(),
    preferZoomedRomArtwork: Boolean = false,
    romArtworkAlignment: RomArtworkAlignment = RomArtworkAlignment.Center,
    isGrabbed: Boolean = false,
    wiggleRotationZ: Float = 0f,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    onFocusBounds: ((Boolean, Rect) -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    forceFocused: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isActive = forceFocused || isFocused
    // The last root bounds, kept so a focus change can report bounds without waiting for a layout
    // pass. Rect.Zero is used if no layout has happened yet.
    val currentBounds = remember { mutableStateOf<Rect?>(null) }
    // Active rows grow from 160dp to 220dp tall, and their icon grows from 92dp to 128dp.
    val itemHeight by animateDpAsState(
        targetValue = if (isActive) 220.dp else 160.dp,
        label = "romCategoryCarouselHeight",
    )
    // Grabbing takes precedence, so a grabbed row scales to 1.12 even when it is not active.
    // Inactive rows shrink to 0.9.
    val itemScale by animateFloatAsState(
        targetValue = when {
            isGrabbed -> 1.12f
            isActive -> 1f
            else -> 0.9f
        },
        label = "romCategoryCarouselScale",
    )
    val iconSize by animateDpAsState(
        targetValue = if (isActive) 128.dp else 92.dp,
        label = "romCategoryCarouselIcon",
    )
    // A null count hides the line, and 0 shows the no-games string. Positive counts use the plural
    // resource with the count as both quantity and format argument.
    val countText = when {
        romCount == null -> null
        romCount > 0 -> pluralStringResource(
            R.plurals.home_rom_category_games_count,
            romCount,
            romCount,
        )
        else -> stringResource(R.string.home_rom_category_no_games)
    }
    // Caps the previews at three, whatever the caller passes.
    val previewTiles = remember(previewRoms) { previewRoms.take(3) }
    val swapAbXy = LocalSwapAbXy.current
    // The modifier order matters. graphicsLayer comes first, so scale and wiggle apply to the
    // whole row. focusRequester comes before focusable, so requests reach this node. The shared
    // interactionSource feeds isFocused.
    val focusableModifier = modifier
        .graphicsLayer {
            scaleX = itemScale
            scaleY = itemScale
            rotationZ = wiggleRotationZ
        }
        .then(
            if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
        )
        .onGloballyPositioned { coordinates ->
            val bounds = coordinates.boundsInRoot()
            // While the row is active, every layout pass reports its bounds, so listeners see the
            // row move as it scrolls or grows.
            currentBounds.value = bounds
            if (isActive) onFocusBounds?.invoke(true, bounds)
        }
        .onFocusChanged { state ->
            onFocusChange?.invoke(state.isFocused)
            // Both gaining and losing focus are reported, using the last known bounds.
            val bounds = currentBounds.value ?: Rect.Zero
            if (state.isFocused) {
                onFocusBounds?.invoke(true, bounds)
            } else {
                onFocusBounds?.invoke(false, bounds)
            }
        }
        .focusable(interactionSource = interactionSource)
        .then(
            Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
                onLongClick = onLongClick,
            ),
        )
        .onPreviewKeyEvent(
            remember(onClick) {
                { event: KeyEvent ->
                    if (event.type != KeyEventType.KeyDown) {
                        false
                    } else if (LauncherInputKeys.isActivateKey(
                            event.nativeKeyEvent.keyCode,
                        )
                    ) {
                        // Every activate key-down that reaches this row, repeats included, calls
                        // onClick and is consumed.
                        onClick()
                        true
                    } else {
                        false
                    }
                }
            },
        )
        .indication(interactionSource, indication = null)
    // A transparent Surface with no elevation or border. All visuals come from the content inside
    // it.
    Surface(
        modifier = focusableModifier,
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(28.dp),
            ) {
                // Unresolved icons get a rounded, lightly elevated frame with a faint outline.
                // Resolved icons are drawn bare.
                val iconFrameModifier = if (hasResolvedIcon) {
                    Modifier
                } else {
                    Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp))
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.28f),
                            shape = RoundedCornerShape(24.dp),
                        )
                }
                Box(
                    modifier = Modifier
                        .size(iconSize)
                        .then(iconFrameModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = icon,
                        contentDescription = label,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = if (hasResolvedIcon || romCount == null) {
                            ContentScale.Fit
                        } else {
                            ContentScale.FillBounds
                        },
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The label uses a larger headline while active and stays on one line, ending
                    // in an ellipsis.
                    Text(
                        text = label,
                        style = if (isActive) {
                            MaterialTheme.typography.headlineMedium
                        } else {
                            MaterialTheme.typography.headlineSmall
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    countText?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    // The previews fade in over 200 ms and out over 140 ms. They are shown only
                    // while the row is active and has at least one tile.
                    AnimatedVisibility(
                        visible = isActive && previewTiles.isNotEmpty(),
                        enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                        exit = fadeOut(animationSpec = tween(durationMillis = 140)),
                    ) {
                        RomCategoryCarouselItemContent(
                            previewRomItems = previewTiles,
                            retroAchievementGameIds = retroAchievementGameIds,
                            label = label,
                            preferZoomedRomArtwork = preferZoomedRomArtwork,
                            romArtworkAlignment = romArtworkAlignment,
                        )(this)
                    }
                }
            }
        }
    }
}
