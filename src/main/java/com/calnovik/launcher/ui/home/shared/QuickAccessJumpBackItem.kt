/*
 * Draws one lazy-grid cell for the jump-back target. A Box takes up exactly one standard cell, and
 * inside it RenderJumpBackTile is laid out with its own required width and horizontal offset. Each
 * constructor value is stored once and passed on unchanged every time invoke runs. The class
 * bundles the tile's data, lookup maps, shared MutableState holders and callbacks behind a single
 * call that takes a grid item scope. The focus requesters, focus keys, offsets and cursor state
 * belong to whoever builds this item. This class reads none of them itself.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.JumpBackTarget
import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.GridFocusNavigationState
import com.calnovik.launcher.ui.home.RetroAchievementStatus
import com.calnovik.roms.RomItem

// Grid cell holding the jump-back tile; the tile is wider than the cell and shifted to stay centered.
internal class QuickAccessJumpBackItem(
    private val gridCellWidth: Dp,
    private val gridCellHeight: Dp,
    private val jumpBackGridTileWidth: Dp,
    private val jumpBackHorizontalCenterOffset: Dp,
    private val jumpBackCellSpan: Int,
    private val jumpBackTarget: JumpBackTarget,
    private val useVirtualFocus: Boolean,
    private val tabLabelById: Map<String, String>,
    private val isWideLayout: Boolean,
    private val romRenderOptions: (RomItem) -> RomRenderOptions,
    private val initialFocusRequester: FocusRequester,
    private val horizontalSpacing: Dp,
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val jumpBackRetroAchievementStatus: RetroAchievementStatus,
    private val retroAchievementStatusByRomId: Map<String, RetroAchievementStatus>,
    private val jumpBackRetroAchievementGameId: Long?,
    private val retroAchievementGameIdByRomId: Map<String, Long>,
    private val virtualFocusedKeyState: MutableState<String?>,
    private val onShowAppGameInfo: (InstalledApp) -> Unit,
    private val onShowGameInfo: (RomItem, String) -> Unit,
    private val onAppSelected: (InstalledApp) -> Unit,
    private val onRomSelected: (RomItem) -> Unit,
    private val gridNavigationState: GridFocusNavigationState,
    private val onAppFocused: (InstalledApp) -> Unit,
    private val onRomFocused: (RomItem) -> Unit,
    private val preferredFocusRequesterState: MutableState<FocusRequester?>,
    private val lastFocusedKeyState: MutableState<String?>,
    private val containerOffsetState: MutableState<Offset?>,
    private val focusedShortcutState: MutableState<FocusCursorInfo?>,
) {
    // Meant to be called from a lazy grid item's content lambda. What it draws depends only on the
    // values captured at construction and on what RenderJumpBackTile does with them.
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The Box reports gridCellWidth by gridCellHeight to the grid, so row height and
        // neighbouring cells are laid out as for any other cell, even though the tile is wider.
        // Centred alignment puts the tile's midpoint on the cell's midpoint before the offset
        // moves it.
        Box(
            modifier = Modifier
                .width(gridCellWidth)
                .height(gridCellHeight),
            contentAlignment = Alignment.Center,
        ) {
            // requiredWidth lets the tile ignore the Box's maximum width, and Compose centres an
            // oversized child over the space it was given. offset then moves it by
            // jumpBackHorizontalCenterOffset, which follows layout direction. Example: a 100dp
            // cell with a 220dp tile and a 60dp offset. Centring puts the tile's left edge at
            // -60dp, and the offset moves it to 0dp, so the tile covers 0 to 220dp. The height is
            // pinned to gridCellHeight.
            RenderJumpBackTile(
                jumpBackTarget = jumpBackTarget,
                useVirtualFocus = useVirtualFocus,
                tabLabelById = tabLabelById,
                isWideLayout = isWideLayout,
                romRenderOptions = romRenderOptions,
                initialFocusRequester = initialFocusRequester,
                horizontalSpacing = horizontalSpacing,
                focusRequesters = focusRequesters,
                jumpBackRetroAchievementStatus = jumpBackRetroAchievementStatus,
                retroAchievementStatusByRomId = retroAchievementStatusByRomId,
                jumpBackRetroAchievementGameId = jumpBackRetroAchievementGameId,
                retroAchievementGameIdByRomId = retroAchievementGameIdByRomId,
                virtualFocusedKeyState = virtualFocusedKeyState,
                onShowAppGameInfo = onShowAppGameInfo,
                onShowGameInfo = onShowGameInfo,
                onAppSelected = onAppSelected,
                onRomSelected = onRomSelected,
                gridNavigationState = gridNavigationState,
                onAppFocused = onAppFocused,
                onRomFocused = onRomFocused,
                preferredFocusRequesterState = preferredFocusRequesterState,
                lastFocusedKeyState = lastFocusedKeyState,
                containerOffsetState = containerOffsetState,
                focusedShortcutState = focusedShortcutState,
                modifier = Modifier
                    .requiredWidth(jumpBackGridTileWidth)
                    .offset(x = jumpBackHorizontalCenterOffset)
                    .height(gridCellHeight),
                cellSpan = jumpBackCellSpan,
            )
        }
    }
}
