/*
 * Draws the jump-back tile as one cell of a lazy grid. A class holds every value and callback the
 * tile needs and implements the composable item-content function type, so an instance can be
 * handed to the grid as an item's content. On each composition it wraps RenderJumpBackTile in a
 * Box that fills the cell's width at the grid cell height and centres it. The captured focus
 * requesters, callbacks and state holders are forwarded unchanged. Because the MutableState and
 * SnapshotStateMap objects are passed by reference, the tile works on the same state instances the
 * caller holds.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * Every constructor value is stored as a read-only field and read again on each invoke. The plain
 * values stay fixed for the instance, so a different target, size or span needs a new instance.
 * The MutableState fields and the SnapshotStateMap are snapshot state, so their contents can
 * change between compositions while the field itself stays the same.
 */
private class QuickAccessGridItemContent(
    private val gridCellHeight: Dp,
    private val jumpBackGridTileWidth: Dp,
    private val jumpBackCellSpan: Int,
    private val jumpBackTarget: JumpBackTarget?,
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
    private val containerOffsetState: MutableState<Offset>,
    private val focusedShortcutState: MutableState<FocusCursorInfo?>
) : @Composable (LazyGridItemScope) -> Unit {
    // The @Composable annotation has to be repeated on the override so that invoke can call Box
    // and other composables. It matches the composable function type in the supertype.
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The Box is full cell width and gridCellHeight tall and centres its child, so a tile
        // narrower than the cell sits in the middle. For example, a 300 dp wide cell holding a 200
        // dp tile leaves 50 dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(gridCellHeight),
            contentAlignment = Alignment.Center
        ) {
            // Every argument is forwarded unchanged except two. tileModifier is built here, giving
            // the tile a fixed jumpBackGridTileWidth and the same height as the cell.
            // jumpBackCellSpan is passed on as cellSpan.
            RenderJumpBackTile(
                target = jumpBackTarget,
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
                tileModifier = Modifier
                    .width(jumpBackGridTileWidth)
                    .height(gridCellHeight),
                cellSpan = jumpBackCellSpan
            )
        }
    }
}
