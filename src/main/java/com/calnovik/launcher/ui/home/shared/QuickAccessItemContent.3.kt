/*
 * Renders one quick-access shortcut slot per lazy grid index by capturing a large set of layout,
 * focus, editing and achievement inputs once and forwarding them to RenderShortcutSlot for each
 * item. Per index, the code looks up that slot's QuickAccessSlotState, wraps the rendering in a
 * centered Box sized by slotItemModifier, and passes shortcutItemModifier down for the inner
 * shortcut. The class holds no state of its own. The MutableState holders, snapshot map and
 * snapshot list are the caller's own instances, so the creator and every rendered slot share them.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import com.calnovik.launcher.ui.home.GridFocusNavigationState

/**
 * Bundles the constructor arguments so a single object can serve as the grid's item content. The
 * operator invoke takes a LazyGridItemScope and an Int index, the same inputs as a
 * LazyGridItemScope.(Int) -> Unit item lambda.
 */
internal class QuickAccessItemContent(
    private val items: List<QuickAccessSlotState>,
    private val slotItemModifier: Modifier,
    private val shortcutItemModifier: Modifier,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val useVirtualFocus: Boolean,
    private val isSingleRowGrid: Boolean,
    private val gridItemAspectRatio: Float,
    private val isWideLayout: Boolean,
    private val onShowRetroAchievements: () -> Unit,
    private val isEditing: Boolean,
    private val masteredGameIds: Set<String>,
    private val romRenderOptions: (String) -> RomListRenderOptions,
    private val trophyIconOptions: (String) -> RomListRenderOptions,
    private val fittedGridItemSize: Pair<Dp, Dp>,
    private val controllerGrabbedKeyState: MutableState<String?>,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementProgress>,
    private val retroAchievementGameIdByRomId: Map<String, String?>,
    private val tabLabelById: Map<String, String>,
    private val virtualFocusedKeyState: MutableState<String?>,
    private val onShowAppGameInfo: (AppShortcutEntity) -> Unit,
    private val onShowGameInfo: (String, String?) -> Unit,
    private val onAppSelected: (String) -> Unit,
    private val onRomSelected: (String) -> Unit,
    private val onOpenAppSettings: (String) -> Unit,
    private val onOpenRomSettings: (String) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val thisBox: BoxScope,
    private val onAppFocused: (String) -> Unit,
    private val onRomFocused: (String) -> Unit,
    private val lastFocusedKeyState: MutableState<String?>,
    private val preferredFocusRequesterState: MutableState<FocusRequester?>,
    private val rootFocusRequester: FocusRequester,
    private val onRemoveAppShortcut: (String) -> Unit,
    private val onRemoveRomShortcut: (String) -> Unit,
    private val focusedShortcutState: MutableState<FocusedMediaTarget?>,
    private val slots: SnapshotStateList<QuickAccessSlot?>,
    private val singleRowState: LazyListState,
    private val gridState: LazyGridState,
    private val hasHorizontalJumpBackSpacer: Boolean,
    private val horizontalFirstColumnSlotCount: Int,
    private val jumpBackFocusSpan: Int,
    private val horizontalJumpBackSpacerCells: Int,
    private val pendingRemovalFocusKeyState: MutableState<String?>,
    private val containerOffsetState: MutableState<Offset?>
) {
    // The scope parameter is accepted but not read here. Only index selects what is drawn, and
    // everything else comes from the captured constructor values.
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index must lie in 0 until items.size, otherwise List.get throws. For example, with six
        // items the valid indices run from 0 to 5.
        val state = items[index]
        // The outer Box applies the per-slot modifier and centers its child. This way the shortcut
        // sits in the middle of the cell even when shortcutItemModifier makes it smaller than the
        // slot.
        Box(
            modifier = slotItemModifier,
            contentAlignment = Alignment.Center
        ) {
            // Arguments are passed by position, so their order must match RenderShortcutSlot's
            // parameter list exactly. Several neighbours share a type, such as the String-taking
            // callbacks and the MutableState<String?> holders, so swapping two of them would still
            // compile but wire the wrong behaviour. thisBox is the captured outer BoxScope, not
            // the scope of the Box created just above.
            RenderShortcutSlot(
                focusRequesters,
                useVirtualFocus,
                isSingleRowGrid,
                gridItemAspectRatio,
                isWideLayout,
                onShowRetroAchievements,
                isEditing,
                masteredGameIds,
                romRenderOptions,
                trophyIconOptions,
                fittedGridItemSize,
                controllerGrabbedKeyState,
                retroAchievementStatusByRomId,
                retroAchievementGameIdByRomId,
                tabLabelById,
                virtualFocusedKeyState,
                onShowAppGameInfo,
                onShowGameInfo,
                onAppSelected,
                onRomSelected,
                onOpenAppSettings,
                onOpenRomSettings,
                gridNavigationState,
                thisBox,
                onAppFocused,
                onRomFocused,
                lastFocusedKeyState,
                preferredFocusRequesterState,
                rootFocusRequester,
                onRemoveAppShortcut,
                onRemoveRomShortcut,
                focusedShortcutState,
                slots,
                singleRowState,
                gridState,
                hasHorizontalJumpBackSpacer,
                horizontalFirstColumnSlotCount,
                jumpBackFocusSpan,
                horizontalJumpBackSpacerCells,
                pendingRemovalFocusKeyState,
                containerOffsetState,
                state,
                shortcutItemModifier
            )
        }
    }
}
