/*
 * Supplies the body of the ROM browser's lazy list as a LazyListScope receiver function, so an
 * instance can be passed wherever a LazyListScope.() -> Unit is expected. Each call adds one item
 * per entry in displayedRoms. Each item is keyed by the ROM's id through RomItemIdKey, typed
 * through IndexedItemContentType and drawn by an IndexedItemContent block. That block receives
 * every constructor value unchanged. Plain values such as focusedIndexForScale, xmbExitProgress
 * and the flags are fixed when the instance is built, so new values need a new instance. The
 * MutableState fields and the SnapshotStateMap are shared by all items and the caller, so a write
 * from one item is seen by the others.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Both displayedRoms and baseRoms are held, but only displayedRoms sets the item count, the keys
 * and the content types. baseRoms is only forwarded to each item's content.
 */
internal class RomBrowserLazyListContent(
    private val displayedRoms: List<RomItem>,
    private val focusedIndexForScale: Int,
    private val xmbNeighborDistance: Int,
    private val showRetroAchievementsUi: Boolean,
    private val romsWithoutAchievements: Set<String>,
    private val resolveRetroAchievementGameIdForRomId: (String) -> Long?,
    private val resolveRetroAchievementStatusForRomId: (String) -> RetroAchievementStatus?,
    private val state: BrowserUiState,
    private val masteredGameIds: Set<Long>,
    private val xmbBaseTileHeight: Float,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val folderTargets: Map<String, FolderTarget>,
    private val hiddenFolderIds: Set<String>,
    private val hiddenRomIds: Set<String>,
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbExitProgress: Float,
    private val xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    private val xmbEntryOffsetPx: Float,
    private val selectedRomId: String?,
    private val useVirtualFocus: Boolean,
    private val isEditing: Boolean,
    private val deliverRomFocus: (RomItem) -> Unit,
    private val onShowRetroAchievements: (RomItem) -> Unit,
    private val onShowGameInfo: (RomItem) -> Unit,
    private val virtualFocusedRomIdState: MutableState<String?>,
    private val xmbContextFocusedState: MutableState<Boolean>,
    private val baseRoms: List<RomItem>,
    private val romLocations: Map<String, RomLocation>,
    private val context: Context,
    private val useCachedFoldersOnly: Boolean,
    private val onRomActivated: (RomItem) -> Unit,
    private val currentRootUriState: MutableState<String?>,
    private val currentRelativePathState: MutableState<String?>,
    private val focusedRomState: MutableState<FocusedRom?>,
    private val lastFocusedRomIdState: MutableState<String?>,
    private val pendingFocusRequestState: MutableState<String?>,
    private val forceXmbLayout: Boolean,
    private val coroutineScope: CoroutineScope,
    private val xmbFolderTransitionInProgressState: MutableState<Boolean>,
    private val onRomLongPressed: (RomItem) -> Unit,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffsetState: MutableState<Offset>,
    private val lastControllerFocusedRomIdState: MutableState<String?>,
    private val onToggleRomVisibility: (RomItem, Boolean) -> Unit,
) : Function1<LazyListScope, Unit> {
    // Runs each time the enclosing lazy list's content is evaluated. It only registers the count
    // and the per-index factories. The item composables run later, and only for the indices the
    // list actually lays out.
    override fun invoke(lazyList: LazyListScope) {
        // An empty displayedRoms gives a count of 0 and adds no items. Keys must be unique within
        // the list, and Compose throws on a duplicate key, so two ROMs with the same id break the
        // list. Keying by id rather than by position keeps each item's remembered state with its
        // ROM when entries move. For example, if a ROM moves from index 3 to index 0, its key is
        // still its id, so its state follows it. The index passed to RomItemIdKey is ignored by
        // that function.
        lazyList.items(
            count = displayedRoms.size,
            key = { index: Int -> RomItemIdKey(index, displayedRoms[index]) },
            contentType = IndexedItemContentType(displayedRoms),
            itemContent = composableLambdaInstance(
                key = -1091073711,
                tracked = true,
                block = IndexedItemContent(
                    items = displayedRoms,
                    focusedIndexForScale = focusedIndexForScale,
                    xmbNeighborDistance = xmbNeighborDistance,
                    showRetroAchievementsUi = showRetroAchievementsUi,
                    romsWithoutAchievements = romsWithoutAchievements,
                    resolveRetroAchievementGameIdForRomId = resolveRetroAchievementGameIdForRomId,
                    resolveRetroAchievementStatusForRomId = resolveRetroAchievementStatusForRomId,
                    state = state,
                    masteredGameIds = masteredGameIds,
                    xmbBaseTileHeight = xmbBaseTileHeight,
                    focusRequesters = focusRequesters,
                    folderTargets = folderTargets,
                    hiddenFolderIds = hiddenFolderIds,
                    hiddenRomIds = hiddenRomIds,
                    xmbEntryProgress = xmbEntryProgress,
                    xmbExitProgress = xmbExitProgress,
                    xmbFolderExitProgress = xmbFolderExitProgress,
                    xmbEntryOffsetPx = xmbEntryOffsetPx,
                    selectedRomId = selectedRomId,
                    useVirtualFocus = useVirtualFocus,
                    isEditing = isEditing,
                    displayedRoms = displayedRoms,
                    deliverRomFocus = deliverRomFocus,
                    onShowRetroAchievements = onShowRetroAchievements,
                    onShowGameInfo = onShowGameInfo,
                    virtualFocusedRomIdState = virtualFocusedRomIdState,
                    xmbContextFocusedState = xmbContextFocusedState,
                    baseRoms = baseRoms,
                    romLocations = romLocations,
                    context = context,
                    useCachedFoldersOnly = useCachedFoldersOnly,
                    onRomActivated = onRomActivated,
                    currentRootUriState = currentRootUriState,
                    currentRelativePathState = currentRelativePathState,
                    focusedRomState = focusedRomState,
                    lastFocusedRomIdState = lastFocusedRomIdState,
                    pendingFocusRequestState = pendingFocusRequestState,
                    forceXmbLayout = forceXmbLayout,
                    coroutineScope = coroutineScope,
                    xmbFolderTransitionInProgressState = xmbFolderTransitionInProgressState,
                    onRomLongPressed = onRomLongPressed,
                    interactionMode = interactionMode,
                    allowAutoFocus = allowAutoFocus,
                    containerOffsetState = containerOffsetState,
                    lastControllerFocusedRomIdState = lastControllerFocusedRomIdState,
                    onToggleRomVisibility = onToggleRomVisibility,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }

    // Each helper returns the current value of a State<Float>. Reading .value inside composition
    // or another snapshot observer records the read, so a later change to that state invalidates
    // whatever read it.
    private companion object {
        /**
         * Returns the state's current value at the moment of the call. It does not keep the value
         * up to date afterwards.
         */
        private fun readFloatStateA(
            state: State<Float>,
        ): Float = state.value

        /**
         * Has the same body as readFloatStateA. It returns the current value, and the read is
         * recorded when it happens inside an observing scope.
         */
        private fun readFloatStateB(
            state: State<Float>,
        ): Float = state.value
    }
}
