package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.calnovik.launcher.ui.home.GridFocusNavigationState

/**
 * Per-item content lambda for a lazy grid's items() call, taking the item scope, the item index,
 * the composer and the changed bitmask. Every value the slot needs is captured once here, so the
 * grid only supplies the index.
 */
internal class QuickAccessItemContent(
    private val items: List<*>,
    private val slotItemModifier: Modifier,
    private val shortcutItemModifier: Modifier,
    private val focusRequesters: SnapshotStateMap<QuickAccessSlotKey, FocusRequester>,
    private val useVirtualFocus: Boolean,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val isWideLayout: Boolean,
    private val onShowRetroAchievements: () -> Unit,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<String>,
    private val romRenderOptions: (String) -> RomCardRenderOptions,
    private val trophyIconOptions: (String) -> TrophyIconRenderOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>,
    private val controllerGrabbedKey: MutableState<QuickAccessSlotKey?>,
    private val retroAchievementStatusByRomId: Map<String, RomRetroAchievementsStatus>,
    private val retroAchievementGameIdByRomId: Map<String, Long>,
    private val tabLabelById: Map<String, String>,
    private val virtualFocusedKey: MutableState<QuickAccessSlotKey>,
    private val onShowAppGameInfo: (AppShortcutItem) -> Unit,
    private val onShowGameInfo: (RomModel, Boolean) -> Unit,
    private val onAppSelected: (AppShortcutItem) -> Unit,
    private val onRomSelected: (RomModel) -> Unit,
    private val onOpenAppSettings: (QuickAccessSlotKey) -> Unit,
    private val onOpenRomSettings: (QuickAccessSlotKey) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val thisBox: BoxScope,
    private val onAppFocused: (AppShortcutItem) -> Unit,
    private val onRomFocused: (RomModel) -> Unit,
    private val lastFocusedKey: MutableState<QuickAccessSlotKey>,
    private val preferredFocusRequester: MutableState<FocusRequester?>,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (AppShortcutItem) -> Unit,
    private val onRemoveRomShortcut: (RomModel) -> Unit,
    private val focusedShortcut: MutableState<Boolean>,
    private val slots: SnapshotStateList<QuickAccessSlotState>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKey: MutableState<QuickAccessSlotKey?>,
    private val containerOffset: MutableState<IntOffset>,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    // Index must be within items; items is cast element-wise to QuickAccessSlotState, so any other
    // element type fails at the cast.
    override fun invoke(
        thisGrid: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Record which inputs changed so an unchanged item can be skipped.
        var progressive: Int = changed

        // Bits 1–3 (mask 14) hold the stability state of thisGrid; when the caller left them
        // unknown (0), ask the composer and record 4 for changed or 2 for the same.
        if ((changed and 14) == 0) {
            progressive =
                changed or if (composer.changed(thisGrid)) 4 else 2
        }

        // Bits 4–6 (mask 112) do the same for index: 32 marks changed, 16 marks the same.
        if ((changed and 112) == 0) {
            progressive =
                progressive or if (composer.changed(index)) 32 else 16
        }

        // Skipping is allowed only when both params are known unchanged: 2 | 16 = 18 shifted into
        // place gives 146 under mask 731. The composer must also report skipping, so a forced
        // recomposition still runs the body.
        if ((progressive and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls are paired: the end event below fires only inside this same branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    progressive,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)",
                )
            }

            // Unchecked cast: items is typed List<*>, so a non-slot element throws
            // ClassCastException here.
            val slot = items[index] as QuickAccessSlotState

            // The slot's visuals are built as a composable lambda so it can run under the grid's
            // composer rather than a new one.
            val content: @Composable () -> Unit = {
                Box(
                    modifier = slotItemModifier,
                    contentAlignment = Alignment.Center,
                    content = {
                        RenderShortcutSlot(

                            focusRequesters = focusRequesters,
                            useVirtualFocus = useVirtualFocus,
                            isSingleRowGrid = isSingleRowGrid,
                            gridItemAspectRatio = gridItemAspectRatio,
                            isWideLayout = isWideLayout,
                            onShowRetroAchievements = onShowRetroAchievements,
                            isEditing = isEditing,
                            masteredGameIds = masteredGameIds,
                            romRenderOptions = romRenderOptions,
                            trophyIconOptions = trophyIconOptions,
                            fittedGridItemSize = fittedGridItemSize,
                            controllerGrabbedKey = controllerGrabbedKey,
                            retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                            retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                            tabLabelById = tabLabelById,
                            onShowAppGameInfo = onShowAppGameInfo,
                            onShowGameInfo = onShowGameInfo,
                            onAppSelected = onAppSelected,
                            onRomSelected = onRomSelected,
                            onOpenAppSettings = onOpenAppSettings,
                            onOpenRomSettings = onOpenRomSettings,
                            onAppFocused = onAppFocused,
                            onRomFocused = onRomFocused,
                            virtualFocusedKey = virtualFocusedKey,
                            gridNavigationState = gridNavigationState,
                            thisBox = thisBox,
                            onRemoveAppShortcut = onRemoveAppShortcut,
                            onRemoveRomShortcut = onRemoveRomShortcut,
                            focusedShortcut = focusedShortcut,
                            shortcutItemModifier = shortcutItemModifier,
                            lastFocusedKey = lastFocusedKey,
                            preferredFocusRequester = preferredFocusRequester,
                            rootFocusRequester = rootFocusRequester,
                            pendingRemovalFocusKey = pendingRemovalFocusKey,
                            containerOffset=containerOffset, slots=slots, singleRowState=singleRowState, gridState=gridState, hasHorizontalJumpBackSpacer=hasHorizontalJumpBackSpacer, horizontalFirstColumnSlotCount=horizontalFirstColumnSlotCount, jumpBackFocusSpan=jumpBackFocusSpan, horizontalJumpBackSpacerCells=horizontalJumpBackSpacerCells,
                            slot = slot,
                        )
                    },
                )
            }

            // Run the composable content with the composer handed in by the grid.
            @Suppress("UNCHECKED_CAST")
            val render = content as (Composer, Int) -> Unit
            // Changed flags of 0 tell the lambda nothing is known about its inputs, so it compares
            // them itself. The cast relies on a composable () -> Unit taking the composer and
            // flags as trailing parameters.
            render(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
